/* Stand-in for the Flutter embedding's io.flutter.embedding.android.FlutterActivityLaunchConfigs (not served by the registry): only the members this app calls. */
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
