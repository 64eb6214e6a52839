/*
 * Sets up push at launch. It initializes Firebase, then initializes Iterable with the current
 * environment's key and a custom config, then registers four push actions in PushActionRegistry
 * under the keys mcs, jump, calendar and router. Links that Iterable hands to the config's URL
 * handler go through RouteNavigator, unless a course page is in the foreground.
 */
package com.sysato.taurus.task

import android.app.Application
import com.sysato.taurus.R
import com.sysato.taurus.push.base.PushActionRegistry
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.utils.LogUtils
import com.google.firebase.FirebaseApp
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import unnamed.SchedulePushHandler
import unnamed.CourseActivityChecker
import unnamed.EnvManager
import unnamed.MessageCenterPushHandler
import unnamed.LaunchTask
import unnamed.McsPushAction
import unnamed.RouteNavigator
import unnamed.RouterPushHandler

/**
 * 初始化推送相关
 */
class PushInitTask(private val application: Application) : LaunchTask() {
    override fun run() {
        // 初始化 fcm
        FirebaseApp.initializeApp(application)
        // 初始化 iterable
        IterableApi.initialize(application, EnvManager.instance.env.iterableKey, getIterableConfig())
        // 注册推送 deep link action
        PushActionRegistry.getInstance().register("mcs", McsPushAction())
        PushActionRegistry.getInstance().register("jump", MessageCenterPushHandler())
        PushActionRegistry.getInstance().register("calendar", SchedulePushHandler())
        PushActionRegistry.getInstance().register("router", RouterPushHandler())
    }


    /**
     * Allows only the sysato, http and https schemes, and sends every link through the handler
     * below.
     */
    private fun getIterableConfig(): IterableConfig {
        return IterableConfig.Builder()
            .setAllowedProtocols(arrayOf("sysato", "http", "https"))
            .setUrlHandler { uri, _ ->
                LogUtils.d("PushMessagingService", "urlHandler: url=$uri")
                if (CourseActivityChecker.isCourseActivityInForeground(application)) {
                    // 课程页在前台时只提示，不跳转
                    ToastUtils.showToast(R.string.push_interrupt_lesson_tip)
                } else {
                    // The application context is used here, since the link may arrive with no
                    // activity in front.
                    RouteNavigator.open(application, uri.toString())
                }
                // Returning true tells Iterable the URL is handled, so Iterable does not open it
                // itself; this holds in the toast case too.
                true
            }
            .build()
    }
}
