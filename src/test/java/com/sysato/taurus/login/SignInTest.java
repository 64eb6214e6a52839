/*
 * Robolectric tests for email sign-in, driven through the shared Onboarding helper and checked
 * against BackendStandIn and SessionManager. The email helper launches the splash, expects the
 * login screen, accepts the terms and submits an address. The password helper then waits for the
 * password field and signs in. mailed reads the mails the backend recorded, and the login state is
 * read through SessionManager.Companion.isUserLogin.
 */
package com.sysato.taurus.login;

import android.content.Intent;
import android.widget.EditText;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.ui.SplashActivity;
import com.sysato.taurus.ui.device.DeviceConfirmActivity;
import com.sysato.taurus_login.R;
import com.sysato.taurus_login.ui.LoginActivity;

import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendStandIn;
import unnamed.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Email sign-in, the registration mail for a new email, password reset; the login's error paths. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Onboarding steps = new Onboarding();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void reset() throws Exception {
        steps.reset();
    }

    @Test
    public void signingInLandsOnTheOnboardingNodeTheServerHolds() {
        // Sets this account's onboarding node on the backend before signing in, so the screen
        // reached proves the node is read at sign-in.
        BackendStandIn.onboarding(Onboarding.EMAIL, "CONNECT_DEVICE", null);
        email(Onboarding.EMAIL);
        password(Onboarding.PASSWORD);
        assertTrue(steps.reaches(DeviceConfirmActivity.class, 10_000));
        assertTrue(SessionManager.Companion.isUserLogin());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndResetSendsAMail() {
        email(Onboarding.EMAIL);
        password("wrong");
        // A wrong password keeps the user on LoginActivity, signed out, with this toast shown.
        assertTrue(steps.app.runUntil(() -> "Incorrect email or password".equals(Onboarding.toast()), 5000));
        assertTrue(steps.app.top() instanceof LoginActivity);
        assertFalse(SessionManager.Companion.isUserLogin());

        // Taps the forgot-password link and then the reset button; the backend must record a
        // RESET_PASSWORD mail for the same address, and a dialog must be showing.
        steps.tap(R.id.tv_forget_pwd);
        steps.tap(R.id.tv_reset_pwd);
        assertTrue(steps.app.runUntil(() -> mailed(Onboarding.EMAIL, "RESET_PASSWORD"), 5000));
        assertTrue(steps.app.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
    }

    @Test
    public void aNewEmailGetsTheRegistrationMail() {
        email("robin@example.com");
        // An email the backend does not know gets a REGISTER mail and a dialog; the password field
        // never appears.
        assertTrue(steps.app.runUntil(() -> mailed("robin@example.com", "REGISTER"), 5000));
        assertTrue(steps.app.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertEquals(null, steps.view(R.id.et_password));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSignsOutToTheLoginScreen() {
        // With the session token set to "ended" before the app opens, the test expects the app to
        // land on the login screen with the user signed out.
        steps.staleToken = "ended";
        steps.open("CONNECT_DEVICE", null);
        assertTrue(steps.reaches(LoginActivity.class, 10_000));
        assertFalse(SessionManager.Companion.isUserLogin());
    }

    /** From the start, signed out: the splash opens the login screen; the terms are accepted and the email sent. */
    private void email(String address) {
        steps.phone();
        steps.app.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(steps.reaches(LoginActivity.class, 10_000));
        // The terms are accepted before the email step's next button is tapped.
        steps.tap(R.id.fl_deal);
        ((EditText) steps.view(R.id.et_email)).setText(address);
        // The next button is reached through the activity's binding, not looked up by id.
        steps.tap(((LoginActivity) steps.app.top()).getBinding().emailInput.btnNext);
    }

    private void password(String password) {
        // The password field appears only after the email step answers, so this waits until it
        // exists and is shown.
        assertTrue(steps.app.runUntil(() -> steps.view(R.id.et_password) != null && steps.view(R.id.et_password).isShown(), 5000));
        ((EditText) steps.view(R.id.et_password)).setText(password);
        steps.tap(R.id.tv_sign_in);
    }

    private static boolean mailed(String to, String kind) {
        // A mail matches when both its to and kind entries equal the given values; a missing entry
        // makes equals return false.
        return BackendStandIn.mails().stream().anyMatch((Map<String, String> m) -> to.equals(m.get("to")) && kind.equals(m.get("kind")));
    }
}
