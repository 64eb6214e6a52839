/*
 * Wraps a Paho MqttAsyncClient behind ISysatoMqttClient and turns its listeners into the app's own
 * callback types. Each public connect builds options from getMqttConnectOptions, adds either a TLS
 * socket factory or credentials, and hands off to the private connect. That method creates a fresh
 * client stored under the app files directory and routes its events to whatever SysatoMqttCallback
 * setCallback last stored. subscribe and publish use the client that connect created, and close
 * tears it down and clears it, so connect must run before them and again after close. Results of
 * each call go to the callback passed with it, while connection-wide events go to the shared
 * callback.
 */
package com.sysato.taurus_common.mqtt.client

import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.mqtt.client.exception.SysatoMqttException
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttCallback
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttConnectCallback
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttPublishCallback
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttQos
import com.sysato.taurus_common.mqtt.client.internal.SysatoMqttSubscribeCallback
import com.sysato.utils.AppContextHolder
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence

import javax.net.ssl.SSLSocketFactory

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

class SysatoPahoMqttClient : ISysatoMqttClient {

    /**
     * Replaced on every connect and set to null by close; subscribe reports not init when it is
     * null, while publish's safe call then does nothing and notifies no callback.
     */
    private var mMqttClient: MqttAsyncClient? = null
    /**
     * Read each time a Paho event arrives, so setCallback may run before or after connect and the
     * newest value is used.
     */
    private var mSysatoMqttCallback: SysatoMqttCallback? = null
    /**
     * Lazy, so one instance is built and reused, and it is applied only after a connect succeeds.
     * It holds up to 100 publishes in memory while disconnected; with oldest-deletion off, Paho
     * rejects further publishes once 100 are waiting rather than dropping older ones.
     */
    private val disconnectedBufferOptions: DisconnectedBufferOptions by lazy {
        DisconnectedBufferOptions().apply {
            isBufferEnabled = true
            bufferSize = 100
            isPersistBuffer = false
            isDeleteOldestMessages = false
        }
    }

    /**
     * Gives an empty string when no client exists, for example before connect or after close.
     */
    override fun getClientId(): String {
        val mqttClient = mMqttClient
        return mqttClient?.clientId ?: ""
    }

    /**
     * Any exception from the Paho client is printed and treated as not connected, so callers get
     * false instead of a throw.
     */
    override val isConnected: Boolean
        get() {
            try {
                return mMqttClient?.isConnected ?: false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

    /**
     * TLS variant: only the socket factory is added to the shared defaults, and no user name or
     * password is set.
     */
    override fun connect(
        serverURI: String,
        clientId: String,
        socketFactory: SSLSocketFactory,
        callback: SysatoMqttConnectCallback
    ) {
        val connectOptions = getMqttConnectOptions()
        connectOptions.socketFactory = socketFactory

        PageTracker.log("mqtt connect connectOptions, use ssl = true: " +
                " ,serverUri: " + serverURI +
                " ,clientId: " + clientId
        )
        connect(serverURI, clientId, connectOptions, callback)
    }

    /**
     * Credential variant: both values are trimmed, so " user " becomes "user", and the password is
     * masked in the log.
     */
    override fun connect(
        serverURI: String,
        clientId: String,
        userName: String,
        password: String,
        callback: SysatoMqttConnectCallback
    ) {
        val connectOptions = getMqttConnectOptions()
        connectOptions.userName = userName.trim()
        connectOptions.password = password.trim().toCharArray()
        PageTracker.log("mqtt connect connectOptions,userName: ${connectOptions.userName}" +
                " ,password: ******" +
                " ,serverUri: " + serverURI +
                " ,clientId: " + clientId
        )
        connect(serverURI, clientId, connectOptions, callback)
    }


    /**
     * Every call builds a new MqttAsyncClient and stores it in mMqttClient, replacing any earlier
     * instance.
     */
    private fun connect(
        serverUri: String,
        clientId: String,
        options : MqttConnectOptions,
        callback: SysatoMqttConnectCallback?,
    ) {
        try {
            if (mMqttClient != null) close("connect")
            // Paho keeps in-flight message state in an mqtt folder under the app's internal files
            // directory.
            val dataStorage = MqttDefaultFilePersistence(AppContextHolder.getContext().filesDir.path + "/mqtt")
            mMqttClient = MqttAsyncClient(
                serverUri,
                clientId,
                dataStorage,
            )

            // Registered before connecting so events from the first connection are not missed;
            // payloads are decoded as UTF-8 text before being forwarded.
            mMqttClient?.setCallback(object : MqttCallbackExtended {
                override fun connectionLost(cause: Throwable?) {
                    mSysatoMqttCallback?.onConnectionLost(cause)
                }

                override fun messageArrived(topic: String, message: MqttMessage) {
                    mSysatoMqttCallback?.onMessageArrived(
                        topic,
                        message.payload.toString(Charsets.UTF_8),
                        message.qos
                    )
                }

                override fun deliveryComplete(token: IMqttDeliveryToken) {
                    mSysatoMqttCallback?.onDeliveryComplete(
                        token.messageId,
                        token.message.toString()
                    )
                }

                override fun connectComplete(reconnect: Boolean, serverURI: String) {
                    mSysatoMqttCallback?.onConnectComplete(reconnect, serverURI)
                }
            })
            // If the new client already reports connected, the shared callback gets
            // onConnectComplete with reconnect false, and the per-call callback is not invoked.
            if (isConnected) {
                PageTracker.log("androidClient is connected,return success,clientId: ${mMqttClient?.clientId}")
                mSysatoMqttCallback?.onConnectComplete(false, serverUri)
            } else {
                // The "userContext" string is an opaque object Paho hands back on the token;
                // nothing here reads it.
                mMqttClient?.connect(
                    options,
                    "userContext",
                    object : IMqttActionListener {
                        override fun onSuccess(iMqttToken: IMqttToken?) {
                            callback?.onSuccess()
                            // Runs after callback.onSuccess, so a publish made inside that
                            // callback, or before any successful connect, is not buffered.
                            mMqttClient?.setBufferOpts(disconnectedBufferOptions)
                        }
                        override fun onFailure(iMqttToken: IMqttToken?, exception: Throwable?) {
                            callback?.onFailure(exception)
                        }
                    })
            }

        } catch (e: MqttException) {
            // The exception's cause is passed to onFailure, or the exception itself when it has none.
            callback?.onFailure(e.cause ?: e)
        } catch (e: IllegalArgumentException) {
            callback?.onFailure(e.cause ?: e)
        } catch (e: Exception) {
            callback?.onFailure(e.cause ?: e)
        }
    }

    /**
     * The outcome arrives asynchronously through the listener, not as a return value.
     */
    @Throws(MqttException::class)
    override fun subscribe(topic: String, qos: SysatoMqttQos, callback: SysatoMqttSubscribeCallback) {
        // Guards calls made before connect or after close; this failure is reported synchronously.
        if (mMqttClient == null) {
            PageTracker.log("mqtt subscribe failed, please init mqtt first.")
            callback.onSubscriberFailed(SysatoMqttException("mqtt not init"))
            return
        }
        mMqttClient?.subscribe(topic, qos.value, null, object : IMqttActionListener {
            override fun onSuccess(iMqttToken: IMqttToken?) {
                callback.onSubscriberSuccess()
            }

            override fun onFailure(iMqttToken: IMqttToken?, exception: Throwable?) {
                callback.onSubscriberFailed(exception)
            }
        })
    }

    /**
     * Paho pairs topics[i] with qos[i], so topics[0] is subscribed at qos[0]; one listener result
     * covers the whole batch.
     */
    override fun subscribe(
        topics: Array<String>,
        qos: Array<SysatoMqttQos>,
        callback: SysatoMqttSubscribeCallback
    ) {
        if (mMqttClient == null) {
            PageTracker.log("mqtt subscribe failed, please init mqtt first.")
            callback.onSubscriberFailed(SysatoMqttException("mqtt not init"))
            return
        }
        // Paho takes plain ints, so each SysatoMqttQos is mapped to its value.
        val qosValues = qos.map { it.value }
        try {
            mMqttClient?.subscribe(topics, qosValues.toIntArray(), null, object : IMqttActionListener {
                override fun onSuccess(iMqttToken: IMqttToken?) {
                    callback.onSubscriberSuccess()
                }

                override fun onFailure(iMqttToken: IMqttToken?, exception: Throwable?) {
                    callback.onSubscriberFailed(exception)
                }
            })
        } catch (e: MqttException) {
            callback.onSubscriberFailed(e)
        }
    }

    /**
     * Every message is sent at QOS_0 and not retained, with the content encoded as UTF-8.
     */
    override fun publish(topic: String, content: String, callback: SysatoMqttPublishCallback) {
        try {
            val message = MqttMessage()
            message.payload = content.toByteArray(Charsets.UTF_8)
            message.qos = SysatoMqttQos.QOS_0.value
            message.isRetained = false
            mMqttClient?.publish(topic, message, null, object : IMqttActionListener {
                // At QoS 0, success means Paho wrote the message out, not that the broker
                // acknowledged it.
                override fun onSuccess(token: IMqttToken) {
                    callback.onDeliveryComplete(token.messageId, "todo")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    callback.onDeliveryFailure(exception)
                }
            })
        } catch (e: MqttException) {
            callback.onDeliveryFailure(e.cause ?: e)
        } catch (e: IllegalArgumentException) {
            callback.onDeliveryFailure(e.cause ?: e)
        } catch (e: Exception) {
            callback.onDeliveryFailure(e.cause ?: e)
        }
    }

    /**
     * Zero quiesce and disconnect timeouts mean pending work is not waited for, and false means no
     * disconnect packet is sent to the broker.
     */
    override fun close(from: String) {
        PageTracker.log("mqtt close from:${from}")
        if (mMqttClient != null) {
            try {
                mMqttClient?.disconnectForcibly(0, 0, false)
                mMqttClient?.close()
                PageTracker.log("mqtt close success")
            } catch (e: MqttException) {
                PageTracker.log("mqtt close failed, MqttException: ${e.message}")
            } catch (e: IllegalArgumentException) {
                PageTracker.log("mqtt close failed, IllegalArgumentException: ${e.message}")
            } catch (e: Exception) {
                PageTracker.log("mqtt close failed, Exception: ${e.message}")
            }
        }
        // Cleared even when disconnect or close throws, so later subscribe calls report not init
        // until connect runs again.
        mMqttClient = null
    }

    /**
     * Only stored here; it takes effect at the next event because the Paho callback reads the
     * field each time.
     */
    override fun setCallback(callback: SysatoMqttCallback) {
        this.mSysatoMqttCallback = callback
    }

    /**
     * Fresh options are built per connect, with an 8 second connect timeout, a 60 second
     * keep-alive, no automatic reconnect and a clean session. The broker therefore keeps no
     * subscriptions between connections, and topics must be subscribed again after each connect.
     */
    private fun getMqttConnectOptions(): MqttConnectOptions {
        return MqttConnectOptions().apply {
            connectionTimeout = 8
            keepAliveInterval = 60
            isAutomaticReconnect = false
            isCleanSession = true
        }
    }
}
