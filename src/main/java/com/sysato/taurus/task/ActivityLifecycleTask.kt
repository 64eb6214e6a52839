/*
 * Registers global activity lifecycle listeners at launch: the nested LifecycleCallbacks and the
 * AppDataHolder singleton. LifecycleCallbacks keeps AppManager's activity list in step with
 * creation and destruction, and it stores the name of the last paused page in
 * TaurusApplication.appName. When a page resumes under that same name, it logs wake_up_app and
 * notifies DeviceConnectHelper.
 */
package com.sysato.taurus.task

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sysato.taurus.app.TaurusApplication
import com.sysato.taurus.intl.flutter.activity.FlutterContainerActivity
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ThreadUtils
import com.sysato.taurus_common.datasource.data.AppDataHolder
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.utils.LogUtils
import unnamed.LaunchTask

/**
 * Activity 全局生命周期监听
 */
class ActivityLifecycleTask(private val application: Application) : LaunchTask() {

    override fun run() {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTask.LifecycleCallbacks())
        application.registerActivityLifecycleCallbacks(AppDataHolder.getInstance())
    }

    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AppManager.getAppManager().addActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            // 恢复的页面与上次暂停的页面相同时记为 wake_up_app
            if (TaurusApplication.appName != null && getActivityName(activity) == TaurusApplication.appName) {
                PageTracker.log("wake_up_app")
                DeviceConnectHelper.getInstance().onAppWakeUp(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            TaurusApplication.appName = getActivityName(activity)
        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            AppManager.getAppManager().removeActivity(activity)
            // Once the last tracked activity is destroyed, pending main-thread messages and
            // callbacks are cleared so that none run with no page left.
            if (!AppManager.getAppManager().hasActivity()) {
                LogUtils.i("all activities have been destroyed and clear main thread message")
                ThreadUtils.clearMsgAndCallback()
            }
        }

        /**
         * All Flutter pages share the container class, so their url tells them apart. Two Flutter
         * pages with different urls count as different pages.
         */
        private fun getActivityName(activity: Activity): String? {
            return if (activity is FlutterContainerActivity) {
                activity.url
            } else {
                activity.javaClass.name
            }
        }
    }
}
