/*
 * Picks the titles and values for two stat slots on an ending card. A boxing workout shows punches
 * and time. Any other workout shows time and rank.
 */
package com.sysato.taurus.ui.workout.ending.entity

import androidx.annotation.StringRes
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutResult

class WorkoutStatsEndingEntity(workoutResult: WorkoutResult, fromPlayController: Boolean = false) :
    WorkoutEndingEntity(workoutResult, fromPlayController) {

    @StringRes
    fun fourItemTitleResId() =
        if (workoutResult.workoutContent?.isMeBoxing() == true) workoutResult.punchesLabelResId() else R.string.time

    fun fourItemTitleContent() =
        if (workoutResult.workoutContent?.isMeBoxing() == true) workoutRecord?.punches else workoutRecord?.workoutTime

    @StringRes
    fun secondItemTitleResId() =
        if (workoutResult.workoutContent?.isMeBoxing() == true) R.string.time else R.string.rank

    fun secondItemTitleContent() =
        if (workoutResult.workoutContent?.isMeBoxing() == true) workoutRecord?.workoutTime else workoutGrade?.userCurrentRank?.position
}
