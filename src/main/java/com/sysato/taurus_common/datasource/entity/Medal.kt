/*
 * Serializable medal description; the series id defaults to 0 and every text field to null.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class Medal(
    val seriesId: Long = 0,
    val seriesName: String? = null,
    val medalName: String? = null,
    val medalCode: String? = null,
    val displayImageUrl: String? = null,
) : Serializable
