/*
 * Exception subclass that is built either empty or wrapping another exception as its cause.
 */
package com.sysato.networklib.exception

class CryptoFailedException : Exception {
        constructor() : super()
        constructor(e: Exception) : super(e)
    }
