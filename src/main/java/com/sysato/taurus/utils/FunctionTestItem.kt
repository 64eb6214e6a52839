/*
 * An entry item that supplies an icon and a name resource and opens FunctionTestActivity when
 * clicked, with nothing to set up at app start.
 */
package com.sysato.taurus.utils

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus.ui.test.FunctionTestActivity
import com.didichuxing.doraemonkit.kit.AbstractKit

class FunctionTestItem : AbstractKit() {
    override fun getIcon(): Int {
        return R.mipmap.icon_logo
    }

    override fun getName(): Int {
        return R.string.function_test
    }

    override fun onAppInit(context: Context?) {

    }

    override fun onClick(context: Context?) {
        // A null context is ignored, so the click does nothing.
        context?.let {
            FunctionTestActivity.start(it)
        }
    }

    override fun getCategory(): Int {
        // The category is 0, the same value RouteIndexItem uses.
        return 0
    }
}
