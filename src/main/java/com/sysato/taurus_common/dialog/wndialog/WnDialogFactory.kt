/*
 * Chooses the concrete dialog class for a DialogData record from its style string. Each of three
 * known style values builds its own WnDialog subclass, and any other value yields null, so callers
 * must handle a missing dialog.
 */
package com.sysato.taurus_common.dialog.wndialog

import android.content.Context

import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.wndialog.style.MedalRewardDialog
import com.sysato.taurus_common.dialog.wndialog.style.WnDialogStyle1
import com.sysato.taurus_common.dialog.wndialog.style.WnDialogStyle2

class WnDialogFactory {


    companion object {
        /**
         * 根据对应数据获取不同的弹窗
         */
        @JvmStatic
        fun getWNDialog(context: Context, dialogData: DialogData): WnDialog? {
            // For example, "STYLE_TWO" builds a WnDialogStyle2, while an unrecognised value such
            // as "STYLE_FOUR" falls into else and returns null.
            return when (dialogData.style) {
                "STYLE_ONE" -> {
                    WnDialogStyle1(context, dialogData)
                }
                "STYLE_TWO" -> {
                    WnDialogStyle2(context, dialogData)
                }
                "STYLE_THREE" -> {
                    MedalRewardDialog(context, dialogData)
                }
                else -> {
                    null
                }
            }
        }
    }
}
