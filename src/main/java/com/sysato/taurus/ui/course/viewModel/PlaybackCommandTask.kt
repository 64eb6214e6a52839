/*
 * Sends a playback command in which the caller chooses both the command string and the movement
 * index, over the "playback_control" socket channel when invoked. Course id, live flag and target
 * come from courseDetailInfo. A calendar entry is always added, and plan ids are added when the
 * course has a program. The command is then serialised with JsonParser and sent. Replies are
 * handled through runOnUiThread: "not_in_train" calls notifyUserPlayError(true), other rejections
 * toast their message, and a send failure toasts and finishes the view model.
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

internal class PlaybackCommandTask(
    private val courseDetailInfo: NewCourseDetailInfo,
    private val cammand: String,
    private val movementIndex: Int,
    private val viewModel:CourseViewModel,
) : () -> Unit {


    override fun invoke() {
        // movementIndex is fixed at construction, so a task run later still sends the index it was
        // given, not the view model's current one.
        val command = CoursePlayCommand(
            courseDetailInfo.contentInfo.contentId.toString(),
            cammand,
            movementIndex,
            courseDetailInfo.isLive,
            courseDetailInfo.contentInfo.target
        )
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
                        // A command that cannot be sent ends the course screen through finish.
                        viewModel.finish()
                    }
                }
            })
    }
}
