package com.sysato.taurus.entity

/**
 * 动作高亮
 *
 */
data class ActivityPro(
    /**
     * 动画连接
     */
    val activityProUrl: String?,
    /**
     * 宽高比
     */
    val ratio: Int?
) : java.io.Serializable
