/*
 * Serializable tag code and tag name pair, both nullable and defaulting to null.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class ImportTags(
    val tagCode: String? = null,
    val tagName: String? = null
) : Serializable
