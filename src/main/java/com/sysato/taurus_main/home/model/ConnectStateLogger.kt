/*
 * Adds the device's connection state under "connect_state" to the parameters of the device-icon
 * click event.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_common.datasource.data.DeviceConnectHelper

object ConnectStateLogger : (MutableMap<String, String?>) -> Unit {
    override fun invoke(p1: MutableMap<String, String?>) {
        p1.put("connect_state", DeviceConnectHelper.getInstance().isConnectedStr)
    }
}
