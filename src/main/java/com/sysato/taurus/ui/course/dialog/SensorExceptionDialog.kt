/*
 * Shows the sensor-exception content in a near-full-height bottom sheet. initData swaps the title
 * bar's close icon for a back arrow and sets the title from a string resource. initViewObservable
 * makes that same button dismiss the sheet through dismissCurrentDialog. Both methods call their
 * base versions first, so the base sheet's own setup runs before these changes.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseBottomSheetDialog
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.SensorExceptionDialogBinding

class SensorExceptionDialog(context: Context) : BaseBottomSheetDialog<SensorExceptionDialogBinding>(context) {

    override fun initData() {
        super.initData()
        binding.titleView.mCloseBtn.setImageResource(R.mipmap.icon_nav_back)
        binding.titleView.mTitleView.text = context.getString(R.string.sensor_exception_title)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleView.mCloseBtn.setOnClickListener(SafeClickListener {
            dismissCurrentDialog()
        })
    }

    override fun getHeight(): Int {
        // Leaves a 36 dp strip above the sheet. For example, a 2340 px screen at density 3 gives
        // 2340 - 108 = 2232 px.
        return ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(
            context,
            36
        )
    }

    override fun initContentView(): Int {
        return R.layout.layout_sensor_exception_dialog
    }

    override fun initVariableId(): Int {
        return 0
    }

}
