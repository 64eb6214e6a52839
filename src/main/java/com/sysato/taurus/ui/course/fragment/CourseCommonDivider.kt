/*
 * Divider section placed between course detail sections. It only names its layout and variable id,
 * and uses CourseDetailViewModel2, the view model type also used by the challenge and tools
 * sections.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2
import unnamed.FragmentCourseCommonDividerBinding

/**
 * 分割线
 */
class CourseCommonDivider : BaseCourseDetailFragment<FragmentCourseCommonDividerBinding, CourseDetailViewModel2>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_common_divider
    }

    /**
     * Returns the same fixed id as every other fragment in this package.
     */
    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
