/*
 * Models one message exchanged over MQTT: addressing by session, destination type and id, and
 * source and destination apps, plus type, id, tag, payload text, ack flag, extension map,
 * timestamp and context. Every field is nullable and starts as null except v, which starts at 1.
 * The Parcelable form carries only a marker int.
 */
package com.sysato.taurus_common.mqtt.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 消息收发的Entity类
 */
class MessageEntity : Parcelable {

    /**
     * 协议版本号
     */
    var v: Int? = 1

    /**
     * 会话ID
     */
    var sessionId: String? = null

    /**
     * 消息类型
     */
    var msgType: String? = null

    /**
     * 消息体ID
     */
    var msgId: String? = null

    /**
     * 目标类型(SESSION、SLIM)
     */
    var destType: String? = null

    /**
     * 目标ID
     */
    var destId: String? = null

    /**
     * 消息标记
     */
    var tag: String? = null


    /**
     * 业务消息体
     */
    var payload: String? = null

    /**
     * 消息确认参数
     */
    var ack: Int? = null

    /**
     * 消息目的地
     */
    var destApp: String? = null

    /**
     * 发送者应用
     */
    var srcApp: String? = null

    /**
     * 扩展信息
     */
    var ext: Map<String, Any?>? = null

    /**
     * 消息时间戳
     */
    var ts: Long? = null

    /**
     * 上下文信息
     */
    var context: String? = null

    constructor() 

    /**
     * Lists every field except context, so context never appears in this string.
     */
    override fun toString(): String {
        return "MessageEntity(v=$v, sessionId=$sessionId, msgType=$msgType, " +
                "msgId=$msgId, destType=$destType, destId=$destId, tag=$tag, payload=$payload, " +
                "ack=$ack, destApp=$destApp, srcApp=$srcApp, ext=$ext, ts=$ts)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // 只写入一个占位标记, 属性不随Parcel传递
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageEntity> {
            // Returns a new MessageEntity after consuming the marker, so a parceled message
            // arrives with v set to 1 and all other fields null.
            override fun createFromParcel(parcel: Parcel): MessageEntity {
                parcel.readInt()
                return MessageEntity()
            }

            override fun newArray(size: Int): Array<MessageEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
