/*
 * Robolectric tests of the push service: each FCM message is built as base64 JSON under the
 * "extras" data key and handed to PushMessagingService, and the notification it posts is then read
 * back from the shadow NotificationManager by id. Tapping sends the notification's content intent
 * and reads the next started activity, so each tag's routing is checked by the screen and extra it
 * opens. Other tests check that a tap reaches the main screen's tab bus, that each notification
 * keeps its own intent, and that expired, newer-version or unknown-tag pushes post nothing. After
 * each test the activities are destroyed, the user is signed out and a new process is simulated.
 */
package com.sysato.taurus.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.google.firebase.messaging.RemoteMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.push.base.PushMessagingService;
import com.sysato.taurus.ui.personal.AboutUsActivity;
import com.sysato.taurus.ui.personal.message.MessageCenterActivity;
import com.sysato.taurus.web.TWebActivity;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_main.home.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngineStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FCM pushes checked for version and expiry, shown as notifications, and their taps routed by tag; Iterable
 *  pushes' links opened through the app's route navigator. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * One hour in milliseconds, sent as each push's "ttl" and used to build timestamps just inside
     * and just outside it.
     */
    private static final long TTL = 3_600_000;
    private final AppTestSupport app = new AppTestSupport();
    /**
     * Created on the first push of a test and reused for its later pushes.
     */
    private PushMessagingService service;

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        // Destroys activities from the top of the stack down; a controller that throws is skipped
        // so the rest are still torn down.
        for (int i = app.stack.size() - 1; i >= 0; i--) {
            try {
                app.stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        // Signs out, starts a new simulated process and empties the app's own activity stack, so
        // no session or screen leaks into the next test.
        LoginManager.getInstance().logout();
        AppHosts.nextProcess();
        AppManager.getAppManager().getActivityStack().clear();
    }

    /** Delivers a push as FCM does and returns the notification it shows, or null. */
    private Notification push(int id, String tag, String cnt, int vc, long ts) throws Exception {
        if (service == null) service = Robolectric.buildService(PushMessagingService.class).create().get();
        // Title and text are built from the tag and id so assertions can tell notifications apart;
        // "ts" with "ttl" decides expiry, and "vc" is checked against the app.
        JSONObject message = new JSONObject().put("id", id).put("t", tag).put("title", "Sysato " + tag).put("alert", "Hello " + id)
                .put("cnt", cnt).put("vc", vc).put("ts", ts).put("ttl", TTL).put("nb", true);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("extras", Base64.encodeToString(message.toString().getBytes(), Base64.NO_WRAP)).build());
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // Null when the service posted nothing for this id.
        return notifications.getNotification(id);
    }

    /** Taps the notification and returns the screen its tag opens. */
    private Intent tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        // Idles the main looper so the activity start the intent causes is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachTagShowsItsNotificationAndItsTapRoutes() throws Exception {
        long now = System.currentTimeMillis();
        Notification mcs = push(1, "mcs", "{}", 1, now);
        assertEquals("Sysato mcs", shadowOf(mcs).getContentTitle());
        assertEquals("Hello 1", shadowOf(mcs).getContentText());
        Intent opened = tap(mcs);
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());
        // An "mcs" push opens the message center on the system-notification tab, passed as the
        // "KeyExtras" extra.
        assertEquals("SYSTEM_NOTIFICATION", opened.getStringExtra("KeyExtras"));

        // A "jump" push opens the message-center tab named by mcTab; with an empty mcTab its
        // jumpPosition URL opens in the web activity instead.
        opened = tap(push(2, "jump", "{\"mcTab\": \"INTERACTIVE_MESSAGE\"}", 1, now));
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("INTERACTIVE_MESSAGE", opened.getStringExtra("KeyExtras"));
        opened = tap(push(3, "jump", "{\"mcTab\": \"\", \"jumpPosition\": \"https://example.com/news\"}", 1, now));
        assertEquals(TWebActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(String.valueOf(opened.getExtras()), String.valueOf(opened.getExtras()).contains("https://example.com/news"));

        // A "router" push opens its link through the route navigator; a "calendar" push opens the
        // main screen.
        opened = tap(push(4, "router", "{\"jumpPosition\": \"sysato://page/about_us\"}", 1, now));
        assertEquals(AboutUsActivity.class.getName(), opened.getComponent().getClassName());
        opened = tap(push(5, "calendar", "{\"jumpPosition\": \"schedule\"}", 1, now));
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        // A message carrying "itbl" posts no notification here; its "uri" is opened through the
        // route navigator.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("itbl", "{}")
                .addData("uri", "sysato://page/about_us").build());
        shadowOf(Looper.getMainLooper()).idle();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void tappingTheOlderOfTwoNotificationsOpensItsOwnMessage() throws Exception {
        long now = System.currentTimeMillis();
        Notification older = push(11, "jump", "{\"mcTab\": \"INTERACTIVE_MESSAGE\"}", 1, now);
        // The newer push uses a different id, so it posts a second notification rather than
        // replacing the first.
        push(12, "jump", "{\"mcTab\": \"SYSTEM_NOTIFICATION\"}", 1, now);
        // Each notification keeps its own content intent, so the older tap still carries its own
        // tab.
        assertEquals("INTERACTIVE_MESSAGE", tap(older).getStringExtra("KeyExtras"));
    }

    @Test
    public void aCalendarTapOverTheMainScreenTurnsToTheScheduleTab() throws Exception {
        AppHosts.phone();
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        assertTrue(app.runUntil(() -> app.top() instanceof MainActivity, 10_000));
        AtomicReference<Integer> tab = new AtomicReference<>();
        // Records every value posted to the main screen's tab-change bus.
        LiveEventBus.<Integer>get("change_main_tab_position").observeForever(tab::set);
        push(10, "calendar", "{\"jumpPosition\": \"schedule\"}", 1, System.currentTimeMillis()).contentIntent.send();
        // With the main screen already open, the calendar tap posts tab 2 and calls the Flutter
        // schedule module's changeTime.
        assertTrue(app.runUntil(() -> Integer.valueOf(2).equals(tab.get()), 3000));
        assertTrue(FlutterEngineStandIn.CALLS.stream().anyMatch(c -> String.valueOf(c.arguments).contains("_module_=scheduleModule, _method_=changeTime")));
    }

    @Test
    public void expiredAndNewerVersionPushesAreDropped() throws Exception {
        long now = System.currentTimeMillis();
        // Version 2 is dropped while version 1 posts elsewhere in these tests.
        assertNull(push(6, "mcs", "{}", 2, now));
        // 61 minutes old, past the one-hour TTL, so nothing is posted; at 59 minutes (below) the
        // push still shows.
        assertNull(push(7, "mcs", "{}", 1, now - TTL - 60_000));
        // A tag with no handler posts nothing.
        assertNull(push(8, "unknown", "{}", 1, now));
        assertNotNull(push(9, "mcs", "{}", 1, now - TTL + 60_000));
    }
}
