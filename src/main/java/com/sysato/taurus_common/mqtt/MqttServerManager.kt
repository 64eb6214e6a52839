/*
 * Drives one shared MQTT connection to the IoT platform. startConnect stores the target sn/ct,
 * subscription and business type and makes sure a certificate exists. It then fetches the IoT
 * config and session info together and hands both to MyMqttClient to open the connection. Progress
 * is recorded in MqttState, and getIotConfigs only proceeds from IDLE, so every retry must reset
 * the state first. After connecting, the stored IotConfig and SessionInfo feed every outgoing HI,
 * MSG, HB and FIN message, and all of them go through publicSendMessage to MqttLibManager.
 */
package com.sysato.taurus_common.mqtt

import android.os.SystemClock
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.mqtt.client.ISysatoMqttClient
import com.sysato.taurus_common.mqtt.entity.IotConfig
import com.sysato.taurus_common.mqtt.entity.MessageEntity
import com.sysato.taurus_common.mqtt.entity.SessionInfo
import com.sysato.utils.AppContextHolder
import com.sysato.utils.DeviceFingerprint
import com.sysato.utils.LogUtils
import com.sysato.utils.StringUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.TimeUnit
import unnamed.DataCallback
import io.reactivex.schedulers.Schedulers
import unnamed.JsonParser
import unnamed.LoginAwareSubscriber
import unnamed.ResponseZipper
import unnamed.Zip2Callback
import unnamed.ZipObserver

class MqttServerManager {

    companion object {

        /**
         * Heartbeat timing in seconds, passed as both timing arguments in startHeartMsgTask
         * together with TimeUnit.SECONDS.
         */
        private const val HEART_PERIOD_TIME = 30L

        fun getInstance(): MqttServerManager {
            return Holder.getInstance()
        }
    }

    /**
     * The instance is built when Holder is first touched, so class initialization creates exactly
     * one instance on first use without explicit locking.
     */
    private object Holder {
        private val instance = MqttServerManager()
        fun getInstance(): MqttServerManager {
            return instance
        }
    }

    private val tag = "MqttServerManager"

    /**
     * 当前 MQTT 客户端的弱引用
     */
    private var mqttAsyncClient: WeakReference<ISysatoMqttClient?>? = null

    /**
     * NONE skips locking on first access; only startHeartMsgTask and stopHeartMsgTask use this
     * container.
     */
    private val disposable by lazy(LazyThreadSafetyMode.NONE) {
        CompositeDisposable()
    }

    /**
     * Connection parameters copied in by startConnect and read later by getIotConfigs, getDestId
     * and checkSnAndSessionIdState; one of sn or ct may be empty, but not both.
     */
    private var sn: String? = null
    private var ct: String? = null
    private var mSubscription: String? = null
    private var mBusinessType: String? = null
    /**
     * Set only after config and session info both arrive; while it is null, sendData reports an
     * error and the other senders send nothing.
     */
    private var mIotConfig: IotConfig? = null
    private var mTargetSessionInfo: SessionInfo? = null
    private var mqttCallBack: CallBack? = null

    /**
     * Set from outside this class; hasConnect needs it true as well as a live library connection,
     * and volatile makes the setter's write visible across threads.
     */
    @Volatile
    private var isRequestConnectSucc = false

    var isConnectTimeOut = false
        private set

    /**
     * 是否已强制刷新过证书文件
     */
    private var isForceRefreshCertificate = false

    /**
     * Replaced each time sendConnectMsg builds an HI message, and holds that message's msgId.
     */
    private var messageId: String? = null
    fun getMessageId() = messageId

    /**
     * 设置连接是否超时
     */
    fun setConnectIsTimeOut(isTimeOut: Boolean) {
        this.isConnectTimeOut = isTimeOut
    }

    fun setRequestConnectSucc(isSucc: Boolean) {
        this.isRequestConnectSucc = isSucc
    }

    @Synchronized
    fun hasConnect(): Boolean {
        // All three must hold: a client reference was set, the library reports connected, and the
        // connect request was marked successful through setRequestConnectSucc.
        return mqttAsyncClient != null && MqttLibManager.instance.isConnected() && isRequestConnectSucc
    }

    fun getMqttClient(): ISysatoMqttClient? {
        return mqttAsyncClient?.get()
    }

    /**
     * Only a weak reference is kept, so getMqttClient can return null after collection even though
     * mqttAsyncClient itself stays non-null.
     */
    fun setMqttClient(client: ISysatoMqttClient?){
        mqttAsyncClient = WeakReference(client)
    }

    /**
     * 启动与中台的连接
     * 流程：
     *  1.判断是否已有证书,没有则获取，有继续执行
     *  2.业务方开始请求连接，我方请求接口获取连接参数
     *  3.请求接口（建立连接）==失败==> 修改连接状态，返回异常的错误原因
     *  4.请求接口（建立连接）==成功==> 修改连接状态，返回连接中
     *  - 证书检测是：通过 ==> 继续连接
     *  - 证书检测是：失败 ==> 强制刷新证书文件
     *      * 刷新证书文件：
     *            |---- 是否已经强制刷新过了？
     *                 |--- 是则继续连接操作
     *                 |--- 否则重新获取证书后再请求建立连接操作
     *
     * @param targetSn 设备sn
     * @param targetCt 设备ct
     * @param subscription 订阅参数
     * @param businessType 业务类型
     * @param mqttCallBack 连接回调函数
     */
    @Synchronized
    fun startConnect(
        targetSn: String?,
        targetCt: String?,
        subscription: String,
        businessType: String,
        mqttCallBack: CallBack?
    ) {
        sn = targetSn
        ct = targetCt
        mSubscription = subscription
        mBusinessType = businessType
        this.mqttCallBack = mqttCallBack
        // Reset on every start, so each connect attempt gets at most one forced certificate
        // refresh.
        isForceRefreshCertificate = false
        // An existing certificate skips the download; onZipSuccess later checks it against the
        // sign returned by the server.
        if (CertificateManager.existsCertificate()) {
            getIotConfigs(mqttCallBack)
        } else {
            getCertificate(false, mqttCallBack)
        }
    }

    /**
     * 获取证书文件，isForceRefresh 为 true 时强制刷新
     */
    private fun getCertificate(isForceRefresh: Boolean, callBack: CallBack?) {
        val fingerprint = DeviceFingerprint.getFingerprint(AppContextHolder.getContext())
        CommonRepository.getCertificate(
            fingerprint,
            isForceRefresh,
            object : LoginAwareSubscriber<String?>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // Recording the forced refresh lets onZipSuccess go on connecting, instead of
                    // downloading again, if the new certificate still fails the check.
                    if (isForceRefresh) {
                        // 强制刷新过
                        isForceRefreshCertificate = true
                    }
                    // When storing fails, the flow stops here with an error and MqttState is left
                    // unchanged.
                    if (!CertificateManager.saveCertificateInfo(data)) {
                        callBack?.onConnectError("Obtaining data is empty, and storing certificate information failed")
                        return
                    }
                    getIotConfigs(callBack)
                }

                override fun onError(errCode: String?, errMsg: String?) {
                    super.onError(errCode, errMsg)
                    // ERROR rather than IDLE is set, so getIotConfigs rejects further starts until
                    // close resets the state.
                    MqttState.setState(MqttState.State.ERROR)
                    callBack?.onConnectError("The server connection failed and the certificate information was not obtained:$errMsg")
                }
            })
    }

    private fun getIotConfigs(callBack: CallBack?) {
        // The start is rejected only when both sn and ct are empty; either one alone is enough.
        if (StringUtils.isEmpty(sn) && StringUtils.isEmpty(ct)) {
            callBack?.onConnectError("start - targetSn or targetCt is null")
            return
        }
        if (StringUtils.isEmpty(mBusinessType)) {
            callBack?.onConnectError("start - businessType is null")
            return
        }
        if (StringUtils.isEmpty(mSubscription)) {
            callBack?.onConnectError("start - subscription is null")
            return
        }
        LogUtils.d(tag, "MqttState.status=${MqttState.status}")
        // Prevents overlapping starts: a call made while STARTING, STARTED or ERROR fails at once
        // with an error callback.
        if (MqttState.status != MqttState.State.IDLE) {
            callBack?.onConnectError("start - please call this method in idle state")
            return
        }
        MqttState.setState(MqttState.State.STARTING)
        callBack?.onConnectStart()
        val fingerprint = DeviceFingerprint.getFingerprint(AppContextHolder.getContext())
        // Both requests are combined under the key mqttConnectInfo; onZipSuccess receives both
        // results together, and a failure is routed to the ZipObserver's onError.
        ResponseZipper.zip(
            "mqttConnectInfo",
            CommonRepository.iotConfigsObservable(fingerprint),
            CommonRepository.devicesSidObservable(
                sn ?: "",
                mSubscription ?: "",
                mBusinessType ?: "",
                ct ?: ""
            ),
            object : ZipObserver<Any>() {
                override fun onError(errorCode: String, errorMsg: String) {
                    MqttState.setState(MqttState.State.ERROR)
                    callBack?.onConnectError("The server connection failed, and the configuration information related to the server connection was not obtained:$errorMsg")
                }
            },
            object :
                Zip2Callback<IotConfig, SessionInfo> {
                override fun onZipSuccess(
                    config: IotConfig,
                    sessionInfo: SessionInfo
                ) {
                    // On the first failure, the state goes back to IDLE because getIotConfigs
                    // refuses any other state, and a forced download restarts the flow. On a
                    // second failure the check is ignored and connecting continues with the
                    // current certificate.
                    if (!CertificateManager.checkCertEffective(config.mqttPassport.sign)) {
                        LogUtils.d(tag, "certificate check is fail")
                        if (!isForceRefreshCertificate
                        ) {
                            LogUtils.d(tag, "force request certificate file")
                            MqttState.setState(MqttState.State.IDLE)
                            getCertificate(true, callBack)
                            return
                        }
                    } else {
                        LogUtils.d(tag, "certificate check is success")
                    }
                    // Stored before the hand-off so the send methods can build messages once the
                    // client connects.
                    mTargetSessionInfo = sessionInfo
                    mIotConfig = config
                    MyMqttClient().initIotConfigs(config, sessionInfo, callBack)
                }
            })
    }

    @Synchronized
    fun sendConnectMsg() {
        // sn 和 ct 都为空时直接按连接失败处理
        if (checkSnAndSessionIdState()) {
            return
        }
        // HI 消息：连接确认
        mIotConfig?.let {
            // The same uuid becomes the msgId and is kept in messageId.
            val uuid = UUID.randomUUID().toString()
            messageId = uuid
            val messageEntity = MessageEntity().apply {
                msgId = uuid
                sessionId = it.sessionId
                msgType = "HI"
                // elapsedRealtime counts milliseconds since boot, not wall-clock time; every
                // sender stamps ts this way.
                ts = SystemClock.elapsedRealtime()
                // ack is 1 here, as in sendData's default, whereas HB and FIN send 0.
                ack = 1
                tag = "INIT"
                destType = this@MqttServerManager.getDestType()
                destId = this@MqttServerManager.getDestId()
            }
            // 往上行topic发送
            mTargetSessionInfo?.let { session ->
                publicSendMessage(".virgo.intl", session.subscribeTopic, messageEntity, null)
            }
        }
    }

    /**
     * Shortcut that targets the default destination app .virgo.intl.
     */
    fun sendData(data: String, ack: Int = 1, requestCallBack: DataCallback?) {
        sendData(".virgo.intl", data, ack, requestCallBack)
    }

    @JvmOverloads
    @Synchronized
    fun sendData(destApp: String, data: String, ack: Int = 1, requestCallBack: DataCallback?) {
        // The empty destApp and empty data checks only fire when a callback is given; the client
        // and config checks run in every case.
        if (destApp.isEmpty() && requestCallBack != null) {
            requestCallBack.onError("Target APP is not set", null)
            return
        }
        if (data.isEmpty() && requestCallBack != null) {
            requestCallBack.onError("Long connection send data is empty", null)
            return
        }
        // This checks only the reference holder, not whether the client is still alive or
        // connected.
        if (mqttAsyncClient == null) {
            requestCallBack?.onError("Long connection is empty exception.", null)
            return
        }
        if (mIotConfig == null) {
            requestCallBack?.onError("Long connection send message is empty", null)
            return
        }
        // If the SessionInfo is null, nothing is sent and the callback is never called.
        mIotConfig?.let {
            val messageEntity = MessageEntity().apply {
                msgId = UUID.randomUUID().toString()
                payload = data
                msgType = "MSG"
                sessionId = it.sessionId
                ts = SystemClock.elapsedRealtime()
                this.ack = ack
                tag = "COMMAND"
                destType = this@MqttServerManager.getDestType()
                destId = this@MqttServerManager.getDestId()
            }
            // 往上行topic发送
            mTargetSessionInfo?.let { session ->
                publicSendMessage(destApp, session.subscribeTopic, messageEntity, requestCallBack)
            }
        }
    }

    private fun sendHeartMsg() {
        mIotConfig?.let {
            val messageEntity = MessageEntity().apply {
                msgId = UUID.randomUUID().toString()
                sessionId = it.sessionId
                msgType = "HB"
                ts = SystemClock.elapsedRealtime()
                ack = 0
                ext = this@MqttServerManager.getHeartMsgExt()
            }
            // 日志心跳上报不需要等待回调
            // 不需要tag
            // 不需要dest_type和dest_id
            // 往日志上报topic发送
            publicSendMessage("none", it.mqttPassport.logTopic, messageEntity, null)
        }
    }

    /**
     * Heartbeat ext payload: a fixed business type plus the logged-in account id, which may be
     * null.
     */
    private fun getHeartMsgExt(): Map<String, Any?> {
        return mapOf(
            "businessType" to "SYSATO_APP",
            "businessId" to LoginManager.getInstance().getAccountId()
        )
    }

    /**
     * Builds and publishes a FIN message on the upstream topic; it does nothing until an IotConfig
     * is stored.
     */
    fun sendFinishMsg() {
        mIotConfig?.let {
            val messageEntity = MessageEntity().apply {
                msgId = UUID.randomUUID().toString()
                sessionId = it.sessionId
                msgType = "FIN"
                ts = SystemClock.elapsedRealtime()
                destType = this@MqttServerManager.getDestType()
                destId = this@MqttServerManager.getDestId()
                ack = 0
            }
            // 往上行topic发送
            mTargetSessionInfo?.let { session ->
                publicSendMessage(".virgo.intl", session.subscribeTopic, messageEntity, null)
            }
        }
    }

    private fun getDestType(): String {
        return "SLIM"
    }

    /**
     * The destination id is the target sn, so it is null when only ct was given.
     */
    private fun getDestId(): String? {
        return sn
    }

    /**
     * Common path for all outgoing messages: it stamps srcApp and destApp, serializes to JSON and
     * publishes on the given topic. Only serialization and delivery failures reach the callback;
     * success calls nothing.
     */
    private fun publicSendMessage(
        destApp: String?,
        topic: String,
        entity: MessageEntity,
        requestCallBack: DataCallback?
    ) {
        // 上报的srcApp固定
        entity.srcApp = ".taurus.intl"

        // 包名修正
        entity.destApp =
            if(destApp?.startsWith("com.sysato.") == true){
                // Only the text com.sysato is removed and the dot is kept, so
                // com.sysato.virgo.intl becomes .virgo.intl; none and .virgo.intl pass through
                // unchanged.
                destApp.removePrefix("com.sysato")
            }else{
                destApp
            }

        val content = JsonParser.getParser().toJson(entity)
        // A null from the parser means serialization failed; the message is logged and reported,
        // and nothing is published.
        if (content == null) {
            PageTracker.log("send messageEntity to json is error: $entity")
            requestCallBack?.onError("Failed to send data through long connection: the data format is incorrect", null)
            return
        }
        LogUtils.d(tag, "publishSendMessage topic=$topic,content=$content")
        MqttLibManager.instance.publishMessage(topic, content) {
            onDeliverySuccess {
                PageTracker.log("send message success: $content")
            }
            // it is the delivery failure; its cause is appended to the error text and may print as
            // null.
            onDeliveryFail {
                PageTracker.log("send message fail:  $content")
                // 消息发送失败的回调
                requestCallBack?.onError("Failed to send data on long connection: $content${it?.cause}", null)
            }
        }
    }

    fun startHeartMsgTask() {
        // 开启心跳定时任务
        PageTracker.log("startHeartMsgTask")
        // Clearing first disposes any earlier heartbeat subscription, so repeated calls leave a
        // single heartbeat running.
        disposable.clear()
        disposable.add(
            Observable.interval(HEART_PERIOD_TIME, HEART_PERIOD_TIME, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { sendHeartMsg() }
        )
    }

    /**
     * clear disposes the heartbeat but keeps the container usable, so startHeartMsgTask can add a
     * new one later.
     */
    fun stopHeartMsgTask(from: String?) {
        PageTracker.log("stopHeartMsgTask from:$from")
        disposable.clear()
    }

    @Synchronized
    fun close(from: String) {
        // Setting IDLE here is what lets the next startConnect pass the IDLE check in
        // getIotConfigs.
        MqttState.setState(MqttState.State.IDLE)
        MqttLibManager.instance.close(from)
    }

    /**
     * Returns true after closing and reporting an error when neither sn nor ct is set;
     * sendConnectMsg then sends nothing.
     */
    private fun checkSnAndSessionIdState(): Boolean {
        if (sn.isNullOrEmpty() && ct.isNullOrEmpty()) {
            close("onConnectError")
            mqttCallBack?.onConnectError("Connection failed, request data cannot be empty")
            return true
        }
        return false
    }

}
