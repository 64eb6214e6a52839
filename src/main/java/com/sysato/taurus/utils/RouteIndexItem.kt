/*
 * An entry item with an icon and a name resource that opens RouteIndexActivity when clicked. Its
 * start-up initialization is empty, and its category is 0, the same as FunctionTestItem.
 */
package com.sysato.taurus.utils

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus.ui.test.RouteIndexActivity
import com.didichuxing.doraemonkit.kit.AbstractKit

class RouteIndexItem : AbstractKit() {
    override fun getIcon(): Int {
        return R.mipmap.icon_rateemoji_good_checked
    }

    override fun getName(): Int {
        return R.string.route_index
    }

    override fun onAppInit(context: Context?) {
    }

    override fun onClick(context: Context?) {
        // Nothing happens when the context is null.
        context?.let {
            RouteIndexActivity.start(it)
        }
    }

    override fun getCategory(): Int {
        return 0
    }
}
