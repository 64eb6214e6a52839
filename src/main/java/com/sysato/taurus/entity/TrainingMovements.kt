/*
 * Serializable entry of a training plan, either a movement or a rest, with defaults for every
 * field; only needRest and restTime can change after construction.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class TrainingMovements (
    val resourceId: Int = 0,
    val resourceType: String = "",
    val name: String = "",
    val value: Long = 0,
    val coverPicture: String = "",
    val movementType: String = "",
    val preFrequency: Int = 0,
    val preDuration: Long = 0,
    val statisticsType: String = "",
    val equipments: List<Equipment> = emptyList(),
    var needRest: Boolean = false,
    var restTime: Long = 0
) : Serializable {
    companion object {
        const val TYPE_MOVEMENT = "MOVEMENT"
        const val TYPE_REST = "REST"
    }
    /**
     * Only an exact, case-sensitive match with REST counts; any other resourceType, even empty, is
     * treated as a movement.
     */
    fun isRest() = resourceType == TYPE_REST
    data class Equipment(
        val name: String = "",
        val url: String = ""
    ) : Serializable
}
