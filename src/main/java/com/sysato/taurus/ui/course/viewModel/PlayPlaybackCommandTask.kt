/*
 * Sends a "play" playback command for the course to the device over the "playback_control" socket
 * channel when invoked. The command is built from courseDetailInfo, starting at movement index 0,
 * with a calendar entry and, if the course has a program, its plan ids, then serialised with
 * JsonParser and sent. Replies are handled through runOnUiThread. A rejected reply with
 * "not_in_train" calls notifyUserPlayError(true), and any other rejection toasts its message. A
 * send failure only toasts, leaving the screen open.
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

internal class PlayPlaybackCommandTask(
    private val courseDetailInfo: NewCourseDetailInfo,
    private val viewModel:CourseViewModel
) : () -> Unit {


    override fun invoke() {
        // The movement index is fixed at 0 rather than taken from the view model, so play always
        // names the first movement.
        val command = CoursePlayCommand(
            courseDetailInfo.contentInfo.contentId.toString(),
            "play",
            0,
            courseDetailInfo.isLive,
            courseDetailInfo.contentInfo.target
        )
        // Cal is always set; with no program it is built from a null calendarId.
        command.cal = Cal(courseDetailInfo.program?.calendarId)
        // Plan ids are added only when the course has a program.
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
                            // Nothing happens for a null reply or one with isSucc true.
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

                // Unlike the other playback tasks, a send failure here does not call finish.
                override fun onError(errorMsg: String?, errorCode: String?) {
                    CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
                        ToastUtils.showToast(errorMsg)
                    }
                }
            })
    }
}
