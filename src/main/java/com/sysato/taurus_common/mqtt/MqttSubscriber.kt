/*
 * Stores the handlers a caller registers for MQTT connection, subscription, delivery and message
 * events, so the code that raises those events can read the matching public field and invoke it.
 * Each on* method only overwrites one field, so registering twice keeps just the latest handler. A
 * field still null means no handler is set for that event.
 */
package com.sysato.taurus_common.mqtt


class MqttSubscriber : IMqttSubscriber {

    /**
     * Receives the topic, the message text and the message id, in that order.
     */
    var messageArrived: ((String, String, Int) -> Unit)? = null
    var deliveryComplete: ((String?) -> Unit)? = null
    var deliverySuccess: (() -> Unit)? = null
    var deliveryFail: ((Throwable?) -> Unit)? = null
    var connectSuccess: (() -> Unit)? = null

    /**
     * Volatile, so a handler written on one thread is visible to another thread that reads it when
     * the connection drops, without locking.
     */
    @Volatile
    var connectLost: ((Throwable?) -> Unit)? = null
    var connectFailed: ((Throwable?) -> Unit)? = null

    var subscriberFailed: ((Throwable?) -> Unit)? = null
    var subscriberSuccess: (() -> Unit)? = null

    override fun onMessageArrived(messageArrived: (String, String, Int) -> Unit) {
        this.messageArrived = messageArrived
    }

    override fun onDeliveryComplete(deliveryComplete: (String?) -> Unit) {
        this.deliveryComplete = deliveryComplete
    }

    override fun onDeliveryFail(deliveryFail: (Throwable?) -> Unit) {
        this.deliveryFail = deliveryFail
    }

    override fun onDeliverySuccess(deliverySuccess: () -> Unit) {
        this.deliverySuccess = deliverySuccess
    }

    override fun onConnectSuccess(connectSuccess: () -> Unit) {
        this.connectSuccess = connectSuccess
    }

    override fun onConnectionLost(connectLost: (Throwable?) -> Unit) {
        this.connectLost = connectLost
    }

    override fun onConnectFailed(connectFailed: (Throwable?) -> Unit) {
        this.connectFailed = connectFailed
    }

    override fun onSubscriberSuccess(subscriberSuccess: () -> Unit) {
        this.subscriberSuccess = subscriberSuccess
    }

    override fun onSubscriberFailed(subscriberFailed: (Throwable?) -> Unit) {
        this.subscriberFailed = subscriberFailed
    }

}
