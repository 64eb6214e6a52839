/*
 * Serializable workout end result whose mutable record id defaults to null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class EndWorkoutRes(var workoutRecordId: String? = null) : Serializable
