/*
 * Builds one VideoViewPlatformView per Flutter view request, passing the shared messenger, the
 * view id and the creation args decoded by StandardMessageCodec.
 */
package com.sysato.flutter.video_view

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class VideoViewFactory(private val messenger: BinaryMessenger) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        return VideoViewPlatformView(context, messenger, viewId, args)
    }
}
