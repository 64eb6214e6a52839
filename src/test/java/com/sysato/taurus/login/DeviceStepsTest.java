/*
 * Walks the onboarding screens from a chosen server node. Onboarding.open signs the account in and
 * launches the splash screen, and each test then taps through, waiting for the expected activity
 * to come to the front. Tests change the mirror's state, such as firmware or course progress, to
 * steer what the app sees, and read back what the app changed. Onboarding.server reports the node
 * the backend records. reset() runs after each test and clears sign-in, device links, backend data
 * and mirror fields.
 */
package com.sysato.taurus.login;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.R;
import com.sysato.taurus.intl.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.ui.ble.BleSetupContentActivity;
import com.sysato.taurus.ui.course.CoursePlayActivity;
import com.sysato.taurus.ui.device.DeviceConfirmActivity;
import com.sysato.taurus.ui.device.DeviceSlimCheckActivity;
import com.sysato.taurus_login.ui.AllSetActivity;
import com.sysato.taurus_login.ui.CompletePrefileGuideActivity;
import com.sysato.taurus_login.ui.ExperienceCourseActivity;
import com.sysato.taurus_login.ui.ExperienceCourseResultActivity;
import com.sysato.taurus_login.ui.LoginActivity;
import com.sysato.taurus_login.ui.OnboardingCheckVirgoUpdateActivity;
import com.sysato.taurus_main.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BleDeviceAdapter;
import unnamed.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The onboarding steps on the mirror: connect your device, the trial course and its result. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStepsTest {
    /**
     * A fresh instance per test, whose email and password start at the defaults and are changed by
     * some tests.
     */
    private final Onboarding steps = new Onboarding();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void reset() throws Exception {
        // Restores the mirror's firmware, versions and course, so changes one test makes do not
        // carry over.
        steps.reset();
    }

    @Test
    public void connectingTheMirrorUpdatesItsOldFirmwareAndMovesOnToTheProfile() {
        steps.mirror.firmwareCode = 1000;                       // below the onboarding's minimum (0x3f2)
        // A null step code: only the node is set on the server.
        steps.open("CONNECT_DEVICE", null);
        assertTrue(steps.reaches(DeviceConfirmActivity.class, 10_000));
        steps.tap(R.id.btn_add_devices);
        assertTrue(steps.reaches(DeviceSlimCheckActivity.class, 5000));
        steps.tap(R.id.tv_next);
        assertTrue(steps.reaches(BleSetupContentActivity.class, 10_000));
        // the mirror set-up: it is found (Bluetooth, then on the Wi-Fi), picked, and given the Wi-Fi password
        RecyclerView found = steps.app.top().findViewById(R.id.recycler_view);
        // Waits until the list holds a device with isExist set, which must happen before
        // layout_device can be tapped.
        assertTrue(steps.app.runUntil(() -> ((BleDeviceAdapter) found.getAdapter()).getDatas().stream().anyMatch(d -> d.isExist), 10_000));
        steps.tap(R.id.layout_device);
        assertTrue(steps.app.runUntil(() -> steps.shows(steps.mirror.mac), 10_000));
        // A connectivity broadcast makes the set-up screen pick up the phone's Wi-Fi, which
        // Onboarding.phone set to StandIn-WiFi.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(steps.app.runUntil(() -> steps.shows("StandIn-WiFi"), 5000));
        ((EditText) steps.view(R.id.edit_password)).setText("secret123");
        steps.tap(R.id.btn_next);
        // view() also searches open dialogs, so btn_action may be on a dialog over the screen.
        assertTrue(steps.app.runUntil(() -> steps.view(R.id.btn_action) != null && steps.view(R.id.btn_action).isShown(), 15_000));
        steps.tap(R.id.btn_action);
        assertTrue(steps.reaches(OnboardingCheckVirgoUpdateActivity.class, 15_000));
        // The offered update is mirror.updateVersion, which reset() sets to 1.11.0.
        assertTrue(steps.app.runUntil(() -> steps.shows("v1.11.0"), 10_000));
        steps.tap(R.id.btn_next);
        // The first tap starts the update; the test moves on once the mirror reports the new
        // version.
        assertTrue(steps.app.runUntil(() -> "1.11.0".equals(steps.mirror.versionName), 10_000));
        steps.tap(R.id.btn_next);
        assertTrue(steps.reaches(CompletePrefileGuideActivity.class, 15_000));
        // After the update, the server's onboarding node has moved on to the profile step.
        assertEquals("COMPLETE_USER_PROFILE", Onboarding.server("node"));
    }

    @Test
    public void switchingAccountSignsOut() {
        steps.open("CONNECT_DEVICE", null);
        assertTrue(steps.reaches(DeviceConfirmActivity.class, 10_000));
        steps.tap(R.id.tv_change_account);
        assertTrue(steps.reaches(LoginActivity.class, 5000));
        // The account switch also ends the session, not just the screen.
        assertFalse(SessionManager.Companion.isUserLogin());
    }

    @Test
    public void theTrialCoursePlaysOnTheMirrorThenItsResultLeadsToAllSet() {
        steps.open("EXPERIENCE_COURSE", null);
        assertTrue(steps.reaches(ExperienceCourseActivity.class, 10_000));
        assertTrue(steps.app.runUntil(() -> steps.shows(steps.app.top().getString(R.string.start_now)), 15_000));
        steps.tap(R.id.btn_next);
        assertTrue(steps.reaches(CoursePlayActivity.class, 10_000));
        // The trial course the app started on the mirror.
        assertEquals("101", steps.mirror.course.cntId);
        // Moves the mirror's course to 1000 short of its duration, which is enough for the app to
        // go on to the result screen.
        steps.mirror.course.progress = steps.mirror.course.duration - 1000;
        assertTrue(steps.reaches(ExperienceCourseResultActivity.class, 15_000));
        assertEquals("EXPERIENCE_COURSE_RESULT", Onboarding.server("node"));
        assertTrue(steps.app.runUntil(() -> steps.shows("10:00"), 5000));
        steps.tap(R.id.btn_next);
        assertTrue(steps.reaches(MainActivity.class, 10_000));
        // MainActivity is in front by now, so opened() checks the tracked stack to see that
        // AllSetActivity was shown on the way.
        assertTrue(steps.opened(AllSetActivity.class));
    }

    @Test
    public void aHouseholdMembersTrialResultLeadsToTheWelcomeToFamilyPage() {
        // A second account signs in instead; its trial result goes to a Flutter page rather than
        // to AllSet.
        steps.email = "sam@example.com";
        steps.password = "mirror456";
        steps.open("EXPERIENCE_COURSE_RESULT", null);
        assertTrue(steps.reaches(ExperienceCourseResultActivity.class, 10_000));
        assertTrue(steps.app.runUntil(() -> steps.view(R.id.btn_next) != null && steps.view(R.id.btn_next).isShown(), 5000));
        steps.tap(R.id.btn_next);
        assertTrue(steps.reaches(FlutterContainerActivity.class, 10_000));
        // The Flutter container's text includes its route name, which identifies the welcome page.
        assertTrue(steps.shows("misc/welcome_to_family"));
        assertFalse(steps.opened(AllSetActivity.class));
    }
}
