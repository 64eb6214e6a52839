package com.sysato.taurus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sysato.taurus.ui.SplashActivity;

import io.flutter.embedding.engine.FlutterEngineStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app in Robolectric as a phone would — the manifest's Application, then the
 * launcher SplashActivity — with the stand-ins on this machine, lets the main looper run and prints each screen
 * that comes up (its activity and visible texts).
 * Options (system properties): link = a sysato:// link or route path given to SplashActivity as the launching
 * intent's data; seconds = how long to run (default 20); signin = "email:password" signs in on the login screen
 * after that; flutter.call = "Module.method" (+ flutter.args = the JSON list of its arguments) delivered from the Dart
 * side after the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final AppTestSupport app = new AppTestSupport();
    private String lastScreen = "";

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @Test
    public void start() {
        AppHosts.phone();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        app.launch(SplashActivity.class, launch);
        watch(Long.getLong("seconds", 20) * 1000);
        String signIn = System.getProperty("signin", "");
        if (!signIn.isEmpty()) {
            System.out.println("signed in: " + app.signIn(signIn.substring(0, signIn.indexOf(':')),
                    signIn.substring(signIn.indexOf(':') + 1)));
            watch(10_000);
        }
        String call = System.getProperty("flutter.call", "");
        if (!call.isEmpty()) {
            int dot = call.indexOf('.');
            String args = "[{\"_module_\":\"" + call.substring(0, dot) + "\",\"_method_\":\"" + call.substring(dot + 1)
                    + "\"}," + System.getProperty("flutter.args", "[]") + "]";
            FlutterEngineStandIn.invokeFromDart("com.taurus.flutter.channel", "_callNative_", args, null);
            watch(5000);
        }
    }

    /** Runs the app for the given real time, printing each screen that comes up. */
    private void watch(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            app.run(100);
            Activity top = app.top();
            String screen = top == null ? "" : "== " + top.getClass().getName() + "\n   " + AppTestSupport.texts(top);
            if (!screen.equals(lastScreen)) {
                System.out.println(screen);
                lastScreen = screen;
            }
        }
    }
}
