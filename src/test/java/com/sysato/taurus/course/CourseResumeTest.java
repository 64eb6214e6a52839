/*
 * Sets the mirror's current class or game while the phone sits on another page and checks which
 * states bring up a controller by themselves. A running class opens CoursePlayActivity. A
 * reporting class does not, nor a challenge while CoursePlaySync's send-start flag is set. A game
 * opens CourseGamePlayActivity. Each test gets there through onAnotherScreen(), and the send-start
 * flag is cleared in tearDown.
 */
package com.sysato.taurus.course;

import android.app.Activity;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.data.CoursePlaySync;
import com.sysato.taurus.ui.course.CourseGamePlayActivity;
import com.sysato.taurus.ui.course.CoursePlayActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.mirror.MirrorStandIn;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A class or game the mirror is already playing brings up its controller by itself. */
@RunWith(RobolectricTestRunner.class)
public class CourseResumeTest {
    private final CourseSteps steps = new CourseSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        // The send-start flag belongs to a process-wide instance, so it is cleared here in case a
        // test failed before clearing it.
        CoursePlaySync.getInstance().setSendStartCmd(false);
        steps.tearDown();
    }

    private Activity onAnotherScreen() {
        steps.signIn();
        steps.connect();
        // The page from CourseSteps is returned so tests can check that it stays on top when no
        // controller should open.
        return steps.flutterPage();
    }

    private MirrorStandIn.Course playing(String contentId, String state, boolean challenge) {
        MirrorStandIn.Course course = new MirrorStandIn.Course();
        course.cntId = contentId;
        course.state = state;
        course.challenge = challenge;
        // Assigning the course to the mirror is what the polling side picks up; the same object is
        // returned so tests can change it further.
        return steps.mirror.course = course;
    }

    @Test
    public void theControllerOpensForAClassTheMirrorPlays() {
        onAnotherScreen();
        playing("102", "playing", false);
        steps.await(CoursePlayActivity.class);
        assertTrue(steps.shows("Strength Basics", 5000));
    }

    @Test
    public void onlyRunningClassesChallengesNotStartedHereAndGamesResume() {
        Activity page = onAnotherScreen();
        playing("102", "reporting", false);
        steps.app.run(3000);
        // After 3000 ms with the class in "reporting", the same page must still be on top, so
        // reporting does not count as a running class.
        assertSame(page, steps.app.top());
        CoursePlaySync.getInstance().setSendStartCmd(true);
        playing("103", "challenging", true);
        steps.app.run(3000);
        assertSame(page, steps.app.top());
        // Clearing the flag while the challenge is still running is what lets its controller open,
        // showing that the flag alone was holding it back.
        CoursePlaySync.getInstance().setSendStartCmd(false);
        steps.await(CoursePlayActivity.class);
        assertTrue(steps.shows("Challenge in progress", 5000));

        // The course is cleared before the controller is finished, so it does not reopen and the
        // game is the only thing left to resume.
        steps.mirror.course = null;
        steps.app.top().finish();
        steps.mirror.game = new MirrorStandIn.Game();
        steps.mirror.game.cntid = 105;
        steps.await(CourseGamePlayActivity.class);
        assertTrue(steps.shows("Target Rush", 5000));
    }
}
