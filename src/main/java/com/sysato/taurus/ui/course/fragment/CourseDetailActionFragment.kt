/*
 * Movement list section of a course detail page, shown only when the course has training
 * movements. Each non-rest movement becomes one MovementViewModel, and each rest entry is folded
 * into the movement before it.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.CourseActionListViewModel
import unnamed.CourseActionBinding
import unnamed.MovementViewModel

/**
 * 动作列表
 */
class CourseDetailActionFragment : BaseCourseDetailFragment<CourseActionBinding, CourseActionListViewModel>() {
    override fun needShow(): Boolean {
        return !mCourseDetailInfo?.trainingMovements.isNullOrEmpty()
    }

    override fun initData() {
        super.initData()

        val list = mutableListOf<MovementViewModel>()
        mCourseDetailInfo?.trainingMovements?.forEach {
            // Rest entries never become rows. For example, [squat, rest 30, lunge] yields two
            // rows, with squat marked needRest and restTime 30.
            if (it.isRest()) {
                //上一项是否是动作
                if (list.size > 0) {
                    // A leading rest has no movement before it and is dropped. Back-to-back rests
                    // all write to the same previous movement, so the last value wins.
                    val preData: MovementViewModel = list[list.size - 1]
                    val movement = preData.movement.get()
                    if (movement != null) {
                        movement.needRest = true
                        movement.restTime = it.value
                    }
                }
            } else {
                list.add(MovementViewModel(viewModel, it))
            }
        }
        // The finished list is added in one call, so observers receive a single batch.
        viewModel.observableList.addAll(list)
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_action
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
