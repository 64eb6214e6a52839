/*
 * Serializable program summary with counts, totals and courses, flat or grouped by week; two
 * computed properties format values for display.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.Course
import com.sysato.utils.AppContextHolder
import java.io.Serializable

data class WorkoutProgram(
    val courseCount: Long = 0,
    val userProgramId: Long = 0,
    val completedCourseCount: Long = 0,
    val completed: Boolean? = null,
    val name: String? = null,
    val endTime: String? = null,
    val totalDuration: Long = 0,
    val totalCalories: Long = 0,
    val userProgramStatus: String? = null,
    val courses: List<Course>? = null,
    val programWeeks: List<ProgramWeek>? = null,
) : Serializable {

    /**
     * Per-week slice of the program; week is the only mutable field.
     */
    data class ProgramWeek(
        var week: Long = 0,
        val programCourses: List<Course>? = null,
        val courseCount: Long = 0,
        val completedCourseCount: Long = 0,
        val subject: String? = null
    ) : Serializable

    /**
     * Rebuilt on every read through the app-wide context holder.
     */
    val totalCourseCountString: String
        get() = AppContextHolder.getContext().getString(R.string.plan_section_divider, courseCount)

    /**
     * Integer division of milliseconds truncates: 150000 gives "2".
     */
    val totalDurationMinute: String
        get() = "${totalDuration / 60000}"

}
