package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * 课程
 * @property scheduleId Long //课程ID 课表课程ID
 * @property name String //课程名称
 * @property period Long //训练时长
 * @property intensity Long //训练强度
 * @property trainingRecordId Long
 * @property completed Boolean 是否完成
 * @property finishTime String? 完成时间
 * @property courseIndex Long //一周训练中第几次训练
 * @property currentCourse Boolean 当前课程
 * @property effects List<String>? // 训练功效列表
 * @property coachShortName String?    教练简称
 * @property equipmentIcons List<String>?  器材icon 列表
 * @property multiTraining Boolean?   是否支持双人训练
 * @property onlineTime String? 上线时间
 * @property aiMode String? AI模式
 */
data class Course(
    val scheduleId: Long = 0L,
    val contentId:Long = 0L,
    val name: String? = null,
    val period: Long = 0L,
    val intensity: Long = 0L,
    val overview: String? = null,
    val trainingRecordId: Long = 0L,
    val completed: Boolean = false,
    val finishTime: String? = null,
    val courseIndex: Long = 0L,           // week内course顺序
    val currentCourse: Boolean = false,   // 当前课程
    val effects: List<String>? = null,
    val coachShortName: String? = null,
    val equipmentIcons: List<String>? = null,
    val onlineTime: String? = null,
    val multiTraining:Boolean? = null,
    val aiMode:String? = null,
    var isPlaceHolder:Boolean = false
): Serializable
