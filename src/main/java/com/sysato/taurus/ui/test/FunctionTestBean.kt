/*
 * Serializable function-test entry made of three strings: group, name and route.
 */
package com.sysato.taurus.ui.test

import java.io.Serializable

data class FunctionTestBean(
    val group: String,
    val name: String,
    val route: String
) : Serializable
