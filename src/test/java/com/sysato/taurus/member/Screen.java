package com.sysato.taurus.member;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.data.UserInfoManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /** The dialog in front, or else the activity (popups sit in its window). */
    static View front(Activity activity) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    /** Whether the last toast says this. */
    static boolean toasted(String text) {
        ArrayList<View> found = new ArrayList<>();
        if (ShadowToast.getLatestToast() != null) {
            ShadowToast.getLatestToast().getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }

    /** The shown view whose text is exactly this, under root, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    static boolean shows(Activity activity, String text) {
        return find(front(activity), text) != null;
    }

    static void click(Activity activity, String text) {
        TextView view = find(front(activity), text);
        assertNotNull(text, view);
        view.performClick();
    }

    /** The list row (a direct child of a list) that shows the text. */
    static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
