/*
 * Runs a game course on a connected device through SocketManager requests. retryAutoConnect drops
 * the current socket client and sends a connect request; on success it marks the device connected
 * and calls queryState. queryState reads the play progress: a finished game opens the result page
 * and then calls finish(), and an exited game only calls finish(). stopApp sends a stop command
 * for the game's package. mNewCourseDetailInfo must be assigned before queryState or stopApp runs,
 * because both read it.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.entity.CourseGamePlayProgress
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.AutoConnectHelper
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.socket.ConnectInfoFactory
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import com.sysato.taurus_common.socket.connect.SocketConnectManager
import com.sysato.utils.AppContextHolder
import unnamed.DataCallback
import unnamed.JsonParser
import unnamed.RouteNavigator
import unnamed.VirgoConnectTracker

class CourseGameViewModel(application: Application) : VirgoVolumeViewModel(application) {
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException, which would happen inside the socket callbacks.
     */
    lateinit var mNewCourseDetailInfo: NewCourseDetailInfo
    /**
     * Passed as the first argument of every VirgoConnectTracker call, so start and end events
     * carry the same source label.
     */
    private val sourceType = "Game"

    /**
     * Shows the reconnect state, then does the socket work on a background coroutine; the tracked
     * start event and the end event share one promoteClientId.
     */
    override fun retryAutoConnect() {
        // This state is cleared only on the successful path further down.
        notifyReconnectView(true)
        CoroutinesUtils.runOnSubThread(viewModelScope) {
            PageTracker.log("retryAutoConnect start")
            // The existing client is disconnected before mIsReConnecting is raised and a fresh
            // connect request is sent.
            SocketConnectManager.getInstance().client.disconnect()
            mIsReConnecting = true
            // This id is the target of the request and is also passed to both tracking calls, so
            // the start and end events can be matched.
            val promoteClientId = AutoConnectHelper.connectTime(true)
            VirgoConnectTracker.trackAutoConnectStart(sourceType,mNowRetryTimes, promoteClientId)
            // The payload is the connect info from getConnectInfo(false), serialised to JSON.
            SocketManager.startSendData("request_connect",
                    JsonParser.getParser().toJson(ConnectInfoFactory.getConnectInfo(false)),
                    promoteClientId, "com.sysato.android.fsf.intl",
                    "auto",
                    object : DataCallback {
                        override fun onSucc(res: BaseRes?) {
                            mIsReConnecting = false
                            // A null or unsuccessful response is handled like an error: a failed
                            // end event is tracked and the error tips are shown.
                            if (res != null && res.isSucc) {
                                // The view and state updates are posted to the UI thread. The
                                // success end event is tracked right away, on the callback thread.
                                CoroutinesUtils.runOnUiThread(viewModelScope) {
                                    DeviceConnectHelper.getInstance().setConnected(true)
                                    notifyReconnectView(false)
                                    // The progress query runs only after the device is marked
                                    // connected.
                                    queryState()
                                }
                                VirgoConnectTracker.trackAutoConnectEnd(sourceType,true,null,mNowRetryTimes,promoteClientId)
                            } else {
                                CoroutinesUtils.runOnUiThread(viewModelScope) {
                                    VirgoConnectTracker.trackAutoConnectEnd(sourceType,false,res?.errorMsg,mNowRetryTimes,promoteClientId)
                                    showReConnectErrorTips()
                                }
                            }
                        }

                        // Every error path runs on the UI thread: it logs the client type, tracks
                        // a failed end with errorMsg, clears the flag and shows the error tips.
                        override fun onError(errorMsg: String?, errorCode: String?) {
                            CoroutinesUtils.runOnUiThread(viewModelScope) {
                                val type = SocketConnectManager.getInstance().clientType
                                PageTracker.log("retryAutoConnect onError type=$type msg=$errorMsg, code=$errorCode")
                                VirgoConnectTracker.trackAutoConnectEnd(sourceType,false,errorMsg,mNowRetryTimes,promoteClientId)
                                mIsReConnecting = false
                                showReConnectErrorTips()
                            }
                        }
                    })
        }
    }

    /**
     * Sends "query_state" with no payload and parses the reply content into
     * CourseGamePlayProgress.
     */
    fun queryState() {
        SocketManager.startSendData("query_state", null, "com.sysato.enskywalking",
                object : DataCallback {
                    override fun onSucc(res: BaseRes?) {
                        if (res != null) {
                            // Empty content is never parsed, so an empty reply changes nothing.
                            if (res.isSucc && !TextUtils.isEmpty(res.content)) {
                                val progress = JsonParser.getParser().fromJson(res.content, CourseGamePlayProgress::class.java)
                                progress?.let {
                                    // finish() is checked before exit(), so a progress that
                                    // reports both takes the result-page path.
                                    if (it.finish()) {
                                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                                            // The result page gets the contentId and name from
                                            // mNewCourseDetailInfo and the picture URL from the
                                            // progress.
                                            RouteNavigator.startGameResult(AppContextHolder.getContext(), mNewCourseDetailInfo.contentInfo.contentId, progress.picUrl, mNewCourseDetailInfo.contentInfo.name)
                                            finish()
                                        }
                                    } else if (it.exit()) {
                                        // On exit the page is finished without opening the result
                                        // page.
                                        finish()
                                    }
                                }
                            }
                        }
                    }

                    // Any send error is reported to the user as a play error.
                    override fun onError(errorMsg: String?, errorCode: String?) {
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            notifyUserPlayError()
                        }
                    }
                })
    }

    /**
     * Builds a CoursePlayCommand whose pkg is the game's appPackageName. Because game is nullable,
     * pkg can be null.
     */
    fun stopApp() {
        val parser = JsonParser.getParser()
        val coursePlayCommand = CoursePlayCommand()
        coursePlayCommand.pkg = mNewCourseDetailInfo.game?.appPackageName
        SocketManager.startSendData("am/stop_app", parser.toJson(coursePlayCommand), "com.sysato.android.fsf.intl",
                object : DataCallback {
                    // A send error marks the device disconnected and shows the error message as a
                    // toast.
                    override fun onError(errorMsg: String?, errorCode: String?) {
                        CoroutinesUtils.runOnUiThread(viewModelScope) {
                            DeviceConnectHelper.getInstance().setConnected(false)
                            ToastUtils.showToast(errorMsg)
                        }
                    }

                    override fun onSucc(res: BaseRes?) {
                        // Only a non-null failed response shows a toast, using its errorMsg. A
                        // success stays silent.
                        if (res != null && !res.isSucc) {
                            CoroutinesUtils.runOnUiThread(viewModelScope) {
                                ToastUtils.showToast(res.errorMsg)
                            }
                        }
                    }
                })
    }
}
