/*
 * Adds a debug-kit entry, with category 0 and a logo icon and name from resources, whose click
 * opens the router page at "/taurusLogin/DevTestActivity".
 */
package com.sysato.taurus.utils;

import android.content.Context;

import com.sysato.taurus.R;

import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.alibaba.android.arouter.launcher.ARouter;

public class EnvSwitchItem extends AbstractKit {

    @Override
    public int getCategory() {
        return 0;
    }

    @Override
    public int getIcon() {
        return R.mipmap.icon_logo;
    }

    @Override
    public int getName() {
        return R.string.env_switch;
    }

    /**
     * No setup is needed when the app starts.
     */
    @Override
    public void onAppInit(Context context) {

    }

    @Override
    public void onClick(Context context) {
        ARouter.getInstance().build("/taurusLogin/DevTestActivity").navigation();
    }
}
