/*
 * Shows a device's brightness in a bottom sheet and changes it over the socket connection.
 * initData fills the seek bar from the Brightness object, or dismisses at once when that object is
 * null. User drags write the new value into the same Brightness instance and send it as JSON on
 * "brightness/set", and BrightnessCallback shows a toast on failure. A bubble follows the thumb
 * and shows the value as a percentage. Every dismissal posts on DEVICE_STATUS_CHANGED.
 */
package com.sysato.taurus.ui.course.dialog

import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.Brightness
import com.sysato.taurus_base.base.BaseBottomSheetDialog
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.widget.SafeClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.DialogBrightnessControlBinding
import unnamed.JsonParser
import unnamed.NavigationBarUtils

class BrightnessDialog(private val mContext: Context, private val brightness: Brightness?)
    : BaseBottomSheetDialog<DialogBrightnessControlBinding>(mContext) {
    /**
     * A 64 dp offset converted to pixels and added to the track position, so the bubble lines up
     * with the thumb inside the layout.
     */
    private val bubbleOffset = ScreenUtils.dp2px(getContext(), 64)

    override fun initData() {
        if (brightness == null) {
            dismiss()
            return
        }
        if (NavigationBarUtils.checkHasNavigationBar(mContext as Activity)) {
            // mNavigationBarHeight is inherited from the base sheet and is set only when the
            // activity actually has a navigation bar.
            mNavigationBarHeight = NavigationBarUtils.getNavigationBarHeight(mContext)
        }
        binding.commonTitleView.mTitleView.text = mContext.getString(R.string.virgo_brightness)
        binding.brightnessSeekBar.setProgress(brightness.brightness)
        updateBubbleText(brightness.brightness)
    }

    override fun initViewObservable() {
        binding.commonTitleView.mCloseBtn.setOnClickListener(SafeClickListener {
            dismissCurrentDialog()
        })
        binding.brightnessSeekBar.setOnSeekTrackListener {
            updateBubble(it)
        }
        binding.brightnessSeekBar.setOnSeekBarChangeListener { _, progress, fromUser ->
            if (progress != brightness!!.brightness && fromUser) {
                brightness.brightness = progress
                setVirgoBrightness()
            }
            updateBubbleText(progress)
        }
    }

    private fun updateBubble(offset: Int) {
        val bubble = binding.llVirgoLightBubble
        var params = bubble.layoutParams as ConstraintLayout.LayoutParams
        // For example, offset 100, bubbleOffset 168 px and a bubble 80 px wide give 100 + 168 - 40
        // = 228, which centres the bubble over the shifted thumb position.
        val marginStart = offset + bubbleOffset - bubble.width / 2
        params.marginStart = marginStart
        bubble.layoutParams = params
    }

    private fun updateBubbleText(progress: Int) {
        // Maps the 0–255 scale to a percentage with integer division. For example, 128 gives 12800
        // / 255 = 50 ("50%") and 255 gives "100%", with fractions truncated.
        val percent = String.format("%d%%", progress * 100 / 255)
        binding.virgoLightNum.text = percent
    }

    private fun setVirgoBrightness() {
        val command = "brightness/set"
        SocketManager.startSendData(command, JsonParser.getParser().toJson(brightness), BrightnessCallback())
    }

    override fun getHeight(): Int {
        // About a third of the screen height.
        return (ScreenUtils.getScreenHeight(mContext) * 0.3312808f).toInt()
    }

    override fun initContentView(): Int {
        return R.layout.dialog_brightness_control
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun touchCancel(): Boolean {
        return true
    }

    override fun dismiss() {
        // The event is also posted for the early dismiss in initData when brightness is null.
        super.dismiss()
        LiveEventBus.get<Any>("DEVICE_STATUS_CHANGED").post(null)
    }
}
