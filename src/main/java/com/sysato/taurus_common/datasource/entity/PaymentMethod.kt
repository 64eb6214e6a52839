/*
 * Serializable card summary: brand, expiry month and year as strings, and card ending.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class PaymentMethod(
    val brand: String? = null,
    val expireMonth: String? = null,
    val expireYear: String? = null,
    val cardNoEnding: String? = null
) : Serializable
