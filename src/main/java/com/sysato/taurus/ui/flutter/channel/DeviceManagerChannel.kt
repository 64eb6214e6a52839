/*
 * Exposes device connection and device commands to Flutter under the "FlutterDeviceManager" bridge
 * module, and pushes connection-state changes back through ScheduleRouter. Every course or game
 * launch follows one path: the Flutter map is round-tripped through JSON into a
 * NewCourseDetailInfo, and a CoursePlayCommand is serialized. The command then goes through
 * checkStartCourse, startCourse and sendSocketInstruction, and a successful reply opens the course
 * activity. Plain commands use SendCommandCallback or SendActionCallback, which turn a BaseRes
 * into a map via toResult. The loadingDialog field is shared across launches and their callbacks,
 * and destroy must be called to remove the observer registered in init.
 */
package com.sysato.taurus.ui.flutter.channel

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.sysato.flutter.plugin.bridge.ResponseCallback
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.data.CourseActivityResolver
import com.sysato.taurus.data.CoursePlaySync
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.entity.isGame
import com.sysato.taurus.ui.flutter.helper.FlutterStartFamilyDeepLinkActivity
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.ThreadUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.socket.ConnectStatusHolder
import com.sysato.taurus_common.socket.ConnectStatusObserver
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import unnamed.BaseLoadingDialog
import unnamed.ScheduleRouter
import unnamed.DataCallback
import unnamed.JsonParser

@BridgeModule("FlutterDeviceManager")
class DeviceManagerChannel {

    /**
     * Shared by all course launches: it is set on the UI thread in startCourse and cleared by the
     * socket callbacks, resetLoadingDialog and destroy.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Must match the BridgeModule name so that events raised with ScheduleRouter reach the same
     * Flutter channel.
     */
    private val channelName = "FlutterDeviceManager"
    private val connectStateEventName = "virgoConnectStateDidChange"
    private val devicesEventName = "virgoConnectDevicesDidChange"

    /**
     * Forwards each status as its enum name, so Flutter receives a string rather than a status
     * object.
     */
    private val connectObserver = ConnectStatusObserver { status ->
        ScheduleRouter.call(channelName, connectStateEventName, status.name)
    }

    /**
     * Signals only that the device list changed; the list itself is not passed to Flutter.
     */
    private val devicesObserver: (List<DeviceListInfo>) -> Unit = {
        ScheduleRouter.call(channelName, devicesEventName)
    }

    /**
     * Registered at construction so Flutter hears state changes for as long as this instance
     * lives; destroy is the matching removal.
     */
    init {
        ConnectStatusHolder.getInstance().addObserver(connectObserver)
    }

    /**
     * Undoes init so the holder stops calling into this channel, and closes any visible loading
     * dialog.
     */
    fun destroy(){
        ConnectStatusHolder.getInstance().deleteObserver(connectObserver)
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        // Cleared even when the dialog was not showing, so a later socket callback finds null and
        // does nothing with it.
        loadingDialog = null
    }

    @BridgeMethod("isConnected")
    fun isConnected(): Boolean {
        return DeviceConnectHelper.getInstance().isConnected
    }

    @BridgeMethod("searchVirgoAndConnect")
    fun startDeviceManager() {
        // The activity is captured on the calling thread before posting, so the device manager
        // opens over whichever activity was current at call time.
        val activity = getActivity()
        ThreadUtils.postToUiThread {
            DeviceConnectHelper.getInstance().startDeviceManagerWithFlutter(activity, true)
        }
    }

    @BridgeMethod("showVirgoInfoPage")
    fun showVirgoInfoPage() {
        val activity = getActivity()
        // Makes the same call as searchVirgoAndConnect, but through runOnUiThread instead of
        // postToUiThread.
        ThreadUtils.runOnUiThread {
            DeviceConnectHelper.getInstance().startDeviceManagerWithFlutter(activity, true)
        }
    }

    @BridgeMethod("virgoCommand")
    fun sendCommand(
        action: String,
        map: Map<String, Any?>?,
        showErrorToast: Boolean,
        callback: ResponseCallback<Any>
    ) {
        // The argument map is serialized as-is and sent with no destApp. When the device is not
        // connected, nothing is sent and the callback is never answered.
        sendSocketInstruction(action, JsonParser.getParser().toJson(map),
            null, SendCommandCallback(showErrorToast, callback, this))
    }

    @BridgeMethod("syncVirgoTrainCntId")
    fun syncVirgoTrainCntId(callback: ResponseCallback<String>) {
        // Answered synchronously with no socket round trip, so it reflects whatever value the
        // helper currently holds.
        val trainCntId = DeviceConnectHelper.getInstance().trainCntId
        callback.onResponse(trainCntId)
    }

    /**
     * Flattens a socket reply into a plain map that Flutter can decode; a null reply gives null.
     * Both callback classes use it.
     */
    internal fun toResult(res: BaseRes?): Map<String, Any?>? {
        if (res == null) return null
        return mapOf(
            "ac" to res.ac,
            "content" to res.content,
            "errorCode" to res.errorCode,
            "errorMsg" to res.errorMsg,
            "status" to res.status,
            "extraInfo" to res.extraInfo,
            "number" to res.number
        )
    }

    @BridgeMethod("startTrainingWithFamily")
    fun startTrainingWithFamily(map: Map<String, Any?>?) {
        // Round-trips the untyped map through JSON to get a typed NewCourseDetailInfo, so the keys
        // in the Flutter map must match that class's JSON field names.
        val json = JsonParser.getParser().toJson(map)
        val courseInfo = JsonParser.getParser().fromJson(json, NewCourseDetailInfo::class.java)
        // Opens the family flow over the current activity directly; no socket command is sent and
        // the connection state is not checked.
        FlutterStartFamilyDeepLinkActivity.startFamily(AppManager.getAppManager().currentActivity(), courseInfo)
    }

    @BridgeMethod("startTraining")
    fun startTrain(showErrorToast: Boolean,
                   map: Map<String, Any?>?,
                   options: Map<String, Any?>?,
                   callback: ResponseCallback<Any>) {
        val json = JsonParser.getParser().toJson(map)
        val courseInfo = JsonParser.getParser().fromJson(json, NewCourseDetailInfo::class.java)
        // The content id is passed both as the first constructor argument and as cntid.
        val startCommand = CoursePlayCommand("${courseInfo.contentInfo.contentId}",
            "start_directly", 0)
                .apply {
                    this.cntid = "${courseInfo.contentInfo.contentId}"
                    // A missing "type" leaves courseType null; a non-string value throws
                    // ClassCastException.
                    this.courseType = options?.get("type") as String?
                    if (options?.containsKey("target") == true) {
                        // A "target" key with a null value becomes 0L, and 30 becomes 30L. The
                        // value is also written into courseInfo, so the launched activity sees the
                        // same target.
                        val target = options["target"] as Int?
                        val targetLong = target?.toLong() ?: 0L
                        courseInfo.contentInfo.target = targetLong
                        this.target = targetLong
                    }
                    when {
                        // Plan data is added only for a program that is present and not complete;
                        // otherwise plan stays unset.
                        courseInfo.program != null && !courseInfo.program!!.complete -> {
                            this.plan = setPlanCommand(courseInfo.program!!.userProgramId,
                                courseInfo.program!!.scheduleId)
                        }
                        else -> {
                        }
                    }
                    if (courseInfo.subject != null) {
                        this.specialTopicID = "${courseInfo.subject!!.id}"
                    }
                    // roomId and roomType are copied only when both keys exist, and the casts
                    // expect non-null strings.
                    if (options?.containsKey("roomId") == true && options.containsKey("roomType")) {
                        this.roomId = options["roomId"] as String
                        this.roomType = options["roomType"] as String
                    }
                }
        // For challenges the start-sent flag is raised before the command goes out; startCourse
        // lowers it again if the device rejects the command.
        if (courseInfo.isChallenge) {
            CoursePlaySync.getInstance().setSendStartCmd(true)
            checkStartCourse("challenge_control",
                JsonParser.getParser().toJson(startCommand), null, courseInfo, callback)
        } else {
            checkStartCourse("playback_control",
                JsonParser.getParser().toJson(startCommand), null, courseInfo, callback)
        }
    }

        /**
         * Shows a loading dialog and sends the command. On success it answers true and opens the
         * course activity with the course stored as the "KeyExtras" serializable extra. On
         * rejection or error it shows a toast and answers false.
         */
        private fun startCourse(
        action: String, json: String?,
        destApp: String?, courseData: NewCourseDetailInfo, callback: ResponseCallback<Any>
    ) {
        if (!DeviceConnectHelper.getInstance().isConnected) {
            if (courseData.isChallenge) {
                CoursePlaySync.getInstance().setSendStartCmd(false)
            }
            callback.onResponse(false)
            return
        }
        val activity = getActivity()
        ThreadUtils.postToUiThread {
            // Drops a dialog left showing by an earlier launch before a new one is created, so only
            // one dialog is referenced at a time.
            resetLoadingDialog()
            // 展示加载弹窗
            if (ActivityUtils.isNotNull(activity)) {
                loadingDialog = BaseLoadingDialog(activity)
                loadingDialog?.show()
            }
        }
        sendSocketInstruction(action, json, destApp, object : DataCallback {
            override fun onSucc(res: BaseRes?) {
                ThreadUtils.postToUiThread {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                }
                res?.let {
                    if (it.isSucc) { // 如果命令执行成功了，就跳转界面
                        if (ActivityUtils.isNotNull(activity)) {
                            callback.onResponse(true)
                            val intent = Intent(activity,
                                CourseActivityResolver.getCourseActivity(courseData.isGame))
                            val bundle = Bundle()
                            bundle.putSerializable("KeyExtras", courseData)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                    } else {
                        if (courseData.isChallenge) {
                            // Reverses the flag set in startTrain, because the start command did
                            // not take effect.
                            CoursePlaySync.getInstance().setSendStartCmd(false)
                        }
                        ToastUtils.showToast(it.errorMsg)
                        callback.onResponse(false)
                    }
                }
            }

            override fun onError(msg: String?, extra: String?) {
                ThreadUtils.postToUiThread {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                }
                ToastUtils.showToast(msg)
                // Any socket error marks the device disconnected, so later sendSocketInstruction
                // calls return early while this flag stays false.
                DeviceConnectHelper.getInstance().isConnected = false
                callback.onResponse(false)
            }
        })
    }

    /**
     * Only a dialog that is showing is dismissed and dropped; a dialog that exists but is not
     * showing stays referenced.
     */
    private fun resetLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Resolved on every call, so each method acts on whichever activity is current at that moment.
     */
    private fun getActivity() = AppManager.getAppManager().currentActivity()

    /**
     * The single entry point for all launches; it forwards to startCourse unchanged.
     */
    private fun checkStartCourse(
        action: String, json: String?,
        destApp: String?, courseData: NewCourseDetailInfo, callback: ResponseCallback<Any>
    ) {
        startCourse(action, json, destApp, courseData, callback)
    }

    private fun sendSocketInstruction(
        action: String,
        json: String?,
        destApp: String?,
        callback: DataCallback
    ) {
        // When disconnected, it returns without sending and without invoking the callback, so the
        // caller gets no answer at all.
        if (!DeviceConnectHelper.getInstance().isConnected) {
            return
        }
        // A non-null destApp selects the overload that addresses a specific app on the device.
        if (destApp != null) {
            SocketManager.startSendData(action, json, destApp, callback)
        } else {
            SocketManager.startSendData(action, json, callback)
        }
    }

    @BridgeMethod("currentDevice")
    fun currentDevice(callBack: ResponseCallback<Map<String, Any?>>) {
        val serverDevice = DeviceConnectHelper.getInstance().connectedDevice
        if (serverDevice != null) {
            // versionNumber is sent both raw and parsed as a Long: "123" gives 123, while "1.2.3"
            // gives null.
            callBack.onResponse(mapOf(
                "name" to serverDevice.deviceName,
                "versionName" to serverDevice.versionNumber,
                "versionCode" to serverDevice.versionNumber.toLongOrNull()
            ))
        } else {
            callBack.onError(2, "device is null")
        }
    }

    /**
     * Answers a "virgoCommand" call with the reply map whether or not the device reports success;
     * showErrorToast only adds a toast for failures. It keeps the channel so it can reuse
     * toResult.
     */
    private class SendCommandCallback constructor(
        private val showErrorToast: Boolean,
        private val callback: ResponseCallback<Any>,
        private val channel: DeviceManagerChannel
    ) : DataCallback {

        override fun onSucc(res: BaseRes?) {
            res?.let {
                if (showErrorToast && !it.isSucc) {
                    ToastUtils.showToast(it.errorMsg)
                }
                callback.onResponse(channel.toResult(it))
            }
        }

        override fun onError(msg: String?, extra: String?) {
            // Marks the device disconnected before Flutter receives error code 2, so later
            // commands return early in sendSocketInstruction.
            DeviceConnectHelper.getInstance().isConnected = false
            callback.onError(2, msg)
            if (showErrorToast) {
                ToastUtils.showToast(msg)
            }
        }
    }

    /**
     * Unlike the other device-manager entry points, this one passes destApp through and does no
     * thread posting of its own.
     */
    @BridgeMethod(value = "startDeviceManagerWithGame", mainThread = true)
    fun connectDeviceWithGame(destApp: String) {
        DeviceConnectHelper.getInstance()
            .startDeviceManagerWithFlutter(AppManager.getAppManager().currentActivity(), true, destApp)
    }

    @BridgeMethod("sendActionMessage")
    fun sendActionMessage(
        action: String,
        map: Map<String, Any?>?,
        destApp: String,
        callback: ResponseCallback<Any>
    ) {
        // Calls SocketManager directly, bypassing the connection check in sendSocketInstruction,
        // and always addresses destApp.
        SocketManager.startSendData(action, JsonParser.getParser().toJson(map),
            destApp, SendActionCallback(callback, this))
    }

    /**
     * Works like SendCommandCallback, but shows no toasts and leaves the connection flag alone on
     * error.
     */
    private class SendActionCallback constructor(
        private val callback: ResponseCallback<Any>,
        private val channel: DeviceManagerChannel
    ) : DataCallback {

        override fun onSucc(res: BaseRes?) {
            res?.let {
                callback?.onResponse(channel.toResult(it))
            }
        }

        override fun onError(msg: String?, extra: String?) {
            callback?.onError(2, msg)
        }
    }

    @BridgeMethod("startTheGame")
    fun startTheGame(map: Map<String, Any?>?, callback: ResponseCallback<Any>) {
        val json = JsonParser.getParser().toJson(map)
        val courseInfo = JsonParser.getParser().fromJson(json, NewCourseDetailInfo::class.java)
        // The no-argument command carries only the content id and the game's package name; the
        // package name is null when courseInfo.game is null.
        val startCommand = CoursePlayCommand()
            .apply {
                this.cntid = "${courseInfo.contentInfo.contentId}"
                this.pkg = courseInfo.game?.appPackageName
            }
        // Uses the same dialog-then-activity path as training, addressed to a fixed target app.
        checkStartCourse("am/start_app",
            JsonParser.getParser().toJson(startCommand),
            "com.sysato.android.fsf.intl", courseInfo, callback)
    }

    @BridgeMethod("restartTheGame")
    fun restartTheGame(map: Map<String, Any?>?, callback: ResponseCallback<Any>) {
        val json = JsonParser.getParser().toJson(map)
        val courseInfo = JsonParser.getParser().fromJson(json, NewCourseDetailInfo::class.java)
        // Sends "restart" with no payload to a different fixed target app; on success the course
        // activity is opened again, as for a fresh launch.
        checkStartCourse("restart",
            null,
            "com.sysato.enskywalking", courseInfo, callback)
    }
}
