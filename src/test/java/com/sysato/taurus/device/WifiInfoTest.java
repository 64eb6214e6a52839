/*
 * Opens the Wi-Fi info page from the connected device manager's Wi-Fi row and checks that its
 * texts include the mirror's SSID and MAC from the mirror's state, plus the "144 Mbps" text.
 */
package com.sysato.taurus.device;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus.ui.ble.SlimNetworkInfoActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The Wi-Fi info page shows the network the mirror reports. */
@RunWith(RobolectricTestRunner.class)
public class WifiInfoTest {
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
    public void showsTheMirrorsNetwork() {
        steps.signIn();
        DeviceManageActivity manager = steps.connectedManager();
        steps.click(manager, R.id.wifi_name);
        String shown = AppTestSupport.texts(steps.await(SlimNetworkInfoActivity.class));
        // The page's texts become the failure message, so a miss shows what was on screen.
        assertTrue(shown, shown.contains(steps.mirror.ssid) && shown.contains(steps.mirror.mac) && shown.contains("144 Mbps"));
    }
}
