/*
 * Shows one audio device in a full-screen bottom sheet, with either its connected instructions or
 * its not-connected instructions, plus disconnect and forget actions. initViewObservable numbers
 * the two instruction paragraphs, picks the step from the device's connection state and wires up
 * the buttons. Each action opens a CommonDialog confirmation through subDialog. Its
 * DisconnectSelectListener posts the device on the action's LiveEventBus key and dismisses this
 * sheet when the first item is chosen. The title's close button posts null on the device-list
 * update key before dismissing.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.text.SpannableString
import android.view.View
import com.sysato.taurus.R
import com.sysato.taurus.entity.AudioDevice
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseBottomSheetDialog
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.widget.SafeClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.DialogBluetoothAudioDisconnectBinding

class AudioDeviceDisconnectDialog(context: Context, val device: AudioDevice) :
    BaseBottomSheetDialog<DialogBluetoothAudioDisconnectBinding>(context) {
    private val mContext: Context = context

    override fun getHeight(): Int {
        // Multiplying by 1f keeps the full screen height, so the sheet covers the whole screen.
        return (ScreenUtils.getScreenHeight(mContext) * 1f).toInt()
    }

    override fun initData() {
        super.initData()
        binding.commonTitleView.useBackIcon()
        binding.commonTitleView.mTitleView.text = device.name
        binding.commonTitleView.mCloseBtn.setOnClickListener(SafeClickListener {
            LiveEventBus.get<Any>("update_audio_device_list ").post(null)
            dismiss()
        })
    }

    /**
     * Setting step reapplies visibility to all six views at once. It must be 0 or 1, because it
     * indexes the two-element arrays below; any other value throws ArrayIndexOutOfBoundsException.
     * It also touches binding, so it can only be set once the views exist.
     */
    var step: Int = 0
        set(value) {
            field = value
            // Visibility of each view, indexed by step (0 = connected, 1 = not connected)
            val showMap = mapOf(
                binding.title1 to arrayOf(View.VISIBLE, View.GONE),
                binding.title2 to arrayOf(View.GONE, View.VISIBLE),
                binding.content1 to arrayOf(View.VISIBLE, View.GONE),
                binding.content2 to arrayOf(View.GONE, View.VISIBLE),
                binding.content3 to arrayOf(View.GONE, View.VISIBLE),
                binding.btnDisconnect to arrayOf(View.VISIBLE, View.GONE)
            )
            showMap.entries.forEach {
                // For example, step 1 hides title1, content1 and btnDisconnect, and shows title2,
                // content2 and content3.
                it.key.visibility = it.value[value]
            }
        }

    override fun initViewObservable() {
        super.initViewObservable()
        val numbered = arrayOf(binding.content2, binding.content3)
        var number = 0
        numbered.forEach {
            // number is incremented before the span is built, so content2 is labelled 1 and
            // content3 is labelled 2.
            number += 1
            val spannable = SpannableString(it.text)
            // The span covers the whole paragraph with flags 0. Its margin is 20 + 24 = 44 px on
            // every line, with the label drawn in that gap.
            spannable.setSpan(
                NumberedLeadingMarginSpan(20, 24, number),
                0,
                it.text.length,
                0
            )
            it.text = spannable
        }
        // Chooses the connected layout (0) only when device.connected() is true, and the
        // not-connected instructions (1) otherwise.
        step = if (device.connected()) 0 else 1
        binding.btnDisconnect.setOnClickListener(SafeClickListener {
            disconnect()
        })
        // Forget is offered only for a bonded device; the disconnect button's visibility comes
        // from step instead.
        binding.btnForget.visibility = getVisibility(device.bonded)
        binding.btnForget.setOnClickListener(SafeClickListener {
            forget()
        })
    }

    private fun disconnect() {
        subDialog(
            DialogType.BOTTOM_DISCONNECT_DEVICE,
            R.string.disconnect_device_tips2,
            "disconnect_audio_device",
            "click_disconnect"
        )
    }

    private fun forget() {
        subDialog(
            DialogType.BOTTOM_FORGET_DEVICE,
            R.string.forget_device_tips,
            "forget_audio_device",
            "click_forget"
        )
    }

    /**
     * Builds the confirmation on AppManager's current activity, not on this dialog's context. The
     * analytics event is tracked as soon as the confirmation is shown, whatever the user picks
     * later, and ModalNameTracker adds the modal name to its properties.
     */
    private fun subDialog(type: DialogType, titleId: Int, liveKey: String, eventKey: String) {
        CommonDialog.Builder(AppManager.getAppManager().currentActivity())
            .setDialogType(type)
            .setTitle(titleId)
            .setOnItemSelectListener(DisconnectSelectListener(liveKey, this))
            .show()
        PageTracker.track(eventKey, ModalNameTracker)
    }

    override fun initContentView(): Int {
        return R.layout.dialog_bluetooth_audio_disconnect
    }

    override fun initVariableId(): Int {
        return 0
    }

    private fun getVisibility(visible: Boolean): Int {
        return if (visible) View.VISIBLE else View.GONE
    }
}
