/*
 * Drives the mirror setup flow from the home screen's device entry through
 * BleSetupContentActivity: scan, pick the mirror, enter the Wi-Fi password, then link. Each test
 * shapes the phone (Bluetooth, location, Wi-Fi, permissions) and the shared mirror state before
 * open() signs in and opens the setup screen. The private helpers find views and texts in the
 * setup window or in any dialog over it, and tap with a gap. restore() tears down every connection
 * and resets each singleton and mirror field, so every test starts from the same defaults.
 */
package com.sysato.taurus.ble;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.ui.ble.BleSetupContentActivity;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus.ui.ble.fragment.BleDeviceNotFoundFragment;
import com.sysato.taurus.ui.ble.fragment.BleLocationFragment;
import com.sysato.taurus.ui.ble.fragment.BleOpenFragment;
import com.sysato.taurus.ui.ble.fragment.BleScanFragment;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.taurus_main.home.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.backend.BackendStandIn;
import standin.mirror.MirrorStandIn;
import unnamed.BleDeviceAdapter;
import unnamed.BleScanManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Setting up a mirror over Bluetooth and Wi-Fi, opened as the home device icon opens it (no mirror bound). */
@RunWith(RobolectricTestRunner.class)
public class MirrorSetupTest {
    /**
     * The mirror state is one object shared by all tests, so the field values a test sets last
     * into the next test unless restore() resets them.
     */
    private final AppTestSupport app = new AppTestSupport();
    private final MirrorStandIn.State mirror = MirrorStandIn.state();
    /**
     * Set by open() and read by every view and text helper; restore() finishes it if a test got
     * that far.
     */
    private BleSetupContentActivity setup;

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    /**
     * Teardown runs in dependency order: the scheduler hook first, then the setup screen, the
     * sockets and the login, and finally the mirror defaults that the other tests assume.
     */
    @After
    public void restore() throws Exception {
        // Passing null removes the TestScheduler hook installed by
        // aScanThatFindsNothingShowsTheNotFoundStep, so later tests get the normal computation
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        if (setup != null) setup.finish();                    // it stops its scans and the BLE link as it closes
        SocketManager.disconnect();
        // Lets the looper work queued by the disconnect run before the client itself is
        // disconnected.
        app.run(300);
        SocketConnectManager.getInstance().getClient().disconnect();
        DeviceConnectHelper.getInstance().reset();
        LoginManager.getInstance().logout();
        UserInfoManager.getInstance().clearPersonalInfo();
        BackendStandIn.reset();
        mirror.ownerAccount = mirror.ownerName = mirror.setupPhase = mirror.wifiPassword = null;
        // This SSID must match the one phoneOnWifi() reports, because the Wi-Fi step looks for
        // "StandIn-WiFi" in the phone's network list.
        mirror.ssid = "StandIn-WiFi";
        mirror.serial = "VIRGO0001";
        mirror.name = "Living room mirror";
        mirror.ct = "ct-0001";
        // the scanner is kept for the process; Robolectric makes a new Bluetooth adapter for each test
        Field adapter = BleScanManager.class.getDeclaredField("adapter");
        adapter.setAccessible(true);
        adapter.set(BleScanManager.getInstance(), null);
        // Called last, once every singleton above has been reset.
        AppHosts.nextProcess();
    }

    @Test
    public void setsUpANewMirrorOverBluetoothAndWifiThenOpensItsSessionAndManager() {
        // A serial, name and ct that differ from the restore() defaults make this a mirror the
        // account does not have yet, so the full setup path runs.
        mirror.serial = "VIRGO0B07";                                                                  // not on alex's account yet
        mirror.name = "Studio mirror B";
        mirror.ct = "ct-0b07";
        AppHosts.phone();
        phoneOnWifi();
        // Setting the mirror's expected password before opening means the later "secret123" entry
        // is accepted, while any other value fails as in the next test.
        mirror.wifiPassword = "secret123";
        open();
        assertTrue(app.runUntil(() -> devices().size() == 1 && devices().get(0).isExist, 5000));   // BLE, then UDP
        toWifiList();
        // "started" here shows that the start_setup command reached the mirror as soon as the
        // Wi-Fi list came up, before any password was entered.
        assertEquals("started", mirror.setupPhase);                                                  // start_setup over BLE

        // "short" has 5 characters, fewer than the 8 named in the length tip, so the app shows a
        // toast instead of writing the password.
        next("short");
        assertTrue(AppTestSupport.toasted(setup.getString(R.string.wifi_pwd_length_tips, 8)));
        next("secret123");
        assertTrue(app.runUntil(() -> view(R.id.btn_action).isShown(), 15_000));
        assertTrue(shows(setup.getString(R.string.virgo_connected_with_wifi, "StandIn-WiFi")));
        assertTrue(shows(setup.getString(R.string.connect_virgo_succ)));
        // Requiring at least three setup polls shows the screen waited for the mirror to report
        // success rather than taking it after the first reply.
        assertTrue(mirror.setupPolls >= 3);

        tap(view(R.id.btn_action));
        assertTrue(app.runUntil(() -> setup.isFinishing(), 15_000));
        // RESULT_OK on the finished setup screen, together with the owner account being written to
        // the mirror, shows that the link step completed.
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        assertEquals("1001", mirror.ownerAccount);
        assertTrue(DeviceConnectHelper.getInstance().isConnected());
        assertTrue(app.runUntil(() -> app.top() instanceof MainActivity, 5000));
        // The backend's account record must list the new serial before the device manager can open
        // it; this wait covers the delay before that happens.
        assertTrue(app.runUntil(() -> BackendStandIn.account("alex@example.com").toString().contains(mirror.serial), 10_000));
        DeviceConnectHelper.getInstance().startDeviceManager(app.top(), false);                  // the home's device icon
        assertTrue(app.runUntil(() -> app.top() instanceof DeviceManageActivity, 10_000));
        // The device manager receives the device under the "KeyExtras" extra, and its deviceSn
        // must be the serial that was just set up.
        assertEquals(mirror.serial, ((DeviceListInfo) app.top().getIntent().getSerializableExtra("KeyExtras")).deviceSn);
    }

    @Test
    public void aWrongWifiPasswordFailsTheSetupAndRetryWritesItAgain() {
        AppHosts.phone();
        phoneOnWifi();
        mirror.wifiPassword = "secret123";
        open();
        toWifiList();
        next("wrongpass");
        // A password that differs from mirror.wifiPassword makes the mirror fail to join, and the
        // screen shows the init error with the SSID in it.
        assertTrue(app.runUntil(() -> shows(setup.getString(R.string.slim_init_error)), 10_000));
        assertTrue(shows(setup.getString(R.string.virgo_connect_the_wifi_error, "StandIn-WiFi")));
        // Clearing the phase first means that the "failed" value checked below can only come from
        // the retry writing the password again, not from the first attempt.
        mirror.setupPhase = null;
        tap(view(R.id.btn_action));
        assertTrue(app.runUntil(() -> "failed".equals(mirror.setupPhase), 5000));
    }

    @Test
    public void bluetoothThenLocationAreTurnedOnBeforeTheScan() {
        AppHosts.phone();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off and location off, the flow has to pass through both enable steps in
        // order before it can scan.
        shadowOf(bluetooth).setEnabled(false);
        location(Settings.Secure.LOCATION_MODE_OFF);
        open();
        assertTrue(app.runUntil(() -> step() instanceof BleOpenFragment, 3000));

        tap(view(R.id.btn_ble_open));
        shadowOf(bluetooth).setEnabled(true);
        // The adapter is switched on before the result arrives, so the activity sees Bluetooth
        // enabled when it handles RESULT_OK.
        shadowOf(setup).receiveResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Activity.RESULT_OK, null);
        assertTrue(app.runUntil(() -> step() instanceof BleLocationFragment, 3000));

        tap(view(R.id.btn_open_gps));
        location(Settings.Secure.LOCATION_MODE_ON);
        // The result code is RESULT_CANCELED, so moving on to the scan depends on the location
        // mode now being on, not on the result.
        shadowOf(setup).receiveResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), Activity.RESULT_CANCELED, null);
        assertTrue(app.runUntil(() -> step() instanceof BleScanFragment && shows(mirror.name), 5000));
    }

    @Test
    public void aScanThatFindsNothingShowsTheNotFoundStep() {
        // Swapping the computation scheduler for a TestScheduler lets the test jump the scan
        // timeout forward instead of waiting in real time.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        mirror.ssid = null;                                   // a new mirror, not on Wi-Fi, and out of Bluetooth range
        mirrorOutOfBluetoothRange();
        open();
        assertTrue(app.runUntil(() -> {
            // Each poll moves virtual time forward 30 s, so any timer on the computation scheduler
            // that is due by then fires within the 5000 ms real-time budget.
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            return step() instanceof BleDeviceNotFoundFragment;
        }, 5000));
        // Try again must go back to the scan step, shown by BleScanFragment returning to the
        // content container.
        tap(view(R.id.btn_try_again));
        assertTrue(app.runUntil(() -> step() instanceof BleScanFragment, 3000));
    }

    @Test
    public void aMirrorAlreadyOnWifiPickedAgainAfterTheLinkDialogIsClosedIsLinkedAndConnected() {
        // With the BLE scan finding nothing, the mirror reaches the list only over UDP because the
        // phone is on the same Wi-Fi.
        mirrorOutOfBluetoothRange();
        phoneOnWifi();
        open();
        assertTrue(app.runUntil(() -> shows(mirror.name), 5000));                                   // over UDP only
        tap(setup.findViewById(R.id.layout_device));
        assertTrue(app.runUntil(() -> view(R.id.btn_link) != null && view(R.id.btn_link).isShown(), 10_000));
        // Closing the link dialog and picking the mirror again checks that a dismissed dialog does
        // not block the second pick, which links at once.
        tap(view(R.id.fl_close));
        assertTrue(app.runUntil(() -> view(R.id.btn_link) == null || !view(R.id.btn_link).isShown(), 3000));
        tap(setup.findViewById(R.id.layout_device));
        assertTrue(app.runUntil(() -> setup.isFinishing(), 15_000));
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        assertEquals("1001", mirror.ownerAccount);
    }

    /**
     * Readies the phone for a BLE scan: the adapter is on, the BLE feature is present and the
     * scan, connect and location permissions are granted. It is used instead of AppHosts.phone()
     * in the tests where the mirror must not be found over Bluetooth.
     */
    private static void mirrorOutOfBluetoothRange() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Alex, with no mirror set up under a paid subscription, opens the device page: the set-up comes up. */
    private void open() {
        // The sign-in result must be true; otherwise MainActivity never comes up and the wait
        // below fails with a less clear cause.
        assertTrue(app.signIn("alex@example.com", "mirror123"));
        assertTrue(app.runUntil(() -> app.top() instanceof MainActivity, 10_000));
        // Passing true opens the setup flow; the first test passes false later to open the device
        // manager for a mirror that is already bound.
        DeviceConnectHelper.getInstance().startDeviceManager(app.top(), true);
        assertTrue(app.runUntil(() -> app.top() instanceof BleSetupContentActivity, 10_000));
        setup = (BleSetupContentActivity) app.top();
    }

    /** Picks the mirror; once connected over BLE the Wi-Fi step reads its MAC and shows the phone's Wi-Fi. */
    private void toWifiList() {
        assertTrue(app.runUntil(() -> shows(mirror.name), 5000));
        tap(setup.findViewById(R.id.layout_device));
        // The MAC text only appears after the BLE connection is made and the mirror's MAC has been
        // read, so this wait marks the link as up.
        assertTrue(app.runUntil(() -> shows(setup.getString(R.string.sysato_device_mac_address, mirror.mac)), 10_000));
        // the sticky connectivity broadcast a phone hands a receiver right after it registers
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast makes the Wi-Fi step read the phone's connection, and the SSID then
        // appears in its list.
        assertTrue(app.runUntil(() -> shows("StandIn-WiFi"), 3000));
    }

    private void next(String password) {
        ((EditText) view(R.id.edit_password)).setText(password);
        tap(view(R.id.btn_next));
        // Running 300 ms lets the click's validation toast or BLE write get started before the
        // caller checks the result.
        app.run(300);
    }

    /** A tap, a moment after the last one (the app's buttons drop a second tap within a second). */
    private static void tap(View view) {
        // Idling the main looper for 1100 ms both clears the one-second guard and runs any delayed
        // UI work left over from the previous step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    private void phoneOnWifi() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // WifiInfo reports the SSID wrapped in double quotes, while ScanResult.SSID below is bare;
        // both forms name the same network.
        shadowOf(info).setSSID("\"StandIn-WiFi\"");
        shadowOf(info).setBSSID("02:00:00:00:0a:01");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult network = new ScanResult();
        network.SSID = "StandIn-WiFi";
        network.BSSID = "02:00:00:00:0a:01";
        // The capabilities string marks the network as WPA2 secured, so the app asks for a
        // password.
        network.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifi).setScanResults(List.of(network));
    }

    private void location(int mode) {
        // Setup reads the location mode from this secure setting, so writing it here turns
        // location on or off for the app.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, mode);
    }

    private Fragment step() {
        // Each setup step is a fragment placed in R.id.content, so this returns the step currently
        // on screen, or null before the first one is added.
        return setup.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private List<BleScanDevice> devices() {
        // Returns the scan list's live data from its adapter, so the size and isExist checks see
        // devices as they are added.
        return ((BleDeviceAdapter) ((RecyclerView) setup.findViewById(R.id.recycler_view)).getAdapter()).getDatas();
    }

    /** The view with this id in the set-up screen or in a dialog over it. */
    private View view(int id) {
        // The setup window is searched first; a dialog's view is used only when the window has no
        // view with that id, and then the first showing dialog that has one wins. The result is
        // null if nothing matches.
        View found = setup.findViewById(id);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = found == null && dialog.isShowing() ? dialog.findViewById(id) : found;
        }
        return found;
    }

    private boolean shows(String text) {
        // The decor view of each showing dialog is added as another root, so texts inside dialogs
        // count as shown.
        List<View> roots = new ArrayList<>(List.of(setup.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        }
        return roots.stream().anyMatch(root -> contains(root, text));
    }

    private static boolean contains(View view, String text) {
        // This is a substring match on visible TextViews only, so a hidden label with the text
        // does not count, and a longer label that contains the text does.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        // The loop condition also checks ViewGroup, so plain views end the recursion without a
        // separate branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
