/*
 * A dialog base that applies a DialogParam to its window every time it starts: a transparent
 * background, the cancel rules, an optional animation, the size, the dim amount and the gravity.
 * Subclasses can adjust the layout params through setWindowParamOnStart before they are written
 * back to the window.
 */
package com.sysato.taurus_common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog

/**
 * desc： 带参数的dialog基类
 **/
open class ParamDialog(context: Context) : AppCompatDialog(context) {
    /**
     * Starts from a fresh DialogParam with its defaults; setDialogParam replaces it, and the
     * change takes effect at the next onStart.
     */
    private var mDialogParam: DialogParam = DialogParam()

    var dialogParam: DialogParam
        get() = mDialogParam
        set(dialogParam) {
            mDialogParam = dialogParam
        }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(mDialogParam.isCanceledOnTouchOutside)
            setCancelable(mDialogParam.isCancelable)
            // 0, the default, keeps the window's existing animations; only positive style ids are
            // applied.
            if (mDialogParam.animStyle > 0) {
                window.setWindowAnimations(mDialogParam.animStyle)
            }
            val params = window.attributes
            params.width = mDialogParam.width
            params.height = mDialogParam.height
            params.dimAmount = mDialogParam.bgTransparent
            params.gravity = mDialogParam.gravity
            // The hook runs after the common fields are set, so values from a subclass win. The
            // params only take effect once they are assigned back to window.attributes.
            setWindowParamOnStart(params, mDialogParam)
            window.attributes = params
        }
    }

    /**
     * 用于修改 params 的属性
     */
    open fun setWindowParamOnStart(params: WindowManager.LayoutParams, dialogParam: DialogParam) {
    }
}
