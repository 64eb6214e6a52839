package com.sysato.taurus.member;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.dialog.wndialog.manager.WnDialogManager;

import java.time.Duration;

import standin.backend.BackendStandIn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the membership and household tests: signing in, finding and tapping what a screen shows. */
final class Screen {
    private Screen() {
    }

    /** Signs in and loads the profile (membership role, device) as the app's screens find it. */
    static void signIn(AppTestSupport app, String email, String password) {
        WnDialogManager.INSTANCE.setShowingVirgoUpdate(true);   // the main screen's server dialogs stay queued, not over these screens
        assertTrue(app.signIn(email, password));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // a phone's clock is past the app's 1 s tap debounce
        UserInfoManager.getInstance().clearPersonalInfo();
        UserInfoManager.getInstance().refreshPersonInfo();
        assertTrue(app.runUntil(() -> UserInfoManager.getInstance().getPersonalInfo().accountId != null, 5000));
    }

    /** Puts the server's household and subscriptions back and signs out. */
    static void restore() throws Exception {
        BackendStandIn.reset();
        LoginManager.getInstance().logout();
        UserInfoManager.getInstance().clearPersonalInfo();
        AppHosts.nextProcess();
    }

    static boolean shows(Activity activity, String text) {
        return AppTestSupport.find(AppTestSupport.front(activity), text) != null;
    }

    static void click(Activity activity, String text) {
        TextView view = AppTestSupport.find(AppTestSupport.front(activity), text);
        assertNotNull(text, view);
        view.performClick();
    }

    /** The list row (a direct child of a list) that shows the text. */
    static View row(Activity activity, String text) {
        View view = AppTestSupport.find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
