package com.sysato.taurus;

import android.Manifest;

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
    }

    /** The mirror's Bluetooth side and the permissions a user grants; inside Robolectric, once the app exists. */
    public static void phone() {
        MirrorBle.install(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
