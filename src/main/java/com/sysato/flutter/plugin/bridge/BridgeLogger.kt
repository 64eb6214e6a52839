/*
 * Declares a logging sink with two log forms, a print flag and a tag.
 */
package com.sysato.flutter.plugin.bridge

interface BridgeLogger {
    fun log(tag: String, message: String)
    fun log(tag: String, message: String, data: Any?, extra: String)
    fun print(): Boolean
    val tag: String
}
