/*
 * Bottom popup dialog whose title text comes from a string resource. The close button only
 * dismisses it. The save button notifies the caller's SaveClickListener and then dismisses.
 */
package com.sysato.taurus.ui.household

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.DialogSwitchDeviceBinding

class SwitchDeviceDialog(
    mContext: Context,
    private val onBtnClickListener: SaveClickListener
) : BaseBottomPopupDialog<DialogSwitchDeviceBinding>(mContext) {

    private val context = mContext
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_switch_device
    }

    override fun initData() {
        super.initData()
        binding.layoutTitle.mTitleView.text =
            context.getText(R.string.tv_dialog_link_other_device)
    }

    override fun initViewObservable() {

        binding.layoutTitle.mCloseBtn.setOnClickListener {
            dismiss()
        }
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        binding.btnSave.setOnClickListener(SafeClickListener {
            onBtnClickListener.onClickSave()
            dismiss()
        })
    }

    /**
     * Supplied by whoever creates the dialog. Called once for each save click that
     * SafeClickListener lets through.
     */
    interface SaveClickListener {
        fun onClickSave()
    }
}
