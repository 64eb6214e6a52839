/*
 * Pairs a field name with an untyped value; either may be null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Setting(
    val field: String? = null,
    val value: Any? = null
) : Serializable
