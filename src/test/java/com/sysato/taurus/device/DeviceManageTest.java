package com.sysato.taurus.device;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.taurus_main.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device manager connects to the bound mirror, disconnects, and its settings and heart-rate band reach the mirror. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageTest {
    private final DeviceSteps steps = new DeviceSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        // Also starts a new process after the shared clean-up, so the next test begins with fresh
        // app state.
        steps.tearDown();
        AppHosts.nextProcess();
    }

    @Test
    public void connectsOverMqttSettingsReachTheMirrorAndDisconnects() {
        steps.signIn();
        DeviceManageActivity manager = steps.openManager();
        assertTrue(AppTestSupport.texts(manager).contains("Living room mirror"));
        // Before connecting, the manager offers connect-now.
        assertTrue(steps.showing(manager, R.string.connect_now));
        steps.connect(manager);
        assertEquals("1001", steps.mirror.ownerAccount);
        assertEquals(2, SocketConnectManager.getInstance().getClientType());
        try {
            steps.click(manager, R.id.btn_volume_set);
            assertTrue(steps.app.runUntil(() -> DeviceSteps.dialog().contains("50%"), 5000));
            drag(R.id.progress_volume, 80);
            assertTrue(steps.app.runUntil(() -> steps.mirror.volume == 80, 5000));
            // Each settings dialog is dismissed before the next, since dialog() and drag only see
            // the dialog shown last.
            ShadowDialog.getLatestDialog().dismiss();

            steps.click(manager, R.id.btn_light_set);
            assertTrue(steps.app.runUntil(() -> DeviceSteps.dialog().contains(manager.getString(R.string.virgo_brightness)), 5000));
            drag(R.id.progress_brightness, 200);
            assertTrue(steps.app.runUntil(() -> steps.mirror.brightness == 200, 5000));
            ShadowDialog.getLatestDialog().dismiss();

            steps.click(manager, R.id.network_check);
            assertTrue(steps.app.runUntil(() -> DeviceSteps.toast().contains(manager.getString(R.string.send_succ)), 5000));

            View press = manager.findViewById(R.id.finger_press_view);
            // The first finger goes down as a plain ACTION_DOWN.
            press.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
            fingers[1].id = 1;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // A second pointer, id 1, goes down; its index is shifted into the action bits, so the
            // view sees a two-finger press.
            press.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                    2, fingers, at, 0, 0, 1f, 1f, 0, 0, 0, 0));
            assertTrue(steps.app.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 8000));
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            assertTrue(steps.app.runUntil(() -> steps.mirror.standbyVideo, 5000));
            assertTrue(steps.app.runUntil(() -> DeviceSteps.toast().contains(manager.getString(R.string.set_loop_video_success)), 5000));

            steps.tap(manager.getBinding().layoutHeart);
            assertTrue(steps.app.runUntil(() -> AppTestSupport.texts(manager).contains("HRM Stand-in"), 8000));
            // The band's name sits inside a row; the loop climbs to the nearest clickable parent
            // so the tap reaches the row.
            View band = AppTestSupport.findAny(manager.getWindow().getDecorView(), "HRM Stand-in");
            while (!band.isClickable()) band = (View) band.getParent();
            steps.tap(band);
            assertTrue(steps.app.runUntil(() -> steps.mirror.hrb != null, 8000));
        } finally {
            steps.mirror.hrb = null;
            steps.mirror.volume = 50;
            steps.mirror.brightness = 128;
            steps.mirror.standbyVideo = false;
        }

        // On a connected manager the connect button asks to disconnect.
        steps.click(manager, R.id.connect_btn);
        steps.tapInDialog(manager.getString(R.string.disconnect_device));
        assertTrue(steps.app.runUntil(() -> steps.showing(manager, R.string.connect_now), 5000));
        assertNull(steps.mirror.ownerAccount);
    }

    @Test
    public void aMemberWhosePlanExpiredIsToldNoDeviceIsAvailable() {
        // Signs in without the Wi-Fi or profile set-up used by the other test.
        assertTrue(steps.app.signIn("sam@example.com", "mirror456"));                 // a member of alex's expired plan
        steps.await(MainActivity.class);
        // Waiting 2000 ms covers the 1.5 s delay, so the dialog checked below is the no-device
        // one, not the home's.
        steps.app.run(2000);        // the home's page dialog (asked for 1.5 s after it shows) comes first, as on a phone
        DeviceConnectHelper.getInstance().startDeviceManager(steps.app.top(), false);   // the home's device icon
        // dialog() joins the dialog's texts with " | ", so both lines must appear in this order.
        assertTrue(steps.app.runUntil(() -> DeviceSteps.dialog().contains("No device available | Set up a device first"), 5000));
    }

    /** Drags a slider of the dialog last shown to the value, as a finger does. */
    private void drag(int slider, int value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The slider id names a container; the SeekBar inside it has the id seek_bar.
        SeekBar bar = dialog.findViewById(slider).findViewById(R.id.seek_bar);
        // The app's listener is taken first, since setProgress alone does not make the change look
        // like it came from a user.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        bar.setProgress(value);
        listener.onStartTrackingTouch(bar);
        // Start, change with fromUser true, and stop are called in the order a real drag reports
        // them.
        listener.onProgressChanged(bar, value, true);
        listener.onStopTrackingTouch(bar);
        // Gives the app 300 ms to send the new value to the mirror.
        steps.app.run(300);
    }
}
