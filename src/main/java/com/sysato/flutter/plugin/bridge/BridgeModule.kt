/*
 * Runtime-retained annotation for classes or annotation classes, carrying one string name.
 */
package com.sysato.flutter.plugin.bridge

@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BridgeModule(val value: String)
