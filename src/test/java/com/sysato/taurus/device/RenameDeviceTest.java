/*
 * Opens the rename screen from the connected device manager's name row. One test enters a new
 * name, taps the title bar's right button, and waits for the mirror's state to hold the name and
 * for the manager to show it. The other sets a long name and checks that it is cut to its first 20
 * characters with exactly one toast.
 */
package com.sysato.taurus.device;

import android.os.Looper;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.BleUpateDeviceNameActivity;
import com.sysato.taurus.ui.ble.DeviceManageActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new name given on the phone is the name the mirror reports. */
@RunWith(RobolectricTestRunner.class)
public class RenameDeviceTest {
    private final DeviceSteps steps = new DeviceSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        // Restores the mirror name that the other tests expect, FlutterChannelsTest's
        // currentDevice check among them.
        steps.mirror.name = "Living room mirror";
        steps.tearDown();
        AppHosts.nextProcess();
    }

    @Test
    public void renamedMirrorReportsTheNewName() {
        steps.signIn();
        DeviceManageActivity manager = steps.connectedManager();
        steps.click(manager, R.id.mirror_name);
        BleUpateDeviceNameActivity rename = steps.await(BleUpateDeviceNameActivity.class);
        rename.getBinding().deviceName.setText("Hall mirror");
        steps.tap(rename.getBinding().titleBar.mRightBtnTxt);
        assertTrue(steps.app.runUntil(() -> "Hall mirror".equals(steps.mirror.name), 5000));
        // Saving closes the rename screen and brings the manager back to the front, where the new
        // name must then appear.
        steps.await(DeviceManageActivity.class);
        assertTrue(steps.app.runUntil(() -> AppTestSupport.texts(manager).contains("Hall mirror"), 5000));
    }

    @Test
    public void aLongPastedNameIsCutToTheLimitWithOneToast() {
        steps.signIn();
        DeviceManageActivity manager = steps.connectedManager();
        steps.click(manager, R.id.mirror_name);
        BleUpateDeviceNameActivity rename = steps.await(BleUpateDeviceNameActivity.class);
        // The toast count is taken before the text is set, so an earlier toast can't pass for the
        // one the cut should raise.
        int toasts = ShadowToast.shownToastCount();
        rename.getBinding().deviceName.setText("Mirror in the living room next to the window");
        // Idling runs whatever the text change queued on the main looper before the field and the
        // toast count are read.
        shadowOf(Looper.getMainLooper()).idle();
        // "Mirror in the living" is the first 20 characters of the pasted text.
        assertEquals("Mirror in the living", rename.getBinding().deviceName.getText().toString());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
