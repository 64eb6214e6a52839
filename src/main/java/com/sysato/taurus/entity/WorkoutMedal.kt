/*
 * Serializable medal details with nullable text fields and a zero default receipt time.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class WorkoutMedal(
    val medalCode: String? = null,
    val medalName: String? = null,
    val medalDesc: String? = null,
    val displayImageUrl: String? = null,
    val receivedTime: Long = 0L
): Serializable {
    /**
     * Outside the constructor, so always true and ignored by equals, hashCode and copy.
     */
    val received: Boolean = true
}
