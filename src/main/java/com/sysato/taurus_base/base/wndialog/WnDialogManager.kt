/*
 * Keeps a table from page name to page code and notifies one global listener when a mapped page
 * asks for a dialog. initPageMaps fills the table, and preGetDialog reads it later on the UI
 * thread.
 */
package com.sysato.taurus_base.base.wndialog

import com.sysato.taurus_base.base.data.HookBean
import com.sysato.taurus_base.utils.CoroutinesUtils
import kotlinx.coroutines.CoroutineScope

object WnDialogManager {
    private val pageMaps: MutableMap<String, String> by lazy { HashMap<String, String>() }
    var mDialogHookListener: WnDialogHookListener? = null

    fun initPageMaps(dataRes: List<HookBean>?) {
        dataRes?.forEach {
            // A repeated page name overwrites the earlier code, and a null list adds nothing.
            pageMaps.put(it.pageName, it.pageCode)
        }
    }

    fun preGetDialog(scope: CoroutineScope? = null, pageName: String, pageNameStr: String?) {
        CoroutinesUtils.runOnUiThreadDelay(scope, 1500) {
            // The lookup runs after the 1500 ms delay, so entries added during the delay still
            // count; an unmapped name notifies nobody.
            val pageCode = pageMaps[pageName]
            if (pageCode != null) {
                mDialogHookListener?.preGetWNDialog(pageName, pageCode, pageNameStr)
            }
        }
    }
}
