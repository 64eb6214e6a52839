/*
 * Registers the app's Flutter method channels with FlutterBridge at launch. Along with the channel
 * list it gives FlutterBridge a callback, and when Flutter asks to open a page that callback
 * routes the url through RouteNavigator from AppManager's current activity. After initialization
 * it registers a listener that passes activity results arriving through FlutterBridge on to
 * DeviceConnectHelper.
 */
package com.sysato.taurus.task

import android.app.Application
import android.content.Intent
import com.sysato.taurus.intl.flutter.FlutterBridge
import com.sysato.taurus.ui.flutter.channel.AppInfoChannel
import com.sysato.taurus.ui.flutter.channel.CommunityChannel
import com.sysato.taurus.ui.flutter.channel.DataSyncChannel
import com.sysato.taurus.ui.flutter.channel.DeviceManagerChannel
import com.sysato.taurus.ui.flutter.channel.FlutterScheduleChannel
import com.sysato.taurus.ui.flutter.channel.FlutterShareChannel
import com.sysato.taurus.ui.flutter.channel.FlutterStatusBarChannel
import com.sysato.taurus.ui.flutter.channel.FlutterTravelModeChannel
import com.sysato.taurus.ui.flutter.channel.FlutterUserChannel
import com.sysato.taurus.ui.flutter.channel.LogReportChannel
import com.sysato.taurus.ui.flutter.channel.ProgramChannel
import com.sysato.taurus.ui.flutter.channel.RouterChannel
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import unnamed.ActivityResultListener
import unnamed.LaunchTask
import unnamed.RouteNavigator

/**
 * 注册 flutter method channel
 */
class FlutterChannelTask(private val application: Application) : LaunchTask() {
    override fun run() {
        // The list is typed Any so that channel classes of unrelated types can share it.
        val channels = mutableListOf<Any>()
        channels.add(FlutterUserChannel())
        channels.add(AppInfoChannel())
        channels.add(LogReportChannel())
        channels.add(FlutterShareChannel())
        channels.add(DeviceManagerChannel())
        channels.add(FlutterStatusBarChannel())
        channels.add(FlutterScheduleChannel())
        channels.add(ProgramChannel())
        channels.add(RouterChannel())
        channels.add(DataSyncChannel())
        channels.add(CommunityChannel())
        channels.add(FlutterTravelModeChannel())
        // Of the callback's arguments, only url and requestCode affect navigation; pageType and
        // arguments are not read.
        FlutterBridge.initialization(application, channels) { url, pageType, arguments, requestCode ->
            if (requestCode != null) {
                // With a request code the page opens for result, so its result comes back to the
                // current activity under that code. Without one it is a plain open.
                RouteNavigator.openForResult(AppManager.getAppManager().currentActivity(), url, requestCode)
            } else {
                RouteNavigator.open(AppManager.getAppManager().currentActivity(), url)
            }
        }
        // 转发一下
        FlutterBridge.addActivityResultListener(ActivityResultForwarder())
    }

    /**
     * Passes every activity result on to the DeviceConnectHelper singleton unchanged, with no
     * filtering by request code.
     */
    class ActivityResultForwarder : ActivityResultListener {
        override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
            DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, intent)
        }
    }
}
