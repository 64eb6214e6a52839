/*
 * Training plan reminder section of the course detail page. It is shown when the course carries a
 * program and otherwise only names its layout and variable id.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.DefaultCourseDetailViewModel
import unnamed.FragmentCourseScheduleReminderBinding
import unnamed.isNotNull

/**
 * 训练计划
 */
class CourseDetailScheduleReminderFragment : BaseCourseDetailFragment<FragmentCourseScheduleReminderBinding, DefaultCourseDetailViewModel>() {

    override fun needShow(): Boolean {
        // Only checks that program exists, not what it contains; a null course detail hides the
        // section.
        return mCourseDetailInfo?.program.isNotNull()
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_schedule_reminder
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
