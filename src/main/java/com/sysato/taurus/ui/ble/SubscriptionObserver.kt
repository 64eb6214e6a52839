/*
 * Takes the user's subscription list and stores it in the shared SubscriptionManager, then asks
 * the activity to show the device manager. The superclass onSuccess runs before either step.
 */
package com.sysato.taurus.ui.ble

import com.sysato.taurus_common.datasource.data.SubscriptionManager
import com.sysato.taurus_common.datasource.entity.UserSubscription
import unnamed.LoginAwareSubscriber

class SubscriptionObserver internal constructor(private val activity: DeviceManageActivity, viewModel: DeviceStatusViewModel) :
    LoginAwareSubscriber<List<UserSubscription>>(viewModel) {
    override fun onSuccess(t: List<UserSubscription>?) {
        super.onSuccess(t)
        SubscriptionManager.getInstance().setSubList(t)
        activity.showDeviceManager()
    }
}
