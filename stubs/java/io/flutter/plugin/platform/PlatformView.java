/* Stand-in for the Flutter embedding's io.flutter.plugin.platform.PlatformView (not served by the registry): only the members this app calls. */
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
