/*
 * Declares the MQTT operations the app relies on: connecting by TLS socket factory or by user name
 * and password, single and batch subscribe, text publish, close, and registering a callback for
 * connection-wide events. No operation returns a result. Each reports success or failure through
 * the callback passed with that call, and in the Paho implementation a client must first be
 * created by connect.
 */
package com.sysato.taurus_common.mqtt.client

import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttCallback
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttConnectCallback
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttPublishCallback
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttQos
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttSubscribeCallback

import javax.net.ssl.SSLSocketFactory

import org.eclipse.paho.client.mqttv3.MqttException

/**
 * Implementations choose how to reach the broker, and callers depend only on these calls and their
 * callbacks.
 */
interface ISysatoMqttClient {
    /**
     * Nullable here, though SysatoPahoMqttClient returns an empty string rather than null when no
     * client exists.
     */
    fun getClientId(): String?
    val isConnected: Boolean

    /**
     * @param serverURI mc client createMqtt serverURI
     * @param clientId mc client createMqtt clientId
     * @param socketFactory SSL socket factory used for the connection
     * @param callback MqttCallBack
     */
    fun connect(
        serverURI: String,
        clientId: String,
        socketFactory: SSLSocketFactory,
        callback: SysatoMqttConnectCallback
    )

    /**
     * @param serverURI mc client createMqtt serverURI
     * @param clientId mc client createMqtt clientId
     * @param userName mc client createMqtt userName
     * @param password mc client createMqtt password
     * @param callback MqttCallBack
     */
    fun connect(
        serverURI: String,
        clientId: String,
        userName: String,
        password: String,
        callback: SysatoMqttConnectCallback
    )

    /**
     * @param topic The topic to subscribe to
     * @param qos the MQTT-QoS
     * @param callback MqttCallBack
     * @throws MqttException MqttException
     */
    @Throws(MqttException::class)
    fun subscribe(topic: String, qos: SysatoMqttQos, callback: SysatoMqttSubscribeCallback)

    /**
     * @param topics Topic list (multiple)
     * @param qos the MQTT-QoS
     * @param callback MqttCallBack
     */
    fun subscribe(
        topics: Array<String>,
        qos: Array<SysatoMqttQos>,
        callback: SysatoMqttSubscribeCallback
    )

    /**
     * @param topic (eg:mqttutil)
     * @param content publish content
     * @param callback MqttCallBack
     */
    fun publish(topic: String, content: String, callback: SysatoMqttPublishCallback)

    /**
     * @param from  close from where
     */
    fun close(from : String)

    /**
     * @param callback SysatoMqttCallback by class instance
     */
    fun setCallback(callback: SysatoMqttCallback)
}
