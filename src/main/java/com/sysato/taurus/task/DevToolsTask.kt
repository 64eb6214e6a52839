/*
 * When DevFlags.forDev() is true, installs DebugKit with four debug panels. It also sets a
 * web-door callback that opens the entered address in TWebActivity, and it does nothing in other
 * builds.
 */
package com.sysato.taurus.task

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.sysato.taurus.utils.DevFlags
import com.sysato.taurus.utils.EnvSwitchItem
import com.sysato.taurus.utils.FunctionTestItem
import com.sysato.taurus.utils.RouteIndexItem
import com.sysato.taurus.utils.SocketCommandMenuItem
import com.sysato.taurus.web.TWebActivity
import com.didichuxing.doraemonkit.DoraemonKit
import com.didichuxing.doraemonkit.kit.AbstractKit
import unnamed.LaunchTask

class DevToolsTask(private val application: Application) : LaunchTask() {
    override fun run() {
        if (DevFlags.forDev()) {
            val list = mutableListOf<AbstractKit>().apply {
                add(EnvSwitchItem())
                add(FunctionTestItem())
                add(RouteIndexItem())
                add(SocketCommandMenuItem())
            }
            DoraemonKit.install(application, list)
            // 设置webDoor回调
            DoraemonKit.setWebDoorCallback { context, url ->
                if (context != null && url != null) {
                    val debugUrl = if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                        "http://$url"
                    } else {
                        url
                    }
                    val intent = Intent(context, TWebActivity::class.java).putExtra("url", debugUrl)
                    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                    // that is not an Activity, such as the application.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }
}
