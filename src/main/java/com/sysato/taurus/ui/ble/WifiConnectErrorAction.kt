/*
 * Reacts to a failed socket connect for the device held by DeviceManageActivity, choosing a path
 * by error code. An already_connected code resets the activity's connection state and opens the
 * preempt dialog. Any other code raises the socket manager's retry count for the device, then
 * either restarts the connect or shows the failure dialog and reports the failure. The activity's
 * mDeviceListInfo is shared state, read and written here.
 */
package com.sysato.taurus.ui.ble

import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_common.socket.ConnectStatus
import com.sysato.taurus_common.socket.connect.SocketConnectManager
import unnamed.VirgoConnectTracker

internal class WifiConnectErrorAction(
    val errorCode: String?,
    val activity: DeviceManageActivity,
    val forceConnect: Boolean,
    val showDialog: Boolean,
    val errorMsg: String?,
) : () -> Unit {
    override fun invoke() {
        PageTracker.log("DeviceManageActivity handleWifiConnectError virgo error $errorCode")
        when {
            // This check comes first, so nothing else in the method runs when ActivityUtils
            // reports the activity as null.
            ActivityUtils.isNull(activity) -> PageTracker.log("DeviceManageActivity handleWifiConnectError activity is null")
            "already_connected" == errorCode -> {
                activity.dismissDialog()
                activity.mDeviceListInfo!!.localStatus = ConnectStatus.NO_CONNECT
                activity.resetConnectFail()
                activity.preemptEquipmentDialog(null)
            }
            else -> {
                // The count rises before needRetry is consulted, so the current failure is already
                // included when that decision is made.
                activity.mDeviceListInfo?.let { SocketConnectManager.getInstance().addRetryTime(it.deviceId) }
                // Retries the connection while the manager allows it; otherwise reports the failure.
                if (activity.mDeviceListInfo != null) {
                    val manager: SocketConnectManager = SocketConnectManager.getInstance()
                    val id: String = activity.mDeviceListInfo!!.deviceId
                    val sn: String = activity.mDeviceListInfo!!.deviceSn
                    if (manager.needRetry(id, sn)) {
                        activity.startConnect(forceConnect, showDialog)
                    } else {
                        activity.dismissDialog()
                        activity.mDeviceListInfo!!.localStatus = ConnectStatus.NO_CONNECT
                        activity.resetConnectFail()
                        activity.connectFailedDialog(errorMsg)
                        VirgoConnectTracker.connectV2Fail(errorMsg, errorCode, "connect")
                    }
                }
            }
        }
    }
}
