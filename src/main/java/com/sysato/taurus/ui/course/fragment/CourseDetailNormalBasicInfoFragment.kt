/*
 * Normal-style basic info header of the course detail page. It extends BaseCourseBasicInfoFragment
 * and gives that base class its tag flow layout and overlapping contact image view from the
 * binding.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseBasicInfoFragment
import com.sysato.taurus.ui.course.viewModel.CourseHeaderViewModel
import com.sysato.taurus_common.widget.ImageOverlapView
import com.zhy.view.flowlayout.TagFlowLayout
import unnamed.FragmentCourseBasicInfoNormalBinding

/**
 * 基本信息
 */
class CourseDetailNormalBasicInfoFragment : BaseCourseBasicInfoFragment<FragmentCourseBasicInfoNormalBinding, CourseHeaderViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_basic_info_normal
    }

    /**
     * binding is read at call time, so these getters work only after the view has been bound.
     */
    override fun getTflCourseTag(): TagFlowLayout {
        return binding.tagLayout
    }

    override fun getIovCourseContact(): ImageOverlapView {
        return binding.contactView
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
