package com.sysato.taurus.personal;

import android.os.Looper;
import android.view.View;

import com.sysato.taurus.AppHosts;
import androidx.lifecycle.ViewModelProvider;

import com.sysato.networklib.entity.Session;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.data.UserInfoManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.backend.BackendStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the tests of the screens the Mine tab opens: signing in, finding what a screen shows, putting things back. */
final class Mine {
    private Mine() {
    }

    /** Signs in and loads the profile as the Mine tab does on resume. */
    static void signIn(AppTestSupport app, String email, String password) throws Exception {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);   // view models get this test's Application (a phone has one per process)
        assertTrue(app.signIn(email, password));
        UserInfoManager.getInstance().clearPersonalInfo();
        UserInfoManager.getInstance().refreshPersonInfo();
        assertTrue(app.runUntil(() -> UserInfoManager.getInstance().getPersonalInfo().accountId != null, 5000));
        assertTrue(app.runUntil(() -> !app.stack.isEmpty(), 5000));
        app.stack.forEach(c -> c.get().finish());   // these tests open the screens themselves, not over the home page
        app.run(100);
    }

    /** A tap, a while after the last one (the app's click listeners drop taps within 1 s). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    /** The backend's answer to a call made with this session (as another client holding it would). */
    static String call(String path, Session session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("taurus.backend.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("_SESSION_OBJECT", URLEncoder.encode("{\"sessionToken\":\"" + session.getSessionToken()
                + "\",\"sessionId\":\"" + session.getSessionId() + "\"}", "UTF-8"));
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Puts the server's data back and signs out. */
    static void restore() throws Exception {
        BackendStandIn.reset();
        LoginManager.getInstance().logout();
        UserInfoManager.getInstance().clearPersonalInfo();
        AppHosts.nextProcess();
    }
}
