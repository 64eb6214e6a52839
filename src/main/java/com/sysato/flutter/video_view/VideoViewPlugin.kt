/*
 * Registers VideoViewFactory under the view type com.sysato.flutter/video_view when attached to an
 * engine; detaching does nothing.
 */
package com.sysato.flutter.video_view

import io.flutter.embedding.engine.plugins.FlutterPlugin

class VideoViewPlugin : FlutterPlugin {

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        flutterPluginBinding.platformViewRegistry.registerViewFactory(
            "com.sysato.flutter/video_view",
            VideoViewFactory(flutterPluginBinding.binaryMessenger)
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    }
}
