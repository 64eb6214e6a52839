/*
 * Covers the subscription list and its follow-on screens for signed-in users. openList signs in
 * and waits for the "Family plan" card, more taps a card's badge, and menu then taps an entry of
 * the opened menu. Results are read from the user and subscription managers, from toasts, from the
 * URL last loaded into each page's DWebView, and from Kotlin callbacks that record collects into
 * lists. Screen.restore resets the backend and signs out after each test.
 */
package com.sysato.taurus.member;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.device.ActiveSubscriptionActivity;
import com.sysato.taurus.ui.device.AmazonWebActivity;
import com.sysato.taurus.ui.device.LinkSubscriptionDialog;
import com.sysato.taurus.ui.device.PaymentMethodWebActivity;
import com.sysato.taurus.ui.member.SubscriptionListActivity;
import com.sysato.taurus.web.TWebActivity;
import com.sysato.taurus_common.datasource.data.SubscriptionManager;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.UserSubscription;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EnvManager;
import unnamed.SubscriptionCardBinding;
import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The subscription list, activation (polling), the payment and Amazon web pages, linking or creating. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private final AppTestSupport app = new AppTestSupport();
    /**
     * Expected page URLs are taken from the app's current environment, so the asserts follow
     * whichever hosts it is set to.
     */
    private final EnvManager.Env env = EnvManager.Companion.getInstance().getEnv();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void restore() throws Exception {
        Screen.restore();
    }

    @Test
    public void listShowsThePlansAndASwitchIsKeptByTheServer() {
        SubscriptionListActivity list = openList("alex@example.com", "mirror123");
        menu(list, "Solo plan", R.string.switch_to_this_subscription);
        // The switch is checked in two places: the profile's current subscription, and a selected
        // entry with the same code in the manager's list.
        assertTrue(app.runUntil(() -> "SUB-1002".equals(UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO.getSubscription()), 5000));
        assertTrue(app.runUntil(() -> SubscriptionManager.getInstance().getSubList().stream()
                .anyMatch(s -> s.selected && s.subscription.equals("SUB-1002")), 5000));
    }

    @Test
    public void menuFollowsTheStateAndAnInvalidCodeIsRefused() {
        SubscriptionListActivity list = openList("alex@example.com", "mirror123");
        // For this card the menu offers resubscribing but not switching.
        more(list, "Family plan");
        assertTrue(Screen.shows(list, list.getString(R.string.resubscribe)));
        assertFalse(Screen.shows(list, list.getString(R.string.switch_to_this_subscription)));
        Screen.click(list, list.getString(R.string.redeem_your_code));
        app.run(200);
        ((EditText) AppTestSupport.front(list).findViewById(R.id.et_common)).setText("NOT-A-CODE");
        Screen.click(list, list.getString(R.string.confirm));
        // A refused code shows a toast and leaves the input dialog open, which the next line
        // checks.
        assertTrue(app.runUntil(() -> AppTestSupport.toasted(list.getString(R.string.invalid_redeem_code)), 5000));
        assertTrue(AppTestSupport.front(list).findViewById(R.id.et_common).isShown());
    }

    @Test
    public void renewalPollsTheChargeUntilItIsDeclined() {
        SubscriptionListActivity list = openList("alex@example.com", "mirror123");
        menu(list, "Family plan", R.string.resubscribe);
        assertTrue(app.runUntil(() -> app.top() instanceof ActiveSubscriptionActivity, 5000));
        Activity renew = app.top();
        assertTrue(Screen.shows(renew, "Renew Family plan"));
        // Wall-clock start used to show that the failure arrives only after at least 4 s of
        // polling.
        long start = System.currentTimeMillis();
        renew.findViewById(R.id.btn).performClick();
        // Allows up to 20 s because the declined result comes only once polling ends.
        assertTrue(app.runUntil(() -> Screen.shows(renew, renew.getString(R.string.sub_activate_failed)), 20_000));
        assertTrue(System.currentTimeMillis() - start >= 4000);
        Screen.click(renew, renew.getString(R.string.proceed_to_sysato));
        assertTrue(app.runUntil(() -> app.top() instanceof TWebActivity, 5000));
        // The way out opens the app's web activity at the environment's member site URL.
        assertEquals(env.getSysatoMember(), shadowOf(web(app.top())).getLastLoadedUrl());
    }

    @Test
    public void paymentAndAmazonPagesReportToTheirCallers() throws Exception {
        Activity host = openList("alex@example.com", "mirror123");
        List<Boolean> paid = new ArrayList<>();
        PaymentMethodWebActivity.Companion.start(host, "SUB-1002", record(paid));
        assertTrue(app.runUntil(() -> app.top() instanceof PaymentMethodWebActivity, 5000));
        DWebView page = web(app.top());
        assertEquals(env.getMemberPaymentH5(), shadowOf(page).getLastLoadedUrl());
        // The bridge call returns the response as a JSON string whose session info sits two "data"
        // levels deep, and it must carry the subscription code passed in.
        JSONObject session = new JSONObject(page.call("user.getSessionInfo", "{\"data\":{}}")).getJSONObject("data");
        assertEquals("SUB-1002", session.getJSONObject("data").getString("subscribeCode"));
        // Closing from the page returns to the host and reports true to the callback.
        page.call("page.closeWindow", "{\"data\":{}}");
        assertTrue(app.runUntil(() -> paid.size() == 1 && app.top() == host, 5000));
        assertEquals(true, paid.get(0));

        List<Boolean> verified = new ArrayList<>();
        // For this device serial the callback reports false, and only the callback is awaited.
        AmazonWebActivity.Companion.start(host, "SUB-1002", "VIRGO0001", record(verified));
        assertTrue(app.runUntil(() -> verified.size() == 1, 5000));
        assertEquals(false, verified.get(0));
        // With another serial the Amazon page opens, and its success bridge call reports true and
        // brings the host back to the top.
        AmazonWebActivity.Companion.start(host, "SUB-1002", "VIRGO0A01", record(verified));
        assertTrue(app.runUntil(() -> app.top() instanceof AmazonWebActivity, 5000));
        page = web(app.top());
        assertEquals(env.getMemberAmazonH5(), shadowOf(page).getLastLoadedUrl());
        page.call("magellan.orderCodeVerifySuccess", "{\"data\":{}}");
        assertTrue(app.runUntil(() -> verified.size() == 2 && app.top() == host, 5000));
        assertEquals(true, verified.get(1));
    }

    @Test
    public void thePaymentPageReportsItsCloseAfterTheUserLeftItForAWhile() throws Exception {
        Activity host = openList("alex@example.com", "mirror123");
        List<Boolean> paid = new ArrayList<>();
        PaymentMethodWebActivity.Companion.start(host, "SUB-1002", record(paid));
        assertTrue(app.runUntil(() -> app.top() instanceof PaymentMethodWebActivity, 5000));
        // Takes the page's controller through pause, stop, restart, start and resume, as leaving
        // for another app and returning would, before closing.
        app.stack.get(app.stack.size() - 1).pause().stop().restart().start().resume();     // another app, then back
        web(app.top()).call("page.closeWindow", "{\"data\":{}}");
        assertTrue(app.runUntil(() -> paid.size() == 1 && app.top() == host, 5000));
        assertEquals(true, paid.get(0));
    }

    @Test
    public void aNewSubscriptionGoesThroughPaymentAndEndsUnpaid() {
        Activity host = openList("sam@example.com", "mirror456");
        List<UserSubscription> linked = new ArrayList<>();
        // The dialog collects linked subscriptions; tapping link adds the offered one at once, so
        // it is asserted without waiting.
        LinkSubscriptionDialog dialog = show(host, linked);
        dialog.findViewById(R.id.btn_link).performClick();
        assertEquals("SUB-1001", linked.get(0).subscription);

        // A second dialog's create-new path goes through payment and then activation, which fails
        // for lack of a payment method. The link list must still hold only the first entry.
        show(host, linked).findViewById(R.id.btn_create_new).performClick();
        assertTrue(app.runUntil(() -> app.top() instanceof PaymentMethodWebActivity, 5000));
        web(app.top()).call("page.closeWindow", "{\"data\":{}}");
        assertTrue(app.runUntil(() -> app.top() instanceof ActiveSubscriptionActivity, 5000));
        Activity activate = app.top();
        activate.findViewById(R.id.btn).performClick();
        assertTrue(app.runUntil(() -> Screen.shows(activate, activate.getString(R.string.sub_no_payment_method)), 5000));
        Screen.click(activate, activate.getString(R.string.proceed_to_sysato));
        // The check on activate makes sure a new web activity opened, not the activation screen
        // itself.
        assertTrue(app.runUntil(() -> app.top() instanceof TWebActivity && app.top() != activate, 5000));
        assertEquals(env.getMemberPaymentH5(), shadowOf(web(app.top())).getLastLoadedUrl());
        assertEquals(1, linked.size());
    }

    private SubscriptionListActivity openList(String email, String password) {
        Screen.signIn(app, email, password);
        SubscriptionListActivity list = app.launch(SubscriptionListActivity.class, new Intent());
        assertTrue(app.runUntil(() -> Screen.shows(list, "Family plan"), 5000));
        return list;
    }

    /** Taps the more button of the plan's card. */
    private void more(Activity list, String plan) {
        // Uses the same row-to-binding lookup as the household test; the card's badge is its more
        // button.
        SubscriptionCardBinding card = DataBindingUtil.getBinding(Screen.row(list, plan));
        card.badge.performClick();
        app.run(200);
    }

    private void menu(Activity list, String plan, int item) {
        more(list, plan);
        Screen.click(list, list.getString(item));
    }

    private LinkSubscriptionDialog show(Activity host, List<UserSubscription> linked) {
        LinkSubscriptionDialog dialog = new LinkSubscriptionDialog(host, "VIRGO0009", new LinkSubscriptionDialog.OnLinkClickListener() {
            @Override
            public void onViewLinkClick() {
            }

            @Override
            public void onLinkClick(UserSubscription subscription) {
                linked.add(subscription);
            }
        });
        // Shown through XPopup with destroy-on-dismiss, and the 200 ms run lets it appear before
        // its buttons are used.
        new XPopup.Builder(host).isDestroyOnDismiss(true).asCustom(dialog).show();
        app.run(200);
        return dialog;
    }

    private static Function1<Boolean, Unit> record(List<Boolean> results) {
        // Adapts a Java list to the Kotlin Function1 callbacks the web activities take, returning
        // Unit.INSTANCE as a Kotlin function must.
        return result -> {
            results.add(result);
            return Unit.INSTANCE;
        };
    }

    private static DWebView web(Activity page) {
        // The payment, Amazon and app web activities all keep their DWebView under this same id.
        return page.findViewById(R.id.webView);
    }
}
