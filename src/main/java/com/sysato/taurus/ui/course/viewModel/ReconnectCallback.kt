/*
 * Handles the reply to a reconnect request and decides how the course screen resumes. For a
 * successful reply, the JSON state chooses one of three paths. A finished session with a record id
 * loads that record. A cid matching the current course restores the session, optionally reporting
 * an error or syncing data, and marks the device connected. Anything else reports a play error. An
 * unsuccessful reply with not_in_train falls back to the view model's playRecordId. Every non-null
 * reply and every transport error clears mIsReConnecting.
 */
package com.sysato.taurus.ui.course.viewModel

import androidx.lifecycle.viewModelScope
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.socket.connect.SocketConnectManager
import com.sysato.utils.StringUtils
import org.json.JSONObject
import unnamed.DataCallback

/**
 * 重连回调
 */
class ReconnectCallback(private val viewModel: CourseViewModel) : DataCallback {
    override fun onSucc(res: BaseRes?) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
            // The client type is only used in the log lines.
            val clientType = SocketConnectManager.getInstance().getClientType()
            res?.also { response ->
                viewModel.mIsReConnecting = false
                if (response.isSucc() && !StringUtils.isEmpty(response.content)) {
                    PageTracker.log("startReConnectVirgo onSucc type=$clientType")
                    try {
                        val reconnectJson = JSONObject(response.content)
                        // With null as the fallback, absent keys give null. A missing cid
                        // therefore never matches the course id text.
                        var cId = reconnectJson.optString("cid", null)
                        val state = reconnectJson.optString("state", null)
                        val recordId = reconnectJson.optString("recordId", null)
                        // The finish state wins even when cid matches the current course, as long
                        // as a record id is present.
                        if ("finish" == state
                                && !StringUtils.isEmpty(recordId)
                        ) {
                            viewModel.queryRecord(recordId, true, true)
                        } else if (viewModel.mCourseDetailInfo?.contentInfo?.contentId.toString()
                            == cId
                        ) {
                            if ("report_failed" == state) {
                                viewModel.notifyReportError()
                            } else if ("training_completed" == state) {

                                viewModel.syncLatelyData(reconnectJson)
                            }
                            // Every matching-cid state, known or not, ends by marking the device
                            // connected and hiding the reconnect view.
                            DeviceConnectHelper.getInstance().setConnected(true)
                            viewModel.notifyReconnectView(false)

                        } else {
                            viewModel.notifyUserPlayError(true)
                        }
                    } catch (e: Exception) {
                        viewModel.notifyUserPlayError(true)
                    }

                } else {
                    PageTracker.log("startReConnectVirgo onError type=$clientType msg=${response.errorMsg}")
                    var recordId = viewModel.getPlayRecordId()
                    // A not_in_train code together with a known local record id loads that record
                    // instead of showing the error.
                    if ("not_in_train" == response.errorCode
                            && !StringUtils.isEmpty(recordId)
                    ) {
                        viewModel.queryRecord(recordId, true, true)
                    } else {
                        ToastUtils.showToast(response.errorMsg)
                        viewModel.notifyUserPlayError(true)
                    }
                }
            }
        }
    }

    /**
     * On a transport failure, the retry count is increased for the connected device when its id is
     * known. Then playRecordId is queried with both flags false, unlike the true, true used on the
     * reply paths.
     */
    override fun onError(errorMsg: String?, errorCode: String?) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
            val clientType = SocketConnectManager.getInstance().getClientType()
            val deviceID = DeviceConnectHelper.getInstance().getConnectedDevice()?.deviceId
            if(!StringUtils.isEmpty(deviceID)) {
                SocketConnectManager.getInstance().addRetryTime(deviceID)
            }
            PageTracker.log("startReConnectVirgo onError type=$clientType msg=$errorMsg,deviceID=$deviceID")
            viewModel.mIsReConnecting = false
            viewModel.queryRecord(viewModel.getPlayRecordId(), false, false)
        }
    }
}
