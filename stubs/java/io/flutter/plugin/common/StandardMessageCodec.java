/* Stand-in for the Flutter embedding's io.flutter.plugin.common.StandardMessageCodec (not served by the registry): only the members this app calls. */
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
