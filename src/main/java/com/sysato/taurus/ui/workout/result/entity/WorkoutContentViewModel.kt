/*
 * Formats the workout content's period as a class label, or returns an empty string when there is
 * no content.
 */
package com.sysato.taurus.ui.workout.result.entity

import com.sysato.taurus.entity.WorkoutResult
import unnamed.TimeUtils

class WorkoutContentViewModel(val workoutResult: WorkoutResult) {
    val classLabel: String
        get() {
            val content = workoutResult.workoutContent ?: return ""
            return TimeUtils.formatCourseTime(content.period)
        }
}
