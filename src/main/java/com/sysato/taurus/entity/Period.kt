/*
 * Serializable time range with flags marking whether it includes today and whether its dates are
 * hidden.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Period(val startTime : Long,
                    val endTime : Long,
                    val includesToday : Boolean = false,
                  val isDateInfoHidden : Boolean = false
                    ):Serializable
