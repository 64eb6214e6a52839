package com.sysato.taurus.device;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.ui.ble.VirgoUpdateTipsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 29: after connecting, an update the mirror has downloaded is offered; "tonight" schedules the install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTipsTest {
    private final DeviceSteps steps = new DeviceSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() {
        steps.mirror.downloadProgress = 0;
        steps.mirror.installStartAt = steps.mirror.installEndAt = 0;
        steps.tearDown();
    }

    @Test
    public void downloadedUpdateIsOfferedAndScheduledForTonight() {
        steps.signIn();
        steps.mirror.downloadProgress = 1;
        steps.connectedManager();
        VirgoUpdateTipsActivity tips = steps.await(VirgoUpdateTipsActivity.class);
        assertTrue(steps.app.runUntil(() -> DeviceSteps.texts(tips.getWindow().getDecorView()).contains("1.11.0"), 5000));
        steps.tap(tips.getBinding().tvTitle);
        assertTrue(steps.app.runUntil(() -> steps.mirror.installEndAt > steps.mirror.installStartAt, 5000));
        assertTrue(steps.app.runUntil(tips::isFinishing, 5000));
        assertEquals("1.10.0", steps.mirror.versionName);
        assertTrue(steps.connected());
    }
}
