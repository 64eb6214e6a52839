/*
 * Receives the BridgeResponse for a finished BridgeRequest, whether success or error.
 */
package com.sysato.flutter.plugin.bridge

interface BridgeCallback {
    fun onResponse(request: BridgeRequest, response: BridgeResponse)
}
