/* Stand-in for DoraemonKit's com.didichuxing.doraemonkit.kit.AbstractKit (not served by the registry): only the members this app calls. */
package com.didichuxing.doraemonkit.kit;

import android.content.Context;

public abstract class AbstractKit {
    public abstract int getCategory();

    public abstract int getName();

    public abstract int getIcon();

    public abstract void onClick(Context context);

    public abstract void onAppInit(Context context);
}
