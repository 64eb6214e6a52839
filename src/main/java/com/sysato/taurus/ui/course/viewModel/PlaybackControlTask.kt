/*
 * Sends a playback_control command for the current course and shows a toast only when the request
 * fails. The command carries the content id as text, the caller's constant, a fixed 0, whether the
 * course is live, and the content target. Calendar and plan fields come from the course's program
 * when one exists. A successful reply changes nothing in the UI.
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

class PlaybackControlTask(
    private val courseDetailInfo: NewCourseDetailInfo,
    private val constant: String,
    private val viewModel: CourseViewModel
) : () -> Unit {

    /**
     * Each call builds and sends a fresh command. The constant is passed through unchanged as the
     * second argument.
     */
    override fun invoke() {
        val paramsData = CoursePlayCommand(
            courseDetailInfo.contentInfo.contentId.toString(),
            constant,
            0,
            courseDetailInfo.isLive,
            courseDetailInfo.contentInfo.target
        )
        // Cal is always attached, built with a null calendar id when the course has no program.
        // The plan is set only when a program exists.
        paramsData.cal = Cal(courseDetailInfo.program?.calendarId)
        courseDetailInfo.program?.also { program ->
            paramsData.plan = paramsData.setPlanCommand(program.userProgramId, program.scheduleId)
        }
        SocketManager.startSendData(
            "playback_control",
            JsonParser.getParser().toJson(paramsData),
            object : DataCallback {
                override fun onSucc(res: BaseRes?) {
                    CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
                        res?.let { response ->
                            if (!response.isSucc()) {
                                ToastUtils.showToast(response.errorMsg)
                            }
                        }
                    }
                }

                // A transport error shows errorMsg directly, and the screen stays open.
                override fun onError(errorMsg: String?, errorCode: String?) {
                    CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) { ToastUtils.showToast(errorMsg) }
                }
            })
    }
}
