package com.sysato.taurus.main;

import android.app.Activity;
import android.content.Intent;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.ui.SplashActivity;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_main.home.MainActivity;

import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

import standin.backend.BackendStandIn;

import static org.junit.Assert.assertTrue;

/** Steps shared by the main-screen tests: signing in, starting the app to its main screen, reading it, putting things back. */
final class Main {
    private Main() {
    }

    /** Signs in on a phone that has been on for a while (SafeClickListener drops taps in the clock's first second);
     *  the sign-in takes the user to the main screen. */
    static void signIn(AppTestSupport app, String email, String password) {
        ShadowSystemClock.simulateDeepSleep(Duration.ofMinutes(1));
        AppHosts.phone();
        assertTrue(app.signIn(email, password));
        app.runUntil(() -> app.top() instanceof MainActivity, 5000);
    }

    /** Starts the app as a phone does (the launcher) and waits for the main screen. */
    static MainActivity open(AppTestSupport app) {
        app.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(app.runUntil(() -> app.top() instanceof MainActivity, 10_000));
        return (MainActivity) app.top();
    }

    static MainActivity start(AppTestSupport app, String email, String password) {
        signIn(app, email, password);
        return open(app);
    }

    /** Puts the server's data back, signs out and forgets the screens (the next test starts as a new process). */
    static void restore() throws Exception {
        BackendStandIn.reset();
        LoginManager.getInstance().logout();
        UserInfoManager.getInstance().clearPersonalInfo();
        AppHosts.nextProcess();
        AppManager.getAppManager().getActivityStack().clear();
    }

    /** Whether the screen shows a text view with exactly this text. */
    static boolean shows(Activity activity, String text) {
        return activity != null && (" | " + AppTestSupport.texts(activity) + " | ").contains(" | " + text + " | ");
    }
}
