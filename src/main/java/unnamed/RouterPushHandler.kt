/*
 * Handles taps on notifications from the router channel by reading jumpPosition from the message's
 * cnt JSON and passing that uri to RouteNavigator. A missing key, bad JSON or any exception from
 * the navigator falls back to the main activity route with new-task and clear-top flags.
 */
package unnamed

import android.content.Context
import android.content.Intent

import com.sysato.taurus.push.base.PushNotifyCallback
import com.sysato.taurus.push.bean.PushMessage
import com.sysato.utils.AppContextHolder

import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter

class RouterPushHandler : PushNotifyCallback {
  override fun getChannelId(): String {
    return "router"
  }

  override fun isShowNotifyMessage(context: Context?, message: PushMessage?): Boolean {
    return true
  }

  override fun getChannelDesc(): String {
    return "router"
  }

  override fun onMessageArrived(context: Context?, message: PushMessage?) {

  }

  override fun onNotifyMessageOpen(context: Context?, message: PushMessage?) {
    message?.run {
      try {
        val cnt = JSONObject(message.cnt)
        val uri = cnt.getString("jumpPosition")
        // The application context is used rather than the callback's context, which may be null.
        RouteNavigator.open(AppContextHolder.getContext(), uri)
      } catch (e: Exception) {
        e.printStackTrace()
        ARouter.getInstance().build("/taurusMain/MainActivity")
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          .navigation()
      }
    }
  }

  companion object
}
