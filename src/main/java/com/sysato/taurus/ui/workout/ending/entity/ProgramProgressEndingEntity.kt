/*
 * Shows the weekly progress of a program in a two-column grid. It copies each program week into a
 * new list, can keep only the last four weeks, and pads each week of that copy to six courses
 * with placeholders. It then attaches a fresh adapter, layout manager and spacing decoration to
 * the given view.
 */
package com.sysato.taurus.ui.workout.ending.entity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.entity.WorkoutProgram
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus_common.datasource.entity.Course
import com.sysato.taurus_common.widget.NoneScrollRecycleView
import com.sysato.taurus_base.utils.ScreenUtils
import unnamed.ProgramWeekAdapter

class ProgramProgressEndingEntity(workoutResult: WorkoutResult) :
    ProgramEndingEntity(workoutResult) {

    /**
     * While true, each setProgramProgress call pads its fresh copy of the weeks with placeholders.
     */
    var pretreatment: Boolean = true

    fun setProgramProgress(
        rvProgramProgram: NoneScrollRecycleView,
        showOnlyFourWeek: Boolean = false,
        buttonBottom: Boolean = false
    ) {
        /**
         * 确保rv设置的不是同一个list
         */
        val dataList = mutableListOf<WorkoutProgram.ProgramWeek>()
        // Each week gets a new course list, so the placeholders added later never change the
        // result's own programCourses lists.
        workoutResult.workoutProgram?.programWeeks?.onEach {
            val courses = mutableListOf<Course>()
            val programWeek = WorkoutProgram.ProgramWeek(
                it.week,
                courses,
                it.courseCount,
                it.completedCourseCount,
                it.subject
            )
            it.programCourses?.onEach { course -> courses.add(course) }
            dataList.add(programWeek)
        }
        val dataSize = dataList.size
        // Keeps the most recent weeks. With 7 weeks, indices 3 to 6 are kept.
        if (showOnlyFourWeek && dataSize > 4) {
            val onlyFourWeekList = mutableListOf<WorkoutProgram.ProgramWeek>()
            for (i in dataSize - 4 until dataSize) {
                onlyFourWeekList.add(dataList[i])
            }
            dataList.clear()
            dataList.addAll(onlyFourWeekList)
        }
        //预先处理数据 不足六个将填充占位数据
        if (pretreatment) {
            if (dataList.isNotEmpty()) {
                dataList.onEach { programWeek ->   //周
                    val programCourses = programWeek.programCourses as MutableList<Course>? ?: return@onEach
                    val programCourseSize = programCourses.size
                    // A week with 2 courses gets 4 copies of one shared placeholder instance.
                    // Weeks with 6 or more are left as they are.
                    if (programCourseSize < 6) {
                        val placeHolder = Course().apply {
                            isPlaceHolder = true
                        }
                        val holderSize = 6 - programCourseSize
                        for (i in 0 until holderSize) {
                            programCourses.add(placeHolder)
                        }
                    }
                }
            }
        }
        // The view receives this padded copy, not the source weeks.
        setData(rvProgramProgram, dataList, buttonBottom)
    }

    private fun setData(
        view: NoneScrollRecycleView,
        list: MutableList<WorkoutProgram.ProgramWeek>,
        buttonBottom: Boolean,
    ) {
        val context = view.context
        // The adapter's second argument is 16dp converted to pixels.
        val programWeekAdapter = ProgramWeekAdapter(
            list, ScreenUtils.dp2pxFloat(
                context,
                16F
            )
        )
        view.layoutManager = GridLayoutManager(context, 2)
        view.setHasFixedSize(true)
        // A bottom button widens the spacing from 22dp to 30dp.
        val courseSpacing = ScreenUtils.dp2px(context, if (buttonBottom) 30 else 22)
        // Each call replaces any spacing decoration added by an earlier call.
        for (i in view.itemDecorationCount - 1 downTo 0) {
            if (view.getItemDecorationAt(i) is ProgramSpacingDecoration) view.removeItemDecorationAt(i)
        }
        view.addItemDecoration(ProgramSpacingDecoration(courseSpacing))
        view.adapter = programWeekAdapter
    }

    /**
     * Spaces a two-column grid horizontally only. Left items get right padding and right items get
     * left padding, so the gap between columns is twice the spacing and the outer edges get none.
     */
    class ProgramSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            outRect.top = 0
            outRect.bottom = 0
            // Even adapter positions are the left column, odd positions the right.
            if (childAdapterPosition % 2 == 0) {
                outRect.right = spacing
                outRect.left = 0
            } else {
                outRect.right = 0
                outRect.left = spacing
            }
        }
    }
}
