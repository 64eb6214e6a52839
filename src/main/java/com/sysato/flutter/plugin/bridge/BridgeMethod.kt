/*
 * Runtime-retained annotation for functions, carrying a name and a main-thread flag defaulting to
 * false.
 */
package com.sysato.flutter.plugin.bridge

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class BridgeMethod(val value: String, val mainThread: Boolean = false)
