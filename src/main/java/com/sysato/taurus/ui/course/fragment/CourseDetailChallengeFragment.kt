/*
 * Challenge section of the course detail page. It only names its layout and variable id, and the
 * base fragment handles binding and data.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2
import unnamed.FragmentCourseChallengeBinding

/**
 * 挑战-碎片
 */
class CourseDetailChallengeFragment : BaseCourseDetailFragment<FragmentCourseChallengeBinding, CourseDetailViewModel2>() {
    /**
     * Returns a layout resource id, and all three parameters go unused.
     */
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_challenge
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
