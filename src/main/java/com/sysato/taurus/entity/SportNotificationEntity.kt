/*
 * Wraps a nullable list of Setting pairs; the default is null, not empty.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class SportNotificationEntity(
    val settings: List<Setting>? = null
) : Serializable
