/*
 * Wraps an action and its payload into a SocketRequest without sending anything yet.
 */
package com.sysato.taurus_common.socket

object SocketSender {
    fun startSendData(action: String, data: Any?): SocketRequest {
        return SocketRequest(action, data)
    }
}
