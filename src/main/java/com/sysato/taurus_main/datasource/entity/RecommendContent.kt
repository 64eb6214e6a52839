/*
 * Groups a titled, described recommendation with its list of HomeIndex contents.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class RecommendContent(
    val sourceType: String? = null,
    val recommendTitle: String? = null,
    val recommendDesc: String? = null,
    val contents: List<HomeIndex>? = null
) : Serializable
