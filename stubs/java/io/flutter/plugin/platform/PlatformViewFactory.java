/* Stand-in for the Flutter embedding's io.flutter.plugin.platform.PlatformViewFactory (not served by the registry): only the members this app calls. */
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {
    /** The stand-in engine hands create() the arguments as objects, so the codec is not used. */
    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
