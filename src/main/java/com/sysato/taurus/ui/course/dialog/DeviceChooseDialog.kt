/*
 * Bottom popup for choosing where to start, between a mirror option and a mobile option named by
 * the strings "mirror" and "mobile". It opens with the given type highlighted. Tapping either
 * background moves the highlight and records the choice in selectedType. Save writes that choice
 * to UserPrefs, passes it to the listener and closes the dialog. Closing any other way saves and
 * reports nothing.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.DeviceChooseDialogBinding
import unnamed.FontUtils
import unnamed.UserPrefs

class DeviceChooseDialog(
    val mContext: Context,
    private val type: String,
    val onSaveClickListener: OnSaveClickListener
) : BaseBottomPopupDialog<DeviceChooseDialogBinding>(mContext) {
    /**
     * Pending choice; it reaches prefs and the listener only when Save is tapped.
     */
    private var selectedType = type

    override fun initData() {
        binding.titleView.mTitleView.text = mContext.getString(R.string.start_on)
        binding.titleView.mCloseBtn.setOnClickListener(SafeClickListener { dismiss() })
        chooseType(type)
    }

    interface OnSaveClickListener {
        fun onSaveClick(type: String)
    }

    override fun getImplLayoutId() = R.layout.dialog_device_choose

    override fun initViewObservable() {
        binding.viewMirrorBg.setOnClickListener(SafeClickListener {
            chooseType("mirror")
        })
        binding.viewMobileBg.setOnClickListener(SafeClickListener {
            chooseType("mobile")
        })
        binding.btnSave.setOnClickListener(SafeClickListener {
            UserPrefs.saveLastChooseDevice(selectedType)
            onSaveClickListener.onSaveClick(selectedType)
            dismiss()
        })
    }


    /**
     * Which side is highlighted comes from UserPrefs.isUseMobile rather than from comparing type
     * directly; the selected side's tip uses the medium font and the other side's tip uses the
     * book font.
     */
    private fun chooseType(type: String) {
        selectedType = type
        val selectedMobile = UserPrefs.isUseMobile(type)
        binding.viewMirrorBg.isSelected = !selectedMobile
        binding.tvMirrorTip.isSelected = !selectedMobile
        binding.viewMobileBg.isSelected = selectedMobile
        binding.tvMobileTip.isSelected = selectedMobile
        if (selectedMobile) {
            binding.tvMobileTip.typeface = FontUtils.getFont(mContext, R.font.gotham_medium)
            binding.tvMirrorTip.typeface = FontUtils.getFont(mContext, R.font.gotham_book)
        } else {
            binding.tvMobileTip.typeface = FontUtils.getFont(mContext, R.font.gotham_book)
            binding.tvMirrorTip.typeface = FontUtils.getFont(mContext, R.font.gotham_medium)
        }
    }
}
