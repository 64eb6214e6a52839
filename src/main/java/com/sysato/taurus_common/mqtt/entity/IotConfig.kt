/*
 * Holds a session's dynamic configuration: its session id, the MQTT passport for that session, the
 * protocol version, business type and id, and a timestamp. Its Parcelable form carries only a
 * marker int.
 */
package com.sysato.taurus_common.mqtt.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 动态配置信息
 */
class IotConfig : Parcelable {
    /**
     * 配置的会话ID
     */
    var sessionId: String = ""

    /**
     * sessionId匹配的 IOT passport if
     */
    var mqttPassport: MqttPassportEntity = MqttPassportEntity()

    /**
     * 动态配置的协议版本号(v：整数类型)
     */
    var version: Int = 1

    /**
     * 唯一对应一个业务ID的类型
     */
    var businessType = ""

    /**
     * 业务ID
     */
    var businessId = ""

    var ts: Long = 0

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    // 只写入一个占位标记, 属性不随Parcel传递
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(1)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IotConfig> {
            // Reads back the marker and returns a default instance with empty strings, version 1,
            // ts 0 and a new empty MqttPassportEntity.
            override fun createFromParcel(parcel: Parcel): IotConfig {
                parcel.readInt()
                return IotConfig()
            }

            override fun newArray(size: Int): Array<IotConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
