/*
 * Carries only an optional workout-detail id, which is null by default.
 */
package com.sysato.taurus.entity

data class BasicWorkoutRecord(
    /**
     * 训练明细id
     */
    val id: Long? = null
) : java.io.Serializable
