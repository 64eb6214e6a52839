/*
 * Click callback for the header's connect-device row. It opens the device manager from the current
 * activity with false, then tracks the click. Unlike the status icon's event, this one carries no
 * connection-state parameter.
 */
package com.sysato.taurus_main.home.model

import android.view.View
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper

object ConnectDeviceButtonLogger : (View) -> Unit {
    override fun invoke(p1: View) {
        DeviceConnectHelper.getInstance().startDeviceManager(
            AppManager.getAppManager().currentActivity(),
            false
        )

        PageTracker.track("click_connect_device_button")
    }
}
