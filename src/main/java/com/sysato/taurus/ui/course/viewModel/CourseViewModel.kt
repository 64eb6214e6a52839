/*
 * Runs one course-playback session that is driven over a socket. It keeps the current record id in
 * memory and in MMKV, the course detail info, and a set of flags and SingleLiveEvent fields that
 * the UI observes for dialogs, reconnect views and completion. Command methods build their
 * payloads from mCourseDetailInfo and send them on a background coroutine through SocketManager,
 * with a callback object that is handed this view model. startVirgoCheck polls every 3 seconds for
 * a stale sync time and starts an automatic reconnect whose timeout grows with each retry. Once
 * the retries run out, showReConnectErrorTips queries the workout record and raises the
 * network-error dialog. Call setCourseInfo before the command methods, since they do nothing
 * without course info, and stopTrain finishes instead.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isLive
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.datasource.data.AutoConnectHelper
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.socket.bean.Cal
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import com.sysato.taurus_common.socket.connect.SocketConnectManager
import com.sysato.utils.StringUtils
import com.tencent.mmkv.MMKV
import kotlin.jvm.Volatile
import kotlin.math.abs
import kotlinx.coroutines.isActive
import org.json.JSONObject
import unnamed.ClassResolver
import unnamed.JsonParser
import unnamed.MapBuilder
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.SingleLiveEvent
import unnamed.VirgoConnectTracker
import java.lang.ref.WeakReference
import java.util.HashMap

class CourseViewModel(application: Application) : BaseViewModel(application) {

    companion object {

    }

    /**
     * Passed to VirgoConnectTracker as the source tag when an automatic reconnect starts.
     */
    val logTag = "Course"

    var mSegmentType: String? = null

    var mCurrentCourseTypeController = 0
    var mIsMeasureCourse = false
    var mIsOnBoarding = false
    var mIsExitCourseGoPreview = false
    var mIsScreenOn = false
    var mCompleteTrain: Boolean = false
    var mCurrentCoursePlayProgress: CoursePlayProgress? = null

    // 恢复进度相关
    var mRecordId: String? = null

    /**
     * Volatile, so a write made on one thread is visible to readers on other threads.
     */
    @Volatile
    var mNowMovementIndex = 0
    private val params: MutableMap<String, String> = HashMap()

    /**
     * Sends the event to PageTracker.monitor with the content and record entries from getParams.
     */
    fun trackPlayEvent(event: String) {
        val mapBuilder = MapBuilder<String, String>()
        val build = mapBuilder.putAll(getParams()).build()
        PageTracker.monitor(event, build)
    }

    private fun getParams(): Map<String, String> {
        val mapBuilder = MapBuilder<String, String>()
        // contentId.toString() on a null id yields the text "null", so content_id is never absent
        // from the map.
        return mapBuilder.put("content_type", mCourseDetailInfo?.contentInfo?.contentType)
                .put("content_id", mCourseDetailInfo?.contentInfo?.contentId.toString())
                .put("record_id", mRecordId)
                .build()
    }

    fun clearPlayRecordId() {
        // Both the in-memory id and the stored copy are blanked here.
        mRecordId = null
        MMKV.defaultMMKV().encode("NOW_TRAIN_RECORD_ID", "")
    }

    fun setPlayRecordId(rid: String?) {
        if (StringUtils.isEmpty(rid)) {
            return
        }
        // Skips the MMKV write when the id has not changed, so setting "r1" twice stores it only
        // once.
        if (!TextUtils.isEmpty(rid) && !TextUtils.isEmpty(mRecordId) && mRecordId == rid) {
            return
        }
        mRecordId = rid
        MMKV.defaultMMKV().encode("NOW_TRAIN_RECORD_ID", rid)
    }

    /**
     * The in-memory id wins; the MMKV copy is the fallback, for example after the view model is
     * recreated. The result is null when neither holds a value.
     */
    fun getPlayRecordId(): String? {
        if (!StringUtils.isEmpty(mRecordId)) {
            return mRecordId
        }
        val nowRecordId = MMKV.defaultMMKV().decodeString("NOW_TRAIN_RECORD_ID", null)
        if (StringUtils.isEmpty(nowRecordId)) {
            PageTracker.log("getPlayRecordId rid is null")
        }
        return nowRecordId
    }

    fun setCourseInfo(courseDetailInfo: NewCourseDetailInfo, isMeasure: Boolean, isOnBoarding: Boolean, exitCourseGoPreview: Boolean) {
        this.mCourseDetailInfo = courseDetailInfo
        this.mIsMeasureCourse = isMeasure
        this.mIsOnBoarding = isOnBoarding
        this.mIsExitCourseGoPreview = exitCourseGoPreview
    }

    /**
     * Clearing this ends the startVirgoCheck loop, but only after its current 3-second sleep.
     */
    @Volatile
    var mIsRunVirgoCheck = true
    fun getVirgoVolume() {
        CoroutinesUtils.runOnSubThread(viewModelScope) {
            SocketManager.startSendData("get_volume", null, CourseVolumeQueryCallback(this))
        }
    }

    @Volatile
    var mLastVirgoSyncTime: Long = -1
    private val TIME_OUT_MSG = 3000L
    /**
     * Each pass sleeps 3 seconds, then retries only if no reconnect is running, the screen is on,
     * sync is stale and the net-error dialog is not visible. Exceptions are logged and the loop
     * keeps going until the flag is cleared or the scope is cancelled.
     */
    fun startVirgoCheck() {
        mIsFirstSyncFromVirgo = true
        CoroutinesUtils.runOnSubThread(viewModelScope) {
            while (mIsRunVirgoCheck && viewModelScope.isActive) {
                try {
                    Thread.sleep(TIME_OUT_MSG)
                    PageTracker.log("startVirgoCheck rec=$mIsReConnecting,sOn=${mIsScreenOn}")
                    if (!mIsReConnecting && mIsScreenOn && checkVirgoNetError() && !checkNetErrorDialogShowing()) {
                        PageTracker.log("startVirgoCheck start show dialog")
                        retryAutoConnect()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            PageTracker.log("startVirgoCheck finish")
        }
    }

    private fun checkVirgoNetError(): Boolean {
        val nowTime = SystemClock.elapsedRealtime()
        // Example: a last sync at 10000 ms and a current time of 12500 ms give 2500, which is no
        // error; at 13000 ms the result is true.
        val delta = abs(nowTime - mLastVirgoSyncTime)
        return delta >= TIME_OUT_MSG
    }

    /**
     * Shows the reconnect view on the UI thread, then marks a reconnect in progress and asks for
     * the latest sync data in "auto" mode on a background thread.
     */
    private fun retryAutoConnect() {
        CoroutinesUtils.runOnUiThread(viewModelScope) {
            notifyReconnectView(true)
        }
        CoroutinesUtils.runOnSubThread(viewModelScope) {
            PageTracker.log("retryAutoConnect start")
            mIsReConnecting = true
            val connectTime = AutoConnectHelper.connectTime()
            // Each retry adds half the base time. With a base of 10000 ms, retry 0 gives 10000,
            // retry 1 gives 15000 and retry 2 gives 20000.
            val currentConnectTime = (connectTime * (1 + (mNowRetryTimes * 0.5))).toLong()
            VirgoConnectTracker.trackAutoConnectStart(logTag, mNowRetryTimes, currentConnectTime)
            SocketManager.startSendData("request_sync_lately_data", null, currentConnectTime, "auto",
                    RetryConnectCallback(this, currentConnectTime))
        }
    }

    @Volatile
    var mIsFirstSyncFromVirgo = false

    var mState: String? = null

    @Volatile
    var mIsReConnecting = false

    @Volatile
    var mIsUserStop = false

    var mNowRetryTimes = 0
    /**
     * The first two calls only raise the counter (0→1→2). The call after that loads the record
     * silently and shows the net-error dialog instead of allowing another retry.
     */
    fun showReConnectErrorTips() {
        PageTracker.log("showReConnectErrorTips mNowRetryTimes=$mNowRetryTimes")
        if (mNowRetryTimes >= 2) {
            queryRecord(getPlayRecordId(), showDialog = false, doOnError = false)
            notifyNetError()
        } else {
            mNowRetryTimes++
        }
    }

    /**
     * Held weakly so the view model does not keep the dialog alive. A missing or collected dialog
     * counts as not showing.
     */
    var mNetErrorWeakDialog: WeakReference<CommonDialog>? = null
    fun checkNetErrorDialogShowing(): Boolean {
        val dialog = mNetErrorWeakDialog?.get() ?: return false
        return dialog.isShowing
    }

    var mReportFailedWeakDialog: WeakReference<CommonDialog>? = null
    fun checkReportFailedDialogShowing(): Boolean {
        val dialog = mReportFailedWeakDialog?.get() ?: return false
        return dialog.isShowing
    }

    /**
     * A payload without recordId ends the page. courseType overrides the content type, and only
     * the measure types "normal" or "experience" switch the page into measure mode. After that the
     * record is loaded with both the dialog and error reporting enabled.
     */
    fun syncLatelyData(msg: JSONObject) {
        val rid = msg.optString("recordId", null)
        if (StringUtils.isEmpty(rid)) {
            finish()
            return
        }
        val measureType = msg.optString("measureType", null)
        val courseType = msg.optString("courseType", null)
        PageTracker.log("syncLatelyData measureType" + measureType + ",courseType=" + courseType)
        if (!StringUtils.isEmpty(courseType)) {
            mCourseDetailInfo?.contentInfo?.contentType = courseType
        }
        if (!StringUtils.isEmpty(measureType)) {
            when (measureType) {
                "normal", "experience" -> {
                    mCourseDetailInfo?.contentInfo?.measureCourseType = measureType
                    mIsMeasureCourse = true
                }
            }
        }
        queryRecord(rid, true, true)
    }

    /**
     * An empty rid skips the network call and only reports a play error, and only when doOnError
     * is set.
     */
    fun queryRecord(rid: String?, showDialog: Boolean, doOnError: Boolean) {
        PageTracker.log("queryRecord rid=" + rid + ",isMea=" + mIsMeasureCourse + ",type=" + mCourseDetailInfo?.contentInfo?.contentType + ",showDialog=" + showDialog + ",doOnError=" + doOnError)
        if (StringUtils.isEmpty(rid)) {
            notifyUserPlayError(doOnError)
            return
        }
        TaurusRepository.getInstance().getWorkoutRecord(rid!!, TrainRecordCallback(this, doOnError, rid, showDialog))
    }

    /**
     * One-shot UI signals; each value set here is delivered to the observing screen.
     */
    val mShowReconnectView = SingleLiveEvent<Boolean>()
    val mShowNetErrorDialog = SingleLiveEvent<Boolean>()
    val mNotifyUserPlayError = SingleLiveEvent<Boolean>()
    val mShowReportFailedDialog = SingleLiveEvent<Boolean>()

    // 运动完成
    val mCompleteTrainEvent = SingleLiveEvent<CoursePlayProgress>()
    val mChallengeCompleteEvent = SingleLiveEvent<Boolean>()
    val mRefreshDetailInfo = SingleLiveEvent<String>()

    /**
     * Volume last read from the device. Null means it has not been fetched, so the volume buttons
     * fetch it first.
     */
    @JvmField
    internal var virgoVolume: Volume? = null


    /**
     * Only true is ever posted; passing false does nothing.
     */
    fun notifyUserPlayError(show: Boolean) {
        if (show) {
            mNotifyUserPlayError.value = show
        }
    }

    fun notifyReportError() {
        mShowReportFailedDialog.value = true
    }

    fun notifyNetError() {
        mShowNetErrorDialog.value = true
    }

    fun notifyReconnectView(show: Boolean) {
        mShowReconnectView.value = show
    }

    fun notifyCompleteTrain(progress: CoursePlayProgress) {
        mCompleteTrainEvent.value = progress
    }

    var mCourseDetailInfo: NewCourseDetailInfo? = null
    fun switchLearnModel(isOpen: Boolean) {
        // The course info is captured at call time; without it no learn-mode command is sent.
        val cmd = if (isOpen) "enter_learn_mode" else "exit_learn_mode";
        mCourseDetailInfo?.let {
            CoroutinesUtils.runOnSubThread(viewModelScope, PlaybackControlTask(it, cmd, this))
        }
    }

    fun sendControlCoursePlayCommand() {
        mCourseDetailInfo?.let {
            CoroutinesUtils.runOnSubThread(viewModelScope, PlayPlaybackCommandTask(it, this))
        }
    }

    fun sendControlCoursePauseCommand() {
        mCourseDetailInfo?.let {
            CoroutinesUtils.runOnSubThread(viewModelScope, PausePlaybackCommandTask(it, this))
        }
    }

    fun sendControlForwardCommand(commandStatus: String, time: Int) {
        mCourseDetailInfo?.let {
            CoroutinesUtils.runOnSubThread(viewModelScope, StatusPlaybackCommandTask(it, commandStatus, this, time))
        }
    }

    fun sendPlayControlToVirgo(rid: String? = null, cammand: String, time: Int) {
        mCourseDetailInfo?.let {
            CoroutinesUtils.runOnSubThread(viewModelScope, PlaybackCommandTask(it, cammand, time, this))
        }
    }

    /**
     * Steps up by 10 and caps at 100, so 95 becomes 100. If the volume is unknown, the press only
     * fetches it and changes nothing.
     */
    fun addVolume() {
        if (virgoVolume == null) {
            getVirgoVolume()
        } else {
            virgoVolume?.volume = virgoVolume!!.volume + 10
            if (virgoVolume!!.volume > 100) {
                virgoVolume!!.volume = 100
            }
            setVirgoVolume(virgoVolume!!.volume, true)
        }
    }

    /**
     * Steps down by 10 and floors at 0, so 5 becomes 0.
     */
    fun reduceVolume() {
        if (virgoVolume == null) {
            getVirgoVolume()
        } else {
            virgoVolume?.volume = virgoVolume!!.volume - 10
            if (virgoVolume!!.volume < 0) {
                virgoVolume!!.volume = 0
            }
            setVirgoVolume(virgoVolume!!.volume, false)
        }
    }

    private fun setVirgoVolume(vol: Int, isAdd: Boolean) {
        CoroutinesUtils.runOnSubThread(viewModelScope, SetVolumeTask(vol, isAdd, this))
    }

    fun dismissNetErrorDialog() {
        mNetErrorWeakDialog?.get()?.dismiss()
    }

    fun dismissReportFailedDialog() {
        mReportFailedWeakDialog?.get()?.dismiss()
    }

    /**
     * Drops the current socket connection first, then requests the sync in "control" mode with the
     * unscaled base timeout, unlike the growing timeout in retryAutoConnect.
     */
    fun startReConnectVirgo() {
        CoroutinesUtils.runOnSubThread(viewModelScope) {
            PageTracker.log("startReConnectVirgo start")
            SocketConnectManager.getInstance().client.disconnect()
            mIsReConnecting = true
            SocketManager.startSendData("request_sync_lately_data", null,
                    AutoConnectHelper.connectTime(), "control", ReconnectCallback(this))
        }
    }

    fun stopTrain() {
        mCourseDetailInfo?.let {
            CoroutinesUtils.runOnSubThread(viewModelScope) {
                // mIsUserStop is set before the stop command goes out.
                mIsUserStop = true
                val courseCommand = CoursePlayCommand(it.contentInfo.contentId.toString(), "stop_train", 0,
                        it.isLive, it.contentInfo.target)
                val cal = Cal(it.program?.calendarId)
                courseCommand.cal = cal
                val program = it.program
                // Plan data is added only when the course belongs to a program.
                program?.let { it1 ->
                    courseCommand.plan = courseCommand.setPlanCommand(it1.userProgramId, it1.scheduleId)
                }
                courseCommand.setForceStop()
                courseCommand.setExitCourseGoPreview(mIsExitCourseGoPreview)
                val cmdString = JsonParser.getParser().toJson(courseCommand)
                SocketManager.startSendData("playback_control", cmdString, CourseStopCallback(this))
            }
        } ?: {
            // Without course info there is nothing to stop on the device, so the page finishes
            // directly.
            finish()
        }.invoke()
    }

    fun skipOnboardingCourse() {
        // Acts only when no MainActivity instance exists. The record id is passed on only if the
        // current progress reached its lowest time.
        val activity = AppManager.getAppManager().getActivity(ClassResolver.getClassByRouterPath("/taurusMain/MainActivity"))
        if (activity == null) {
            val bundle = Bundle()
            if (mCurrentCoursePlayProgress != null && mCurrentCoursePlayProgress?.hasReachedLowestTime!!) {
                bundle.putSerializable("id", mCurrentCoursePlayProgress!!.recordId);
            }
            ARouter.getInstance().build("/taurusLogin/ExperienceCourseResultActivity").with(bundle).navigation()
        }
    }

    fun reStartChallenge() {
        showDialog("")
        CoroutinesUtils.runOnSubThread(viewModelScope) {
            val courseCommand = CoursePlayCommand(mCourseDetailInfo?.contentInfo?.contentId.toString(), "restart", 0)
            val command = JsonParser.getParser().toJson(courseCommand)
            // Restart goes on the challenge channel with content id and time 0; a null contentId
            // is sent as "null".
            SocketManager.startSendData("challenge_control", command, VirgoCheckCallback(this))
        }
    }

    fun sendVirgoCommand() {
        // mState is read before the thread switch, so the callback sees the state at the time of
        // the call even if it changes later.
        val nowState = mState
        CoroutinesUtils.runOnSubThread(viewModelScope) {
            val courseCommand = CoursePlayCommand(mCourseDetailInfo?.contentInfo?.contentId.toString(), "stop", 0)
            courseCommand.setExitCourseGoPreview(mIsExitCourseGoPreview)
            val cmdString = JsonParser.getParser().toJson(courseCommand)
            SocketManager.startSendData("challenge_control", cmdString, CourseStateCallback(this, nowState))
        }
    }

    fun exitFeedback() {
        val progress = mCurrentCoursePlayProgress
        if (progress != null && !TextUtils.isEmpty(progress.recordId)) {
            // The category is SUBJECT when a special topic id is present, otherwise PLAN when a
            // plan exists, otherwise NORMAL. Nothing is sent without progress or a record id.
            TaurusRepository.getInstance().getIneffectiveTraining(progress.recordId, when (!TextUtils.isEmpty(progress.specialTopicID)) {
                true -> "SUBJECT"
                else -> if (progress.plan != null) "PLAN" else "NORMAL"
            }, EvaluationLabelCallback(progress, this))
        }
    }
}
