/*
 * Holds a DialogData together with its Priority so that a pending dialog can be ranked before any
 * view exists. The comparison methods mirror WnDialog's, and getWNDialog builds the real dialog on
 * the current activity only when it is requested.
 */
package com.sysato.taurus_common.dialog.wndialog

import android.content.Context

import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_common.datasource.entity.DialogData

class DialogHolder(val dialogData: DialogData) {
    /**
     * Built from the same DialogData fields as WnDialog.mPriority, so a holder and the dialog it
     * later produces rank identically.
     */
    val mPriority: Priority = Priority(dialogData)

    open fun isSystemTypeDialog(): Boolean {
        return mPriority.isSystemType
    }

    open fun isLevelHigher(priority: Priority): Boolean {
        return mPriority.isLevelHigher(priority)
    }

    open fun isLevelHigherOrEqual(priority: Priority): Boolean {
        return mPriority.isLevelHigherOrEqual(priority)
    }

    open fun isLevelEqual(priority: Priority): Boolean {
        return mPriority.isLevelEqual(priority)
    }


    fun getWNDialog(): WnDialog? {
        // With no current activity there is no Context to build on, so no dialog is created.
        if (AppManager.getAppManager().currentActivity() == null) {
            return null
        }
        val activity: Context = AppManager.getAppManager().currentActivity()
        // The result can still be null when the data's style is not one that the factory
        // recognises.
        return WnDialogFactory.getWNDialog(activity, dialogData)

    }
}
