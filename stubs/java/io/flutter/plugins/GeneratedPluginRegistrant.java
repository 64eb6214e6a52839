/* Stand-in for io.flutter.plugins.GeneratedPluginRegistrant, the file the Flutter tool generates from the Flutter
 * module's plugin list (not in the tree): registers the app's own video_view plugin (com.sysato.flutter/video_view). */
package io.flutter.plugins;

import com.sysato.flutter.video_view.VideoViewPlugin;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new VideoViewPlugin());
    }
}
