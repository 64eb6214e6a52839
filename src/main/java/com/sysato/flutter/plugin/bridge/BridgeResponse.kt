/*
 * Result of a native bridge call as sent back to Flutter: code 0 with the data on success, or an
 * error code (1 unsupported method, 2 call failed, or the method's own) with a message.
 */
package com.sysato.flutter.plugin.bridge

class BridgeResponse private constructor(val code: Int, val message: String?, val data: Any?) {

    companion object {
        @JvmStatic
        fun success(data: Any?): BridgeResponse = BridgeResponse(0, "ok", data)

        @JvmStatic
        fun error(code: Int, message: String?): BridgeResponse = BridgeResponse(code, message, null)
    }
}
