/*
 * Reports whether one connect attempt succeeded or failed with a cause.
 */
package com.sysato.taurus_common.mqtt.client.internal

/**
 *  Mqtt 链接回调类
 */
interface SysatoMqttConnectCallback {

    fun onSuccess()

    fun onFailure(cause: Throwable?)

}
