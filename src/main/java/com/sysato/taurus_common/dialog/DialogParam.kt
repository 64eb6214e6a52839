/*
 * A mutable set of dialog settings. ParamDialog.onStart reads it for window size, gravity,
 * animation, dimming and cancel behavior. It also carries the text, menu entries and click
 * callbacks for the dialogs that use it. By default the dialog is full width, as tall as its
 * content, centered, not cancelable and dimmed to 0.2.
 */
package com.sysato.taurus_common.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.sysato.taurus_common.dialog.CommonDialog.CustomContentCreator
import com.sysato.taurus_common.dialog.DialogMenu.DialogClickListener
import com.sysato.taurus_common.dialog.DialogMenu.DialogItemSelectListener
import com.sysato.taurus_common.dialog.wndialog.Priority

/**
 * 弹窗属性依赖
 *
 *  纯文本 - content
 *  带icon内容 - contentImg
 *  自定义弹窗内容 - mCustomContentViewCreator
 */
class DialogParam {
    var dialogType: DialogType = DialogType.TAURUS_MULTI_DIALOG//弹窗类型
    var width: Int = ViewGroup.LayoutParams.MATCH_PARENT//弹窗的宽度
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT//弹窗的高度
    var gravity: Int = Gravity.CENTER//弹窗的位置
    /**
     * 0 leaves the window animation unchanged; ParamDialog only applies values above 0.
     */
    var animStyle = 0//弹窗进出动画
    /**
     * Used as the window's dimAmount, where 0 means no dimming and 1 means fully dark; the default
     * of 0.2 dims the screen slightly.
     */
    var bgTransparent = 0.2f//背景透明
    var title: String? = null//标题
    var inputHint: String? = null//单输入框的提示文字
    var content: CharSequence? = null
    var contentImg: Int = 0
    var negativeStr: String? = "Cancel"
    var positiveStr: String? = "Confirm"
    /**
     * Each pair is a label and a color resource id, the same form that DialogMenu.normalMenuList
     * builds.
     */
    var menuList: List<Pair<String, Int>>? = null//菜单列表
    var onPositiveClickListener: DialogClickListener? = null
    var onNegativeClickListener: DialogClickListener? = null
    var positiveClickAutoDismiss: Boolean = true
    var negativeClickAutoDismiss: Boolean = true
    var onItemSelectListener: DialogItemSelectListener? = null//菜单单击回调
    var isCanceledOnTouchOutside: Boolean = false//是否点击空白处取消弹窗
    var isCancelable: Boolean = false//点击低下返回键是否关闭弹窗
    var mCustomContentViewCreator: CustomContentCreator? = null//自定义弹窗内容

    var dialogPriority: Priority? = null
    var bottomEndText: String? = null


    var x: Int = 0
    var y: Int = 0
}
