/*
 * Handles taps on notifications from the jump channel by parsing the message's cnt JSON and
 * routing on its mcTab field. An empty tab opens jumpPosition in the web activity, and the two
 * known tabs open the message center. Any other tab, or any parse or launch error, falls back to
 * the main activity route with new-task and clear-top flags. Every message is shown, and nothing
 * happens when a message arrives.
 */
package unnamed

import android.content.Context
import android.content.Intent

import com.sysato.taurus.push.base.PushNotifyCallback
import com.sysato.taurus.push.bean.PushMessage
import com.sysato.taurus.ui.personal.message.MessageCenterActivity
import com.sysato.taurus.web.TWebActivity

import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @desc 消息中心消息事件跳转处理
 *
 */
class MessageCenterPushHandler : PushNotifyCallback {
  override fun getChannelId(): String {
    return "jump"
  }

  override fun isShowNotifyMessage(context: Context?, message: PushMessage?): Boolean {
    return true
  }

  override fun getChannelDesc(): String {
    return "jump"
  }

  override fun onMessageArrived(context: Context?, message: PushMessage?) {

  }

  override fun onNotifyMessageOpen(context: Context?, message: PushMessage?) {
    message?.run {
      try {
        val cnt = JSONObject(message.cnt)
        // getString throws when mcTab is absent, so a missing key goes to the catch fallback and
        // not to the web branch.
        val tab = cnt.getString("mcTab")
        if (tab.isNullOrEmpty()) {
          val uri = cnt.getString("jumpPosition")
          TWebActivity.startUrl(context, uri, null)
          return
        }
        when (tab) {
          "INTERACTIVE_MESSAGE" -> {
            val i = Intent(context, MessageCenterActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The KeyExtras extra carries the same tab name that was matched.
            i.putExtra("KeyExtras", "INTERACTIVE_MESSAGE")
            // If context is null, no activity starts and the method still returns, so the main
            // route fallback is skipped too.
            context?.startActivity(i)
            return
          }
          "SYSTEM_NOTIFICATION" -> {
            val i = Intent(context, MessageCenterActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.putExtra("KeyExtras", "SYSTEM_NOTIFICATION")
            context?.startActivity(i)
            return
          }
        }
        ARouter.getInstance().build("/taurusMain/MainActivity")
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          .navigation()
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
