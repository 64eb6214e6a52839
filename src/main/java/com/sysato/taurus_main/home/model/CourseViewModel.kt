/*
 * Starts a course when a next-up item is played. If the device is not connected, it opens the
 * device manager instead.
 */
package com.sysato.taurus_main.home.model

import android.app.Application
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_main.datasource.data.NextUpSection
import com.sysato.taurus_main.datasource.entity.NextUpContent
import unnamed.ReflectionBridge

class CourseViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The section's play listener passes the item's contentId to startCourse, so taps on it start
     * the course or prompt for a connection.
     */
    val factory = NextUpSection().apply {
        setCoursePlayListener(object : NextUpSection.CoursePlayListener {
            override fun coursePlay(content: NextUpContent) {
                startCourse(content.contentId)
            }
        })
    }

    fun startCourse(courseId: Long) {
        if (DeviceConnectHelper.getInstance().isConnected) {
            ReflectionBridge.startCourse(courseId)
        } else {
            // The device manager opens on the current activity; nothing here starts the course
            // once the device connects.
            DeviceConnectHelper.getInstance().startDeviceManager(
                    AppManager.getAppManager().currentActivity(),
                    true
            )
        }
    }
}
