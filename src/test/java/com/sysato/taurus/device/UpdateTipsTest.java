/*
 * Connects with an update the mirror has already downloaded, so the tips page opens without a tap,
 * then picks "tonight" on it. The first test checks that an install window was recorded while the
 * mirror stays on 1.10.0 and connected. The second shifts the default time zone so that the
 * phone's clock reads 4:30, and checks that the window is more than an hour long. Both reset the
 * progress and the window in teardown.
 */
package com.sysato.taurus.device;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.ui.ble.VirgoUpdateTipsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After connecting, an update the mirror has downloaded is offered; "tonight" schedules the install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTipsTest {
    private final DeviceSteps steps = new DeviceSteps();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        steps.mirror.downloadProgress = 0;
        // A zero start and end is the unscheduled state; the test below reads end > start as "a
        // window was set".
        steps.mirror.installStartAt = steps.mirror.installEndAt = 0;
        steps.tearDown();
        AppHosts.nextProcess();
    }

    @Test
    public void downloadedUpdateIsOfferedAndScheduledForTonight() {
        VirgoUpdateTipsActivity tips = pickTonight();
        assertTrue(steps.app.runUntil(() -> steps.mirror.installEndAt > steps.mirror.installStartAt, 5000));
        assertTrue(steps.app.runUntil(tips::isFinishing, 5000));
        assertEquals("1.10.0", steps.mirror.versionName);
        assertTrue(steps.connected());
    }

    @Test
    public void tonightPickedAtHalfPastFourSchedulesTheNextNight() {
        TimeZone zone = TimeZone.getDefault();
        // The offset in seconds that makes local time 4:30, computed from the current UTC minute.
        // For example, at 10:00 UTC (600 min): 270 − 600 = −330, floorMod 1440 gives 1110 min,
        // which is 66600 s.
        int off = Math.floorMod(4 * 60 + 30 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60, 1440) * 60;
        // Offsets of 12 h or more are folded back by a day, keeping them within −12:00 to +11:59;
        // 66600 s becomes −19800 s (UTC−5:30), where 10:00 UTC is 4:30.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(off >= 43200 ? off - 86400 : off)));   // 4:30 on the phone
        try {
            VirgoUpdateTipsActivity tips = pickTonight();
            assertTrue(steps.app.runUntil(tips::isFinishing, 5000));
            assertEquals("1.10.0", steps.mirror.versionName);                                   // not installed now
            assertTrue(steps.mirror.installEndAt - steps.mirror.installStartAt > 3_600_000);     // 2:00 to 4:00 the next night
        } finally {
            // The original zone is restored even on failure, because the default zone is shared by
            // the whole JVM.
            TimeZone.setDefault(zone);
        }
    }

    /** Alex's mirror has downloaded 1.11.0: its tips page opens with it, and "tonight" is tapped. */
    private VirgoUpdateTipsActivity pickTonight() {
        steps.signIn();
        steps.mirror.downloadProgress = 1;
        steps.connectedManager();
        // No tap opens this page: it comes up after connecting because the mirror reports a
        // downloaded update.
        VirgoUpdateTipsActivity tips = steps.await(VirgoUpdateTipsActivity.class);
        assertTrue(steps.app.runUntil(() -> DeviceSteps.texts(tips.getWindow().getDecorView()).contains("1.11.0"), 5000));
        steps.tap(tips.getBinding().tvTitle);
        return tips;
    }
}
