/*
 * Reports a publish's outcome: the delivered id and topic, or the failure cause.
 */
package com.sysato.taurus_common.mqtt.client.internal

/**
 *  Mqtt 发布消息回调类
 */
interface SysatoMqttPublishCallback {

    fun onDeliveryFailure(cause: Throwable?)

    fun onDeliveryComplete(messageId: Int, topic: String)

}
