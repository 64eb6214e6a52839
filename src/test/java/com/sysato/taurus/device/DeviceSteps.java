package com.sysato.taurus.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.ConnectRetryManager;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.data.CommonConfigCache;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.socket.ConnectStatus;
import com.sysato.taurus_common.socket.ConnectStatusHolder;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.taurus_main.home.MainActivity;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.mirror.MirrorStandIn;
import unnamed.LoginAwareSubscriber;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the device tests share: a signed-in phone on the mirror's Wi-Fi, the device manager, reading the screen. */
final class DeviceSteps {
    final AppTestSupport app = new AppTestSupport();
    final MirrorStandIn.State mirror = MirrorStandIn.state();

    /** Alex signed in on a phone with Bluetooth and location granted, then on the Wi-Fi the mirror is bound with
     *  (Wi-Fi off until the home is up, so the home's own auto-connect leaves the link to the test). */
    void signIn() {
        freshLink();
        AppHosts.phone();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("\"HomeWifi\"");
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        manager.setWifiEnabled(false);
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        await(MainActivity.class);
        app.run(1500);
        manager.setWifiEnabled(true);
        shadowOf(manager).setConnectionInfo(wifi);
        assertTrue(app.runUntil(() -> CommonConfigCache.getInstance().getCommonConfigValue("socket.enable") != null, 5000));
    }

    /** The device manager, opened by the home's device icon, for the mirror under alex's paid plan (the plan the set-up
     *  switches to, naming the mirror, links it). */
    DeviceManageActivity openManager() {
        AtomicBoolean linked = new AtomicBoolean();
        CommonRepository.INSTANCE.switchSubscription("SUB-1002", mirror.serial, mirror.ct, new LoginAwareSubscriber<Void>() {
            @Override
            public void onSuccess(Void none) {
                linked.set(true);
            }
        });
        assertTrue(app.runUntil(linked::get, 5000));
        DeviceConnectHelper.getInstance().startDeviceManager(app.top(), false);   // the icon: stay open once connected
        return await(DeviceManageActivity.class);
    }

    /** Taps "Connect now" on the device manager and waits for the mirror to accept. */
    void connect(DeviceManageActivity manager) {
        click(manager, R.id.connect_btn);
        assertTrue(app.runUntil(() -> showing(manager, R.string.disconnect_device), 15_000));
    }

    /** The device manager, connected to the mirror. */
    DeviceManageActivity connectedManager() {
        DeviceManageActivity manager = openManager();
        connect(manager);
        return manager;
    }

    /** Taps a view a second after the last tap (the app ignores quicker repeats). */
    void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        app.run(300);
    }

    void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Waits for the screen of that class to come to the front. */
    <T extends Activity> T await(Class<T> screen) {
        assertTrue(screen.getSimpleName(), app.runUntil(() -> screen.isInstance(app.top()), 10_000));
        return screen.cast(app.top());
    }

    boolean showing(Activity activity, int text) {
        return AppTestSupport.texts(activity).contains(activity.getString(text));
    }

    boolean connected() {
        return ConnectStatusHolder.getInstance().getStatus() == ConnectStatus.CONNECTED;
    }

    /** The texts of the dialog last shown. */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Taps the view of the dialog last shown that shows the text. */
    void tapInDialog(String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View v = AppTestSupport.findAny(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        app.run(300);
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView());
    }

    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + " | ";
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** Another user's phone (Sam) asking the mirror for the connection over TCP, taking it over when forced. */
    static Socket samConnects(boolean force) throws IOException {
        Socket sam = new Socket("127.0.0.1", 9009);
        sam.setSoTimeout(5000);
        JsonObject request = new JsonObject();
        request.addProperty("ac", "request_connect");
        request.addProperty("number", 1);
        request.addProperty("content", "{\"accountId\":\"1002\",\"userName\":\"Sam\",\"forceConnect\":" + force + "}");
        sam.getOutputStream().write((request + "<end>end</end>").getBytes(StandardCharsets.UTF_8));
        return sam;
    }

    /** Whether the mirror sends that phone the text within its read timeout. */
    static boolean hears(Socket phone, String text) throws IOException {
        StringBuilder heard = new StringBuilder();
        byte[] buf = new byte[8192];
        try {
            for (int n; !heard.toString().contains(text) && (n = phone.getInputStream().read(buf)) > 0; ) {
                heard.append(new String(buf, 0, n, StandardCharsets.UTF_8));
            }
        } catch (java.net.SocketTimeoutException e) {
            return false;
        }
        return heard.toString().contains(text);
    }

    /** The phone's Wi-Fi comes back: the connectivity broadcast MainActivity's receiver gets. */
    static void wifiBack(android.content.BroadcastReceiver receiver) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Leaves no link, session or screen behind for the next test. */
    void tearDown() {
        freshLink();
        LoginManager.getInstance().logout();
        for (int i = app.stack.size() - 1; i >= 0; i--) {
            try {
                app.stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** No link to the mirror, as on a phone that just started (whatever earlier tests in this JVM left). */
    private void freshLink() {
        SocketManager.resetForceControl();
        SocketConnectManager.getInstance().getClient().disconnect();
        SocketConnectManager.getInstance().resetRetryTime();
        DeviceConnectHelper.getInstance().reset();
        ConnectRetryManager.getInstance().setRetryConnect(false);
        mirror.ownerAccount = null;
        mirror.silent = false;
    }
}
