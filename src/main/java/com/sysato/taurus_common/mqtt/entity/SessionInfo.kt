/*
 * Holds a session id with its subscribe and publish topics, all empty strings until assigned, and
 * implements Parcelable with a single marker int.
 */
package com.sysato.taurus_common.mqtt.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 和服务端创建mqtt会话的返回的mqtt 信息
 */
class SessionInfo : Parcelable {

    var sessionId: String = ""

    /**
     * IOT 订阅Topic
     */
    var subscribeTopic: String = ""

    /**
     * IOT 发布Topic
     */
    var publishTopic: String = ""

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
        val CREATOR = object : Parcelable.Creator<SessionInfo> {
            // Consumes that marker and returns a blank SessionInfo, so the id and topics set
            // before parceling are not restored.
            override fun createFromParcel(parcel: Parcel): SessionInfo {
                parcel.readInt()
                return SessionInfo()
            }

            override fun newArray(size: Int): Array<SessionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
