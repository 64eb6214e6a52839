/*
 * Serializable result of a redeem call; every field is nullable and defaults to null, so absent
 * values stay null.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class RedeemResult(
    val shipDiscountAmount: Int? = null,
    val code: String? = null,
    val name: String? = null,
    val discountAmount: Int? = null,
    val type: String? = null,
    val items: List<RedeemResultItems>? = null
) : Serializable
