package com.sysato.taurus.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.SplashActivity;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.backend.BackendStandIn;
import standin.mirror.MirrorStandIn;
import unnamed.AccountRepository;
import unnamed.LoginAwareSubscriber;
import unnamed.SessionManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the sign-in and onboarding tests share: Alex's phone, the server's onboarding node, what the screens show. */
final class Onboarding {
    static final String EMAIL = "alex@example.com", PASSWORD = "mirror123";
    final AppTestSupport app = new AppTestSupport();
    final MirrorStandIn.State mirror = MirrorStandIn.state();
    String email = EMAIL, password = PASSWORD, staleToken;                                   // a session token the server does not know, kept instead of its own

    /** A phone with Bluetooth and location granted, on the Wi-Fi the mirror is on. */
    void phone() {
        AppHosts.phone();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("\"StandIn-WiFi\"");
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setBSSID("02:00:00:00:0a:01");
        manager.setWifiEnabled(true);
        shadowOf(manager).setConnectionInfo(wifi);
        ScanResult network = new ScanResult();
        network.SSID = "StandIn-WiFi";
        network.BSSID = "02:00:00:00:0a:01";
        network.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(manager).setScanResults(List.of(network));
    }

    /** Alex (or email), who signed in on this phone earlier, opens the app while the server holds onboarding at node (null: done). */
    void open(String node, String stepCode) {
        phone();
        BackendStandIn.onboarding(email, node, stepCode);
        AccountRepository.INSTANCE.emailLogin(email, password, new LoginAwareSubscriber<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                if (staleToken != null) result.authentication.setSessionToken(staleToken);
                LoginManager.getInstance().saveAccountInfo(result);
                LoginManager.getInstance().saveSession(result);
            }
        });
        assertTrue(app.runUntil(SessionManager.Companion::isUserLogin, 5000));
        app.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    boolean reaches(Class<?> screen, long millis) {
        return app.runUntil(() -> screen.isInstance(app.top()), millis);
    }

    /** Whether the app has opened this screen (it may have moved on since). */
    boolean opened(Class<?> screen) {
        return app.stack.stream().anyMatch(controller -> screen.isInstance(controller.get()));
    }

    /** A tap on a view of the screen in front or of a dialog over it, a moment after the last tap (the app's
     *  buttons drop a second tap within a second). */
    void tap(int id) {
        tap(view(id));
    }

    void tap(View view) {
        assertTrue(view != null && view.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    View view(int id) {
        View found = app.top().findViewById(id);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = found == null && dialog.isShowing() ? dialog.findViewById(id) : found;
        }
        return found;
    }

    /** Whether the screen in front, or a dialog over it, shows the text. */
    boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        app.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.weak_toast_txt)).getText().toString();
    }

    /** What the server holds for Alex: the onboarding node ("done" when complete) or another field. */
    static String server(String field) {
        JsonObject account = BackendStandIn.account(EMAIL);
        JsonObject onboarding = account.getAsJsonObject("onboarding");
        if (!"node".equals(field)) return account.get(field).getAsString();
        return onboarding.get("completed").getAsBoolean() ? "done" : onboarding.get("currentNode").getAsString();
    }

    /** Leaves the process as a new one finds it: signed out, no device link, the hosts' data as loaded. */
    void reset() throws Exception {
        SocketManager.disconnect();
        app.run(300);
        SocketConnectManager.getInstance().getClient().disconnect();
        DeviceConnectHelper.getInstance().reset();
        LoginManager.getInstance().logout();
        UserInfoManager.getInstance().clearPersonalInfo();
        AppManager.getAppManager().getActivityStack().clear();
        BackendStandIn.reset();
        mirror.ownerAccount = mirror.ownerName = mirror.setupPhase = null;
        mirror.course = mirror.lastCourse = null;
        mirror.versionName = "1.10.0";
        mirror.updateVersion = "1.11.0";
        mirror.firmwareCode = 1100;
        mirror.updateJustInstalled = false;
        staleToken = null;
        email = EMAIL;
        password = PASSWORD;
        AppHosts.nextProcess();
    }
}
