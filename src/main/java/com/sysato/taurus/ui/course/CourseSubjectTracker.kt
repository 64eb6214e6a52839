/*
 * Sends tracking events for one collection card, tagging each with the hosting page's name, the
 * card's sequence number and the subject's id and name.
 */
package com.sysato.taurus.ui.course

import android.app.Activity
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper

class CourseSubjectTracker(activity: Activity?, val seqNum: Int, val subject: NewCourseDetailInfo.Subject) {

    /**
     * Null when the activity is not a BaseActivity; every event then sets module_name to null.
     */
    val moduleName = (activity as? BaseActivity<*, *>)?.pageName()

    fun trackDisplay() {
        track("display_collection_card")
    }

    fun trackClick() {
        track("click_collection_card")
    }

    /**
     * Connection state is read at send time, so each event reflects the current device state.
     */
    fun track(event: String) {
        PageTracker.track(event) {
            it["module_name"] = moduleName
            it["modal_name"] = "collection_card"
            it["connect_state"] = DeviceConnectHelper.getInstance().isConnectedStr
            it["seq_num"] = (seqNum + 0).toString()
            it["collection_id"] = subject.id.toString()
            it["collection_name"] = subject.name
        }
    }
}
