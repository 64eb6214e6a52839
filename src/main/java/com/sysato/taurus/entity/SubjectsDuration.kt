/*
 * Holds a code, a name and a duration, all required and serializable.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class SubjectsDuration(
    val code: String,
    val name: String,
    val duration: Long,
) : Serializable
