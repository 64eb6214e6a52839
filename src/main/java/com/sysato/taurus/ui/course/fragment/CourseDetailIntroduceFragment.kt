/*
 * Introduction section of the course detail page, backed by CourseMoreViewModel. It only names its
 * layout and variable id.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.CourseMoreViewModel
import unnamed.FragmentCourseIntroduceBinding

/**
 * 简介
 */
class CourseDetailIntroduceFragment : BaseCourseDetailFragment<FragmentCourseIntroduceBinding, CourseMoreViewModel>() {
    /**
     * Returns a layout resource id, and the parameters go unused.
     */
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_introduce
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
