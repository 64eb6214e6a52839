/*
 * Holds one device's identity, model, online state and connection state. Every setter is private,
 * so code outside the class can only read these values, each starting as null.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * 设备信息
 */
class DeviceVO : Serializable {

    var deviceSn: String? = null
        private set

    var deviceName: String? = null
        private set

    var onlineStatus: String? = null
        private set

    var connectionStatus: String? = null
        private set

    var connectedAccountId: Long? = null
        private set

    var connectedUsername: String? = null
        private set

    var deviceId: String? = null
        private set

    var deviceModel: String? = null
        private set

}
