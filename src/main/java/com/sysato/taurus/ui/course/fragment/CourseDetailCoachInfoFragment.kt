/*
 * Coach section of the course detail page. It binds CoachViewModel through the base fragment and
 * is hidden when the course lists no coaches.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.CoachViewModel
import unnamed.FragmentCourseCoachInfoSingleBinding

/**
 * 教练
 */
class CourseDetailCoachInfoFragment : BaseCourseDetailFragment<FragmentCourseCoachInfoSingleBinding, CoachViewModel>() {
    /**
     * A null course detail also hides the section, because the safe call yields null and
     * isNullOrEmpty treats null as empty.
     */
    override fun needShow(): Boolean {
        return !mCourseDetailInfo?.coaches.isNullOrEmpty()
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_coach_info_single
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
