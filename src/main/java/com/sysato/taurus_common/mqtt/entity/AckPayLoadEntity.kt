/*
 * Holds a message id and timestamp for acknowledgements, with empty and zero as defaults.
 */
package com.sysato.taurus_common.mqtt.entity

/**
 * 消息确认回调Entity
 */
class AckPayLoadEntity {
    var ts: Long = 0
    var msgId: String = ""
}
