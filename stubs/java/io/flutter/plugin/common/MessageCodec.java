/* Stand-in for the Flutter embedding's io.flutter.plugin.common.MessageCodec (not served by the registry):
 * the stand-in engine passes objects, so no encoding members. */
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
