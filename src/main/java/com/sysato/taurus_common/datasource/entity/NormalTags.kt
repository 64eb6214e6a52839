/*
 * Serializable tag pair of code and name, both optional.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class NormalTags(
    val tagCode: String? = null,
    val tagName: String? = null
) : Serializable
