/*
 * Robolectric tests for onboarding routing, run through the shared Onboarding helper `steps`,
 * which opens the app at a server-held node and step code, waits for screens and taps views. Each
 * flow test asserts the screens reached and then reads back what the server stored. The routing
 * tests call OnboardingManager.continueOnboardStep from a bare Activity and read the intent it
 * started from the application's shadow, so no screen has to load. AppHosts.start runs once for
 * the class, and steps.reset runs after every test.
 */
package com.sysato.taurus.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.ui.device.DeviceConfirmActivity;
import com.sysato.taurus.web.TWebActivity;
import com.sysato.taurus_common.datasource.entity.NodeExtend;
import com.sysato.taurus_common.datasource.entity.OnboardingInfo;
import com.sysato.taurus_login.R;
import com.sysato.taurus_login.ui.AllSetActivity;
import com.sysato.taurus_login.ui.CompletePrefileGuideActivity;
import com.sysato.taurus_login.ui.ExperienceCourseActivity;
import com.sysato.taurus_login.ui.ExperienceCourseResultActivity;
import com.sysato.taurus_login.ui.OnboardingLoadingActivity;
import com.sysato.taurus_login.ui.PhotoAndDisplayNameActivity;
import com.sysato.taurus_main.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.OnboardingManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's routing, onboarding resume, avatar + display name, finish; the node -> screen rule. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own helper.
     */
    private final Onboarding steps = new Onboarding();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    /**
     * Runs after every test, including one that fails midway.
     */
    @After
    public void reset() throws Exception {
        steps.reset();
    }

    @Test
    public void splashSendsASignedInUserWhoseOnboardingIsDoneToMain() {
        // Two nulls mean no onboarding node and no step code; for such a signed-in user the test
        // expects the splash to route to MainActivity within 10 seconds.
        steps.open(null, null);
        assertTrue(steps.reaches(MainActivity.class, 10_000));
    }

    @Test
    public void onboardingResumesAtTheServersNode() {
        steps.open("EXPERIENCE_COURSE", null);
        // The loading screen comes first, then the screen for the resumed node, and the course
        // title only counts once its content has arrived.
        assertTrue(steps.reaches(OnboardingLoadingActivity.class, 10_000));
        assertTrue(steps.reaches(ExperienceCourseActivity.class, 10_000));
        assertTrue(steps.app.runUntil(() -> steps.shows("Welcome Flow"), 5000));
    }

    @Test
    public void eachNodeOpensItsScreen() {
        // A bare Activity is enough as the starting context, since only the intent it starts is
        // inspected.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(DeviceConfirmActivity.class.getName(), next(from, "CONNECT_DEVICE", null, null).getComponent().getClassName());
        assertEquals(CompletePrefileGuideActivity.class.getName(), next(from, "COMPLETE_USER_PROFILE", null, null).getComponent().getClassName());
        // Same node as the line before but with the BIRTHDAY_SET step code, which changes the
        // target, so the step code is part of the routing rule.
        assertEquals(PhotoAndDisplayNameActivity.class.getName(), next(from, "COMPLETE_USER_PROFILE", "BIRTHDAY_SET", null).getComponent().getClassName());
        // A lower-case node must still route, so the node match ignores case; NICKNAME_SET leads
        // to the web form, whose url extra ends with /fill-user-profile.
        Intent form = next(from, "complete_user_profile", "NICKNAME_SET", null);
        assertEquals(TWebActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getStringExtra("url").endsWith("/fill-user-profile"));
        assertEquals(ExperienceCourseActivity.class.getName(), next(from, "EXPERIENCE_COURSE", null, null).getComponent().getClassName());
        // The content id travels to the result screen as the KeyExtras extra.
        Intent result = next(from, "EXPERIENCE_COURSE_RESULT", null, "101");
        assertEquals(ExperienceCourseResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("101", result.getStringExtra("KeyExtras"));
        assertEquals(AllSetActivity.class.getName(), next(from, "JOIN_PROGRAM", null, null).getComponent().getClassName());
        // An unknown node and a null node both fall back to MainActivity.
        assertEquals(MainActivity.class.getName(), next(from, "SOMETHING_NEW", null, null).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next(from, null, null, null).getComponent().getClassName());
    }

    @Test
    public void aResultNodeWithoutExtraDataStillOpensTheResultScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Unlike next, this leaves extra null, so opening the result screen must not depend on a
        // NodeExtend being present.
        OnboardingInfo info = new OnboardingInfo();
        info.currentNode = "EXPERIENCE_COURSE_RESULT";
        OnboardingManager.continueOnboardStep(from, info);
        assertEquals(ExperienceCourseResultActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoAndDisplayNameSavesTheNameAndOpensTheProfileForm() {
        steps.open("COMPLETE_USER_PROFILE", null);
        assertTrue(steps.reaches(CompletePrefileGuideActivity.class, 10_000));
        // With no step code, the guide screen shows the saved name; its next button then leads to
        // the web form.
        assertTrue(steps.app.runUntil(() -> steps.shows("Alex"), 5000));
        steps.tap(R.id.btn_next);
        assertTrue(steps.reaches(TWebActivity.class, 5000));

        steps.open("COMPLETE_USER_PROFILE", "BIRTHDAY_SET");                       // the web form's first part is done
        assertTrue(steps.reaches(PhotoAndDisplayNameActivity.class, 10_000));
        EditText name = steps.app.top().findViewById(R.id.edit_name);
        // Waits for the field to be filled with the saved name before it is edited.
        assertTrue(steps.app.runUntil(() -> "Alex".contentEquals(name.getText()), 5000));
        // A two-character name leaves the next button disabled.
        name.setText("Al");
        assertTrue(!steps.app.top().findViewById(R.id.btn_next).isEnabled());
        // The field keeps only the first 15 characters: the 19-character input reads back as its
        // first 15.
        name.setText("Alexandra_the_Great");
        assertEquals("Alexandra_the_G", name.getText().toString());
        steps.tap(R.id.btn_next);
        assertTrue(steps.reaches(TWebActivity.class, 5000));
        // Onboarding.server reads the backend's stored values: the trimmed name is saved and the
        // node moves on to EXPERIENCE_COURSE.
        assertEquals("Alexandra_the_G", Onboarding.server("username"));
        assertEquals("EXPERIENCE_COURSE", Onboarding.server("node"));
    }

    @Test
    public void allSetCompletesOnboardingAndOpensMain() {
        // JOIN_PROGRAM passes through AllSetActivity on the way to main; `opened` checks it was
        // shown, and the node turning to done shows completion was recorded.
        steps.open("JOIN_PROGRAM", null);
        assertTrue(steps.reaches(MainActivity.class, 10_000));
        assertTrue(steps.opened(AllSetActivity.class));
        assertTrue(steps.app.runUntil(() -> "done".equals(Onboarding.server("node")), 5000));
    }

    /** The screen OnboardingManager opens for a node (and its step code or content id). */
    private static Intent next(Activity from, String node, String stepCode, String contentId) {
        // Builds an OnboardingInfo with a NodeExtend holding the step code and content id, so the
        // routing cases differ only in these three values.
        OnboardingInfo info = new OnboardingInfo();
        info.currentNode = node;
        info.extra = new NodeExtend();
        info.extra.stepCode = stepCode;
        info.extra.contentId = contentId;
        OnboardingManager.continueOnboardStep(from, info);
        // getNextStartedActivity removes the intent it returns from the queue, so each call reads
        // the intent just started, not one from an earlier case.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
