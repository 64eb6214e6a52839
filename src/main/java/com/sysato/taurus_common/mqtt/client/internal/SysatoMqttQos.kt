/*
 * Lists the MQTT QoS levels offered, 0 and 1, with their protocol integers.
 */
package com.sysato.taurus_common.mqtt.client.internal

/**
 * mqtt消息发送消息质量参数
 */
enum class SysatoMqttQos(val value: Int) {
    QOS_0(0),
    QOS_1(1)
}
