/*
 * Serializable SKU detail holding an optional durationDays, null when it is absent.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class SkuContent(val durationDays: Int? = null) : Serializable
