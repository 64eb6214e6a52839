/*
 * Sends a playback command whose status string the caller chooses, together with a time value,
 * over the "playback_control" socket channel when invoked. The command takes course fields from
 * courseDetailInfo and the movement index from the view model at invoke time. It gets a calendar
 * entry and, when a program exists, a plan, and is serialised with JsonParser. Replies are handled
 * through runOnUiThread: "not_in_train" calls notifyUserPlayError(true), and other rejections
 * toast their message. A send failure toasts and finishes the view model.
 */
package com.sysato.taurus.ui.course.viewModel

import androidx.lifecycle.viewModelScope
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isLive
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.socket.bean.Cal
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import unnamed.DataCallback
import unnamed.JsonParser

internal class StatusPlaybackCommandTask(
    private val courseDetailInfo: NewCourseDetailInfo,
    private  val commandStatus:String,
    private val viewModel:CourseViewModel,
    private val time:Int
) : () -> Unit {


    override fun invoke() {
        // commandStatus is sent as given; no value is checked here.
        val command = CoursePlayCommand(
            courseDetailInfo.contentInfo.contentId.toString(),
            commandStatus,
            viewModel.mNowMovementIndex,
            courseDetailInfo.isLive,
            courseDetailInfo.contentInfo.target
        )
        // time is set after construction because the constructor has no parameter for it; only
        // this task sends a time.
        command.time = time
        // Cal is always set; with no program it is built from a null calendarId.
        command.cal = Cal(courseDetailInfo.program?.calendarId)
        courseDetailInfo.program?.apply {
            command.plan = command.setPlanCommand(userProgramId, scheduleId)
        }
        SocketManager.startSendData(
            "playback_control",
            JsonParser.getParser().toJson(command),
            object : DataCallback {
                override fun onSucc(res: BaseRes?) {
                    CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
                        res?.apply {
                            // A null reply or one with isSucc true does nothing.
                            if (!res.isSucc) {
                                if ("not_in_train" == res.errorCode) {
                                    viewModel.notifyUserPlayError(true)
                                } else {
                                    ToastUtils.showToast(res.errorMsg)
                                }
                            }
                        }
                    }
                }

                override fun onError(errorMsg: String?, errorCode: String?) {
                    CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
                        ToastUtils.showToast(errorMsg)
                        // A status command that cannot be sent ends the course screen.
                        viewModel.finish()
                    }
                }
            })
    }
}
