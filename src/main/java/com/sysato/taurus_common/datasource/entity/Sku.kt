/*
 * Serializable wrapper around an optional SkuContent; content defaults to null.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class Sku(val content: SkuContent? = null) : Serializable
