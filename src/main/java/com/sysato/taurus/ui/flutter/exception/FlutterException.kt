/*
 * Exception whose message is required and non-null, marked @Keep.
 */
package com.sysato.taurus.ui.flutter.exception

import androidx.annotation.Keep

@Keep
class FlutterException(
    override val message: String?
) : Exception(message)
