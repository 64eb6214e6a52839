/*
 * A serializable wrapper for a user's optional workout onboarding data, which defaults to null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class WorkoutUserInfo(
    val onboarding: WorkoutOnboarding? = null
): Serializable
