package com.sysato.taurus.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.sysato.router.PathRouter;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.intl.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.ui.SplashActivity;
import com.sysato.taurus.ui.personal.AboutUsActivity;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_login.ui.LoginActivity;
import com.sysato.taurus_main.home.MainActivity;
import com.sysato.urlcommand.command.UrlCommand;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngineStandIn;
import unnamed.RouterRegistry;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sysato://page and sysato://flutter links from the start (parked while signed out), and the URL-command
 *  parser's rules. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private final AppTestSupport app = new AppTestSupport();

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
        LoginManager.getInstance().logout();
        AppHosts.nextProcess();
        AppManager.getAppManager().getActivityStack().clear();
    }

    private void start(String link) {
        // Every link enters through the splash screen, as a link from outside the app would.
        app.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void aPageLinkOpensItsScreenOverTheMainScreen() {
        AppHosts.phone();
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        start("sysato://page/about_us");
        assertTrue(app.runUntil(() -> app.top() instanceof AboutUsActivity, 10_000));
        // The main screen must also be on the stack, under the linked page.
        assertTrue(app.stack.stream().anyMatch(c -> c.get() instanceof MainActivity));
    }

    @Test
    public void aLinkWhileSignedOutIsParkedUntilSignIn() {
        AppHosts.phone();
        start("sysato://flutter/explore/course/detail?contentId=101");
        // Signed out, the link waits behind the login screen; signing in then opens the Flutter
        // page with the main screen beneath it.
        assertTrue(app.runUntil(() -> app.top() instanceof LoginActivity, 10_000));
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        assertTrue(app.runUntil(() -> app.top() instanceof FlutterContainerActivity, 15_000));
        assertTrue(AppTestSupport.texts(app.top()).contains("Flutter page: explore/course/detail"));
        assertTrue(app.stack.stream().anyMatch(c -> c.get() instanceof MainActivity));
    }

    @Test
    public void aPushOpenedWhileSignedOutShowsOneSignInScreen() {
        AppHosts.phone();
        String extras = Base64.encodeToString("{\"t\": \"mcs\", \"cnt\": \"{}\"}".getBytes(), Base64.NO_WRAP);
        app.launch(SplashActivity.class, new Intent().putExtra("extras", extras));
        assertTrue(app.runUntil(() -> app.top() instanceof LoginActivity, 10_000));
        // Runs 2.5 s more so any second login launch would have happened before counting.
        app.run(2500);
        assertEquals(1, app.stack.stream().filter(c -> c.get() instanceof LoginActivity).count());
    }

    @Test
    public void aRouteEntryNamingARedirectHandsItTheLinksValues() {
        AppHosts.phone();
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        start("sysato://page/course_detail?contentId=101");
        assertTrue(app.runUntil(() -> app.top() instanceof FlutterContainerActivity, 10_000));
        // The course_detail route redirects to the Flutter page and passes on the link's query
        // values as arguments.
        assertTrue(AppTestSupport.texts(app.top()).contains("Flutter page: explore/course/detail arguments: {contentId=101}"));
    }

    @Test
    public void reservedKeysAndTheParserBranches() {
        // A running activity to open routes from, so started activities can be read from its
        // shadow.
        Activity from = app.launch(FlutterContainerActivity.class, new Intent().putExtra("url", "explore/list/all"));
        ShadowActivity shadow = shadowOf(from);
        List<UrlCommand.CommandStatus> status = new ArrayList<>();

        // Request code 7 and the flag are given as arguments; plain query values such as "from"
        // become extras, while the reserved keys _rc and _if never do.
        PathRouter.openForResult(from, "sysato://page/about_us?from=push", 7, Intent.FLAG_ACTIVITY_SINGLE_TOP, status::add);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(AboutUsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.requestCode);
        assertTrue((started.intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertEquals("push", started.intent.getStringExtra("from"));
        assertFalse(started.intent.hasExtra("_rc") || started.intent.hasExtra("_if"));

        // A _rc value in the query doesn't make the start for-result: the request code stays -1.
        PathRouter.open(from, "sysato://page/about_us?_rc=x", status::add);
        assertEquals(-1, shadow.getNextStartedActivityForResult().requestCode);
        // Clears the recorded starts so later opens are read on their own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // An unknown page, a wrong host, a non-sysato scheme and a page whose route isn't
        // registered yet each report Failure.
        PathRouter.open(from, "sysato://page/no_such_page", status::add);
        PathRouter.open(from, "sysato://nothing/about_us", status::add);
        PathRouter.open(from, "https://example.com/about_us", status::add);
        PathRouter.open(from, "sysato://page/mini_app?app=coach", status::add);
        // Dart registers mini_app through the bridge's setRouteList call.
        FlutterEngineStandIn.invokeFromDart("com.taurus.flutter.channel", "_callNative_",
                "[{\"_module_\":\"FlutterRouter\",\"_method_\":\"setRouteList\"},[[\"mini_app\"]]]", null);
        assertTrue(app.runUntil(() -> RouterRegistry.Companion.hasRouter("mini_app"), 3000));   // bridge calls run on its threads
        PathRouter.open(from, "sysato://page/mini_app?app=coach", status::add);
        // One status per open, in call order: the two earlier opens succeed, the four above fail,
        // and the retry after registration succeeds.
        assertEquals("[Success, Success, Failure, Failure, Failure, Failure, Success]", status.toString());
        assertTrue(app.runUntil(() -> app.top() != from && AppTestSupport.texts(app.top()).contains("Flutter page: mini_app"), 5000));
    }
}
