/*
 * Serializable medal counts with an optional Medal, defaulting to zeros and null.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class MedalInfo(
    val totalRcvCount: Int = 0,
    val newRcvCount: Int = 0,
    val userMedal: Medal? = null
) : Serializable
