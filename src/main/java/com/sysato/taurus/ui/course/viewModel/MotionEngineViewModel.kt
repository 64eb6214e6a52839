/*
 * Supplies the motion engine card's title and opens its Flutter introduction page.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import com.sysato.taurus.R
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_common.datasource.data.CommonConfigCache
import com.sysato.utils.AppContextHolder
import unnamed.RouteNavigator

class MotionEngineViewModel(application: Application) :
    CourseDetailViewModel2(application) {
    fun moreDetail() {
        // Launched from the activity AppManager reports as current.
        RouteNavigator.open(
            AppManager.getAppManager().currentActivity(),
            "sysato://flutter/misc/intro/motion_engine"
        )
    }

    fun getTitle(): String {
        val motionEngineTitle =
            CommonConfigCache.getInstance().getCommonConfigValue("motionEngine.title")
        // The motionEngine.title config value wins when it is non-empty; null or empty falls back
        // to the bundled string resource.
        return if (motionEngineTitle.isNullOrEmpty()) {
            AppContextHolder.getContext()
                .getString(R.string.course_detail_motion_engine_title)
        } else {
            motionEngineTitle
        }
    }
}
