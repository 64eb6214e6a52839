package com.sysato.taurus.course;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Starting a class on the connected mirror (the home's next-up Play): the mirror plays it, the controller shows its progress. */
@RunWith(RobolectricTestRunner.class)
public class CourseStartTest {
    private final CourseSteps steps = new CourseSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        // Runs once for the class, before any test signs in.
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        steps.tearDown();
    }

    @Test
    public void theMirrorPlaysTheClassAndTheControllerFollowsIt() {
        // Signs in, connects, opens a Flutter page with its routes and starts the class; returns
        // once the controller is in front.
        steps.startOnMirror(101);
        assertEquals("101", steps.mirror.course.cntId);
        assertEquals("playing", steps.mirror.course.state);
        assertTrue(steps.shows("Welcome Flow", 3000));
        assertTrue(steps.shows(" / 10:00", 3000));
        // The progress is read again on each poll, so the expected time follows the mirror:
        // progress 5000 ms gives 5000 / 1000 - 1 = 4, and the text "00:04" must appear within 5 s.
        assertTrue(steps.app.runUntil(() -> AppTestSupport.texts(steps.app.top()).contains("00:0" + (steps.mirror.course.progress / 1000 - 1)), 5000));
    }
}
