/*
 * Walks from the connected device manager through the device-info page to the update screen, then
 * checks what the mirror's state records. In the first test, one tap on the start button begins
 * the download, shown as a progress text of 50 and then the install label; a second tap installs.
 * After that the mirror reports 1.11.0 with nothing pending, the screen closes and the phone is no
 * longer connected. The second test begins with the download done, starts the install and backs
 * out at once.
 */
package com.sysato.taurus.device;

import android.view.View;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.DeviceInfoActivity;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus.ui.ble.VirgoDeviceUpdateActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update the mirror offers is downloaded with progress shown, then installed; leaving during the countdown installs nothing. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    private final DeviceSteps steps = new DeviceSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        // Puts the mirror back at 1.10.0 with 1.11.0 offered, nothing downloaded and no fresh
        // install, so a test that installed or pre-downloaded leaves nothing behind for the next
        // one.
        steps.mirror.versionName = "1.10.0";
        steps.mirror.firmwareCode = 1100;
        steps.mirror.updateVersion = "1.11.0";
        steps.mirror.downloadProgress = 0;
        steps.mirror.downloadStatus = "NONE";
        steps.mirror.updateJustInstalled = false;
        steps.tearDown();
        AppHosts.nextProcess();
    }

    @Test
    public void offeredUpdateDownloadsWithProgressAndInstalls() {
        steps.signIn();
        DeviceManageActivity manager = steps.connectedManager();
        steps.click(manager, R.id.more_info);
        DeviceInfoActivity info = steps.await(DeviceInfoActivity.class);
        // The notify flag showing is the sign that the offer has reached the info page; the row is
        // tapped only after it.
        assertTrue(steps.app.runUntil(() -> info.getBinding().notifyFlag.getVisibility() == View.VISIBLE, 10_000));
        steps.tap(info.getBinding().confirmRemoveLayout);
        VirgoDeviceUpdateActivity update = steps.await(VirgoDeviceUpdateActivity.class);
        // keep_download is the label while the update is offered but not yet downloaded.
        assertTrue(steps.app.runUntil(() -> steps.showing(update, R.string.keep_download), 5000));

        steps.tap(update.getBinding().btnStartUse);
        assertTrue(steps.app.runUntil(() -> AppTestSupport.texts(update).contains(update.getString(R.string.update_format, "50")), 10_000));
        // The same button switches to update_now once the download has finished.
        assertTrue(steps.app.runUntil(() -> steps.showing(update, R.string.update_now), 10_000));

        steps.tap(update.getBinding().btnStartUse);
        assertTrue(steps.app.runUntil(() -> "1.11.0".equals(steps.mirror.versionName), 15_000));
        assertNull(steps.mirror.updateVersion);
        assertTrue(steps.app.runUntil(update::isFinishing, 5000));
        // The install ends the link, so connected() reads false.
        assertEquals(false, steps.connected());
    }

    @Test
    public void leavingDuringTheInstallCountdownInstallsNothing() {
        // A progress of 1 starts this test with the download already done, so the update screen
        // opens straight at update_now.
        steps.mirror.downloadProgress = 1;
        steps.signIn();
        DeviceManageActivity manager = steps.connectedManager();
        steps.click(manager, R.id.more_info);
        DeviceInfoActivity info = steps.await(DeviceInfoActivity.class);
        assertTrue(steps.app.runUntil(() -> info.getBinding().notifyFlag.getVisibility() == View.VISIBLE, 10_000));
        steps.tap(info.getBinding().confirmRemoveLayout);
        VirgoDeviceUpdateActivity update = steps.await(VirgoDeviceUpdateActivity.class);
        assertTrue(steps.app.runUntil(() -> steps.showing(update, R.string.update_now), 5000));

        steps.tap(update.getBinding().btnStartUse);
        update.onBackPressed();
        // Seven seconds outlast the countdown; the offer still being 1.11.0 and the link still
        // holding show that no install took place.
        steps.app.run(7000);
        assertEquals("1.11.0", steps.mirror.updateVersion);
        assertTrue(steps.connected());
    }
}
