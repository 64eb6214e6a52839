/*
 * Movement link section of the course detail page, shown only when the course has sections. It
 * rebuilds the view model's observable list with one SectionViewModel for each section.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.CourseMovementViewModel
import unnamed.FragmentCourseLinkBinding
import unnamed.SectionViewModel

/**
 * 动作链接列表
 */
class CourseDetailLinkFragment : BaseCourseDetailFragment<FragmentCourseLinkBinding, CourseMovementViewModel>() {
    override fun needShow(): Boolean {
        return !mCourseDetailInfo?.sections.isNullOrEmpty()
    }

    override fun initData() {
        super.initData()

        val trainingLinkList = mCourseDetailInfo?.sections

        trainingLinkList?.also {
            // Clearing first means that a repeated initData replaces the rows instead of appending
            // duplicates.
            viewModel.observableList.clear()

            // Sections keep their original order, and each SectionViewModel is given this
            // fragment's view model.
            for (i in it.indices) {
                val last = it[i]
                val data = SectionViewModel(viewModel, last)
                viewModel.observableList.add(data)
            }
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_link
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
