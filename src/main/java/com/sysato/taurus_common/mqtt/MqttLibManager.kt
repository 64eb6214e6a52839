/*
 * Keeps one MQTT client behind a process-wide singleton and drives it over TLS with a client
 * certificate. connect must run first: it stores the config, closes any existing client, creates
 * one only if none exists, installs a single shared callback object and keeps the connect-time
 * MqttSubscriber. Connection-level events (failure, loss, incoming messages, delivery) go to that
 * stored subscriber. subscribe and publishMessage each build their own MqttSubscriber from the
 * caller's block and report only that call's outcome. close drops both the stored subscriber and
 * the client, so the next connect builds a fresh client.
 */
package com.sysato.taurus_common.mqtt

import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.mqtt.client.SysatoPahoMqttClient
import com.sysato.taurus_common.mqtt.client.ISysatoMqttClient
import com.sysato.taurus_common.mqtt.client.certificate.CertificateConverter
import com.sysato.taurus_common.mqtt.client.exception.SysatoMqttException
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttCallback
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttConnectCallback
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttPublishCallback
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttQos
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttSubscribeCallback
import com.sysato.taurus_common.mqtt.entity.IotConfig

import javax.net.ssl.SSLSocketFactory

class MqttLibManager {

    /**
     * Callbacks given to the latest connect; each connect replaces it and close sets it to null,
     * after which connection-level events reach no caller.
     */
    private var mSubscriber: MqttSubscriber? = null

    private var mqttClient: ISysatoMqttClient? = null

    private lateinit var config: IotConfig

    /**
     * Registered on the client by every connect; connect-complete and closed events are only
     * logged, while the rest are passed on to mSubscriber.
     */
    private val mSysatoMqttCallBack = object : SysatoMqttCallback {
        override fun onConnectComplete(reconnect: Boolean, serverURI: String) {
            if (reconnect) {
                PageTracker.log("mqtt reconnect complete, serverUrl: $serverURI")
            } else {
                PageTracker.log("mqtt connect complete, serverUrl: $serverURI")
            }
        }

        override fun onConnectClosed() {
            PageTracker.log("mqtt connect Closed")
        }

        override fun onConnectFailure(exception: Throwable?) {
            mSubscriber?.connectFailed?.invoke(exception)
        }

        override fun onConnectionLost(cause: Throwable?) {
            // Once close has set mqttClient to null, a lost-connection event is only logged and
            // not passed on.
            if (null == mqttClient) {
                PageTracker.log("mqtt connectionLost, androidClient is null,cause: $cause")
                return
            }

            mSubscriber?.connectLost?.invoke(cause)
        }

        override fun onMessageArrived(topic: String, message: String, qos: Int) {
            mSubscriber?.messageArrived?.run {
                invoke(topic, message, qos)
            }
            PageTracker.log("mqtt messageArrived ,message: $message, topic: $topic")
        }

        override fun onDeliveryComplete(messageId: Int, message: String) {
            mSubscriber?.deliveryComplete?.run {
                invoke(message)
            }

        }

    }

    companion object {
        val instance: MqttLibManager
            get() = Holder.instance
    }

    /**
     * A Kotlin object is initialised on first access, so the single MqttLibManager is created the
     * first time instance is read.
     */
    private object Holder {
        val instance = MqttLibManager()
    }

    fun connect(config: IotConfig, block: (MqttSubscriber.() -> Unit)? = null) {
        this.config = config

        val brokerUrl = "ssl://${this.config.mqttPassport.host}:8883"
        val clientId = this.config.mqttPassport.clientId

        PageTracker.log("mqtt init,serverUri: $brokerUrl,clientId: $clientId")
        //重连再close
        mqttClient?.close("reconnect")

        // mqttClient is null only on the first call or after close; otherwise the client just
        // closed above is reused.
        if (mqttClient == null) {
            mqttClient = SysatoPahoMqttClient()
        }
        mqttClient?.setCallback(mSysatoMqttCallBack)
        val subscriber = MqttSubscriber()
        // The block runs before the subscriber is stored and before any connection attempt, so
        // every callback it sets is already in place when events arrive.
        block?.invoke(subscriber)
        mSubscriber = subscriber

        //已经连接返回成功
        if (isConnected()) {
            // When the client still reports a connection, success is reported at once and no
            // certificate is loaded.
            PageTracker.log("androidClient is connected,return success,clientId: ${mqttClient?.getClientId()}")
            subscriber.connectSuccess?.invoke()
            return
        }

        //获取密钥
        val info = CertificateManager.getCertificateInfo()
        val socketFactory: SSLSocketFactory? =
            CertificateConverter.convertToSocketFactory(info.certificatePem, info.privateKey, null)
        // A certificate and key that cannot be turned into a socket factory end in a failure
        // callback, and connect is never attempted.
        if (socketFactory == null) {
            subscriber.connectFailed?.invoke(SysatoMqttException("Certificate is incorrect"))
        } else {
            mqttClient?.connect(brokerUrl, clientId, socketFactory, object : SysatoMqttConnectCallback {
                override fun onSuccess() {
                    subscriber.connectSuccess?.invoke()
                }

                override fun onFailure(exception: Throwable?) {
                    subscriber.connectFailed?.invoke(exception)
                }

            })
        }

    }

    /**
     * Subscribe to a single topic.
     * @param topic The name of the topic to subscribe.
     */
    fun subscribe(topic: String, block: (MqttSubscriber.() -> Unit)? = null) {
        // Without a client this only logs; the caller's block is never run, so no callback of any
        // kind fires.
        if (null == mqttClient) {
            PageTracker.log("mqtt subscribe failed, please init mqtt first.")
            return
        }
        performSubscribe(
            arrayOf(topic),
            block
        )
    }

    /**
     * Subscribes to multiple topic.
     * Default QoS is 0.
     *
     * @param topics The name of the topics to subscribe.
     */
    fun subscribe(topics: Array<String>, block: (MqttSubscriber.() -> Unit)? = null) {
        if (null == mqttClient) {
            PageTracker.log("mqtt subscribe failed, please init mqtt first.")
            return
        }

        performSubscribe(topics, block)
    }

    /**
     * internal subscribe method.
     *
     * @param topics
     * @param block
     */
    private fun performSubscribe(topics: Array<String>, block: (MqttSubscriber.() -> Unit)? = null) {
        PageTracker.log("mqtt subscribing , topics=${topics.joinToString()}")
        val subscriber = MqttSubscriber()
        block?.invoke(subscriber)

        // The block has already run, so the caller's failure callback receives the disconnection
        // error.
        if (!isConnected()) {
            subscriber.subscriberFailed?.invoke(Throwable("The line is disconnected"))
            return
        }
        // Every topic gets QoS 0, one entry per topic; for example, three topics give three QOS_0
        // values, matching the topics array index for index.
        val qos = Array(topics.size) { SysatoMqttQos.QOS_0 }
        mqttClient?.subscribe(topics, qos, object : SysatoMqttSubscribeCallback {
            override fun onSubscriberSuccess() {
                subscriber.subscriberSuccess?.invoke()
            }

            override fun onSubscriberFailed(exception: Throwable?) {
                subscriber.subscriberFailed?.invoke(exception)
            }

        })
    }

    /**
     * publish message
     */
    fun publishMessage(topic: String, content: String, block: (MqttSubscriber.() -> Unit)? = null) {
        // Callbacks come from this call's own MqttSubscriber, not from the one stored by connect.
        val subscriber = MqttSubscriber()
        block?.invoke(subscriber)

        if (null == mqttClient || !isConnected()) {
            PageTracker.log("mqtt publish message failed, androidClient is null or mqtt is not connect")
            subscriber.deliveryFail?.invoke(Throwable("The line is disconnected"))
            return
        }

        mqttClient?.publish(topic, content, object : SysatoMqttPublishCallback {
            // The message id and text are not used; the caller only learns that delivery
            // succeeded.
            override fun onDeliveryComplete(messageId: Int, message: String) {
                subscriber.deliverySuccess?.invoke()
            }

            override fun onDeliveryFailure(exception: Throwable?) {
                subscriber.deliveryFail?.invoke(exception)
            }

        })
    }

    /**
     * Checks if the MQTT androidClient has an active connection to server.
     *
     */
    fun isConnected(): Boolean {
        // An exception from the client's own check is printed and counted as not connected, so
        // callers never see it.
        return try {
            val client = mqttClient
            if (null != client) {
                client.isConnected
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 重置mqtt连接，断开连接
     *
     */
    fun close(from: String) {
        PageTracker.log("mqtt close from:${from}")
        // The subscriber is cleared before the client closes, so events raised while closing are
        // not forwarded.
        clearSubscribers()

        val client = mqttClient
        if (client != null) {
            try {
                client.close(from)
                PageTracker.log("mqtt close success")
            } catch (e: Exception) {
                // A failed close is only logged; the client reference is dropped below either way.
                PageTracker.log("mqtt close failed, Exception: ${e.cause}")
            }
        }
        // With the client gone, subscribe logs and returns, publishMessage reports a
        // disconnection, and the next connect creates a new client.
        mqttClient = null
    }

    private fun clearSubscribers() {
        mSubscriber = null
    }

    /**
     * Returns null before the first connect and after close.
     */
    fun getMqttClient(): ISysatoMqttClient? {
        return mqttClient
    }
}
