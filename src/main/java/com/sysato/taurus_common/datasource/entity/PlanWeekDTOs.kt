/*
 * Serializable record of one plan week; only week has no default, so every caller must pass it,
 * while day entries may be null.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class PlanWeekDTOs(
    val completedCourseCount: Int = 0,
    val courseCount: Int = 0,
    val week: Int,
    val subject: String? = null,
    val completeTime: Long? = null,
    val planDayDTOS: List<PlanDayDTOS>? = null
) : Serializable
