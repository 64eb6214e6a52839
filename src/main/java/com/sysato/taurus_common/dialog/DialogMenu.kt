/*
 * A mixin that gives dialogs two lookups keyed by DialogType: whether the type is a bottom menu,
 * and its preset menu entries as label and color-resource pairs. It also declares the click and
 * item-select callback interfaces, which receive the CommonDialog.
 */
package com.sysato.taurus_common.dialog

import com.sysato.taurus_common.R
import com.sysato.utils.AppContextHolder

interface DialogMenu {
    fun isBottomMenu(dialogType: DialogType): Boolean {
        // All five BOTTOM_ types count as bottom menus; the TAURUS_ types do not.
        return dialogType == DialogType.BOTTOM_DELETE_MENU
                || dialogType == DialogType.BOTTOM_TAKE_PICTURE_MENU
                || dialogType == DialogType.BOTTOM_FORGET_DEVICE
                || dialogType == DialogType.BOTTOM_DISCONNECT_DEVICE
                || dialogType == DialogType.BOTTOM_COMMON_MENU
    }

    fun normalMenuList(dialogType: DialogType): List<Pair<String, Int>>? {
        // Each branch returns a new list. BOTTOM_COMMON_MENU and the non-bottom types fall through
        // to else and return null, so callers must supply menuList for them.
        when (dialogType) {
            DialogType.BOTTOM_DELETE_MENU -> mutableListOf(
                Pair("删除所选", R.color.color_FF6554)
            ).also { return it }
            DialogType.BOTTOM_TAKE_PICTURE_MENU -> mutableListOf(
                Pair(AppContextHolder.getContext().getString(R.string.tv_take_photo), R.color.color_374D9D),
                Pair(AppContextHolder.getContext().getString(R.string.tv_select_photo), R.color.color_374D9D)
            ).also { return it }
            DialogType.BOTTOM_FORGET_DEVICE -> mutableListOf(
                Pair(AppContextHolder.getContext().getString(R.string.forget), R.color.color_FF6554)
            ).also { return it }
            DialogType.BOTTOM_DISCONNECT_DEVICE -> mutableListOf(
                Pair(AppContextHolder.getContext().getString(R.string.disconnect), R.color.color_FF6554)
            ).also { return it }
            else -> {
                return null
            }
        }
    }

    fun interface DialogClickListener {
        fun onClick(dialog: CommonDialog)
    }

    fun interface DialogItemSelectListener {
        fun onItemSelect(position: Int, dialog: CommonDialog)
    }

}
