/*
 * Holds one shared Flutter MethodChannel and sends calls to Dart through it, always under the
 * channel method "_callFlutter_". It uses mCaller when set, or else a lazily built default
 * invoker.
 */
package com.sysato.flutter.plugin.bridge

import io.flutter.plugin.common.MethodChannel

class BridgeChannel private constructor() {

    companion object{

        @JvmStatic
        val instance: BridgeChannel by lazy {
            BridgeChannel()
        }
    }

    private lateinit var methodChannel: MethodChannel

    var logger: BridgeLogger? = null

    var mCaller: ChannelInvoker? = null

    private val defaultCaller: DefaultChannelInvoker by lazy { DefaultChannelInvoker() }

    /**
     * Must run before invoke, because methodChannel is lateinit and reading it while unbound
     * throws.
     */
    fun bindMethodChannel(channel: MethodChannel) {
        this.methodChannel = channel
    }

    fun invoke(module: String, method: String, arguments: Any?,
               result: MethodChannel.Result?) {
        if (mCaller == null){
            defaultCaller.invoke(methodChannel, "_callFlutter_", module, method, arguments, result)
        } else {
            mCaller?.invoke(methodChannel, "_callFlutter_", module, method, arguments, result)
        }
    }
}
