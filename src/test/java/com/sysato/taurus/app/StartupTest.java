/*
 * Starts the app under Robolectric and checks the signed-out path. The application object must be
 * TaurusApplication, and the splash screen must hand off to LoginActivity within ten seconds of
 * looper time, with the e-mail field visible.
 */
package com.sysato.taurus.app;

import android.content.Intent;
import android.view.View;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.ui.SplashActivity;
import com.sysato.taurus_login.R;
import com.sysato.taurus_login.ui.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The app starts (TaurusApplication and its tasks), and signed out the splash leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @Test
    public void signedOutStartReachesTheLoginEmailPanel() {
        // The manifest's Application class must have been created before any activity is launched.
        assertTrue(RuntimeEnvironment.getApplication() instanceof TaurusApplication);
        AppTestSupport app = new AppTestSupport();
        app.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // runUntil keeps running the app until the condition holds or the 10_000 ms budget runs
        // out, so a slow splash fails here rather than hanging.
        assertTrue(app.runUntil(() -> app.top() instanceof LoginActivity, 10_000));
        View email = app.top().findViewById(R.id.et_email);
        // Both checks are needed: findViewById returns null if the login layout lacks the field,
        // and isShown is false if the field sits in a hidden panel.
        assertTrue(email != null && email.isShown());
    }
}
