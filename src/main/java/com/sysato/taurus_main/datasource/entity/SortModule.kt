/*
 * Serializable type/key pair; both default to null when omitted.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class SortModule(
    val type: String? = null,
    val key: String? = null
): Serializable
