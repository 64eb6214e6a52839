package com.sysato.taurus.course;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.intl.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.ui.course.CourseGamePlayActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A game course started from Flutter runs on the mirror; the phone shows its hints and then the Flutter result page. */
@RunWith(RobolectricTestRunner.class)
public class GameCourseTest {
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
    public void theGameRunsOnTheMirrorAndItsResultOpens() {
        steps.signIn();
        steps.connect();
        steps.flutterPage();
        // fromFlutter puts this argument array after the module/method header in the channel's
        // payload.
        steps.fromFlutter("FlutterDeviceManager", "startTheGame",
                "[{\"contentInfo\": {\"contentId\": 105, \"name\": \"Target Rush\", \"contentType\": \"GAME\"}, \"game\": {\"appPackageName\": \"com.sysato.enskywalking\"}}]");
        steps.await(CourseGamePlayActivity.class);
        assertEquals(105, steps.mirror.game.cntid);
        assertTrue(steps.shows("Hit the targets!", 5000));
        steps.mirror.game.state = "finish";
        assertTrue(steps.app.runUntil(() -> steps.app.top() instanceof FlutterContainerActivity, 5000));
        // The route must be one that flutterPage had the Dart side register.
        assertTrue(steps.shows("Flutter page: game/result", 3000));
    }
}
