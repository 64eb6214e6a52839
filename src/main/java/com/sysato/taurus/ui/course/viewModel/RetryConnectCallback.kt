/*
 * Handles the device's reply to an automatic reconnection attempt on the course screen, doing all
 * its work through CoroutinesUtils.runOnUiThread with the view model's scope. On a reply it ends
 * the attempt in VirgoConnectTracker, clears mIsReConnecting, then reads the reply's JSON content.
 * From that content it queries a record, finishes, syncs data, reports an error, refreshes detail
 * info or shows a network error. On a transport failure it increases the device's retry count,
 * disconnects the socket client and shows the reconnect error tips. Both paths pass the view
 * model's current retry count and the timeOut given at construction to the tracker.
 */
package com.sysato.taurus.ui.course.viewModel

import androidx.lifecycle.viewModelScope
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.socket.connect.SocketConnectManager
import com.sysato.utils.StringUtils
import org.json.JSONObject
import unnamed.DataCallback
import unnamed.VirgoConnectTracker

/**
 * timeOut is used only as a value passed to trackAutoConnectEnd; nothing in this class waits on
 * it.
 */
class RetryConnectCallback(private val viewModel:CourseViewModel, private val timeOut: Long) : DataCallback {
    override fun onSucc(res: BaseRes?) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
            val type = SocketConnectManager.getInstance().clientType
            // A null reply does nothing: it is not tracked, and mIsReConnecting is left as it was.
            if (res != null) {
                VirgoConnectTracker.trackAutoConnectEnd(
                    viewModel.logTag,
                    true,
                    null,
                    viewModel.mNowRetryTimes,
                    timeOut
                )
                viewModel.mIsReConnecting = false
                // Both isSucc and non-empty content are needed to parse the reply; anything else
                // goes to the errorCode branch below.
                if (res.isSucc && !StringUtils.isEmpty(res.content)) {
                    PageTracker.log("retryAutoConnect onSucc")
                    try {
                        // Malformed content makes JSONObject throw, and the catch below turns that
                        // into notifyNetError.
                        val json = JSONObject(res.content)
                        val cid = json.optString("cid", null)
                        val cntId = json.optString("cntId", null)
                        // contentId is compared as a string, and a null id becomes "null"; a match
                        // with cid means the device reports the course already open here.
                        if (viewModel.mCourseDetailInfo?.contentInfo?.contentId.toString() == cid) {
                            val status = json.optString("state", null)
                            val rid = json.optString("recordId", null)
                            json.optString("rank", null)
                            // "finish" also needs a non-empty recordId; for example, state
                            // "finish" with an empty recordId runs no branch but still marks the
                            // device connected.
                            if ("finish" == status && !StringUtils.isEmpty(rid)) {
                                viewModel.queryRecord(rid, true, true)
                            } else if ("stopped" == status) {
                                viewModel.finish()
                            } else if ("training_completed" == status) {
                                viewModel. syncLatelyData(json)
                            } else if ("report_failed" == status) {
                                viewModel.notifyReportError()
                            }
                            // Runs for every state, including ones no branch matched, whenever cid
                            // matched.
                            DeviceConnectHelper.getInstance().setConnected(true)
                        } else if (viewModel.mCourseDetailInfo?.contentInfo?.contentId.toString() != cntId) {
                            viewModel.mRefreshDetailInfo.value = cntId
                        } else {
                            viewModel.notifyNetError()
                        }
                    } catch (e: Exception) {
                        viewModel.notifyNetError()
                    }
                } else {
                    // The record id comes from the view model, because a failed reply's content is
                    // not parsed.
                    val rid = viewModel.getPlayRecordId()
                    PageTracker.log("retryAutoConnect onError type=$type rid=$rid msg=${res.errorMsg}")
                    // "not_in_train" with a known record id leads to that record being queried;
                    // every other error shows the reconnect tips.
                    if ("not_in_train" == res.errorCode && !StringUtils.isEmpty(rid)) {
                        viewModel.queryRecord(rid, true, true)
                    } else {
                        viewModel.showReConnectErrorTips()
                    }
                }
            }
        }
    }

    override fun onError(errorMsg: String?, errorCode: String?) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
            val type = SocketConnectManager.getInstance().clientType
            var deviceId: String? = null
            // deviceId stays null when no device is connected, and then no retry is counted.
            if (DeviceConnectHelper.getInstance().connectedDevice != null) {
                deviceId = DeviceConnectHelper.getInstance().connectedDevice.deviceId
            }
            if (!StringUtils.isEmpty(deviceId)) {
                SocketConnectManager.getInstance().addRetryTime(deviceId)
            }
            // The client is disconnected whether or not a device id was found.
            SocketConnectManager.getInstance().client.disconnect()
            PageTracker.log("retryAutoConnect onError type=$type msg=$errorMsg, code=$errorCode ,deviceId=$deviceId")
            VirgoConnectTracker.trackAutoConnectEnd(
                viewModel.logTag,
                false,
                errorMsg,
                viewModel.mNowRetryTimes,
                timeOut
            )
            // Cleared before the tips are shown, so the failure path always ends the reconnecting
            // state.
            viewModel.mIsReConnecting = false
            viewModel.showReConnectErrorTips()
        }
    }
}
