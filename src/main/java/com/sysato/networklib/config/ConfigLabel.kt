/*
 * Runtime-retained string label for functions and classes, readable through reflection.
 */
package com.sysato.networklib.config

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigLabel(val value: String)
