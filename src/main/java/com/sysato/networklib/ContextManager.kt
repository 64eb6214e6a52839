/*
 * Holds one process-wide Android Context; reading it before it is set, or after clearContext,
 * throws IllegalStateException.
 */
package com.sysato.networklib

import android.content.Context

object ContextManager {
    private var contextOrNull: Context? = null

    var context: Context
        get() = contextOrNull
            ?: throw IllegalStateException("请先调用 ContextManager.setContext（）进行初始化")
        set(value) {
            contextOrNull = value
        }

    fun clearContext() {
        contextOrNull = null
    }
}
