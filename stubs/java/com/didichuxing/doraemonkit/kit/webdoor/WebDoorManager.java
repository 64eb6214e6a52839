/* Stand-in for DoraemonKit's com.didichuxing.doraemonkit.kit.webdoor.WebDoorManager (not served by the registry): only the callback type this app uses. */
package com.didichuxing.doraemonkit.kit.webdoor;

import android.content.Context;

public class WebDoorManager {
    public interface WebDoorCallback {
        void overrideUrlLoading(Context context, String url);
    }
}
