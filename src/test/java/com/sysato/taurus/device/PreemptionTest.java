/*
 * Plays both sides of a contested mirror in one test. A second phone claims the mirror over TCP
 * first; the app's connect attempt brings up a take-over dialog, taking over moves ownership to
 * account 1001, and the other phone hears that it was displaced. The other phone then forces its
 * way back: the app shows the occupied dialog and the connect button again, and a Wi-Fi-back
 * broadcast must not reconnect it.
 */
package com.sysato.taurus.device;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus_common.datasource.data.AutoConnectHelper;

import java.net.Socket;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pre-emption: the user takes the mirror over from another user; taken back, the app shows it and stays off. */
@RunWith(RobolectricTestRunner.class)
public class PreemptionTest {
    private final DeviceSteps steps = new DeviceSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() {
        steps.tearDown();
    }

    @Test
    public void takeOverAndBeingTakenOver() throws Exception {
        steps.signIn();
        DeviceManageActivity manager;
        // The second phone's socket stays open across the whole take-over so that the displacement
        // message can be read from it at the end.
        try (Socket sam = DeviceSteps.samConnects(false)) {
            assertTrue(steps.app.runUntil(() -> "1002".equals(steps.mirror.ownerAccount), 5000));
            manager = steps.openManager();
            steps.click(manager, R.id.connect_btn);
            String takeOver = manager.getString(R.string.preempt_now);
            assertTrue(steps.app.runUntil(() -> DeviceSteps.dialog().contains(takeOver), 15_000));
            steps.tapInDialog(takeOver);
            assertTrue(steps.app.runUntil(() -> steps.showing(manager, R.string.disconnect_device), 15_000));
            // 1001 is the signed-in account, and 1002 is the account id the second phone sends in
            // its request.
            assertEquals("1001", steps.mirror.ownerAccount);
            assertTrue(DeviceSteps.hears(sam, "connected_by_other"));
        }

        // forceConnect is true this time, so the second phone takes the mirror back without
        // asking.
        try (Socket sam = DeviceSteps.samConnects(true)) {
            String occupied = manager.getString(R.string.common_toast_slim_occupied);
            assertTrue(steps.app.runUntil(() -> DeviceSteps.dialog().contains(occupied), 10_000));
            assertTrue(steps.app.runUntil(() -> steps.showing(manager, R.string.connect_now), 5000));
            assertEquals("1002", steps.mirror.ownerAccount);

            // The Wi-Fi-back broadcast goes to the auto-connect receiver; after three seconds of
            // app time the phone must still be off the mirror, and 1002 must still own it.
            DeviceSteps.wifiBack(AutoConnectHelper.INSTANCE.wifiReceiveListener());
            steps.app.run(3000);
            assertFalse(steps.connected());
            assertEquals("1002", steps.mirror.ownerAccount);
        }
    }
}
