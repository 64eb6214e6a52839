/*
 * Serializable record for one course in a plan. The ids, the completion flags and the intensity
 * are required. The optional text, time, tag and icon fields default to null, so they can be left
 * out when an instance is built.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * The list fields are MutableList, so holders can change their contents even though the references
 * are vals.
 */
data class PlanCourseDTOS (
    val aiMode: String? = null,
    val coachShortName: String? = null,
    val completed: Boolean,
    val contentId: Long,
    val finishTime: Long? = null,
    val intensity: Int,
    val multiTraining: Boolean,
    val name: String? = null,
    val onlineTime: Long,
    val overview: String? = null,
    val period: Long? = null,
    val scheduleId: Long,
    val trainingRecordId: Long? = null,
    val importTags: MutableList<ImportTags>? = null,
    val normalTags: MutableList<NormalTags>? = null,
    val effects: MutableList<String>? = null,
    val equipmentIcons: MutableList<String>? = null
):Serializable
