/*
 * Carries the workout record id for a started workout, null when absent.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class StartWorkoutRes constructor(
    val workoutRecordId: String? = null,
) : Serializable
