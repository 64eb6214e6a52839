/*
 * Signs in as alex before each test and walks the settings screens. It covers the hub's first four
 * entries, the dialog shown when the session was ended on the server, account security with its
 * reset-password page and log out, push notification state and categories, and the privacy and
 * recommendation switches. Values the server keeps are checked by finishing a screen and opening a
 * new one. Session endings are checked with Mine.call, which posts as another client holding the
 * same session. openSwitches gives each switch screen a second to load before reading it.
 */
package com.sysato.taurus.personal;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.sysato.networklib.SessionManager;
import com.sysato.networklib.entity.Session;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.ui.personal.AccountSecurityActivity;
import com.sysato.taurus.ui.personal.MirrorRecommendSettingActivity;
import com.sysato.taurus.ui.personal.PrivacyRightsActivity;
import com.sysato.taurus.ui.personal.PushNotificationActivity;
import com.sysato.taurus.ui.personal.SettingActivity;
import com.sysato.taurus.ui.personal.model.NotificationViewModel;
import com.sysato.taurus.web.TWebActivity;
import com.sysato.taurus_login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings hub, account security and log out, push notifications, privacy and recommendation switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @Before
    public void signIn() throws Exception {
        Mine.signIn(app, "alex@example.com", "mirror123");
    }

    @After
    public void restore() throws Exception {
        Mine.restore();
    }

    @Test
    public void settingsHubOpensEachSetting() {
        SettingActivity hub = app.launch(SettingActivity.class, new Intent());
        // The rows sit two levels below the root, under its first child's first child, in the same
        // order as opens.
        ViewGroup entries = (ViewGroup) ((ViewGroup) ((ViewGroup) hub.getBinding().getRoot()).getChildAt(0)).getChildAt(0);
        Class<?>[] opens = {AccountSecurityActivity.class, PushNotificationActivity.class, PrivacyRightsActivity.class,
                MirrorRecommendSettingActivity.class};
        // Each opened screen is finished so that the next tap lands on the hub again.
        for (int i = 0; i < opens.length; i++) {
            Mine.tap(entries.getChildAt(i));
            app.run(300);
            assertEquals(opens[i], app.top().getClass());
            app.top().finish();
            app.run(300);
        }
    }

    @Test
    public void hubSendsAnEndedSessionToTheLoginScreen() throws Exception {
        // The session is logged out on the server before the hub opens, and the test then waits
        // for the "Session is not valid" dialog.
        Mine.call("/sso/logout", SessionManager.INSTANCE.getSession());
        SettingActivity hub = app.launch(SettingActivity.class, new Intent());
        assertTrue(app.runUntil(() -> AppTestSupport.find(AppTestSupport.front(hub), "Session is not valid") != null, 5000));
        Mine.tap(AppTestSupport.find(AppTestSupport.front(hub), "OK"));
        // Confirming the dialog with OK must end on LoginActivity.
        assertTrue(app.runUntil(() -> app.top() instanceof LoginActivity, 5000));
    }

    @Test
    public void accountSecurityShowsTheEmailAndLogOutEndsTheSession() throws Exception {
        AccountSecurityActivity security = app.launch(AccountSecurityActivity.class, new Intent());
        assertTrue(AppTestSupport.texts(security).contains("alex@example.com"));
        Mine.tap(security.getBinding().changePassword);
        app.run(300);
        // The change password row opens a TWebActivity whose url ends in reset-password.
        assertTrue(app.top() instanceof TWebActivity && app.top().getIntent().getStringExtra("url").endsWith("reset-password"));
        app.top().finish();
        app.run(300);
        // The session is kept before log out so it can be sent again afterwards.
        Session session = SessionManager.INSTANCE.getSession();
        Mine.tap(security.getBinding().logoutButton);
        assertTrue(app.runUntil(() -> app.top() instanceof LoginActivity, 5000));
        // Sending the old session to /taurus/mine gets an answer containing SSO_100002, so log out
        // ended the session on the server as well.
        assertTrue(Mine.call("/taurus/mine", session).contains("SSO_100002"));
    }

    @Test
    public void pushSettingsShowThePermissionAndKeepEachCategory() {
        PushNotificationActivity push = app.launch(PushNotificationActivity.class, new Intent());
        // The row shows whether the system allows the app's notifications: On here, Off once the
        // shadow turns them off below.
        assertEquals("On", push.getBinding().openNotificationText.getText().toString());
        Mine.tap(push.getBinding().container);
        // Tapping the row starts the system's per-app notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        shadowOf((NotificationManager) push.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        push.finish();
        // A new launch reads the changed state and shows Off.
        assertEquals("Off", app.launch(PushNotificationActivity.class, new Intent()).getBinding().openNotificationText.getText().toString());

        NotificationViewModel model = new NotificationViewModel(RuntimeEnvironment.getApplication());
        model.requestPush(false, "like");
        assertTrue(app.runUntil(() -> Boolean.TRUE.equals(model.getThumbsUpEvent().getValue()), 5000));
        // A second view model starts with empty events, so its values can only come from the
        // server read in initData.
        NotificationViewModel reopened = new NotificationViewModel(RuntimeEnvironment.getApplication());
        reopened.initData();
        assertTrue(app.runUntil(() -> reopened.getFollowEvent().getValue() != null, 5000));
        assertFalse(reopened.getFollowEvent().getValue());
        assertTrue(reopened.getThumbsUpEvent().getValue());
    }

    @Test
    public void privacySwitchIsKeptByTheServer() {
        PrivacyRightsActivity privacy = openSwitches(PrivacyRightsActivity.class);
        // Both privacy switches start checked for this account.
        assertTrue(privacy.getBinding().skeletonSwitch.isChecked());
        assertTrue(privacy.getBinding().showActivitiesSwitch.isChecked());
        Mine.tap(privacy.getBinding().skeletonSwitch);
        // The switch is polled rather than read at once, giving the change up to 5 s to show.
        assertTrue(app.runUntil(() -> !privacy.getBinding().skeletonSwitch.isChecked(), 5000));
        privacy.finish();
        // Only the tapped switch is off after reopening, so the server keeps each switch on its
        // own.
        PrivacyRightsActivity reopened = openSwitches(PrivacyRightsActivity.class);
        assertFalse(reopened.getBinding().skeletonSwitch.isChecked());
        assertTrue(reopened.getBinding().showActivitiesSwitch.isChecked());
        Mine.tap(reopened.getBinding().agreementText);
        app.run(300);
        // The agreement text opens a page whose url ends in pose-rule.
        assertTrue(app.top().getIntent().getStringExtra("url").endsWith("pose-rule"));
    }

    @Test
    public void recommendationSwitchIsKeptByTheServer() {
        MirrorRecommendSettingActivity settings = openSwitches(MirrorRecommendSettingActivity.class);
        assertTrue(settings.getBinding().switchRecommend.isChecked());
        assertTrue(settings.getBinding().switchSysatoDay.isChecked());
        Mine.tap(settings.getBinding().switchRecommend);
        // Nothing is polled here, so 500 ms is left for the change to reach the server before the
        // screen is finished.
        app.run(500);
        settings.finish();
        MirrorRecommendSettingActivity reopened = openSwitches(MirrorRecommendSettingActivity.class);
        assertFalse(reopened.getBinding().switchRecommend.isChecked());
        assertTrue(reopened.getBinding().switchSysatoDay.isChecked());
    }

    /** Opens a settings screen and waits for the server's values to reach its switches. */
    private <T extends Activity> T openSwitches(Class<T> cls) {
        T activity = app.launch(cls, new Intent());
        // Nothing is polled, so a server reply slower than 1 s would leave the switches unread
        // when the test checks them.
        app.run(1000);
        return activity;
    }
}
