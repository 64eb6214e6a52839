package com.sysato.taurus.course;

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
import com.sysato.taurus.data.CoursePlayLauncher;
import com.sysato.taurus.intl.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.ui.course.CoursePlayActivity;
import com.sysato.taurus.widget.ControllerView;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.taurus_main.home.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import io.flutter.embedding.engine.FlutterEngineStandIn;
import standin.mirror.MirrorStandIn;
import unnamed.RouterRegistry;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the course tests share: Alex signed in on the mirror's Wi-Fi, the mirror connected, taps, and clean-up. */
final class CourseSteps {
    final AppTestSupport app = new AppTestSupport();
    final MirrorStandIn.State mirror = MirrorStandIn.state();

    /** Alex (main account, family plan expired) signed in on the Wi-Fi the mirror is on, profile loaded, the home open. */
    void signIn() {
        AppHosts.phone();
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("\"HomeWifi\"");
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        UserInfoManager.getInstance().refreshPersonInfo();
        assertTrue(app.runUntil(() -> UserInfoManager.getInstance().getPersonalInfo().isMainAccount(), 5000));
        await(MainActivity.class);
    }

    /** Connects the mirror the account is bound to. */
    void connect() {
        assertTrue(app.connectMirror());
    }

    /** A Flutter page in front (the Flutter course detail), the screen Flutter's calls come from; the Dart side has
     *  registered its routes. */
    Activity flutterPage() {
        Activity page = app.launch(FlutterContainerActivity.class, new Intent().putExtra("url", "explore/course/detail"));
        fromFlutter("FlutterRouter", "setRouteList", "[[\"explore/course/detail\", \"game/result\"]]");
        assertTrue(app.runUntil(() -> RouterRegistry.Companion.hasRouter("game/result"), 3000));
        return page;
    }

    /** Starts a class as the home's next-up card does (CoursePlayLauncher) and waits for the controller. */
    CoursePlayActivity startOnMirror(long contentId) {
        signIn();
        connect();
        flutterPage();
        CoursePlayLauncher.INSTANCE.startCourse(contentId);
        return await(CoursePlayActivity.class);
    }

    /** A call from the Flutter side on the app's bridge channel. */
    void fromFlutter(String module, String method, String argsJson) {
        FlutterEngineStandIn.invokeFromDart("com.taurus.flutter.channel", "_callNative_",
                "[{\"_module_\":\"" + module + "\",\"_method_\":\"" + method + "\"}," + argsJson + "]", null);
    }

    <T extends Activity> T await(Class<T> screen) {
        assertTrue(screen.getSimpleName() + " not over " + app.top() + " " + toast(), app.runUntil(() -> screen.isInstance(app.top()), 10_000));
        return screen.cast(app.top());
    }

    boolean shows(String text, long millis) {
        return app.runUntil(() -> app.top() != null && AppTestSupport.texts(app.top()).contains(text), millis);
    }

    /** Taps a view a second after the last tap (the app ignores quicker repeats). */
    void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        app.run(500);
    }

    /** Presses a part of the controller's round pad (its hit areas are Regions, which Robolectric's legacy graphics can't hit-test). */
    void press(ControllerView pad, Consumer<ControllerView.PlayControllerCallback> part) throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Field callback = ControllerView.class.getDeclaredField("playControllerCallback");
        callback.setAccessible(true);
        part.accept((ControllerView.PlayControllerCallback) callback.get(pad));
        app.run(1500);
    }

    /** Taps the view of the dialog last shown that shows the text. */
    void tapInDialog(String text) {
        View v = AppTestSupport.findAny(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    /** The texts of the dialog last shown, if it is showing. */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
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

    /** Leaves no class, link, session or screen behind for the next test. */
    void tearDown() throws Exception {
        mirror.course = null;
        mirror.game = null;
        mirror.volume = 50;
        mirror.brightness = 128;
        for (int i = app.stack.size() - 1; i >= 0; i--) {
            try {
                app.stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        SocketConnectManager.getInstance().getClient().disconnect();
        DeviceConnectHelper.getInstance().reset();
        LoginManager.getInstance().logout();
        UserInfoManager.getInstance().clearPersonalInfo();
        mirror.ownerAccount = null;
        AppHosts.nextProcess();
    }
}
