/*
 * Motion engine section of the course detail page. It supplies only its layout and variable id to
 * BaseCourseDetailFragment.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.MotionEngineViewModel
import unnamed.FragmentCourseEngineBinding

class CourseDetailEngineFragment : BaseCourseDetailFragment<FragmentCourseEngineBinding, MotionEngineViewModel>() {
    /**
     * Returns a layout resource id, and the parameters go unused.
     */
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_engine
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
