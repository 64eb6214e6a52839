/*
 * Mutable serializable level record; with no arguments it yields empty collections, blank strings
 * and zero vitality bounds.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class LevelListInfo(
    var benefits: List<BenefitListInfo> = arrayListOf(),
    var code: String = "",
    var extendData: Map<String, Any> = hashMapOf(),
    var lowerVitality: Int = 0,
    var name: String = "",
    var resources: Map<String, String> = hashMapOf(),
    var upperVitality: Int = 0
) : Serializable
