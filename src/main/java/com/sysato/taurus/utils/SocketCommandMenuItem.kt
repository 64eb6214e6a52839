/*
 * Provides a menu entry with a name string, category 0 and an icon. Clicking it opens
 * SocketCommandIndexActivity.
 */
package com.sysato.taurus.utils

import android.content.Context
import android.content.Intent
import com.sysato.taurus.R
import com.sysato.taurus.ui.test.SocketCommandIndexActivity
import com.didichuxing.doraemonkit.kit.AbstractKit

class SocketCommandMenuItem : AbstractKit() {
    override fun getName(): Int {
        return R.string.socket_command_index
    }

    override fun getCategory(): Int {
        return 0
    }

    override fun getIcon(): Int {
        return R.mipmap.icon_rateemoji_great_checked
    }

    override fun onAppInit(context: Context?) {

    }

    /**
     * A null context makes the click do nothing.
     */
    override fun onClick(context: Context?) {
        context?.let {
            val intent = Intent(it, SocketCommandIndexActivity::class.java)
            it.startActivity(intent)
        }
    }
}
