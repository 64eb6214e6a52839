/*
 * Handles game-play progress JSON pushed over the socket. Input is dropped unless the socket
 * client is connected and enable is true. Parsed progress goes to the registered listener on the
 * UI thread if one is set. Otherwise, a progress that is preparing or ongoing triggers a
 * course-detail fetch that opens CourseGamePlayActivity. The syncing flag is set for that fetch
 * and cleared when the fetch answers or fails, or when a listener is set.
 */
package com.sysato.taurus.data

import android.content.Intent
import com.sysato.taurus.entity.CourseGamePlayProgress
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.CourseGamePlayActivity
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_common.socket.connect.SocketConnectManager
import com.google.gson.Gson
import unnamed.LoginAwareSubscriber

object GamePlayProgressSync {

  @Volatile
  private var syncing = false
  private var syncListener : SyncProgressListener? = null
  /**
   * When false, every incoming progress message is ignored before parsing.
   */
  var enable = true

  fun setOnSyncPlayProgress(listener : SyncProgressListener?){
    syncing = false
    this.syncListener = listener
  }

  fun sendProgressData(content: String) {
    try {
      if (!SocketConnectManager.getInstance().client.hasConnect()) {
        return
      }

      if (!enable) {
        return
      }

      // Malformed JSON throws and is caught below, and a null parse result returns quietly.
      val progress = Gson().fromJson(content, CourseGamePlayProgress::class.java) ?: return
      CoroutinesUtils.runOnUiThread {
        val listener = syncListener
        if (listener != null) {
          // A registered listener takes over completely, and no page is opened.
          CoroutinesUtils.runOnUiThread {
            listener.syncProgress(progress)
          }
          return@runOnUiThread
        }

        // Other progress states are ignored when no listener is set.
        if (!syncing && (progress.prepare() || progress.ongoing())) {
          syncing = true
          TaurusRepository.getInstance().getCourseDetail(
            progress.cntid,
            object : LoginAwareSubscriber<NewCourseDetailInfo>() {
              override fun onSuccess(t: NewCourseDetailInfo?) {
                super.onSuccess(t)
                syncing = false
                // No page opens without a usable current activity.
                val activity = AppManager.getAppManager().currentActivity()?.takeIf { ActivityUtils.isNotNull(it) }
                  ?: return
                t?.let {
                  val intent = Intent(activity, CourseGamePlayActivity::class.java)
                  intent.putExtra("KeyExtras", t)
                  activity.startActivity(intent)
                }
              }

              override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                syncing = false
              }
            })
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  interface SyncProgressListener {
    fun syncProgress(progress : CourseGamePlayProgress)
  }

}
