/*
 * Course collection section of the course detail page. It supplies only its layout resource and
 * variable id, and leaves binding, view model setup and data handling to BaseCourseDetailFragment.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.CourseClassCollectionViewModel
import unnamed.ClassCollectionBinding

/**
 * 课程集合-碎片
 */
class ClassCollectionFragment : BaseCourseDetailFragment<ClassCollectionBinding, CourseClassCollectionViewModel>() {
    /**
     * Returns a layout resource id instead of an inflated view, and ignores all three parameters.
     */
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_class_collection
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
