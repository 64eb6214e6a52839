/*
 * Sends a "pause" playback command for the current course to the device over the
 * "playback_control" socket channel each time it is invoked. The command takes the course id, live
 * flag and target from courseDetailInfo and the movement index from the view model. It gets a
 * calendar entry and, when the course has a program, a plan, and is then serialised with
 * JsonParser. Replies are handled through runOnUiThread: a rejected reply either flags a play
 * error or toasts its message, and a send failure toasts and finishes the view model.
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

internal class PausePlaybackCommandTask(
    private val courseDetailInfo: NewCourseDetailInfo,
    private val viewModel: CourseViewModel
) : () -> Unit {
    override fun invoke() {
        // mNowMovementIndex is read when invoke runs, so the pause names the movement that is
        // current at that moment.
        val command = CoursePlayCommand(
            courseDetailInfo.contentInfo.contentId.toString(),
            "pause",
            viewModel.mNowMovementIndex,
            courseDetailInfo.isLive,
            courseDetailInfo.contentInfo.target
        )
        // Cal is always set; with no program it is built from a null calendarId.
        command.cal = Cal(courseDetailInfo.program?.calendarId)
        // The plan is only set when a program exists.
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
                        // A pause that cannot be sent ends the course screen through finish.
                        viewModel.finish()
                    }
                }
            })
    }
}
