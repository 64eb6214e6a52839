/*
 * Serializable weekly workout target: a day count plus per-day completion fractions, each mapped
 * to a done flag and a calendar icon.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_main.R
import java.io.Serializable

/**
 * 周目标任务
 */
data class WeeklyTarget(
    val weeklyWorkoutDays: Int = 0,
    val dailyWorkoutCompletions: List<DailyWorkoutCompletion>? = null,
) : Serializable {

    /**
     * 周框
     */
    data class DailyWorkoutCompletion(
        val dayOfWeek: String? = null,

        // 0~1
        val completeness: Float = 0f
    ) : Serializable {
        fun isDayComplete(): Boolean {
            // A day counts as done from 0.83 upward: 0.9 is done, 0.5 is not.
            return completeness >= 0.83f
        }

        fun completeIconRes(): Int {
            return when {
                // Bounds are checked in order, first match wins: 0.27 still gives the 25% icon,
                // 0.7 gives 75%.
                completeness <= 0 -> R.mipmap.icon_calendar_0_percent
                completeness <= 0.27f -> R.mipmap.icon_calendar_25_percent
                completeness < 0.56f -> R.mipmap.icon_calendar_50_percent
                completeness < 0.83f -> R.mipmap.icon_calendar_75_percenet
                else -> R.mipmap.icon_calendar_complete
            }
        }
    }
}
