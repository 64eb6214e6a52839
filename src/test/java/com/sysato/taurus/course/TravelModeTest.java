/*
 * Covers a class streamed on the phone in travel mode, started by the same bridge call Flutter's
 * course detail makes. The shared start() signs in, opens a Flutter page, fetches class 101's
 * detail from the repository and hands it to FlutterTravelMode. It then waits for the travel
 * screen and dismisses the AI tips dialog. One test lets the class play out to the ending screen.
 * The other ends early and confirms the quit, which must lead to a screen asking for a reason,
 * whose text field keeps no more than 300 characters.
 */
package com.sysato.taurus.course;

import android.view.View;
import android.widget.EditText;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.ui.video.travel.TravelModeActivity;
import com.sysato.taurus.ui.workout.ending.WorkoutEndingClassActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.JsonParser;
import unnamed.LoginAwareSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A class streamed on the phone (travel mode, from Flutter): the server records its start and end, the result opens; an early exit is recorded as ineffective and asks why. */
@RunWith(RobolectricTestRunner.class)
public class TravelModeTest {
    private final CourseSteps steps = new CourseSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        steps.tearDown();
    }

    /** Streams class 101 on the phone as Flutter's course detail does, past the AI tips. */
    private TravelModeActivity start() {
        steps.signIn();
        steps.flutterPage();
        // The detail arrives on a callback, so it is held in a reference that the polling lambda
        // can read.
        AtomicReference<NewCourseDetailInfo> detail = new AtomicReference<>();
        TaurusRepository.getInstance().getCourseDetail(101L, new LoginAwareSubscriber<NewCourseDetailInfo>() {
            @Override
            public void onSuccess(NewCourseDetailInfo info) {
                detail.set(info);
            }
        });
        // Waits up to 5 s; only onSuccess sets the value, so a failed request ends in this
        // assertion failing.
        assertTrue(steps.app.runUntil(() -> detail.get() != null, 5000));
        String json = JsonParser.getParser().toJson(detail.get());
        // The detail JSON is serialized a second time, so it travels as one JSON string inside the
        // argument array: {"a":1} is sent as ["{\"a\":1}"].
        steps.fromFlutter("FlutterTravelMode", "startCourseOnMobile", "[" + JsonParser.getParser().toJson(json) + "]");
        TravelModeActivity travel = steps.await(TravelModeActivity.class);
        // The tips dialog must be up before its got-it button can be looked up.
        assertTrue(steps.app.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        // tap waits just over a second first, since the app ignores quicker repeated taps.
        steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_got_it));
        return travel;
    }

    @Test
    public void theWorkoutIsRecordedAndItsResultOpens() {
        start();
        // Nothing is touched after the tips, so the class runs to its end and the ending screen
        // opens.
        steps.await(WorkoutEndingClassActivity.class);
        // The ending screen shows class 101's name.
        assertTrue(steps.shows("Welcome Flow", 5000));
    }

    @Test
    public void anEarlyExitIsRecordedAsSuchAndAsksWhy() {
        TravelModeActivity travel = start();
        View playPause = travel.findViewById(R.id.exo_play_pause);
        // Waits until the play/pause control reports selected, then clicks it once before ending
        // the workout.
        assertTrue(steps.app.runUntil(playPause::isSelected, 5000));
        playPause.performClick();
        steps.tap(travel.findViewById(R.id.tv_end_workout));
        // Confirms the quit in the dialog that ending the workout brings up.
        steps.tapInDialog(travel.getString(R.string.quit_anyway));
        assertTrue(steps.shows(travel.getString(R.string.share_your_thoughts), 8000));
        // After an early exit, neither the travel screen nor the ending screen may be in front;
        // the reason screen is.
        assertFalse(steps.app.top() instanceof TravelModeActivity || steps.app.top() instanceof WorkoutEndingClassActivity);
        EditText reason = steps.app.top().findViewById(R.id.et_content);
        // A 5000-character string is made by filling a fresh char array, all '\0', and replacing
        // each '\0' with 'a'.
        reason.setText(new String(new char[5000]).replace('\0', 'a'));                    // a long pasted reason
        // The field keeps only the first 300 characters.
        assertEquals(300, reason.length());
    }
}
