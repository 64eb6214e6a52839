/*
 * Stores the handlers a caller registers for MQTT connection, subscription, delivery and message
 * events, so the code that raises those events can read the matching public field and invoke it.
 * Each on* method only overwrites one field, so registering twice keeps just the latest handler. A
 * field still null means no handler is set for that event.
 */
package com.sysato.taurus_common.mqtt

import unnamed.TripleCallback
import unnamed.UnaryCallback
import unnamed.ZeroArgFunction

class MqttSubscriber : IMqttSubscriber {

    /**
     * Receives the topic, the message text and the message id, in that order.
     */
    var messageArrived: TripleCallback<String, String, Int, Unit>? = null
    var deliveryComplete: UnaryCallback<String, Unit>? = null
    var deliverySuccess: ZeroArgFunction<Unit>? = null
    var deliveryFail: UnaryCallback<Throwable?, Unit>? = null
    var connectSuccess: ZeroArgFunction<Unit>? = null

    /**
     * Volatile, so a handler written on one thread is visible to another thread that reads it when
     * the connection drops, without locking.
     */
    @Volatile
    var connectLost: UnaryCallback<Throwable?, Unit>? = null
    var connectFailed: UnaryCallback<Throwable?, Unit>? = null

    var subscriberFailed: UnaryCallback<Throwable?, Unit>? = null
    var subscriberSuccess: ZeroArgFunction<Unit>? = null

    override fun onMessageArrived(messageArrived: TripleCallback<String, String, Int, Unit>) {
        this.messageArrived = messageArrived
    }

    override fun onDeliveryComplete(deliveryComplete: UnaryCallback<String, Unit>) {
        this.deliveryComplete = deliveryComplete
    }

    override fun onDeliveryFail(deliveryFail: UnaryCallback<Throwable?, Unit>) {
        this.deliveryFail = deliveryFail
    }

    override fun onDeliverySuccess(deliverySuccess: ZeroArgFunction<Unit>) {
        this.deliverySuccess = deliverySuccess
    }

    override fun onConnectSuccess(connectSuccess: ZeroArgFunction<Unit>) {
        this.connectSuccess = connectSuccess
    }

    override fun onConnectionLost(connectLost: UnaryCallback<Throwable?, Unit>) {
        this.connectLost = connectLost
    }

    override fun onConnectFailed(connectFailed: UnaryCallback<Throwable?, Unit>) {
        this.connectFailed = connectFailed
    }

    override fun onSubscriberSuccess(subscriberSuccess: ZeroArgFunction<Unit>) {
        this.subscriberSuccess = subscriberSuccess
    }

    override fun onSubscriberFailed(subscriberFailed: UnaryCallback<Throwable?, Unit>) {
        this.subscriberFailed = subscriberFailed
    }

}
