/*
 * Serializable route entry; title is optional and defaults to null.
 */
package com.sysato.taurus.ui.test

import java.io.Serializable

class RouteIndexBean(val name: String, val route: String, val title: String? = null) : Serializable
