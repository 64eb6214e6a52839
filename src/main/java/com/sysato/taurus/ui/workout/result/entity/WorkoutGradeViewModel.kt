/*
 * Builds the rare achievement text, and when asyncPk is true the encouraging words come first on
 * their own line.
 */
package com.sysato.taurus.ui.workout.result.entity

import com.sysato.taurus.entity.WorkoutGrade

class WorkoutGradeViewModel(val workoutGrade: WorkoutGrade, val asyncPk: Boolean) {
    fun rareAchievementStr() = if (asyncPk) {
        "${workoutGrade.encouragingWords}\n${workoutGrade.rareAchievement}"
    } else {
        workoutGrade.rareAchievement
    }
}
