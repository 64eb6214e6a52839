/*
 * Lets a native method report a result or an error code later.
 */
package com.sysato.flutter.plugin.bridge

interface ResponseCallback<in T> {
    fun onResponse(data: T?)

    fun onError(code: Int, message: String?)
}
