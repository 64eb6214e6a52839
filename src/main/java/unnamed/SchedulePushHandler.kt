/*
 * Handles taps on notifications from the calendar channel whose cnt JSON has jumpPosition set to
 * schedule. If the app is in the background, it first brings the app's task to the front. Then,
 * when the main activity is on top or just under a splash screen, it posts 2 on the
 * change_main_tab_position bus and calls ScheduleRouter to change the schedule module's time.
 * With no tracked activity, or on any exception, it opens the main activity route instead. Other
 * jumpPosition values are ignored.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build

import com.sysato.taurus.push.base.PushNotifyCallback
import com.sysato.taurus.push.bean.PushMessage
import com.sysato.taurus.ui.SplashActivity
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_common.datasource.data.AppDataHolder
import com.jeremyliao.liveeventbus.LiveEventBus

import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter

class SchedulePushHandler : PushNotifyCallback {
  override fun getChannelId(): String {
    return "calendar"
  }

  override fun isShowNotifyMessage(context: Context?, message: PushMessage?): Boolean {
    return true
  }

  override fun getChannelDesc(): String {
    return "calendar"
  }

  override fun onMessageArrived(context: Context?, message: PushMessage?) {

  }

  override fun onNotifyMessageOpen(context: Context?, message: PushMessage?) {
    try {
      message?.run {
        val cnt = JSONObject(message.cnt)
        if (cnt.getString("jumpPosition") == "schedule") {
          val topActivity = AppManager.getAppManager().currentActivity()
          if (topActivity != null) {
            setTopApp(topActivity)
            val top = AppManager.getAppManager().currentActivity()
            if (pushEventWithAct(top)) {
              LiveEventBus.get<Int>("change_main_tab_position").post(2)
              ScheduleRouter.call("scheduleModule", "changeTime")
            }
          } else {
            launchMainAct()
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      launchMainAct()
    }
  }

  /**
   * Returns true when the top activity's class is the one resolved for the main route. It also
   * returns true when the top is a SplashActivity, a main activity is tracked and the
   * second-to-last stack entry is the main class. For example, the stack [Main, Splash] gives true
   * and [Other, Splash] gives false.
   */
  private fun pushEventWithAct(top: Activity): Boolean {
    val mainClass = ClassResolver.getClassByRouterPath("/taurusMain/MainActivity")
    if (top.javaClass == mainClass) {
      return true
    }
    val isLastSplash = (top is SplashActivity &&
        AppManager.getAppManager().getActivity(mainClass) != null &&
        AppManager.getAppManager().getActivityStack()[AppManager.getAppManager()
          .getActivityStack().size - 2]::class.java == mainClass)
    return isLastSplash
  }

  /**
   * Returns at once while the app is in the foreground. On Lollipop and later it moves this
   * package's AppTask to the front, and on older versions it moves the matching running task by
   * id. If no task matches, it opens the main route.
   */
  private fun setTopApp(context: Context) {
    if (!AppDataHolder.getInstance().isInBackground) {
      return
    }
    val appTask =
      context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      val task: ActivityManager.AppTask? = getContextAppTask(context, appTask)
      if (task != null) {
        task.moveToFront()
      } else {
        launchMainAct()
      }
    } else {
      val runningTask: ActivityManager.RunningTaskInfo? = getContextAppRunTask(context, appTask)
      if (runningTask != null) {
        appTask.moveTaskToFront(runningTask.id, 0)
      } else {
        launchMainAct()
      }
    }
  }

  private fun launchMainAct() {
    ARouter.getInstance().build("/taurusMain/MainActivity")
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      .navigation()
  }

  private fun getContextAppTask(context: Context, appTask: ActivityManager): ActivityManager.AppTask? {
    val appTasks = appTask.appTasks
    // From M on, each task's topActivity package is compared; before M, origActivity is used,
    // falling back to the base intent's component. A
    // null component never matches.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      for (item in appTasks) {
        val cName = item.taskInfo.topActivity
        if (cName?.packageName == context.packageName) {
          return item
        }
      }
    } else {
      for (item in appTasks) {
        val cName = item.taskInfo.origActivity ?: item.taskInfo.baseIntent?.component
        if (cName?.packageName == context.packageName) {
          return item
        }
      }
    }
    return null
  }

  private fun getContextAppRunTask(context: Context, appTask: ActivityManager): ActivityManager.RunningTaskInfo? {
    // Only the first 100 running tasks are scanned.
    val appTasks = appTask.getRunningTasks(100)
    for (item in appTasks) {
      if (item.topActivity!!.packageName == context.packageName) {
        return item
      }
    }
    return null
  }

  companion object
}
