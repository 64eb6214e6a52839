/*
 * Starts a course on the connected device and then opens the local playback page. It first fetches
 * the course detail by content id, then sends a "playback_control" socket command built from that
 * detail, and only opens CoursePlayActivity once the socket reply reports success. One shared
 * loading dialog is shown at the start and dismissed on every outcome: empty detail, request
 * error, socket failure or socket success.
 */
package com.sysato.taurus.data

import android.app.Activity
import android.content.Intent
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import unnamed.BaseLoadingDialog
import unnamed.DataCallback
import unnamed.JsonParser
import unnamed.LoginAwareSubscriber

object CoursePlayLauncher {

  /**
   * Kept in a field so the asynchronous callbacks can dismiss it; each startCourse call replaces
   * it.
   */
  private var loadingDialog : BaseLoadingDialog? = null

  fun startCourse(cntId : Long) {
    // With no current activity nothing happens and no dialog is shown.
    val activity = AppManager.getAppManager().currentActivity() ?: return
    loadingDialog = BaseLoadingDialog(activity).run {
      show()
      this
    }
    TaurusRepository.getInstance().getCourseDetail(
      cntId,
      object : LoginAwareSubscriber<NewCourseDetailInfo>() {
        override fun onSuccess(t: NewCourseDetailInfo?) {
          super.onSuccess(t)
          t?.let {
            sendSocket(activity, t)
          } ?: run {
            loadingDialog?.dismiss()
          }
        }

        override fun onError(errorCode: String?, errorMsg: String?) {
          super.onError(errorCode, errorMsg)
          loadingDialog?.dismiss()
        }
      })

  }

  private fun sendSocket(activity: Activity, aCourseDetailInfo: NewCourseDetailInfo?) {
    aCourseDetailInfo?.let {
      val content = it.contentInfo
      // The content id is sent as a string, with the command values fixed.
      val playCommand = CoursePlayCommand(
        content.contentId.toString(),
        "start_directly",
        0
      )
      // A plan is attached only when the detail carries a program.
      it.program?.let { program ->
        playCommand.plan = playCommand.setPlanCommand(program.userProgramId, program.scheduleId)
      }

      SocketManager.startSendData(
        "playback_control",
        JsonParser.getParser().toJson(playCommand),
        object : DataCallback {
          override fun onSucc(baseRes: BaseRes) {
            loadingDialog?.dismiss()
            // A failed reply only shows its message; a successful one opens the play page with the
            // whole detail under "KeyExtras".
            if (!baseRes.isSucc) {
              ToastUtils.showToast(baseRes.errorMsg)
            } else {
              val intent = Intent(activity, CourseActivityResolver.courseActivity)
              intent.putExtra("exit_course_go_preview", true)
              intent.putExtra("KeyExtras", it)
              activity.startActivity(intent)
            }
          }

          override fun onError(errorMsg: String?, errorCode: String?) {
            loadingDialog?.dismiss()
            ToastUtils.showToast(errorMsg)
            // A socket error also marks the device as disconnected.
            DeviceConnectHelper.getInstance().isConnected = false
          }
        })
    }
  }

}
