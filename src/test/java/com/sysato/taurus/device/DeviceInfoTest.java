package com.sysato.taurus.device;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.DeviceInfoActivity;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus.ui.ble.DeviceTimeZoneActivity;
import com.sysato.taurus.ui.ble.SelectTimeZoneActivity;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_main.home.MainActivity;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandIn;
import unnamed.LoginAwareSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Device info shows firmware and time zone, sends silent upgrade and a new time zone, and removes the mirror. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final DeviceSteps steps = new DeviceSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        steps.mirror.silentUpgrade = false;
        steps.mirror.tzOffset = -5 * 3600_000L;
        steps.mirror.tzDst = 3600_000L;
        steps.mirror.inDst = false;
        steps.tearDown();
        // The backend is reset too, since the tests remove mirrors and record new connections on
        // it.
        BackendStandIn.reset();
        AppHosts.nextProcess();
    }

    @Test
    public void showsFirmwareAndTimeZoneSendsSettingsAndRemovesTheMirror() {
        steps.signIn();
        // Gives back the device manager for a connected mirror, which later must finish together
        // with the info screen.
        DeviceManageActivity manager = steps.connectedManager();
        steps.click(manager, R.id.more_info);
        DeviceInfoActivity info = steps.await(DeviceInfoActivity.class);
        assertTrue(AppTestSupport.texts(info).contains("1.10.0"));
        assertTrue(AppTestSupport.texts(info).contains("Eastern Standard Time"));

        steps.tap(info.getBinding().arrowIcon);
        assertTrue(steps.app.runUntil(() -> steps.mirror.silentUpgrade, 5000));

        steps.tap(info.getBinding().layoutTimeZone);
        DeviceTimeZoneActivity zone = steps.await(DeviceTimeZoneActivity.class);
        steps.tap(zone.getBinding().layoutTimeZone);
        SelectTimeZoneActivity select = steps.await(SelectTimeZoneActivity.class);
        RecyclerView list = select.getBinding().timezoneList;
        // Row 5 (the sixth zone) is only bound once the list has laid it out, so the test polls
        // for its view holder.
        assertTrue(steps.app.runUntil(() -> list.findViewHolderForAdapterPosition(5) != null, 5000));
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        // Going back from the list keeps the pick; sending it waits for the button on the zone
        // screen.
        select.onBackPressed();
        steps.await(DeviceTimeZoneActivity.class);
        steps.tap(zone.getBinding().btn);
        // −8 × 3,600,000 = −28,800,000 ms with DST on, which is the zone expected from row 5.
        assertTrue(steps.app.runUntil(() -> steps.mirror.tzOffset == -8 * 3600_000L && steps.mirror.inDst, 5000));
        steps.await(DeviceInfoActivity.class);
        // The info screen must refresh to the new zone without being reopened.
        assertTrue(steps.app.runUntil(() -> AppTestSupport.texts(info).contains("Pacific Daylight Time"), 5000));

        steps.tap(info.getBinding().nameText);
        assertTrue(steps.app.runUntil(() -> DeviceSteps.dialog().contains(info.getString(R.string.confirm_remove_virgo)), 5000));
        steps.tapInDialog(info.getString(R.string.remove));
        assertTrue(steps.app.runUntil(() -> DeviceSteps.toast().contains(info.getString(R.string.remove_mirror_success)), 5000));
        // Removing the mirror closes both the info screen and the manager.
        assertTrue(info.isFinishing() && manager.isFinishing());
        // After removal the server must list no last-connected mirror.
        assertNull(lastConnectedMirror());
    }

    @Test
    public void removingAnotherMirrorKeepsTheConnectedOne() {
        steps.signIn();
        // Leaves the manager but keeps the connection, so the home is in front again.
        steps.connectedManager().onBackPressed();
        AtomicBoolean other = new AtomicBoolean();   // alex last used a second mirror, from another phone
        // Tells the server that VIRGO0002 was connected under SUB-1001, so it becomes the
        // last-connected mirror while the first stays linked.
        CommonRepository.INSTANCE.connectDeviceSucc("VIRGO0002", "SUB-1001", new LoginAwareSubscriber<Void>() {
            @Override
            public void onSuccess(Void none) {
                other.set(true);
            }
        });
        assertTrue(steps.app.runUntil(other::get, 5000));
        steps.await(MainActivity.class);
        DeviceConnectHelper.getInstance().startDeviceManager(steps.app.top(), false);   // the home's device icon
        DeviceManageActivity manager = steps.await(DeviceManageActivity.class);
        // The manager now shows the second mirror, so the info and removal below apply to it.
        assertTrue(AppTestSupport.texts(manager).contains("Mirror VIRGO0002"));
        steps.click(manager, R.id.more_info);
        DeviceInfoActivity info = steps.await(DeviceInfoActivity.class);
        steps.tap(info.getBinding().nameText);
        assertTrue(steps.app.runUntil(() -> DeviceSteps.dialog().contains(info.getString(R.string.confirm_remove_virgo)), 5000));
        steps.tapInDialog(info.getString(R.string.remove));
        assertTrue(steps.app.runUntil(() -> DeviceSteps.toast().contains(info.getString(R.string.remove_mirror_success)), 5000));
        // Removing a mirror that is not the linked one leaves both the steps' check and the helper
        // connected.
        assertTrue(steps.connected() && DeviceConnectHelper.getInstance().isConnected());
    }

    @Test
    public void withoutTheMirrorsZoneThePhonesZoneIsPicked() {
        TimeZone phone = TimeZone.getDefault();
        // The phone's zone is swapped for Los Angeles and put back in finally, so other tests keep
        // the default.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            // The screen is opened with no extras, so no zone from the mirror is given.
            DeviceTimeZoneActivity zone = steps.app.launch(DeviceTimeZoneActivity.class, new Intent());
            // Los Angeles is in daylight time here, so the phone's zone shows as Pacific Daylight
            // Time.
            assertTrue(AppTestSupport.texts(zone).contains("Pacific Daylight Time"));
        } finally {
            TimeZone.setDefault(phone);
        }
    }

    /** The mirror the server lists as last connected, or null. */
    private DeviceListInfo lastConnectedMirror() {
        // A separate flag ends the wait on either callback, since an error leaves the device
        // reference null.
        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<DeviceListInfo> device = new AtomicReference<>();
        CommonRepository.INSTANCE.getSubDeviceInfo(new LoginAwareSubscriber<DeviceListInfo>() {
            @Override
            public void onSuccess(DeviceListInfo info) {
                device.set(info);
                answered.set(true);
            }

            @Override
            public void onError(String code, String msg) {
                answered.set(true);
            }
        });
        assertTrue(steps.app.runUntil(answered::get, 5000));
        // A null answer, a missing serial number or an empty one all count as no mirror and return
        // null.
        return device.get() == null || device.get().deviceSn == null || device.get().deviceSn.isEmpty() ? null : device.get();
    }
}
