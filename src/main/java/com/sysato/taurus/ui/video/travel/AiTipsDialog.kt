/*
 * Shows a fixed-width tip dialog near the top of the screen with a confirm button and an optional
 * do-not-remind checkbox row. show stores the caller's callback and then opens the dialog.
 * onCreate sizes and places the window and decides whether the checkbox row appears. Pressing the
 * button saves the checkbox state unless the row was hidden, then dismisses the dialog and
 * runs the stored callback.
 */
package com.sysato.taurus.ui.video.travel

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.dialog.DialogParam
import com.sysato.taurus_common.dialog.ParamDialog
import com.sysato.taurus_common.widget.TaurusTextView
import unnamed.UserPrefs

class AiTipsDialog(context:Context, val hideDoNotRemind:Boolean) : ParamDialog(context) {
    private var onConfirm:(() -> Unit)? = null

    override fun setWindowParamOnStart(params: WindowManager.LayoutParams, dialogParam: DialogParam) {
        params.x = dialogParam.x
        params.y = dialogParam.y
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogParam.width = ScreenUtils.dp2px(getContext(),311)
        dialogParam.bgTransparent = 0f
        dialogParam.gravity = Gravity.TOP
        // The top offset is a fixed fraction of the screen height, so on a 2400 px tall screen y
        // becomes 857.
        dialogParam.y = (ScreenUtils.getScreenHeight(context) * 0.3572519f).toInt()


        setContentView(R.layout.dialog_ai_tips)
        findViewById<TaurusTextView>(R.id.btn_got_it)?.setOnClickListener { onCloseClicked() }
        // The row is hidden when the preference was already saved or when the caller passes
        // hideDoNotRemind.
        findViewById<ViewGroup>(R.id.ll_do_not_remind)!!.visibility =
            if (UserPrefs.getDoNotRemindTravelME() || hideDoNotRemind) View.GONE else View.VISIBLE
    }

    fun show(onConfirm:(() -> Unit)?) {
        this.onConfirm = onConfirm
        super.show()
    }

    private fun onCloseClicked() {
        if (!hideDoNotRemind && findViewById<ViewGroup>(R.id.ll_do_not_remind)?.visibility == View.VISIBLE) {
            val doNotRemind = findViewById<CheckBox>(R.id.cb_do_not_remind)
            // A checkbox that cannot be found counts as unticked, so false is saved.
            UserPrefs.saveDoNotRemindTravelME(doNotRemind != null && doNotRemind.isChecked)
        }
        dismiss()
        // The callback runs after dismiss, and does nothing if show was called with null.
        onConfirm?.invoke()
    }
}
