package com.sysato.taurus.workout;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.ui.workout.ending.WorkoutEndingClassActivity;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.data.UserInfoManager;

import java.lang.reflect.Field;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngineStandIn;
import unnamed.RouterRegistry;

import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendStandIn;

import static org.junit.Assert.assertTrue;

/** Steps shared by the workout result and sharing tests. */
final class Workout {
    private Workout() {
    }

    /** Alex signed in with the profile loaded, as the home screen leaves it; Flutter has registered its pages. */
    static void signIn(AppTestSupport app) {
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        UserInfoManager.getInstance().refreshPersonInfo();
        assertTrue(app.runUntil(() -> "1001".equals(UserInfoManager.getInstance().getPersonalInfo().accountId), 5000));
        FlutterEngineStandIn.invokeFromDart("com.taurus.flutter.channel", "_callNative_",
                "[{\"_module_\":\"FlutterRouter\",\"_method_\":\"setRouteList\"},[[\"misc/badge/badge_earned\"]]]", null);
        assertTrue(app.runUntil(() -> RouterRegistry.Companion.hasRouter("misc/badge/badge_earned"), 3000));
    }

    /** The ending page of a record, as the controller opens it, once its cards are shown. */
    static WorkoutEndingClassActivity ending(AppTestSupport app, long recordId) {
        WorkoutEndingClassActivity page = app.launch(WorkoutEndingClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkoutEndingClassActivity.class)
                        .putExtra("id", String.valueOf(recordId)).putExtra("is_from_play_controller", true));
        assertTrue(app.runUntil(() -> page.getViewModel().getWorkoutEvent().getValue() != null, 8000));
        app.run(300);
        return page;
    }

    /** FileProvider keeps its roots per process, Robolectric gives each test new directories: drop the last test's. */
    static void freshFileRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void restore() throws Exception {
        BackendStandIn.reset();
        LoginManager.getInstance().logout();
        UserInfoManager.getInstance().clearPersonalInfo();
        AppHosts.nextProcess();
    }
}
