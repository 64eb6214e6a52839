/*
 * WnDialogManager calls this with a page's name, its mapped code and a label.
 */
package com.sysato.taurus_base.base.wndialog

interface WnDialogHookListener {
    fun preGetWNDialog(pageName: String, pageCode: String, pageNameStr: String?)
}
