package com.sysato.taurus.ble;

import android.app.Activity;
import android.content.Intent;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.ui.SplashActivity;

import io.flutter.embedding.engine.FlutterEngineStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeBleTest {
    private final AppTestSupport app = new AppTestSupport();
    private String last = "";

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @Test
    public void probe() {
        AppHosts.phone();
        System.out.println("signIn=" + app.signIn("alex@example.com", "mirror123"));
        app.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        watch(8000);
        FlutterEngineStandIn.invokeFromDart("com.taurus.flutter.channel", "_callNative_",
                "[{\"_module_\":\"FlutterDeviceManager\",\"_method_\":\"searchVirgoAndConnect\"},{}]", null);
        watch(40000);
    }

    private void watch(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            app.run(100);
            Activity top = app.top();
            String s = top == null ? "" : "== " + top.getClass().getName() + "\n   " + AppTestSupport.texts(top);
            if (top instanceof androidx.fragment.app.FragmentActivity) {
                for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) top).getSupportFragmentManager().getFragments()) s += "\n   [" + f.getClass().getSimpleName() + "]";
            }
            if (!s.equals(last)) { System.out.println(s); last = s; }
        }
    }
}
