/*
 * Carries a workout's ranking and grade results and turns them into display values. These are a
 * localized top-percentage line, a numeric grade level and a grade description. Each RankInfo also
 * gives ordinal rank text and a whole-number score. All text is looked up through the app context.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import com.sysato.utils.AppContextHolder
import java.io.Serializable

data class WorkoutGrade(
    val userCurrentRank: RankInfo? = null,
    val allTimePersonalBest: RankInfo? = null,
    val newRecord: Boolean? = null,
    val topPercentage: Double? = null,
    val transcendental: String? = null,
    val rareAchievement: String? = null,
    val achievementBackground: String? = null,
    val achievementAnimation: String? = null,
    val userGrade: String? = null,
    val encouragingWords: String? = null,
) : Serializable {
    fun getTopPercentageString(): String {
        if (topPercentage == null) return ""

        var topPoint = ""
        // Only values up to 51 produce text, and an exact 51 still counts. For example, 12.7 is
        // formatted as 12 after toInt truncation, while 60 returns an empty string.
        if (topPercentage <= 51) {
            topPoint =
                AppContextHolder.getContext().getString(R.string.common_top_1d_percent, topPercentage.toInt())
        }

        return topPoint
    }

    fun userGradeToInt(): Int {
        // B, null and any unknown grade all fall to 2, so GRADE_B needs no branch of its own.
        val gradeInt = when (userGrade) {
            GRADE_SS -> 5
            GRADE_S -> 4
            GRADE_A -> 3
            else -> 2
        }

        return gradeInt
    }

    fun userGradeDesc(): String {
        val gradeDesc = AppContextHolder.getContext().getString(
            when(userGrade) {
                GRADE_SS -> R.string.course_summary_ai_ss_up
                GRADE_S -> R.string.course_summary_ai_s_up
                GRADE_A -> R.string.course_summary_ai_a_up
                else -> R.string.course_summary_ai_b_up
            }
        )

        return gradeDesc
    }

    data class RankInfo(val position: String? = null, val score: Double = 0.0) : Serializable {
        fun getPositionDesc(): String {
            return "$position${getPositionSuffix()}"
        }

        /**
         * Only the exact texts "1", "2" and "3" get st, nd and rd. "11", "21" and "22" all take
         * the th suffix.
         */
        fun getPositionSuffix(): String =
            when (position) {
                "1" -> {
                    AppContextHolder.getContext().getString(R.string.common_rank_suffix_st)
                }

                "2" -> {
                    AppContextHolder.getContext().getString(R.string.common_rank_suffix_nd)
                }

                "3" -> {
                    AppContextHolder.getContext().getString(R.string.common_rank_suffix_rd)
                }

                else -> {
                    AppContextHolder.getContext().getString(R.string.common_rank_suffix_th)
                }
            }

        fun getScoreDisplay(): String {
            // toLong truncates toward zero, so 98.9 shows as "98".
            return score.toLong().toString()
        }
    }

    companion object {
        const val GRADE_SS = "SS"
        const val GRADE_S = "S"
        const val GRADE_A = "A"
        const val GRADE_B = "B"
    }
}
