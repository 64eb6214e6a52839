package com.sysato.taurus;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.facebook.FacebookSdk;
import com.sysato.networklib.NetworkManager;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendStandIn;
import standin.mirror.MirrorBle;
import standin.mirror.MirrorStandIn;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-ins of the app's hosts (stubs/hosts) once per JVM, before the Application is created. */
public final class AppHosts {
    private static boolean started;

    private AppHosts() {
    }

    public static synchronized void start() throws Exception {
        if (!started) {
            MirrorStandIn.start();
            BackendStandIn.start();
            started = true;
        }
        nextProcess();
    }

    /** A phone creates the Application once per process, Robolectric once per test: lets the next test's Application
     *  initialise the network layer again (called before each class; a class with several tests calls it @After). */
    public static void nextProcess() throws Exception {
        try {
            AppTestSupport.closeAll();   // the activities of the test that ends, and their work, end with its "process"
        } finally {
            Field initialized = NetworkManager.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            initialized.set(NetworkManager.INSTANCE, false);
        }
    }

    /** The mirror's Bluetooth side, the permissions a user grants and the manifest's content providers (a phone
     *  creates them with the app's process, Robolectric only when first asked for); inside Robolectric, once the app
     *  exists. */
    public static void phone() {
        MirrorBle.install(RuntimeEnvironment.getApplication());
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.setFacebookDomain("invalid");   // the SDK's Graph calls go to a reserved name, never an outside host
        try {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                app.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
