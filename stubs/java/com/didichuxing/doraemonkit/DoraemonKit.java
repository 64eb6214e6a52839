/* Stand-in for DoraemonKit's com.didichuxing.doraemonkit.DoraemonKit (not served by the registry): only the members this
 * app calls. No floating panel: install() runs each kit's onAppInit and keeps the kits; the kits and the web-door
 * callback are kept so that a run can click a kit (getKits().get(i).onClick(ctx)) or open a web door (openWebDoor). */
package com.didichuxing.doraemonkit;

import android.app.Application;
import android.content.Context;

import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.didichuxing.doraemonkit.kit.webdoor.WebDoorManager;

import java.util.ArrayList;
import java.util.List;

public class DoraemonKit {
    private static final List<AbstractKit> KITS = new ArrayList<>();
    private static WebDoorManager.WebDoorCallback webDoorCallback;

    public static void install(Application app, List<AbstractKit> selfKits) {
        KITS.clear();
        if (selfKits == null) return;
        KITS.addAll(selfKits);
        for (AbstractKit kit : selfKits) kit.onAppInit(app);
    }

    public static void setWebDoorCallback(WebDoorManager.WebDoorCallback callback) {
        webDoorCallback = callback;
    }

    public static List<AbstractKit> getKits() {
        return KITS;
    }

    public static void openWebDoor(Context context, String url) {
        if (webDoorCallback != null) webDoorCallback.overrideUrlLoading(context, url);
    }
}
