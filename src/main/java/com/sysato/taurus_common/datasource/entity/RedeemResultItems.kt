/*
 * Serializable item inside a redeem result, nullable throughout, and each item may carry its own
 * Sku list.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class RedeemResultItems(
    val code: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val price: Int? = null,
    val priority: Int? = null,
    val skus: List<Sku>? = null
) : Serializable
