/*
 * Serializable summary of a plan's progress, holding counts, totals and user details, with helpers
 * that turn those values into display strings.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable
import unnamed.TimeUtils

data class PlanProgressEntity(
    val completed: Boolean,
    val completedCourseCount: Int = 0,
    val courseCount: Int = 0,
    val encouragement: String? = null,
    val endTime: Long? = null,
    val name: String? = null,
    val supplementTraining: Boolean,
    val totalCalories: Int = 0,
    val totalDuration: Long = 0,
    val userAvatar: String? = null,
    val userName: String? = null,
    val userPlanStatus: String? = null,
    val courses: MutableList<Courses>? = null,
    val planWeekDTOs: MutableList<PlanWeekDTOs>? = null,
):Serializable{
    /**
     * True only when all courses are done; for example, 5/5 gives 1f. When courseCount is 0, the
     * float division gives NaN or Infinity, so the result is false.
     */
    fun checkCompletePercent() = (completedCourseCount.toFloat() / courseCount == 1f)
    /**
     * Returns the literal placeholder when the avatar is null or empty, so callers never receive
     * null.
     */
    fun reGetUserAvatar(): String {
        if (userAvatar.isNullOrEmpty()){
            return "userAvatar"
        }
        return userAvatar
    }

    fun getTotalTrainMinute() = TimeUtils.millis2Minute(totalDuration).toString()
    fun getCompleteCourseStr() = completedCourseCount.toString()
    fun getTotalCaloriesStr() = totalCalories.toString()

}
