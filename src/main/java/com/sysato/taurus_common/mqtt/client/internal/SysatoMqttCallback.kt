/*
 * Receives MQTT client events: connect success or failure, connection loss or close, text messages
 * arriving with their QoS, and completed deliveries.
 */
package com.sysato.taurus_common.mqtt.client.internal

/**
 *  SysatoMqtt 回调类
 */
interface SysatoMqttCallback {

    fun onConnectComplete(reconnect: Boolean, serverUri: String)

    fun onConnectFailure(cause: Throwable?)

    fun onMessageArrived(topic: String, message: String, qos: Int)

    fun onConnectionLost(cause: Throwable?)

    fun onConnectClosed()

    fun onDeliveryComplete(messageId: Int, topic: String)

}
