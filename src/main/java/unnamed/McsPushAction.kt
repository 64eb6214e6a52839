/*
 * Handles notifications from the mcs (message center) channel: every message is shown, nothing
 * happens on arrival, and a tap opens the message center on its system-notification list, the
 * same way the jump channel does for that tab.
 */
package unnamed

import android.content.Context
import android.content.Intent

import com.sysato.taurus.push.base.PushNotifyCallback
import com.sysato.taurus.push.bean.PushMessage
import com.sysato.taurus.ui.personal.message.MessageCenterActivity

class McsPushAction : PushNotifyCallback {
  override fun getChannelId(): String {
    return "mcs"
  }

  override fun isShowNotifyMessage(context: Context?, message: PushMessage?): Boolean {
    return true
  }

  override fun getChannelDesc(): String {
    return "mcs"
  }

  override fun onMessageArrived(context: Context?, message: PushMessage?) {

  }

  override fun onNotifyMessageOpen(context: Context?, message: PushMessage?) {
    val i = Intent(context, MessageCenterActivity::class.java)
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    i.putExtra("KeyExtras", "SYSTEM_NOTIFICATION")
    context?.startActivity(i)
  }
}
