/*
 * Wraps the status returned by an email check; status may be null.
 */
package com.sysato.taurus_login.datasource.entity

import java.io.Serializable

data class EmailCheck(
    val status: EmailStatus?
) : Serializable
