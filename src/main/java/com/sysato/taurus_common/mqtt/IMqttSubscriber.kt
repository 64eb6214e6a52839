/*
 * Declares registration points for MQTT client events, each taking a lambda to run on connection,
 * subscription, message or delivery outcomes.
 */
package com.sysato.taurus_common.mqtt

interface IMqttSubscriber {

    /**
     * 连接成功回调接口
     */
    fun onConnectSuccess(callback: () -> Unit)

    /**
     * 连接失败回调接口
     */
    fun onConnectFailed(callback: (cause: Throwable?) -> Unit)

    /**
     *  连接丢失回调接口
     */
    fun onConnectionLost(callback: (cause: Throwable?) -> Unit)

    /**
     *  收到消息回调接口
     */
    fun onMessageArrived(callback: (topic: String, content: String, qos: Int) -> Unit)


    /**
     * Callbacks for the subscription outcome; the failure lambda receives a cause that may be
     * null.
     */
    fun onSubscriberSuccess(callback: () -> Unit)

    fun onSubscriberFailed(callback: (cause: Throwable?) -> Unit)

    /**
     *  消息投递成功回调接口
     */
    fun onDeliverySuccess(callback: () -> Unit)
    fun onDeliveryComplete(callback: (intermediateResult: String?) -> Unit)
    fun onDeliveryFail(callback: (error: Throwable?) -> Unit)
}
