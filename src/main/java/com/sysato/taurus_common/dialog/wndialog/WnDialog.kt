/*
 * Base dialog driven by a DialogData record, carrying a Priority built once from that record. Its
 * init block routes the platform show and dismiss callbacks into the overridable onShow and
 * onDismiss, which forward to an optional WnDialogListener. setTwoButtonData pairs each CONFIRM or
 * CLOSE button from the data with a click handler that opens the button's link, records tracking
 * and dismisses the dialog, which in turn fires the dismiss path to the listener.
 */
package com.sysato.taurus_common.dialog.wndialog

import android.content.Context

import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_common.dialog.ParamDialog
import com.sysato.taurus_common.dialog.wndialog.manager.WnDialogListener
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.datasource.entity.DialogData.Buttons
import com.sysato.taurus_common.widget.SafeClickListener

import unnamed.RouteNavigator

open class WnDialog(context: Context, val dialogData: DialogData) :
    ParamDialog(context) {

    /**
     * Stays null until assigned; show and dismiss events that occur while it is null are not
     * reported to anyone.
     */
    var wnDialogListener: WnDialogListener? = null
    /**
     * The Int values are copied when the dialog is constructed, so later edits to dialogData do
     * not change this dialog's rank.
     */
    val mPriority: Priority = Priority(dialogData)

    init {
        // Registering in init means an override of onDismiss or onShow in a subclass runs for
        // every platform dismiss or show.
        setOnDismissListener { onDismiss(this) }
        setOnShowListener { onShow(this) }
    }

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


    open fun onDismiss(dialog: WnDialog) {
        // The base class always reports "ACTION_NOTHING", including when a button click caused the
        // dismiss.
        wnDialogListener?.onDismiss(this, "ACTION_NOTHING")
    }

    open fun onShow(dialog: WnDialog) {
        wnDialogListener?.onShow(this)
    }

    open fun clickOk(dialog: WnDialog) {}

    open fun clickCancel(dialog: WnDialog) {}

    /**
     * 是否要自己处理点击按钮，默认内部处理
     */
    open fun isHandleCallBack(): Boolean {
        // Subclasses return true to signal that they handle button clicks themselves.
        return false
    }

    /**
     * 设置两个按钮的通用数据
     */
    fun setTwoButtonData(
        setConfirmBtn: (Buttons, SafeClickListener) -> Unit,
        setCloseBtn: (Buttons, SafeClickListener) -> Unit
    ) {
        // A null buttons list wires nothing; buttons of any other type are skipped, and a repeated
        // type invokes its setter again for each entry.
        dialogData.buttons?.forEach { button ->
            when (button.type) {
                "CONFIRM" -> {
                    setConfirmBtn.invoke(button, SafeClickListener {
                        // Navigation happens only when the button has a link and a current
                        // activity exists; either way the click still tracks and dismisses.
                        button.link?.let {
                            AppManager.getAppManager().currentActivity()?.let { activity ->
                                RouteNavigator.open(activity, it)
                            }
                        }
                        trackRedirect(this, button)
                        // The dismiss triggers onDismiss through the listener registered in init.
                        dismiss()
                    })

                }
                "CLOSE" -> {
                    setCloseBtn.invoke(button, SafeClickListener {
                        button.link?.let {
                            AppManager.getAppManager().currentActivity()?.let { activity ->
                                RouteNavigator.open(activity, it)
                            }
                        }
                        // CLOSE clicks use the common-button tracker, whereas CONFIRM clicks use
                        // trackRedirect.
                        trackCommonBtn(this, button)
                        dismiss()
                    })

                }
            }

        }
    }

    fun trackCommonBtn(dialog: WnDialog, button: Buttons) {

    }

    fun trackRedirect(dialog: WnDialog, button: Buttons) {

    }

    /**
     * Returns null by default; subclasses may override it to supply extra key-value pairs.
     */
    open fun getTrackExtraMap(): Map<String, String>? {
        return null
    }

}
