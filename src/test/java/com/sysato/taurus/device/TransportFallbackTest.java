package com.sysato.taurus.device;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Transport choice: MQTT first; after two failed MQTT attempts the device manager connects over TCP. */
@RunWith(RobolectricTestRunner.class)
public class TransportFallbackTest {
    private final DeviceSteps steps = new DeviceSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("taurus.mqtt.host");
        steps.tearDown();
    }

    @Test
    public void unreachableBrokerFallsBackToTcp() {
        steps.signIn();
        System.setProperty("taurus.mqtt.host", "127.0.0.2");
        DeviceManageActivity manager = steps.openManager();
        steps.connect(manager);
        assertEquals(1, SocketConnectManager.getInstance().getClientType());
        assertEquals("1001", steps.mirror.ownerAccount);
        assertTrue(steps.app.runUntil(() -> AppTestSupport.texts(manager).contains("50%"), 5000));
    }
}
