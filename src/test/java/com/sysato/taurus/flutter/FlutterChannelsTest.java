/*
 * Calls each native module from a live Flutter container page the way Dart would, through Dart's
 * helpers, and checks both the answers and the app state they change: preferences, the clipboard,
 * event-bus posts, the window's status bar, the analytics log and the mirror link. Some tests sign
 * in first, because several answers depend on the session. The last test pins the bridge's error
 * codes: 1 for an unknown module or method, 2 for a missing argument, and "error -1" for arguments
 * that aren't a JSON array.
 */
package com.sysato.taurus.flutter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.database.Cursor;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sysato.android.logger.store.LogEntityDatabase;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.intl.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.taurus_login.ui.LoginActivity;
import com.sysato.taurus_main.home.MainActivity;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.backend.BackendStandIn;
import unnamed.UserPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each module answering Flutter on com.taurus.flutter.channel, called from a Flutter page, and the bridge's
 *  answers to calls it can't serve. */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest {
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        // Screens are destroyed newest first, and each failure is swallowed so that one broken
        // screen doesn't stop the rest from closing.
        for (int i = app.stack.size() - 1; i >= 0; i--) {
            try {
                app.stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        // The link is dropped only when one exists; the helper reset and the logout follow, so the
        // next test starts unlinked and signed out.
        if (DeviceConnectHelper.getInstance().isConnected()) SocketConnectManager.getInstance().getClient().disconnect();
        DeviceConnectHelper.getInstance().reset();
        LoginManager.getInstance().logout();
        AppHosts.nextProcess();
        AppManager.getAppManager().getActivityStack().clear();
    }

    private Activity flutterPage() {
        // Every test opens this course-detail page, so calls arrive from a live
        // FlutterContainerActivity.
        return app.launch(FlutterContainerActivity.class, new Intent().putExtra("url", "explore/course/detail"));
    }

    /** Signs in on the login screen's view model, which then opens the main screen. */
    private void signIn() {
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        assertTrue(app.runUntil(() -> app.top() instanceof MainActivity, 10_000));
    }

    private Object data(String module, String method, String args) {
        return Dart.data(app, module, method, args);
    }

    /**
     * observeForever needs no lifecycle owner; the reference keeps the last value posted under the
     * key.
     */
    private static <T> AtomicReference<T> bus(String key) {
        AtomicReference<T> got = new AtomicReference<>();
        LiveEventBus.<T>get(key).observeForever(got::set);
        return got;
    }

    @Test
    public void userLogoutTipLoginStateAndFavourites() {
        Activity page = flutterPage();
        assertEquals(false, data("FlutterUser", "isLogin", "[]"));
        // Without an errorMsg, didLogout answers code 2, the same code the bridge test gets for a
        // missing argument.
        assertEquals(2, Dart.code(app, "FlutterUser", "didLogout", "[{}]"));
        data("FlutterUser", "didLogout", "[{\"errorMsg\": \"Session ended\"}]");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppTestSupport.findAny(dialog, "Session ended") != null);
        // The clock moves past the 1.1 s repeat guard before the dialog's button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View login = AppTestSupport.findAny(dialog, page.getString(R.string.login));
        while (!login.isClickable()) login = (View) login.getParent();
        login.performClick();
        assertTrue(app.runUntil(() -> app.top() instanceof LoginActivity, 5000));
        // The logout is also passed back to Flutter as a didLogout call; an empty args string
        // accepts any arguments.
        assertTrue(Dart.told("FlutterUser", "didLogout", ""));

        signIn();
        assertEquals(true, data("FlutterUser", "isLogin", "[]"));
        assertEquals(false, data("FlutterUser", "isSlimLogin", "[]"));
        assertEquals(true, data("FlutterUser", "isFirstAddToFavorites", "[]"));
        data("FlutterUser", "addToFavorites", "[]");
        // The first-favourites flag turns false once addToFavorites has run.
        assertEquals(false, data("FlutterUser", "isFirstAddToFavorites", "[]"));
    }

    @Test
    public void appBaseInfoGivesVersionUserNetworkAndMotionEngineTexts() {
        flutterPage();
        signIn();
        // The profile is refreshed first so that fetchInitInfo has a username to return.
        UserInfoManager.getInstance().refreshPersonInfo();
        assertTrue(app.runUntil(() -> "Alex".equals(UserInfoManager.getInstance().getPersonalInfo().username), 5000));
        Map<?, ?> info = (Map<?, ?>) data("FlutterAppBaseInfo", "fetchInitInfo", "[]");
        assertEquals(true, info.get("isLogin"));
        assertEquals("1.0.0", ((Map<?, ?>) info.get("client")).get("versionName"));
        assertTrue(String.valueOf(info.get("userInfo")).contains("username=Alex"));
        // 1001 is the signed-in account, matching what the device tests expect of the mirror's
        // owner.
        assertEquals("1001", ((Map<?, ?>) info.get("session")).get("accountId"));
        assertTrue(((Map<?, ?>) data("FlutterAppBaseInfo", "getNetworkType", "[]")).containsKey("network"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.course_detail_motion_engine_title),
                ((Map<?, ?>) data("FlutterAppBaseInfo", "getMotionEngineInfo", "[]")).get("motionEngine.title"));
    }

    @Test
    public void communityKeepsTheLastDynamicAndCopiesText() {
        flutterPage();
        signIn();
        data("FlutterCommunity", "saveLastShowDynamicID", "[\"d-7\"]");
        assertEquals("d-7", UserPrefs.Companion.getLastShowDynamicID());
        data("FlutterCommunity", "copyToClipBoard", "[\"see this\"]");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("see this", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void dataSyncPassesTheFollowChangeOn() {
        flutterPage();
        AtomicReference<String> followed = bus("refresh_follow_status");
        // The second argument, the user id, is what reaches the refresh_follow_status bus.
        data("FlutterDataSyncManager", "changeFollowState", "[\"follow\", \"5001\"]");
        assertTrue(app.runUntil(() -> "5001".equals(followed.get()), 3000));
    }

    @Test
    public void deviceManagerAnswersFromTheMirrorAndTellsFlutterOfTheLink() {
        flutterPage();
        assertEquals(false, data("FlutterDeviceManager", "isConnected", "[]"));
        // With no sign-in and no link, currentDevice answers code 2 rather than data.
        assertEquals(2, Dart.code(app, "FlutterDeviceManager", "currentDevice", "[]"));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        // The phone's Wi-Fi is marked as completed before sign-in, so it counts as on Wi-Fi when
        // connectMirror runs.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        signIn();
        assertTrue(app.connectMirror());
        // The link change is pushed to Flutter as a virgoConnectStateDidChange call carrying
        // CONNECTED.
        assertTrue(app.runUntil(() -> Dart.told("FlutterDeviceManager", "virgoConnectStateDidChange", "CONNECTED"), 3000));
        assertEquals(true, data("FlutterDeviceManager", "isConnected", "[]"));
        assertEquals("Living room mirror", ((Map<?, ?>) data("FlutterDeviceManager", "currentDevice", "[]")).get("name"));
        // The command's reply comes back as a map whose content field holds the mirror's answer,
        // here containing 50.
        Map<?, ?> volume = (Map<?, ?>) data("FlutterDeviceManager", "virgoCommand", "[\"get_volume\", {}, true]");
        assertTrue(String.valueOf(volume), String.valueOf(volume.get("content")).contains("50"));
    }

    @Test
    public void startingATrainingWithNoMirrorLinkedAnswersFalse() {
        flutterPage();
        // With no mirror linked, the answer is a plain false in the data rather than an error
        // code.
        assertEquals(false, data("FlutterDeviceManager", "startTraining", "[true, {\"contentInfo\": {\"contentId\": 101}}, {}]"));
    }

    @Test
    public void scheduleTargetsAnimateOnlyWhenChanged() {
        flutterPage();
        signIn();
        data("FlutterScheduleManager", "setDayTarget", "[0.5]");
        // The same value as the stored target answers false, and a different one answers true; the
        // week target below follows the same rule.
        assertEquals(false, data("FlutterScheduleManager", "isDayTargetAnim", "[0.5]"));
        assertEquals(true, data("FlutterScheduleManager", "isDayTargetAnim", "[0.75]"));
        data("FlutterScheduleManager", "setWeekTarget", "[3]");
        assertEquals(false, data("FlutterScheduleManager", "isWeekTargetAnim", "[3]"));
        assertEquals(true, data("FlutterScheduleManager", "isWeekTargetAnim", "[4]"));
        AtomicReference<Map<?, ?>> plan = bus("refresh_plan_event");
        data("FlutterScheduleManager", "changeSchedule", "[{\"id\": 1}]");
        // fromFlutter in the posted map marks the plan refresh as coming from the Flutter page.
        assertTrue(app.runUntil(() -> plan.get() != null && Boolean.TRUE.equals(plan.get().get("fromFlutter")), 3000));
    }

    @Test
    public void statusBarIconsFollowTheStyle() {
        Activity page = flutterPage();
        assertEquals(true, data("StatusBar", "changeStatusBar", "[\"dark\"]"));
        // "dark" sets the light-status-bar flag, which asks for dark icons, and "light" clears it.
        assertNotEquals(0, page.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        data("StatusBar", "changeStatusBar", "[\"light\"]");
        assertEquals(0, page.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void travelModeRemembersTheChosenDevice() {
        flutterPage();
        signIn();
        // "mirror" is the answer before any choice has been saved.
        assertEquals("mirror", data("FlutterTravelMode", "getLastChooseDevice", "[]"));
        data("FlutterTravelMode", "saveLastChooseDevice", "[\"mobile\"]");
        assertEquals("mobile", data("FlutterTravelMode", "getLastChooseDevice", "[]"));
    }

    @Test
    public void logReportReachesTheAnalyticsLog() {
        flutterPage();
        data("FlutterLogReport", "log", "[\"flutter says hi\"]");
        data("FlutterLogReport", "track", "[\"flutter_tap\", {\"card\": \"explore\"}]");
        data("FlutterLogReport", "pageResume", "[\"explore_tab\", {\"from\": \"home\"}]");
        // postException is sent but not awaited below; only the three texts are checked.
        data("FlutterLogReport", "postException", "[\"boom\", [{\"file\": \"a.dart\", \"line\": \"3\", \"class\": \"A\", \"method\": \"m\"}]]");
        for (String text : new String[] {"flutter says hi", "flutter_tap", "explore_tab"}) {
            // A long wait, because the text may appear in the local table or among the uploaded
            // records only some time after the call.
            assertTrue(text, app.runUntil(() -> logged(text), 30_000));
        }
    }

    /** Whether the app's analytics logger holds the text, or has sent it to Kinesis. */
    private static boolean logged(String text) {
        // Checks the records already sent to Kinesis first, then the logger's LogEntity table; a
        // match in either counts.
        if (BackendStandIn.kinesisRecords().stream().anyMatch(r -> r.get("data").contains(text))) return true;
        try (Cursor c = LogEntityDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT content FROM LogEntity")) {
            while (c.moveToNext()) if (c.getString(0).contains(text)) return true;
        }
        return false;
    }

    @Test
    public void programJoinIsPassedOn() {
        flutterPage();
        AtomicReference<Map<?, ?>> joined = bus("refresh_program_event");
        data("FlutterProgramManager", "didJoinProgram", "[{\"userProgramId\": \"11\", \"programId\": \"2\"}]");
        assertTrue(app.runUntil(() -> joined.get() != null && "11".equals(joined.get().get("userProgramId"))
                && "2".equals(joined.get().get("programId")), 3000));
    }

    @Test
    public void bridgeAnswersUnknownCallsBadArgumentsAndCallbacks() {
        flutterPage();
        Map<?, ?> unknown = (Map<?, ?>) Dart.call(app, "FlutterNope", "isLogin", "[]");
        assertEquals(1, unknown.get("code"));
        assertEquals(1, Dart.code(app, "FlutterUser", "noSuchMethod", "[]"));
        assertEquals(2, Dart.code(app, "FlutterTravelMode", "saveLastChooseDevice", "[]"));
        // "{}" is not an array, so the argument list can't be read and the call ends in the
        // bridge's error -1.
        assertEquals("error -1", Dart.call(app, "FlutterUser", "isLogin", "{}"));
    }
}
