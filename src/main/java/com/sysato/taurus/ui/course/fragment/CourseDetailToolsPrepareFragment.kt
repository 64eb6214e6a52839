/*
 * Equipment preparation section, shown only when the course lists equipment. initData attaches a
 * ToolsPrepareAdapter to the tag flow layout, which then inflates one tag view for each item of
 * equipment.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2
import unnamed.CourseToolsPrepareBinding

/**
 * 器械准备
 */
class CourseDetailToolsPrepareFragment : BaseCourseDetailFragment<CourseToolsPrepareBinding, CourseDetailViewModel2>() {
    override fun needShow(): Boolean {
        return !mCourseDetailInfo?.equipments.isNullOrEmpty()
    }

    override fun initData() {
        super.initData()
        val equipments = mCourseDetailInfo?.equipments
        if (equipments != null) {
            val mActivity = activity
            // The adapter is attached only while the host activity is alive; if it is destroyed or
            // finishing, the tag layout stays without an adapter.
            if (mActivity != null && !mActivity.isDestroyed && !mActivity.isFinishing) {
                // The inflater is built from the activity rather than taken from initContentView.
                val inflater = LayoutInflater.from(mActivity)
                binding.tagFlowLayout.adapter = ToolsPrepareAdapter(equipments, inflater)
            }
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_tools_prepare
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
