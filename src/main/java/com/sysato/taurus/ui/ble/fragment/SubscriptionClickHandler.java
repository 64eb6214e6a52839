/*
 * Routes a tap in the subscription choice dialog back to BleSetupDialog. An activated subscription
 * is switched or linked at once. Any other goes through the payment page and then the web flow;
 * success there binds it to this device, and failure opens the activation page.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.app.Activity;

import com.sysato.taurus.ui.device.AmazonWebActivity;
import com.sysato.taurus.ui.device.ChoiceSubscriptionDialog;
import com.sysato.taurus.ui.device.PaymentMethodWebActivity;
import com.sysato.taurus_common.datasource.entity.UserSubscription;
import com.sysato.utils.StringUtils;

import java.util.List;

import kotlin.Unit;

class SubscriptionClickHandler implements ChoiceSubscriptionDialog.OnBtnClickListener {
    SubscriptionClickHandler(BleSetupDialog dialog, List subscriptions, Activity activity) {
        this.dialog=dialog;
        this.subscriptions =subscriptions;
        this.activity = activity;
    }

    final BleSetupDialog dialog;
    final List subscriptions;
    final Activity activity;

    @Override
    public void onBtnClick(UserSubscription sub) {
        if (sub.isActivated()) {
            // isLink is false for an unbound subscription with a null or empty deviceId. A deviceId
            // that differs from the dialog's ignoring case counts as bound elsewhere.
            boolean isLink = (sub.deviceId != null)
                    && (!StringUtils.isEmpty(sub.deviceId) && !sub.deviceId.equalsIgnoreCase(dialog.deviceId));
            dialog.switchSubDevice(isLink, sub, subscriptions);
        } else {
            // If the payment page reports false, nothing further happens.
            PaymentMethodWebActivity.Companion.start(activity, sub.subscription, (aBoolean) -> {
                if (aBoolean) {
                    AmazonWebActivity.Companion.start(activity,
                            sub.subscription,
                            dialog.deviceSn,
                            (aBoolean1) -> {
                                if (aBoolean1) {
                                    dialog.switchSubDevice(false, sub, subscriptions);
                                } else {
                                    dialog.goActiveSubPage(activity, sub);
                                }
                                return Unit.INSTANCE;
                            });
                }
                return Unit.INSTANCE;
            });
        }
    }
}
