/*
 * Adds the current device's serial to the map under target_device_sn; when no device is loaded,
 * the map stays unchanged.
 */
package com.sysato.taurus.ui.ble

internal class TargetDeviceSnFiller(val activity: DeviceManageActivity) : (MutableMap<String, String>) -> Unit {
    override fun invoke(args: MutableMap<String, String>) {
        if (activity.mDeviceListInfo != null) {
            args["target_device_sn"] = activity.mDeviceListInfo!!.deviceSn
        }
    }
}
