/*
 * Decides whether the workout result hides its personal record.
 */
package com.sysato.taurus.ui.workout.result.entity

import com.sysato.taurus.entity.WorkoutContentSummary
import com.sysato.taurus.entity.WorkoutGrade

class PersonalRecordViewModel(
    val workoutGrade: WorkoutGrade,
    val workoutContentSummary: WorkoutContentSummary?
) {
    /**
     * True only when workoutCount is exactly 1 and the score isn't 0.0; a null rank also passes.
     */
    fun hidePersonalRecord(): Boolean =
        (workoutContentSummary?.workoutCount ?: 0) == 1 &&
                workoutGrade.userCurrentRank?.score != 0.0
}
