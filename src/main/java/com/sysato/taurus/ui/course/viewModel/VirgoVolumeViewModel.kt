/*
 * Holds the volume state of the connected large screen and the state shown when its sync signal is
 * lost. addVolume and reduceVolume step the cached Volume and send set_volume. If nothing is
 * cached yet, they fetch it with get_volume instead. Each socket request is issued inside
 * runOnSubThread, and its callback goes back through runOnUiThread before it touches the cache or
 * shows a toast. startVirgoCheck polls the sync timestamp and screen flag every three seconds and
 * hands a detected loss to the subclass's retryAutoConnect. showReConnectErrorTips and the
 * SingleLiveEvent fields tell the UI which reconnect or error feedback to show.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.viewModelScope
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.utils.StringUtils
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlinx.coroutines.isActive
import org.json.JSONException
import org.json.JSONObject
import unnamed.DataCallback
import unnamed.JsonParser
import unnamed.SingleLiveEvent

/**
 * Description: 用于处理与大屏声音相关的数据请求、ui展示与交互，同时处理与大屏断连重连时的交互状态
 */
abstract class VirgoVolumeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The step is on the same 0 to 100 scale that addVolume and reduceVolume clamp to.
     */
    companion object {

        /**
         * 每次调节的音量步长
         */
        private const val VOLUME_NUMBER = 10
    }

    /**
     * Last known volume. It stays null until a get_volume reply parses, and while it is null both
     * volume buttons only trigger a fetch.
     */
    private var volume: Volume? = null

    //自动重连执行接口调用时是否正在重连中
    @Volatile
    var mIsReConnecting = false

    //是否继续检测大屏信号
    @Volatile
    var mIsRunVirgoCheck = true

    @Volatile
    var isFirstSyncFromVirgo = true

    /**
     * Elapsed-realtime timestamp of the last sync, read by checkVirgoNetError. Starting at -1
     * makes the gap count as lost once the device has been up for about three seconds or more.
     */
    @Volatile
    var mLastVirgoSyncTime: Long = -1

    //通知显示重连状态view
    val mShowReconnectView = SingleLiveEvent<Boolean>()

    //通知重连失败，弹框退出
    val mShowNetErrorDialog = SingleLiveEvent<Boolean>()

    //通知播放失败框
    val mNotifyUserPlayError = SingleLiveEvent<Boolean>()

    //网络错误弹框引用
    var mNetErrorWeakDialog: WeakReference<CommonDialog>? = null

    //播放错误弹框引用
    var mPlayErrorWeakDialog: WeakReference<CommonDialog>? = null

    //记录屏幕是否亮着，作为同步信号是否需要重连的条件
    var mIsScreenOn = false

    //重连接口已经重试的次数，0 或 1
    var mNowRetryTimes = 0

    /**
     * 增大声音
     */
    fun addVolume() {
        volume?.let {
            // Example: 95 plus the step gives 105, which is clamped to 100 before set_volume is
            // sent with the up flag. The cache changes before any reply, so repeated taps keep
            // stepping from the local value.
            it.volume = (it.volume + VOLUME_NUMBER)
            if (volume!!.volume > 100){
                volume!!.volume = 100
            }
            setVirgoVolume(it.volume, true)
        } ?: run {
            getVirgoVolume()
        }
    }

    /**
     * 减小音量
     */
    fun reduceVolume() {
        volume?.let {
            // Example: 5 minus the step gives -5, which is clamped to 0 and sent with the down
            // flag.
            it.volume = (it.volume - VOLUME_NUMBER)
            if (volume!!.volume < 0){
                volume!!.volume = 0
            }
            setVirgoVolume(it.volume, false)

        } ?: run {
            getVirgoVolume()
        }
    }

    /**
     * 请求当前音量
     */
    fun getVirgoVolume() {
        CoroutinesUtils.runOnSubThread(viewModelScope) {
            SocketManager.startSendData(
                "get_volume", null,
                object : DataCallback {
                    override fun onSucc(data: BaseRes?) {
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            // A reply that is not successful leaves the cache as it was and shows
                            // no toast. Only a successful reply that parses to null shows the
                            // failure toast.
                            if (data != null && data.isSucc) {
                                volume =
                                    JsonParser.getParser().fromJson(data.content, Volume::class.java)
                                if (volume == null) {
                                    ToastUtils.showToast(R.string.get_volume_fail)
                                }
                            }
                        }
                    }

                    override fun onError(errCode: String?, errMsg: String?) {
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            ToastUtils.showToast(R.string.get_volume_fail)
                        }
                    }
                }
            )
        }
    }

    /**
     * 设置音量大小
     */
    private fun setVirgoVolume(volume: Int, isUp: Boolean) {
        CoroutinesUtils.runOnSubThread(viewModelScope) {
            // Here volume is the Int parameter, which shadows the cached field, so the field is
            // reached through this@VirgoVolumeViewModel below.
            val socketVolume = Volume(volume)
            if (isUp) socketVolume.setAdjustUp() else socketVolume.setAdjustDown()
            SocketManager.startSendData("set_volume",
                JsonParser.getParser().toJson(socketVolume),
                object :
                    DataCallback {
                    override fun onSucc(data: BaseRes?) {
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            if (data != null) {
                                if (data.isSucc) {
                                    if (!StringUtils.isEmpty(data.content)) {
                                        try {
                                            val jsonObject = JSONObject(data.content)
                                            // A volume reported by the screen overrides the
                                            // stepped one. A missing or negative value keeps the
                                            // local value, and a parse failure is only printed.
                                            if (jsonObject.optInt("volume", -1) >= 0)
                                                this@VirgoVolumeViewModel.volume!!.volume =
                                                    jsonObject.getInt("volume")
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }

                                    } else {
                                        // With an empty reply, the requested value is taken as the
                                        // result.
                                        this@VirgoVolumeViewModel.volume!!.volume = volume
                                    }
                                    // The limit toasts use the value after the reply is applied,
                                    // so reaching 100 or 0 shows them on that same step.
                                    if (this@VirgoVolumeViewModel.volume!!.volume >= 100) {
                                        //最大值
                                        ToastUtils.showToast(R.string.toast_volume_max)
                                    } else if (this@VirgoVolumeViewModel.volume!!.volume <= 0) {
                                        //最小值
                                        ToastUtils.showToast(R.string.toast_volume_min)
                                    }
                                } else {
                                    ToastUtils.showToast(R.string.set_volume_fail)
                                }
                            }
                        }
                    }

                    override fun onError(errCode: String?, errMsg: String?) {
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            ToastUtils.showToast(R.string.set_volume_fail)
                        }
                    }
                }
            )
        }
    }

    /**
     * 后台检测网络状态
     */
    fun startVirgoCheck() {
        CoroutinesUtils.runOnSubThread(viewModelScope) {
            // The loop stops once mIsRunVirgoCheck is cleared or the scope is cancelled. Both are
            // checked only between three-second sleeps, so stopping can lag by up to one interval.
            while (mIsRunVirgoCheck && viewModelScope.isActive) {
                try {
                    Thread.sleep(3000)
                    PageTracker.log("startVirgoCheck rec=${mIsReConnecting},sOn=${mIsScreenOn}")
                    // A reconnect is started only when none is running, the screen is on, the last
                    // sync is at least 3000 ms old and the network-error dialog is not showing.
                    // All four conditions are rechecked every cycle.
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

    abstract fun retryAutoConnect()

    fun checkNetErrorDialogShowing() = mNetErrorWeakDialog?.get()?.run {
        isShowing
    } ?: false

    fun checkPlayErrorDialogShowing() = mPlayErrorWeakDialog?.get()?.run {
        isShowing
    } ?: false

    /**
     *  判断网络是否出现问题
     */
    private fun checkVirgoNetError() =
        (abs(SystemClock.elapsedRealtime() - mLastVirgoSyncTime) >= 3000)

    fun hapticFeedback(view: View) {
        //执行震动
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    fun notifyReconnectView(display: Boolean) {
        //全部回到主线程执行
        CoroutinesUtils.runOnUiThread(viewModelScope) {
            mShowReconnectView.value = display
        }
    }

    /**
     * 显示重连页面
     */
    fun showReConnectErrorTips() {
        // The first failed reconnect only raises mNowRetryTimes from 0 to 1. A later failure, with
        // the count at 1 or more, raises the network-error dialog.
        PageTracker.log("showReConnectErrorTips mNowRetryTimes=$mNowRetryTimes")
        //重连也失败了,停止循环
        if (mNowRetryTimes >= 1) {
            //跳转到错误页面
            notifyNetError()
        } else {
            mNowRetryTimes++
        }
    }

    /**
     * 告诉UI网络有异常
     */
    private fun notifyNetError() {
        // The value is set directly, with no switch through runOnUiThread, so it runs on the
        // caller's thread.
        mShowNetErrorDialog.value = true
    }

    /**
     * 在 course class 页面告诉用户播放出现了错误
     */
    fun notifyUserPlayError() {
        mNotifyUserPlayError.value = true
    }
}
