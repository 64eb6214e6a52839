/*
 * Serializable record of one plan day and its optional courses.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class PlanDayDTOS(
    val courseCount: Int = 0,
    val day: Int,
    val planCourseDTOS: MutableList<PlanCourseDTOS>? = null,
):Serializable
