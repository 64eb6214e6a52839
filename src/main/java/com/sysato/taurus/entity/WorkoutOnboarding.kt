/*
 * Serializable onboarding state holding a nullable completion flag that defaults to null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class WorkoutOnboarding(
    val completed: Boolean? = null
): Serializable
