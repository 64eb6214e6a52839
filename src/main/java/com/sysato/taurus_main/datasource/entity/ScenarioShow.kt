/*
 * Serializable holder for a typed scenario block and its cards; the list, its entries and every
 * field may be null, so readers must null-check.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class ScenarioShow(
    val type: String?,
    val cards: List<ScenarioShowCard?>?,
):Serializable {
    data class ScenarioShowCard(
        val id: Int?,
        val code: String?,
        val name: String?,
        val link: String?,
        val ctaName: String?,
        val bgImgUrl: String?,
        val displayNumberTimes: Int?,
    ):Serializable
}
