/*
 * Invokes the given name on the channel, nesting module and method under _moduleInfo_ and the
 * arguments under _eventArguments_. A null channel sends nothing.
 */
package com.sysato.flutter.plugin.bridge

import io.flutter.plugin.common.MethodChannel

class DefaultChannelInvoker : ChannelInvoker {

    override fun invoke(channel: MethodChannel?, invoke: String, module: String, method: String, arguments: Any?, result: MethodChannel.Result?) {
        channel?.invokeMethod(invoke, mapOf(
            "_moduleInfo_" to mapOf(
                "_module_" to module,
                "_method_" to method
            ),
            "_eventArguments_" to arguments
        ), result)
    }

}
