/*
 * Builds a socket call in a fluent style. Callers register the handlers they care about, then call
 * connect, which serializes the payload to JSON and passes it to SocketManager with a callback.
 * Each delivered reply goes to one handler: a null reply, a reply whose isSucc is false, or a
 * successful reply. Transport failures arrive separately as a code and a message. Handlers that
 * were never registered stay null, so their outcomes are silently ignored.
 */
package com.sysato.taurus_common.socket

import com.sysato.socket.bean.BaseRes
import unnamed.DataCallback
import unnamed.JsonParser

class SocketRequest(private val action: String, private val data: Any?) {
    private var successCallback: ((BaseRes) -> Unit)? = null
    private var errorResultCallback: ((BaseRes) -> Unit)? = null
    private var nullResultCallback: (() -> Unit)? = null
    private var errorCallback: ((String, String) -> Unit)? = null

    fun success(callback: (BaseRes) -> Unit): SocketRequest {
        successCallback = callback
        return this
    }

    fun error(callback: (String, String) -> Unit): SocketRequest {
        errorCallback = callback
        return this
    }

    fun errorResult(callback: (BaseRes) -> Unit): SocketRequest {
        errorResultCallback = callback
        return this
    }

    fun nullResult(callback: () -> Unit): SocketRequest {
        nullResultCallback = callback
        return this
    }

    fun connect() {
        // A null payload skips serialization, and null is passed on as the JSON.
        val json = data?.let {
            JsonParser.getParser().toJson(it)
        }
        SocketManager.startSendData(action, json, object : DataCallback {
            override fun onSucc(res: BaseRes?) {
                // The null check has to come first so that isSucc is only called on a non-null
                // reply.
                when {
                    res == null -> {
                        nullResultCallback?.invoke()
                    }
                    !res.isSucc() -> {
                        errorResultCallback?.invoke(res)
                    }
                    else -> {
                        successCallback?.invoke(res)
                    }
                }
            }

            override fun onError(code: String?, message: String?) {
                errorCallback?.invoke(code.orEmpty(), message.orEmpty())
            }
        })
    }
}
