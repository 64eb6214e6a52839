/*
 * Holds a week's workout goal and each day's completeness fraction. It counts the days that reach
 * the 0.83 threshold to decide whether the goal is met, and builds localized goal text through the
 * app context. Each day entry maps its fraction to one of five progress icons, and the top icon
 * uses the same 0.83 cut-off.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import com.sysato.utils.AppContextHolder
import java.io.Serializable

data class WorkoutGoalPerformance(
    val weeklyWorkoutDays: Int = 0,
    val dailyWorkoutTime: Long = 0L,
    val dailyWorkoutCompletions: List<DailyWorkoutCompletion>? = null,
) : Serializable {
    fun completedDays(): Int {
        var completedDays = 0

        dailyWorkoutCompletions?.forEach {
            // A day counts as complete from 0.83 up, so 0.83 counts and 0.82 does not; a null list
            // gives 0.
            if (it.completeness >= COMPLETENESS_COMPLETE) {
                completedDays++
            }
        }

        return completedDays
    }

    fun isCompleted(): Boolean {
        // When weeklyWorkoutDays is 0, this is true even with no completions.
        return completedDays() >= weeklyWorkoutDays
    }

    /**
     * The plural string is used only above 1 day, so 0 and 1 both take the singular form.
     */
    fun getWeeklyGoal(): String = AppContextHolder.getContext().getString(
        if (weeklyWorkoutDays > 1) R.string.workout_share_weekly_goal else R.string.workout_share_weekly_goal_singular,
        weeklyWorkoutDays,
        dailyWorkoutTime
    )

    fun getDayCompleteTip(): String = AppContextHolder.getContext().getString(
        if (weeklyWorkoutDays > 1) R.string.workout_share_days_completed else R.string.workout_share_day_completed
    )

    companion object {
        const val COMPLETENESS_COMPLETE = 0.83
    }

    data class DailyWorkoutCompletion(
        val dayOfWeek: String? = null,
        var dayOfMonth: String? = null,
        val completeness: Double = 0.0,
        var isToady: Boolean = false,
    ) : Serializable {
        fun dayOfWeekFirstWord(): String {
            return if (dayOfWeek.isNullOrEmpty()) {
                ""
            } else {
                // This takes the first UTF-16 char.
                dayOfWeek.substring(0, 1)
            }
        }

        fun completenessMap() = when {
            completeness <= 0.0 -> {
                R.mipmap.icon_weekly_progress_0
            }

            completeness > 0.0 && completeness < 0.27 -> {
                R.mipmap.icon_weekly_progress_1
            }

            completeness >= 0.27 && completeness < 0.56 -> {
                R.mipmap.icon_weekly_progress_2
            }

            // The upper bound equals COMPLETENESS_COMPLETE, so the last icon shows exactly for
            // days that completedDays counts.
            completeness >= 0.56 && completeness < 0.83 -> {
                R.mipmap.icon_weekly_progress_3
            }

            else -> {
                R.mipmap.icon_weekly_progress_4
            }
        }
    }
}
