package com.sysato.taurus.device;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus_common.datasource.data.AutoConnectHelper;
import com.sysato.taurus_common.datasource.data.CommonConfigCache;
import com.sysato.taurus_common.datasource.entity.CommonConfigBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home connects by itself (as its view model starts); when the link drops, heartbeats fail, and the app reconnects by itself. */
@RunWith(RobolectricTestRunner.class)
public class AutoConnectTest {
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
    public void homeConnectsHeartbeatFailureMarksOfflineAndWifiReturnReconnects() {
        steps.signIn();
        // The cached list is copied so it can be edited and saved back whole.
        List<CommonConfigBean> config = new ArrayList<>(CommonConfigCache.getInstance().getCommonConfig());
        // Any heartbeat entries are removed first, so the two added below are the only ones.
        config.removeIf(c -> c.getKey().startsWith("heartbeat."));
        config.addAll(new Gson().fromJson("[{\"key\":\"heartbeat.interval\",\"value\":\"1\"},{\"key\":\"heartbeat.timeout\",\"value\":\"1\"}]",
                new TypeToken<List<CommonConfigBean>>() { }.getType()));
        // Saved before the auto-connect request, so the new heartbeat values apply to that
        // connection.
        CommonConfigCache.getInstance().saveCommonConfig(config);

        AutoConnectHelper.INSTANCE.requestAutoConnectDevice();
        assertTrue(steps.app.runUntil(steps::connected, 15_000));
        // Account 1001 is the signed-in user, as the owner checks in the other device tests also
        // expect.
        assertEquals("1001", steps.mirror.ownerAccount);

        steps.mirror.silent = true;
        assertTrue(steps.app.runUntil(() -> !steps.connected(), 30_000));

        steps.mirror.silent = false;
        // Hands the helper's own Wi-Fi listener to the step, which plays a Wi-Fi return into it.
        DeviceSteps.wifiBack(AutoConnectHelper.INSTANCE.wifiReceiveListener());
        assertTrue(steps.app.runUntil(steps::connected, 15_000));
    }
}
