package com.sysato.taurus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.taurus.ui.SplashActivity;

import io.flutter.embedding.engine.FlutterEngineStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app in Robolectric as a phone would — the manifest's Application, then the
 * launcher SplashActivity — with the stand-ins on this machine, lets the main looper run and prints each screen
 * that comes up (its activity and visible texts).
 * Options (system properties): link = a sysato:// link or route path given to SplashActivity as the launching
 * intent's data; seconds = how long to run (default 20); flutter.call = "Module.method" (+ flutter.args = JSON)
 * delivered from the Dart side after the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String lastScreen = "";

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @Test
    public void start() throws Exception {
        AppHosts.phone();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        stack.add(Robolectric.buildActivity(SplashActivity.class, launch).setup());
        run(Long.getLong("seconds", 20) * 1000);
        String call = System.getProperty("flutter.call", "");
        if (!call.isEmpty()) {
            int dot = call.indexOf('.');
            String args = "[{\"_module_\":\"" + call.substring(0, dot) + "\",\"_method_\":\"" + call.substring(dot + 1)
                    + "\"}," + System.getProperty("flutter.args", "{}") + "]";
            FlutterEngineStandIn.invokeFromDart("com.taurus.flutter.channel", "_callNative_", args, null);
            run(5000);
        }
    }

    /** Lets the main looper and the background threads run for the given real time, following started activities. */
    private void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("[start] intent outside the app: " + next);
                    continue;
                }
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                stack.add(Robolectric.buildActivity(cls, next).setup());
            }
            while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().start().resume();
                }
            }
            printScreen();
        }
    }

    private void printScreen() {
        if (stack.isEmpty()) {
            return;
        }
        Activity top = stack.get(stack.size() - 1).get();
        StringBuilder texts = new StringBuilder();
        collectTexts(top.getWindow().getDecorView(), texts);
        String screen = "== " + top.getClass().getName() + "\n   " + texts;
        if (!screen.equals(lastScreen)) {
            System.out.println(screen);
            lastScreen = screen;
        }
    }

    static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                out.append(out.length() > 0 ? " | " : "").append(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
