/*
 * Defines how a module/method call and its arguments are sent over a channel.
 */
package com.sysato.flutter.plugin.bridge

import io.flutter.plugin.common.MethodChannel

interface ChannelInvoker {

    fun invoke(channel: MethodChannel?, invoke: String, module: String, method: String, arguments: Any?, result: MethodChannel.Result?)

}
