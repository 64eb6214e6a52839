/*
 * Holds the MQTT server settings for one client: host, client id, subscribe, publish and log
 * topics, and a signature, each an empty string until assigned. Parceling writes only a marker
 * int.
 */
package com.sysato.taurus_common.mqtt.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * mqtt服务端配置
 */
class MqttPassportEntity : Parcelable {
    /**
     * iot host
     */
    var host: String = ""

    /**
     * iot clientId
     */
    var clientId: String = ""

    /**
     * 订阅的主题
     */
    var subscribeTopic: String = ""

    /**
     * 发布的主题
     */
    var publishTopic: String = ""

    /**
     * mqtt 主题日志
     */
    var logTopic: String = ""

    /**
     * mqtt签名
     */
    var sign: String = ""

    constructor()

    /**
     * Wraps each field in single quotes, so an empty value prints as '' and stays visible.
     */
    override fun toString(): String {
        return "MqttPassportEntity(host='$host', clientId='$clientId', subscribeTopic='$subscribeTopic', " +
                "publishTopic='$publishTopic', logTopic='$logTopic', sign='$sign')"
    }

    override fun describeContents(): Int {
        return 0
    }

    // 只写入一个占位标记, 属性不随Parcel传递
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(1)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MqttPassportEntity> {
            // Reads the marker and returns a fresh instance whose fields are all empty strings.
            override fun createFromParcel(parcel: Parcel): MqttPassportEntity {
                parcel.readInt()
                return MqttPassportEntity()
            }

            override fun newArray(size: Int): Array<MqttPassportEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
