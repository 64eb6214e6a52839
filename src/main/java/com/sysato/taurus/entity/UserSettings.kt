/*
 * Serializable wrapper whose settings list defaults to null, so absent differs from empty.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class UserSettings(
    val settings: List<Setting>? = null
): Serializable
