/*
 * Drives the app under Robolectric to check how Flutter pages open, both from in-app links and
 * from Dart-side router calls that push Flutter or native screens. A link opens a
 * FlutterContainerActivity, or its transparent variant, only for routes the Dart side has
 * registered, and per-route default arguments are merged in. Every test starts on the Explore page
 * and then polls the activity stack that AppTestSupport tracks. The class hook starts the hosts
 * once, and the per-test hook moves to a fresh process and empties the app's activity stack.
 */
package com.sysato.taurus.flutter;

import android.app.Activity;
import android.content.Intent;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.intl.flutter.activity.FlutterContainerActivity;
import com.sysato.taurus.intl.flutter.activity.TransparentFlutterContainerActivity;
import com.sysato.taurus.ui.personal.AboutUsActivity;
import com.sysato.taurus_base.base.AppManager;
import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.FlutterEngineStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.RouteNavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Flutter pages opened by sysato://flutter/ links (only for paths Flutter registered) and by Flutter's own
 *  route pushes. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPagesTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own helper and its own
     * tracked stack.
     */
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        // Runs once for the whole class, so all tests share the hosts; isolation between tests
        // comes from tearDown.
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        // Both steps are needed: nextProcess resets the hosts' side, and the app-wide AppManager
        // stack would otherwise still list this test's activities.
        AppHosts.nextProcess();
        AppManager.getAppManager().getActivityStack().clear();
    }

    /** The Explore tab's Flutter page in front, as the pages below are opened from it. */
    private Activity explore() {
        // The url extra is the Flutter route the container shows; showing() later matches on the
        // text each container renders for its route.
        return app.launch(FlutterContainerActivity.class, new Intent().putExtra("url", "explore/list/all"));
    }

    private boolean showing(Class<? extends Activity> container, String text) {
        // Both checks run on every poll, so a container of the right class whose text has not
        // appeared yet keeps the wait going; after 5000 ms it returns false.
        return app.runUntil(() -> container.isInstance(app.top()) && AppTestSupport.texts(app.top()).contains(text), 5000);
    }

    @Test
    public void registeredPathsOpenTheirPageWithDefaultsAndOthersDoNot() {
        Activity explore = explore();
        // Course detail is a registered route, so it opens, and its arguments appear on the page
        // as key=value texts, checked next.
        RouteNavigator.Companion.openCourseDetail(explore, "101", "explore");
        assertTrue(showing(FlutterContainerActivity.class, "Flutter page: explore/course/detail"));
        assertTrue(AppTestSupport.texts(app.top()).contains("contentId=101"));
        assertTrue(AppTestSupport.texts(app.top()).contains("prevPage=explore"));

        // The stack size before the bad link: an unregistered path must add no screen.
        int screens = app.stack.size();
        RouteNavigator.Companion.open(app.top(), "sysato://flutter/misc/not_a_page");
        // A fixed 500 ms run instead of a wait, because the expected outcome is that nothing new
        // appears.
        app.run(500);
        assertEquals(screens, app.stack.size());
        assertTrue(Dart.toast().contains(explore.getString(R.string.comment_router_fail_msg)));

        // Replaces the registered list with misc/weekly_report alone, so course detail, which
        // opened before, is now refused and the stack size stays the same.
        Dart.data(app, "FlutterRouter", "setRouteList", "[[\"misc/weekly_report\"]]");
        RouteNavigator.Companion.openCourseDetail(app.top(), "102", null);
        app.run(500);
        assertEquals(screens, app.stack.size());
        // With transparent_bg set to 1, the weekly report opens in
        // TransparentFlutterContainerActivity, and week=last reaches the page as an argument.
        Dart.data(app, "FlutterRouter", "setDefaultArguments", "[{\"misc/weekly_report\": {\"transparent_bg\": \"1\", \"week\": \"last\"}}]");
        RouteNavigator.Companion.openWeeklyReport(app.top());
        assertTrue(showing(TransparentFlutterContainerActivity.class, "Flutter page: misc/weekly_report"));
        assertTrue(AppTestSupport.texts(app.top()).contains("week=last"));
    }

    @Test
    public void flutterPushesFlutterAndNativeRoutes() {
        explore();
        // Dart pushes a Flutter route through the FlutterBoost router channel, and the animation
        // argument ends up as an extra on the new container's intent.
        FlutterEngineStandIn.invokeFromDart(FlutterBoost.ROUTER_CHANNEL, "pushFlutterRoute",
                "{\"pageName\": \"home/badge_wall\", \"arguments\": {\"animation\": \"bottom_up_down\"}}", null);
        assertTrue(showing(FlutterContainerActivity.class, "Flutter page: home/badge_wall"));
        assertEquals("bottom_up_down", app.top().getIntent().getStringExtra("animation"));
        // The page name here is an app link for a native screen, so the push opens AboutUsActivity
        // rather than a Flutter container.
        FlutterEngineStandIn.invokeFromDart(FlutterBoost.ROUTER_CHANNEL, "pushNativeRoute",
                "{\"pageName\": \"sysato://page/about_us\", \"arguments\": {}, \"requestCode\": 12}", null);
        assertTrue(app.runUntil(() -> app.top() instanceof AboutUsActivity, 5000));
    }
}
