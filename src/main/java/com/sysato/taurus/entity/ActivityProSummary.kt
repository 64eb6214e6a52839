package com.sysato.taurus.entity

/**
 * 动作达标汇总
 *
 */
data class ActivityProSummary(
    /**
     * 完成情况
     */
    val completion: String?,
    /**
     * 总结内容
     */
    val summaryContent: String?,
) : java.io.Serializable
