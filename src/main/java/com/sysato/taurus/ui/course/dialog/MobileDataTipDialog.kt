/*
 * Centered popup, at most 315 dp wide, that warns about using mobile data. Confirm dismisses the
 * popup, saves the do-not-remind choice only if the box is checked, and then runs onConfirmClick.
 * Cancel runs the optional onDismissClick and then dismisses.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.SafeClickListener
import com.lxj.xpopup.core.CenterPopupView
import unnamed.UserPrefs

class MobileDataTipDialog(
    context: Context,
    val onConfirmClick: () -> Unit,
    val onDismissClick: (() -> Unit)? = null,
) :
    CenterPopupView(context) {

    override fun getMaxWidth(): Int {
        return ScreenUtils.dp2px(context, 315)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mobile_data_tip
    }

    override fun onCreate() {
        super.onCreate()
        val cbDoNotRemind = findViewById<CheckBox>(R.id.cb_do_not_remind)
        findViewById<View>(R.id.tv_confirm).setOnClickListener(SafeClickListener {
            dismiss()
            // With the box unchecked, nothing is written, so any earlier saved preference stays as
            // it was.
            if (cbDoNotRemind.isChecked) {
                UserPrefs.saveUseMobileDataNotRemind(true)
            }
            onConfirmClick()
        })
        findViewById<View>(R.id.tv_cancel).setOnClickListener(SafeClickListener {
            onDismissClick?.invoke()
            dismiss()
        })
    }
}
