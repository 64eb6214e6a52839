/* Stand-in for the Flutter embedding's io.flutter.embedding.engine.loader.FlutterLoader (not served by the registry):
 * there is no native Flutter library or Dart snapshot to load. */
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
    public void startInitialization(Context applicationContext) {
    }
}
