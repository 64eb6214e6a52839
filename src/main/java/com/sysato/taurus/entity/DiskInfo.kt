/*
 * Serializable disk figures; total and used can change, while the full flag is fixed at
 * construction.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class DiskInfo(var total: Long, var used: Long, val full: Boolean) : Serializable
