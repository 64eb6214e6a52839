/*
 * Robolectric tests of TWebActivity and the DWebView bridge calls its page makes. Synchronous
 * calls return JSON whose "data" answer() unwraps after checking code 0; asynchronous answers and
 * events are read back as the last script the web view evaluated. Tests cover lifecycle events,
 * session and connection status, title bar, image preview, phone call, closing and going back, and
 * the errors answered when arguments or sign-in are missing. After each test the device is
 * disconnected, the user is signed out and personal info cleared, and a new process is simulated.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.widget.TextView;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.presale.product.ImageDetailActivity;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.data.CommonConfigCache;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_main.home.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.EnvManager;
import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-app web pages (TWebActivity) and the JS bridge the page calls. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void signOut() throws Exception {
        DeviceConnectHelper.getInstance().setConnected(false);
        LoginManager.getInstance().logout();
        UserInfoManager.getInstance().clearPersonalInfo();
        AppHosts.nextProcess();
    }

    @Test
    public void pageOpensAndEachNamespaceReachesTheApp() throws Exception {
        // Signs in and waits for the main screen, which then connects the device.
        signIn();
        // the main screen behind connects the mirror first (before the page opens, so its news doesn't follow onResume);
        // the page follows the connection as it changes
        assertTrue(app.runUntil(() -> DeviceConnectHelper.getInstance().isConnected(), 10_000));
        // One more second for the main screen to settle before the page opens.
        app.run(1000);
        String url = EnvManager.Companion.getInstance().getEnv().getSysatoMember();
        TWebActivity page = open(url);
        DWebView web = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(js(web).contains("\"app.onResume\""));
        // The controller of the top activity, the web page, is paused to check the onPause event,
        // then resumed.
        ActivityController<?> controller = app.stack.get(app.stack.size() - 1);
        controller.pause();
        assertTrue(js(web).contains("\"app.onPause\""));
        controller.resume();

        // Signed in, the session answer carries the account id and email.
        JSONObject session = answer(web.call("user.getSessionInfo", "{\"data\":{}}"));
        assertTrue(session.getBoolean("success"));
        assertEquals("1001", session.getJSONObject("data").getString("accountId"));
        assertEquals("alex@example.com", session.getJSONObject("data").getString("email"));

        // Status follows the connection helper: offline, then a connection.onChange event naming
        // "connecting" after 100 ms, then online.
        DeviceConnectHelper.getInstance().setConnected(false);
        assertEquals("offline", answer(web.call("connection.getStatus", "{\"data\":{}}")).getString("data"));
        DeviceConnectHelper.getInstance().setConnecting(new DeviceListInfo());
        app.run(100);
        assertTrue(js(web).contains("\"connection.onChange\"") && js(web).contains("connecting"));
        DeviceConnectHelper.getInstance().setConnected(true);
        assertEquals("online", answer(web.call("connection.getStatus", "{\"data\":{}}")).getString("data"));

        web.call("system.setTitleBar", "{\"data\":{\"text\":\"Members\"}}");
        app.run(200);
        // The title the page sets replaces the one given at launch.
        assertEquals("Members", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        web.call("tracker.sendTracker", "{\"data\":{\"page_name\":\"member\",\"event_type\":\"view\"}}");
        // Opens a two-image preview; the test closes it and waits for the page to come back on
        // top.
        web.call("image.previewImage", "{\"data\":{\"urls\":[\"" + url + "/a.png\",\"" + url + "/b.png\"],\"current\":1}}");
        assertTrue(app.runUntil(() -> app.top() instanceof ImageDetailActivity, 5000));
        app.top().finish();
        assertTrue(app.runUntil(() -> app.top() == page, 5000));

        // "_dscbstub" names the callback: the answer is evaluated as cb(...), and the call also
        // finishes the page.
        web.call("page.closeWindow", "{\"data\":{},\"_dscbstub\":\"cb\"}");
        assertTrue(js(web).startsWith("cb(") && js(web).contains("\"success\":true"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeAnswersErrorsToThePage() throws Exception {
        TWebActivity page = open("https://pages.example.invalid/help");
        DWebView web = page.findViewById(R.id.webView);

        // Signed out, the session call still returns code 0 but reports success false with a "user
        // not login" error.
        JSONObject session = answer(web.call("user.getSessionInfo", "{\"data\":{}}"));
        assertFalse(session.getBoolean("success"));
        assertEquals("user not login", session.getString("error"));
        // This call answers code -1, so it is read directly rather than through answer(), which
        // requires 0.
        assertEquals(-1, new JSONObject(web.call("magellan.orderCodeVerifySuccess", "{\"data\":{}}")).getInt("code"));

        // Missing or empty arguments are answered through the named callback with an error text; a
        // call with no "data" at all gets "arg is null".
        web.call("image.previewImage", "{\"data\":{\"urls\":[]},\"_dscbstub\":\"cb\"}");
        assertTrue(js(web).contains("param urls is empty"));
        web.call("system.makePhoneCall", "{\"data\":{},\"_dscbstub\":\"cb\"}");
        assertTrue(js(web).contains("param phoneNumber is empty"));
        web.call("page.redirectTo", "{\"_dscbstub\":\"cb\"}");
        assertTrue(js(web).startsWith("cb(") && js(web).contains("arg is null"));

        // On this page the call is refused with the err_no_right toast instead of an answer.
        web.call("connection.sendMessage", "{\"data\":{\"action\":\"idle\"},\"_dscbstub\":\"cb\"}");
        app.run(100);
        assertTrue(AppTestSupport.toasted(page.getString(R.string.err_no_right)));
        page.finish();
        signIn();
        CommonConfigCache.getInstance().getTaurusCommonConfig(false, false, null);
        // Waits until the common config holds consultant.domain before opening the member page.
        assertTrue(app.runUntil(() -> CommonConfigCache.getInstance().getCommonConfigValue("consultant.domain") != null, 5000));
        TWebActivity allowed = open(EnvManager.Companion.getInstance().getEnv().getSysatoMember());
        web = allowed.findViewById(R.id.webView);
        web.call("connection.sendMessage", "{\"data\":{\"action\":\"idle\",\"callBack\":\"onSent\"}}");
        // There the same call is answered through its own callBack name with the not-connected
        // text.
        assertTrue(js(web).contains("\"onSent\"") && js(web).contains(allowed.getString(R.string.not_connected)));

        // navigateBack answers its callback with success and finishes the page.
        web.call("page.navigateBack", "{\"data\":{\"callback\":\"onBack\"}}");
        assertTrue(js(web).contains("\"onBack\"") && js(web).contains("success"));
        assertTrue(allowed.isFinishing());
    }

    @Test
    public void systemCallsAnswerThePageOnSuccess() throws Exception {
        TWebActivity page = open("https://pages.example.invalid/help");
        DWebView web = page.findViewById(R.id.webView);
        web.call("system.setTitleBar", "{\"data\":{\"text\":\"Help\"},\"_dscbstub\":\"cb\"}");
        // The script is the assertion message, so a failure shows what was evaluated.
        assertTrue(js(web), js(web) != null && js(web).startsWith("cb(") && js(web).contains("\"success\":true"));
        web.call("system.makePhoneCall", "{\"data\":{\"phoneNumber\":\"5550100\"},\"_dscbstub\":\"dial\"}");
        assertTrue(js(web), js(web).startsWith("dial(") && js(web).contains("\"success\":true"));
    }

    /** Signs in as Alex and waits for the main screen the app opens next. */
    private void signIn() {
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        assertTrue(app.runUntil(() -> app.top() instanceof MainActivity, 10_000));
    }

    private TWebActivity open(String url) {
        // Starts from the application context with the title "Help".
        TWebActivity.startUrl(RuntimeEnvironment.getApplication(), url, "Help");
        Activity before = app.top();
        // Waits for a TWebActivity that is not the activity on top before the call, so an earlier
        // page can't satisfy it.
        assertTrue(app.runUntil(() -> app.top() instanceof TWebActivity && app.top() != before, 5000));
        return (TWebActivity) app.top();
    }

    /** The last script the app ran in the page (an async answer or a handler call). */
    private static String js(DWebView web) {
        // Only the most recent script is kept, so each check has to follow its call before another
        // script runs.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The JsResult of a synchronous bridge call. */
    private static JSONObject answer(String ret) throws Exception {
        JSONObject o = new JSONObject(ret);
        // The raw answer is the message, so a failure shows it.
        assertEquals(ret, 0, o.getInt("code"));
        return o.getJSONObject("data");
    }
}
