/*
 * Covers connecting the mirror under a chosen subscription while another user holds it. The test
 * fetches the subscription list and picks SUB-1001, and has a second user's socket take the mirror
 * first. It then opens the connect screen for that plan and taps connect. Accepting the take-over
 * offer must finish the screen with RESULT_OK and a success toast. Afterwards the mirror must be
 * owned by 1001, and the other user's socket must be told it was connected by another user.
 */
package com.sysato.taurus.device;

import android.app.Activity;
import android.content.Intent;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.device.ConnectDeviceActivity;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.UserSubscription;

import java.net.Socket;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoginAwareSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Connecting the mirror under a subscription; the mirror held by another user offers a take-over. */
@RunWith(RobolectricTestRunner.class)
public class ConnectDeviceTest {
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
    public void connectsUnderTheSubscriptionTakingOverFromAnotherUser() throws Exception {
        steps.signIn();
        AtomicReference<List<UserSubscription>> subs = new AtomicReference<>();
        CommonRepository.INSTANCE.getSubList(new LoginAwareSubscriber<List<UserSubscription>>() {
            @Override
            public void onSuccess(List<UserSubscription> list) {
                subs.set(list);
            }
        });
        // The list arrives on a callback; only onSuccess sets it, so a failed request ends in this
        // assertion failing.
        assertTrue(steps.app.runUntil(() -> subs.get() != null, 5000));
        // findFirst().get() throws if no subscription SUB-1001 is listed.
        UserSubscription family = subs.get().stream().filter(s -> "SUB-1001".equals(s.subscription)).findFirst().get();

        // try-with-resources closes the second user's socket when the test ends, even if an
        // assertion fails.
        try (Socket sam = DeviceSteps.samConnects(false)) {
            assertTrue(steps.app.runUntil(() -> "1002".equals(steps.mirror.ownerAccount), 5000));
            // The subscription goes to the screen under the "KeyExtras" extra.
            ConnectDeviceActivity connect = steps.app.launch(ConnectDeviceActivity.class, new Intent().putExtra("KeyExtras", family));
            assertTrue(AppTestSupport.texts(connect).contains("Family plan"));
            steps.tap(connect.getBinding().button);
            String takeOver = connect.getString(R.string.preempt_now);
            // The take-over text is read from the app's resources, and the test waits up to 20 s
            // for a showing dialog that contains it.
            assertTrue(steps.app.runUntil(() -> DeviceSteps.dialog().contains(takeOver), 20_000));
            steps.tapInDialog(takeOver);
            assertTrue(steps.app.runUntil(connect::isFinishing, 20_000));
            // The connect screen reports success to its caller through its result code.
            assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());
            assertTrue(DeviceSteps.toast().contains(connect.getString(R.string.subscription_successfully_activated)));
            assertEquals("1001", steps.mirror.ownerAccount);
            // The displaced user's socket must receive the connected_by_other message.
            assertTrue(DeviceSteps.hears(sam, "connected_by_other"));
        }
    }
}
