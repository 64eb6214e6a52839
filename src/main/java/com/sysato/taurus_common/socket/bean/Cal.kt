/*
 * Serializable data holder for an optional id, which is null until one is assigned.
 */
package com.sysato.taurus_common.socket.bean

import java.io.Serializable

data class Cal(var id: Long? = null): Serializable
