/*
 * Serializable account record whose anonymous-mode flag defaults to off.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class AnonymousBean(
    val accountId: String,
    val anonymousMode: Boolean = false
) : Serializable
