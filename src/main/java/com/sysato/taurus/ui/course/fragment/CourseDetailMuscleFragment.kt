/*
 * Muscle section of the course detail page, shown only when the course lists at least one muscle.
 * Once attached, it adds a spacing decoration to its recycler view.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.CourseMuscleViewModel
import unnamed.FragmentCourseMuscleBinding
import unnamed.isNotNull

/**
 * 肌肉
 */
class CourseDetailMuscleFragment : BaseCourseDetailFragment<FragmentCourseMuscleBinding, CourseMuscleViewModel>() {
    override fun needShow(): Boolean {
        // The section is hidden when the course detail is null, when the muscle list is null, or
        // when the muscle list is empty.
        return mCourseDetailInfo?.muscles.isNotNull() && mCourseDetailInfo?.muscles?.isNotEmpty() == true
    }

    override fun initData() {
        super.initData()
        // The decoration is added only while a context exists. It reads the muscle count from this
        // fragment once, when it is constructed.
        context?.also { binding.recyclerView.addItemDecoration(MuscleSpacingDecoration(it, this@CourseDetailMuscleFragment)) }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_muscle
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
