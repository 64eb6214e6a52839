/*
 * Opens the native course detail screen with a contentId extra and checks what the backend returns
 * for it. One test checks the section list and the favourite heart, which is reloaded from the
 * server through the refresh_course_detail event. The other test checks that a non-member who is
 * connected to a mirror gets the subscription choice instead of a start, so no class reaches the
 * mirror.
 */
package com.sysato.taurus.course;

import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.NewCourseDetailActivity;
import com.sysato.taurus_common.widget.HeartView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CourseDetailBinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The native course detail (its sections and favourite) and, for a non-member, the membership step. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    private final CourseSteps steps = new CourseSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        steps.tearDown();
    }

    private CourseDetailBinding open(String contentId) {
        NewCourseDetailActivity detail = steps.app.launch(NewCourseDetailActivity.class, new Intent().putExtra("contentId", contentId));
        // "Cool-down" is the section this test looks for to know the sections have loaded, so the
        // binding is returned only after the page is filled.
        assertTrue(steps.shows("Cool-down", 5000));
        return (CourseDetailBinding) detail.getBinding();
    }

    @Test
    public void showsTheSectionsAndTheFavouriteTheServerKeeps() {
        steps.signIn();
        CourseDetailBinding detail = open("102");
        String page = AppTestSupport.texts(steps.app.top());
        // Sections show as name, then duration, joined by " | ", in order; passing page as the
        // message prints the full page text when this fails.
        assertTrue(page, page.contains("Strength Basics") && page.contains("Warm-up | 01:00 | Main set | 13:00"));
        HeartView heart = detail.layoutGradientTitle.mHeartImg;
        assertTrue(heart.getHearted());
        // Tapping the animation view inside the heart is what sends the unfavourite request; the
        // toast below confirms the server accepted it.
        steps.tap(heart.getBinding().animationView);
        assertTrue(steps.app.runUntil(() -> CourseSteps.toast().contains(steps.app.top().getString(R.string.tv_cancel_fav)), 5000));
        // Posting the refresh event makes the page reload from the server, so the heart's state
        // below comes from the server rather than from the tap alone.
        LiveEventBus.get("refresh_course_detail").post(null);
        assertTrue(steps.app.runUntil(() -> !heart.getHearted(), 5000));
        steps.tap(heart.getBinding().animationView);
        LiveEventBus.get("refresh_course_detail").post(null);
        // The test runs a fixed 2000 ms instead of waiting on a condition, so a refresh that
        // leaves the heart unchanged cannot pass early.
        steps.app.run(2000);
        assertTrue(heart.getHearted());
    }

    @Test
    public void aNonMemberMeetsTheSubscriptionChoice() {
        steps.signIn();
        steps.connect();
        CourseDetailBinding detail = open("101");
        // A non-member gets tvStartCourse in place of the course start button, so
        // courseStartButton must be hidden.
        assertFalse(detail.courseStartButton.isShown());
        steps.tap(detail.tvStartCourse);
        assertTrue(steps.shows("Choose a subscription", 5000));
        assertTrue(AppTestSupport.texts(steps.app.top()).contains("Family plan"));
        // A null mirror course shows that the subscription step did not start the class on the
        // mirror as a side effect.
        assertNull(steps.mirror.course);
    }
}
