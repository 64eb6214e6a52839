/*
 * Lists the kinds of dialog; DialogMenu.isBottomMenu treats the five BOTTOM_ values as bottom
 * menus, and gives preset entries to four of them.
 */
package com.sysato.taurus_common.dialog

enum class DialogType {
    TAURUS_MULTI_DIALOG,

    TAURUS_UP_DOWN,

    TAURUS_SINGLE_DIALOG,

    TAURUS_EDIT_DIALOG,

    // 底部删除弹窗
    BOTTOM_DELETE_MENU,

    // 手机拍照
    BOTTOM_TAKE_PICTURE_MENU,

    // 忘记设备
    BOTTOM_FORGET_DEVICE,

    // 断开设备
    BOTTOM_DISCONNECT_DEVICE,

    // 普通底部弹窗
    BOTTOM_COMMON_MENU,
}
