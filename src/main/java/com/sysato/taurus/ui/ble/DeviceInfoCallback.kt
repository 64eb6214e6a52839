/*
 * Applies fetched device details to DeviceManageActivity, storing the same object on both the
 * activity and its view model before redrawing. Any error closes the activity.
 */
package com.sysato.taurus.ui.ble

import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.socket.ConnectStatus
import unnamed.LoginAwareSubscriber

class DeviceInfoCallback internal constructor(private val activity: DeviceManageActivity, viewModel: DeviceStatusViewModel) :
    LoginAwareSubscriber<DeviceListInfo>(viewModel) {
    override fun onSuccess(t: DeviceListInfo?) {
        // A live connection reported by DeviceConnectHelper overrides the fetched status with
        // CONNECTED, and in that case t must be non-null.
        if (DeviceConnectHelper.getInstance().isConnected) {
            t!!.localStatus = ConnectStatus.CONNECTED
        }
        activity.mDeviceListInfo = t
        activity.viewModel.setDeviceListInfo(t)
        activity.updateUI()
    }

    override fun onError(code: String?, msg: String?) {
        super.onError(code, msg)
        activity.finish()
    }
}
