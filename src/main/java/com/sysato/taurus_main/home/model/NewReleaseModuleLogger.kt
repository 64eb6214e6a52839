/*
 * Tags the new-release show-all click event with the module name "new release".
 */
package com.sysato.taurus_main.home.model

object NewReleaseModuleLogger : (MutableMap<String, String?>) -> Unit {
    override fun invoke(p1: MutableMap<String, String?>) {
        p1.put("module_name", "new release")
    }
}
