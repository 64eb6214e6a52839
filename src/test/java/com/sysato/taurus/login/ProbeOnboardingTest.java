package com.sysato.taurus.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.ui.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ProbeOnboardingTest {
    private final AppTestSupport app = new AppTestSupport();
    private String last = "";

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @Test
    public void probe() {
        AppHosts.phone();
        String node = System.getProperty("probe.node", "CONNECT_DEVICE");
        BackendStandIn.onboarding("alex@example.com", node, System.getProperty("probe.step"));
        System.out.println("signIn=" + app.signIn("alex@example.com", "mirror123"));
        app.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        watch(6000);
        for (String click : System.getProperty("probe.clicks", "").split(",")) {
            if (click.isEmpty()) continue;
            int id = app.top().getResources().getIdentifier(click, "id", app.top().getPackageName());
            View v = id == 0 ? null : app.top().findViewById(id);
            System.out.println("click " + click + " -> " + v);
            if (v != null) v.performClick();
            watch(8000);
        }
        BackendStandIn.onboarding("alex@example.com", null, null);
    }

    private void watch(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            app.run(100);
            Activity top = app.top();
            String s = top == null ? "" : "== " + top.getClass().getName() + "\n   " + AppTestSupport.texts(top);
            if (ShadowToast.getLatestToast() != null) s += "\n   toast: " + ShadowToast.getLatestToast().getView();
            if (!s.equals(last)) { System.out.println(s); last = s; }
        }
    }
}
