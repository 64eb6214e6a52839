/*
 * Connects to an MQTT broker through the shared MqttLibManager, subscribes to two topics, and
 * turns incoming JSON messages into calls on a CallBack. initIotConfigs must run first: it stores
 * the config, the target session and the callback, then starts the connection. A successful
 * connect leads to the subscribe step. A successful subscribe stores the library's client, and
 * until that happens handleArrivedMessage drops every message. Connect, subscribe and
 * connection-loss failures set MqttState to ERROR. Arrived messages are filtered by destination
 * session and then dispatched by msgType.
 */
package com.sysato.taurus_common.mqtt

import android.os.SystemClock
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.mqtt.client.ISysatoMqttClient
import com.sysato.taurus_common.mqtt.entity.AckPayLoadEntity
import com.sysato.taurus_common.mqtt.entity.IotConfig
import com.sysato.taurus_common.mqtt.entity.MessageEntity
import com.sysato.taurus_common.mqtt.entity.SessionInfo
import com.sysato.utils.LogRouter
import com.sysato.utils.LogUtils
import com.sysato.utils.StringUtils
import androidx.collection.ArrayMap
import unnamed.JsonParser

class MyMqttClient {
    private var mqttClient: ISysatoMqttClient? = null

    /**
     * Set only in initIotConfigs, as is config; reading either before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var targetSessionInfo: SessionInfo

    private var mqttCallBack: CallBack? = null

    private lateinit var config: IotConfig

    private val tag = "MyMqttClient"

    /**
     * Calling this again overwrites the stored values and starts another connect through
     * MqttLibManager.
     */
    fun initIotConfigs(config: IotConfig, targetSessionInfo: SessionInfo, mqttCallBack: CallBack?) {
        this.config = config
        this.targetSessionInfo = targetSessionInfo
        this.mqttCallBack = mqttCallBack
        setupConnect()
    }

    private fun setupConnect() {
        // The event handlers are registered on the subscriber that MqttLibManager hands back, so
        // they belong to this connect attempt.
        MqttLibManager.instance.connect(config, object : (MqttSubscriber) -> Unit {
            override fun invoke(subscriber: MqttSubscriber) {
                subscriber.onConnectSuccess(object : () -> Unit {
                    override fun invoke() {
                        PageTracker.log("mqtt connect success")
                        subscribeTopic()
                    }
                })
                subscriber.onConnectFailed(object : (Throwable?) -> Unit {
                    override fun invoke(throwable: Throwable?) {
                        mqttCallBack?.onConnectError("Long connection connection failed: ${throwable?.message}")

                        MqttState.setState(MqttState.State.ERROR)
                    }
                })
                // The topic and msgId are ignored; only the text is processed.
                subscriber.onMessageArrived(object : (String, String?, Int) -> Unit {
                    override fun invoke(topic: String, message: String?, msgId: Int) {
                        handleArrivedMessage(message)
                    }
                })
                subscriber.onConnectionLost(object : (Throwable?) -> Unit {
                    override fun invoke(throwable: Throwable?) {
                        MqttState.setState(MqttState.State.ERROR)
                        PageTracker.log("mqtt onConnectionLost: $throwable")
                        // Tears down the server-side session and its heartbeat, but mqttCallBack
                        // is not told about the loss here.
                        MqttServerManager.getInstance().close("onConnectionLost")
                        MqttServerManager.getInstance().stopHeartMsgTask("onConnectionLost")
                    }
                })
            }
        })
    }

    private fun subscribeTopic() {

        // Holds exactly two entries: the passport's subscribe topic and the target session's
        // publish topic.
        val subscribeTopic = arrayOf(config.mqttPassport.subscribeTopic, targetSessionInfo.publishTopic)
        if (subscribeTopic.isEmpty()) {
            MqttState.setState(MqttState.State.ERROR)

            PageTracker.log("mqtt subscribeTopic fail: subscribeTopic.isEmpty()")

            mqttCallBack?.onConnectError("Failed to initiate connection, initialization exception")
            return
        }

        MqttLibManager.instance.subscribe(subscribeTopic, object : (MqttSubscriber) -> Unit {
            override fun invoke(subscriber: MqttSubscriber) {
                subscriber.onSubscriberSuccess(object : () -> Unit {
                    override fun invoke() {
                        MqttState.setState(MqttState.State.STARTED)

                        PageTracker.log("mqtt subscribe success: ${subscribeTopic.joinToString()}")

                        // This is the only place mqttClient is assigned. It gates
                        // handleArrivedMessage and is what the callbacks receive.
                        mqttClient = MqttLibManager.instance.getMqttClient()

                        mqttClient?.run {
                            mqttCallBack?.onConnectMqttSuccess(this, config)
                        }
                    }
                })
                subscriber.onSubscriberFailed(object : (Throwable?) -> Unit {
                    override fun invoke(throwable: Throwable?) {
                        MqttState.setState(MqttState.State.ERROR)
                        PageTracker.log("mqtt subscribe fail: $throwable")

                        mqttCallBack?.onConnectError("Connection failed, please try again.")
                    }
                })
            }
        })
    }

    private fun handleArrivedMessage(message: String?) {
        val mqttClient = this.mqttClient
        // Messages that arrive before the subscribe succeeds are dropped, as are null or empty
        // ones.
        if (mqttClient == null || message == null || message.length <= 0) {
            return
        }
        val response = JsonParser.getParser().fromJson(message, MessageEntity::class.java)
        when (response.msgType) {
            "MSG", "ACK", "FIN" -> {
                // A non-empty destId that differs from this session drops the message. For
                // example, sessionId "a" with destId "b" is discarded. A message without a destId
                // is kept.
                if (!StringUtils.isEmpty(response.destId) && config.sessionId != response.destId) {
                    LogUtils.d(
                        tag,
                        "abandon this msg, msgId=${response.msgId}, msgType=${response.msgType}, currentSession=${config.sessionId}, destId=${response.destId}"
                    )
                    return
                }
            }
            else -> {

            }
        }

        when (response.msgType) {
            "ACK" -> {
                // The connection counts as confirmed only when the acked msgId equals the last id
                // from MqttServerManager and both are non-empty. For the elapsed time, now 5000
                // and ts 4800 give during 200. A missing payload or ts makes during the full
                // elapsedRealtime value.
                val payLoad = JsonParser.getParser().fromJson(response.payload, AckPayLoadEntity::class.java)
                val ackMsg = payLoad?.msgId.orEmpty()
                val lastMsg = MqttServerManager.getInstance().getMessageId().orEmpty()
                val during = SystemClock.elapsedRealtime() - (payLoad?.ts ?: 0L)
                if (lastMsg == ackMsg && lastMsg.isNotEmpty() && ackMsg.isNotEmpty()) {
                    mqttCallBack?.onConnectSucc(mqttClient)
                }
                trackTime(during)
            }
            "TERMINATED" -> {
                // Reports closure unless the message carries a session id and its destId differs
                // from this session's id.
                if (!StringUtils.isEmpty(response.sessionId) && config.sessionId != response.destId) {
                    // addressed to another session: ignore
                }else {
                    mqttCallBack?.onConnectError("Long connection releases resources, connection fails: ${response.msgType}")
                    mqttCallBack?.onClosed(mqttClient)
                }
            }
            "FIN" -> {
                mqttCallBack?.onConnectError("Long connection releases resources, connection fails: ${response.msgType}")
                mqttCallBack?.onClosed(mqttClient)
            }
            "NOTFOUND" -> {
                // A missing payload or key yields an empty id. Closure is reported only when that
                // id equals the target session's id.
                val infoMap = if (StringUtils.isEmpty(response.payload)) null else JsonParser.getMapForJson(response.payload)
                val notFoundSessionId = infoMap?.get("notFoundSessionId") ?: ""
                if (targetSessionInfo.sessionId == notFoundSessionId) {
                    mqttCallBack?.onConnectError("Long connection releases resources, connection fails: ${response.msgType}")
                    mqttCallBack?.onClosed(mqttClient)
                }
            }
            "MSG" -> {
                // A leading dot is expanded, so ".app" becomes "com.sysato.app". A null srcApp
                // becomes an empty string.
                val srcApp = response.srcApp?.let {
                    if (it.startsWith(".")) "com.sysato$it" else it
                }.orEmpty()
                val message = response.payload
                mqttCallBack?.onRevData(srcApp, message)
            }
        }
    }

    /**
     * Sends the ACK round-trip time, in milliseconds of elapsedRealtime, as the "during" detail of
     * the mqtt_ack_time event.
     */
    private fun trackTime(during:Long) {
        val details = ArrayMap<String, String>(1)
        details.put("during", during.toString())
        LogRouter.track("mqtt_ack_time", details)
    }

}
