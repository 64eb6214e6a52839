/*
 * Builds a bottom popup that lets the user share to Instagram or Facebook, save, or pick more
 * options, and reports the choice to the caller. initData sets the title, hides the close button
 * and top divider, and shows the Instagram and Facebook buttons only when those apps are
 * installed. Each button goes through SafeClickListener to click, which dismisses the dialog and
 * hands the matching TYPE_ constant to the listener passed to the constructor.
 */
package com.sysato.taurus.ui.workout.share.dialog

import android.content.Context
import android.view.View
import com.sysato.taurus.R
import com.sysato.taurus.utils.AppUtils
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.DialogWorkoutShareBinding
import unnamed.inVisible

/**
 * 分享弹窗
 */
class WorkoutShareDialog(
        context: Context,
        private val onBtnClickListener: OnBtnClickListener
) : BaseBottomPopupDialog<DialogWorkoutShareBinding>(context) {

    companion object {

        /**
         * These strings are the only values passed to onBtnClick, so callers compare against them
         * to pick the share target.
         */
        const val TYPE_INS = "type_ins"
        const val TYPE_FB = "type_fb"
        const val TYPE_SAVE = "type_save"
        const val TYPE_MORE = "type_more"
    }

    override fun initData() {
        super.initData()
        binding.titleBar.mTitleView.text = context.getString(R.string.share_to)
        inVisible(binding.titleBar.mCloseBtn)
        inVisible(binding.titleBar.mTopDividerView)

        // A missing app makes its button GONE, so it takes no space in the layout.
        val isInsInstalled = AppUtils.isAppInstalled(context, "com.instagram.android")
        val isFbInstalled = AppUtils.isAppInstalled(context, "com.facebook.katana")

        binding.insBtn.visibility = if (isInsInstalled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.fbBtn.visibility = if (isFbInstalled) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener {
            dismiss()
        })

        binding.insBtn.setOnClickListener(SafeClickListener {
            click(TYPE_INS)
        })

        binding.fbBtn.setOnClickListener(SafeClickListener {
            click(TYPE_FB)
        })
        binding.saveBtn.setOnClickListener(SafeClickListener {
            click(TYPE_SAVE)
        })

        binding.moreBtn.setOnClickListener(SafeClickListener {
            click(TYPE_MORE)
        })

    }

    /**
     * Dismisses before calling the listener. For example, tapping saveBtn dismisses the dialog and
     * then calls onBtnClick("type_save").
     */
    fun click(type: String) {
        dismiss()
        onBtnClickListener.onBtnClick(type)
    }

    interface OnBtnClickListener {
        /**
         * 按钮点击
         * @param type String
         * @see [TYPE_INS]
         * @see [TYPE_FB]
         * @see [TYPE_SAVE]
         * @see [TYPE_MORE]
         */
        fun onBtnClick(type: String)
    }

    /**
     * Layout resource supplied to BaseBottomPopupDialog for this dialog.
     */
    override fun getImplLayoutId(): Int
        = R.layout.dialog_workout_share
}
