/*
 * Robolectric tests for the pop-ups shown at app start: the agreement-update screen and
 * server-held cards in ScenarioShowActivity. startsOn finishes every open screen and relaunches
 * from SplashActivity. inFront sets which activity the system reports as the app task's top, which
 * DialogScenarioChecker is then asked about. The class runs with the CopyingPaint shadow, so
 * copying a Paint also copies its typeface. Main.restore after each test puts the server data back
 * and signs out.
 */
package com.sysato.taurus.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.ui.SplashActivity;
import com.sysato.taurus.ui.ble.VirgoUpdateTipsActivity;
import com.sysato.taurus.ui.personal.AboutUsActivity;
import com.sysato.taurus_common.dialog.DialogScenarioChecker;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.adv.ScenarioShowActivity;
import com.sysato.taurus_main.adv.ScenarioShowManager;
import com.sysato.taurus_main.datasource.entity.ScenarioShow;
import com.sysato.taurus_main.home.MainActivity;
import com.sysato.taurus_main.home.UserPrivacyUpdateActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowPaint;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** The launch pop-ups the server holds: the agreement update (agreeing is recorded), then a card shown once. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LaunchPopupTest.CopyingPaint.class)
public class LaunchPopupTest {
    private final AppTestSupport app = new AppTestSupport();

    /** A paint copied from another takes its typeface, as on a phone (the notice's bold span reads it). */
    @Implements(Paint.class)
    public static class CopyingPaint extends ShadowPaint {
        /**
         * The real Paint this shadow stands behind, injected by Robolectric.
         */
        @RealObject
        private Paint paint;

        @Implementation
        protected void set(Paint src) {
            // @Direct runs the real Paint.set rather than this shadow method again, which would
            // recurse; the typeface is then copied as well.
            reflector(PaintSet.class, paint).set(src);
            setTypeface(src.getTypeface());
        }

        /**
         * Reflector interface through which Paint.set is reached directly.
         */
        @ForType(Paint.class)
        interface PaintSet {
            @Direct
            void set(Paint src);
        }
    }

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void restore() throws Exception {
        Main.restore();
    }

    @Test
    public void agreementUpdateThenTheCardIsShownOnce() {
        // After sign-in, a fresh launch with MainActivity as the task's top must start on the
        // agreement-update screen.
        Main.signIn(app, "rin@example.com", "mirror654");
        inFront(MainActivity.class);
        assertTrue(startsOn(UserPrivacyUpdateActivity.class));
        ((ViewGroup) ((UserPrivacyUpdateActivity) app.top()).getBinding().getRoot()).getChildAt(0).performClick();
        assertTrue(app.runUntil(() -> app.top() instanceof MainActivity, 5000));
        // The backend account's privacyAgreed flag shows the agreement was recorded.
        assertTrue(BackendStandIn.account("rin@example.com").get("privacyAgreed").getAsBoolean());

        // The next launch shows the card with its Join now text.
        assertTrue(startsOn(ScenarioShowActivity.class) && app.runUntil(() -> Main.shows(app.top(), "Join now"), 5000));
        ((ViewGroup) app.top().findViewById(R.id.btn_close).getParent()).getChildAt(1).performClick();
        assertTrue(app.runUntil(() -> app.top() instanceof AboutUsActivity, 5000));

        // On the third launch the card has already been shown once, so main stays on top for two
        // seconds with no pop-up.
        assertTrue(startsOn(MainActivity.class));
        app.run(2000);
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void aCardWhoseImageFailsToLoadStillShows() throws Exception {
        // Edits BackendStandIn's private data field by reflection: the account is marked as
        // agreed, so no agreement screen comes first, and its first card's background url swaps
        // .png for .jpg.
        Field data = BackendStandIn.class.getDeclaredField("data");
        data.setAccessible(true);
        for (JsonElement user : ((JsonObject) data.get(null)).getAsJsonArray("users")) {
            if ("rin@example.com".equals(user.getAsJsonObject().get("email").getAsString())) {
                user.getAsJsonObject().addProperty("privacyAgreed", true);
                JsonObject card = user.getAsJsonObject().getAsJsonArray("popupCards").get(0).getAsJsonObject();
                card.addProperty("bgImgUrl", card.get("bgImgUrl").getAsString().replace(".png", ".jpg"));
            }
        }
        // Here the task's top is set before sign-in, and the card must appear with its text even
        // if its image fails to load.
        inFront(MainActivity.class);
        Main.signIn(app, "rin@example.com", "mirror654");
        assertTrue(app.runUntil(() -> app.top() instanceof ScenarioShowActivity && Main.shows(app.top(), "Join now"), 10_000));
    }

    @Test
    public void eachCardShowsUpToItsLimitAndOnlyOverTheMainScreen() throws Exception {
        // The last constructor argument is the limit: card 1 has 2, and card 2 passes null there.
        ScenarioShow.ScenarioShowCard twice = new ScenarioShow.ScenarioShowCard(1, null, null, null, null, null, 2);
        ScenarioShow.ScenarioShowCard once = new ScenarioShow.ScenarioShowCard(2, null, null, null, null, null, null);
        ScenarioShow show = new ScenarioShow("FIRST_SCREEN", Arrays.asList(twice, once));
        Method pick = ScenarioShowManager.class.getDeclaredMethod("checkScenarioShow", ScenarioShow.class);
        pick.setAccessible(true);
        Main.signIn(app, "rin@example.com", "mirror654");
        List<Object> picked = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // checkScenarioShow is private; across four calls it picks card 1 twice, card 2 once,
            // and then null once both are used up.
            picked.add(pick.invoke(ScenarioShowManager.INSTANCE, show));
        }
        assertEquals(Arrays.asList(twice, twice, once, null), picked);

        inFront(MainActivity.class);
        // The card check passes with MainActivity on top and fails over AboutUsActivity; the
        // agreement check passes over AboutUsActivity but not over VirgoUpdateTipsActivity.
        assertTrue(DialogScenarioChecker.INSTANCE.canScenarioShow());
        inFront(AboutUsActivity.class);
        assertFalse(DialogScenarioChecker.INSTANCE.canScenarioShow());
        assertTrue(DialogScenarioChecker.INSTANCE.canUserPrivacyShow());
        inFront(VirgoUpdateTipsActivity.class);
        assertFalse(DialogScenarioChecker.INSTANCE.canUserPrivacyShow());
    }

    /** Closes the app's screens and starts it again from the launcher. */
    private boolean startsOn(Class<? extends Activity> screen) {
        // Finishes every tracked activity and waits for the stack to empty before the relaunch.
        app.stack.forEach(c -> c.get().finish());
        app.runUntil(app.stack::isEmpty, 5000);
        app.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Returns the wait's result instead of asserting, so callers can combine it with other
        // checks.
        return app.runUntil(() -> screen.isInstance(app.top()), 10_000);
    }

    private static void inFront(Class<?> screen) {
        // Builds a task whose top is the given class under the app's package, and makes it the
        // only task the ActivityManager shadow reports.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.topActivity = new ComponentName("com.sysato.taurus.international", screen.getName());
        shadowOf(task).setTaskInfo(info);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(task));
    }
}
