/*
 * Callbacks a dialog fires when shown and when dismissed with an action.
 */
package com.sysato.taurus_common.dialog.wndialog.manager

import com.sysato.taurus_common.dialog.wndialog.WnDialog

interface WnDialogListener {
    fun onShow(wnDialog: WnDialog)
    fun onDismiss(wnDialog: WnDialog, dismissAction: String)
}
