/*
 * A dialog click listener that ignores the click and leaves the dialog untouched.
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu

class DialogDismissListener : DialogMenu.DialogClickListener {

    override fun onClick(dialog: CommonDialog) {
    }
}
