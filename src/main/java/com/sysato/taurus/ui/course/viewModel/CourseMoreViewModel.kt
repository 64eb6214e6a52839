/*
 * Builds the course "more" dialog in steps. It inflates the dialog layout, fills the top text with
 * the course description and prepares two LayoutParams. It then hands these and the root view to
 * CourseMoreDetailCallback, which adds the rows and shows the dialog once getCourseMoreDetail
 * answers.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.ScreenUtils

class CourseMoreViewModel(application: Application) : CourseDetailViewModel2(application) {

    fun moreDetail() {
        val info = mCourseDetailInfo.get()
        // Does nothing when no course detail is loaded yet.
        if (info != null) {
            // The current activity is the context because the callback casts it to Activity.
            val activity: Context = AppManager.getAppManager().currentActivity()
            val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_course_detail_more, null)
            val tvTopContent = rootView.findViewById<TextView>(R.id.tv_top_content)
            val layout = rootView.findViewById<LinearLayout>(R.id.layout_more_content)
             val titleParams =LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                     LinearLayout.LayoutParams.WRAP_CONTENT)
            // These params give each title row a 32dp top margin and a 12dp bottom margin.
            // contentParams has no margins and is used for the content rows.
            titleParams.setMargins(0,ScreenUtils.dp2px(activity,32),0,ScreenUtils.dp2px(activity,12))
            val contentParams =LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            tvTopContent.text = info.contentInfo.description
            // The contentId is sent as a string, and the callback fills the layout found above.
            TaurusRepository.getInstance().getCourseMoreDetail(info.contentInfo.contentId.toString(),CourseMoreDetailCallback(this@CourseMoreViewModel,activity,layout,titleParams,contentParams,rootView))

        }
    }
}
