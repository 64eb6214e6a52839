/*
 * Reports whether a subscribe request succeeded or failed with a cause.
 */
package com.sysato.taurus_common.mqtt.client.internal

/**
 *  Mqtt 订阅回调类
 */
interface SysatoMqttSubscribeCallback {

    fun onSubscriberSuccess()

    fun onSubscriberFailed(cause: Throwable?)

}
