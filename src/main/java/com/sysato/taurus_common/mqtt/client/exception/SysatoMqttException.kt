package com.sysato.taurus_common.mqtt.client.exception

/**
 * Mqtt exception
 */
class SysatoMqttException constructor(message: String) : Throwable(message)
