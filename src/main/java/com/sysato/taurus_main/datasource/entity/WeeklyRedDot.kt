package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

/**
 * 周目标里的红点
 */
data class WeeklyRedDot(
    val id: Long = 0, // 对应我的页某周目标的id
    val read: Boolean = true
) : Serializable
