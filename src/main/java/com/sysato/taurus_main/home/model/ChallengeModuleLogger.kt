/*
 * Tags the challenge show-all click event with the module name "challenge".
 */
package com.sysato.taurus_main.home.model

object ChallengeModuleLogger : (MutableMap<String, String?>) -> Unit {
    override fun invoke(p1: MutableMap<String, String?>) {
        p1.put("module_name", "challenge")
    }
}
