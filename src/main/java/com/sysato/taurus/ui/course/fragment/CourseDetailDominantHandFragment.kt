/*
 * Dominant-hand preference section of the course detail page. Each time the fragment starts, it
 * requests the user's sport settings and then shows the hand text that the view model reports.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.HandPreferenceViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import unnamed.FragmentCourseDominantHandBinding

/**
 * 惯用手偏好设置
 */
class CourseDetailDominantHandFragment : BaseCourseDetailFragment<FragmentCourseDominantHandBinding, HandPreferenceViewModel>() {
    override fun onStart() {
        super.onStart()
        // The label is written inside the settings callback, so the text is re-read on every start
        // rather than once at creation.
        CommonRepository.getUserSportSettings {
            binding.textView.text = viewModel.whichHand()
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_dominant_hand
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
