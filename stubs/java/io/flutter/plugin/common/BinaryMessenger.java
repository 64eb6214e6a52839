/* Stand-in for the Flutter embedding's io.flutter.plugin.common.BinaryMessenger (not served by the registry).
 * No bytes cross here: a channel hands its handler and its calls to the messenger as objects. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Keeps (or, with null, drops) the handler that calls from the Dart side on this channel reach. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A call from the app to the Dart side. */
    void send(String channel, MethodCall call, MethodChannel.Result callback);
}
