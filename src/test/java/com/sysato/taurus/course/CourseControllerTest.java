/*
 * Tests the phone-side course controller against the mirror state held by CourseSteps. The first
 * test starts class 101 on the mirror, then checks that the pad's play, pause, next-phase and
 * volume commands change that state and that the pad and the Preferences panel show what the
 * mirror reports back, ending with the quit dialog. The second test changes only the mirror's
 * state and checks that the controller follows it through the upload dialog, the upload failure
 * and the ending screen. CourseSteps.tearDown resets everything after each test.
 */
package com.sysato.taurus.course;

import android.os.SystemClock;
import android.view.View;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.CoursePlayActivity;
import com.sysato.taurus.ui.workout.ending.WorkoutEndingClassActivity;
import com.sysato.taurus.widget.ControllerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityCoursePlayBinding;

import static org.junit.Assert.assertTrue;

/** The phone's remote controller of a class on the mirror, and how it follows the mirror's states. */
@RunWith(RobolectricTestRunner.class)
public class CourseControllerTest {
    private final CourseSteps steps = new CourseSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        steps.tearDown();
    }

    @Test
    public void padAndPreferencesReachTheMirrorAndShowItsAnswers() throws Exception {
        ActivityCoursePlayBinding controller = (ActivityCoursePlayBinding) steps.startOnMirror(101).getBinding();
        ControllerView pad = controller.vControl;
        // The pad is ready only once the connect error view is gone and the pad shows play status
        // 1, which this test pairs with the mirror state "playing".
        assertTrue(steps.app.runUntil(() -> controller.connectErrorView.getVisibility() == View.GONE && pad.getPlayPauseStatus() == 1, 3000));
        steps.press(pad, ControllerView.PlayControllerCallback::onPause);
        // The pause command must reach the mirror ("paused"), and the pad's play status must then
        // drop to 0, which shows the pad follows the mirror's reply.
        assertTrue(steps.app.runUntil(() -> "paused".equals(steps.mirror.course.state) && pad.getPlayPauseStatus() == 0, 5000));
        steps.press(pad, ControllerView.PlayControllerCallback::onPlay);
        assertTrue(steps.app.runUntil(() -> "playing".equals(steps.mirror.course.state) && pad.getPlayPauseStatus() == 1, 5000));
        steps.press(pad, ControllerView.PlayControllerCallback::onNextPhase);
        // After one next-phase press, the mirror's progress must reach 60_000 ms, one minute in,
        // where the "Main set" phase starts.
        assertTrue(steps.app.runUntil(() -> steps.mirror.course.progress >= 60_000, 5000));
        assertTrue(steps.shows("Main set", 3000));
        steps.press(pad, ControllerView.PlayControllerCallback::onAddVolume);
        assertTrue(steps.app.runUntil(() -> steps.mirror.volume == 60, 5000));

        steps.tap(controller.bottomTabView.getBinding().settingButton);
        assertTrue(steps.shows("Preferences", 5000));
        // The panel shows the mirror's volume from the press above, 60, as "60%".
        assertTrue(steps.app.runUntil(() -> AppTestSupport.texts(steps.app.top()).contains("60%"), 5000));
        SeekBar brightness = steps.app.top().findViewById(R.id.seek_bar_brightness).findViewById(R.id.seek_bar);
        long t = SystemClock.uptimeMillis();
        float y = brightness.getHeight() / 2f;
        // The drag goes from the bar's middle to its last pixel on the right, so the brightness
        // sent ends near the top of the 0–255 range.
        brightness.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, brightness.getWidth() / 2f, y, 0));
        brightness.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, brightness.getWidth() - 1, y, 0));
        brightness.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, brightness.getWidth() - 1, y, 0));
        assertTrue(steps.app.runUntil(() -> steps.mirror.brightness > 200, 5000));
        // The label is the integer percentage of 255; for example brightness 230 gives 23000 / 255
        // = 90, shown as "90%".
        assertTrue(steps.shows(steps.mirror.brightness * 100 / 255 + "%", 3000));

        steps.tap(controller.exitButton);
        steps.tapInDialog(steps.app.top().getString(R.string.quit_anyway));
        // Quitting must clear the mirror's course and close the controller; checking both catches
        // a screen that closes without stopping the class.
        assertTrue(steps.app.runUntil(() -> steps.mirror.course == null && !(steps.app.top() instanceof CoursePlayActivity), 5000));
    }

    @Test
    public void followsTheMirrorThroughUploadFailureAndTheEnd() {
        steps.startOnMirror(102);
        steps.mirror.course.state = "reporting";
        // Setting the state directly, with no phone action, checks that the controller polls the
        // mirror and opens the upload dialog on its own.
        assertTrue(steps.app.runUntil(() -> CourseSteps.dialog().contains("Uploading"), 5000));
        steps.mirror.course.state = "report_failed";
        String failed = steps.app.top().getString(R.string.slim_report_fail);
        assertTrue(steps.app.runUntil(() -> CourseSteps.dialog().contains(failed), 5000));
        steps.mirror.course.state = "playing";
        // Setting progress equal to duration while the state is "playing" is what makes the
        // controller treat the class as finished and move to the ending screen.
        steps.mirror.course.progress = steps.mirror.course.duration;
        steps.await(WorkoutEndingClassActivity.class);
        assertTrue(steps.shows("Strength Basics", 5000));
    }
}
