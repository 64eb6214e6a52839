/*
 * Tags the trending show-all click event with the module name "trending".
 */
package com.sysato.taurus_main.home.model

object TrendingModuleLogger : (MutableMap<String, String?>) -> Unit {
    override fun invoke(p1: MutableMap<String, String?>) {
        p1.put("module_name", "trending")
    }
}
