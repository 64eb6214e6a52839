/*
 * A bottom popup dialog that reads the ambient light brightness and the volume settings from the
 * device over SocketManager, shows them on seek bars with floating percentage bubbles, and sends
 * user changes back. initData starts both reads. Their callbacks fill currentBrightness and
 * currentVolume, and every setter, key handler and the audio-device button does nothing until
 * those are non-null. Volume changes mutate the cached Volume in place before sending it. The
 * auto-suspend switch first changes the device config and then calls TaurusRepository, and only
 * after both succeed does it update LabManager.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.socket.bean.Brightness
import com.sysato.taurus.socket.bean.DeviceSettingCommand
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.AppContextHolder
import com.sysato.utils.StringUtils
import com.sysato.taurus_common.datasource.data.SysatoLabManager
import org.json.JSONException
import org.json.JSONObject
import unnamed.DataCallback
import unnamed.DialogPreferenceSettingBinding
import unnamed.JsonParser
import unnamed.LoginAwareSubscriber

class PreferenceSettingDialog(private val mContext: Context, private val compactMode: Boolean = false) :
    BaseBottomPopupDialog<DialogPreferenceSettingBinding>(mContext) {

    /**
     * Horizontal pixel offset added to a seek position when placing a bubble, so the bubble lines
     * up with the bar's start inside the layout.
     */
    private val bubbleCenterOffset = ScreenUtils.dp2px(context, 64)

    /**
     * Both values stay null until the matching get request parses successfully, so changes made
     * before that are silently ignored.
     */
    private var currentVolume: Volume? = null
    private var currentBrightness: Brightness? = null

    /**
     * When false, initData hides the auto-suspend row and its separator line and leaves the switch
     * state untouched.
     */
    private var aiControlAvailable = false

    override fun initData() {
        // Compact mode hides only the music/coach balance section; the device volume and
        // brightness bars stay visible.
        binding.clMusicVolume.visibility = if (compactMode) View.GONE else View.VISIBLE
        if (aiControlAvailable) {
            binding.rlAutoSuspended.visibility = View.VISIBLE
            binding.vBrightnessLine.visibility = View.VISIBLE
            binding.playControllerSwitch.isChecked = SysatoLabManager.getInstance().enableAiControl
        } else {
            binding.rlAutoSuspended.visibility = View.GONE
            binding.vBrightnessLine.visibility = View.GONE
        }

        binding.titleView.mTitleView.text = AppContextHolder.getContext().getString(R.string.preference_setting)
        //氛围灯亮度的获取
        getBrightness()
        //获取音量相关数据
        refreshVolumeInfo()
    }

    /**
     * 获取氛围灯亮度
     */
    private fun getBrightness() {
        // The request carries no payload. A null, unsuccessful or empty response is dropped
        // without a toast; only a parse that yields null or a transport error shows the failure
        // toast.
        SocketManager.startSendData("brightness/get", null,
            object : DataCallback {
                override fun onSucc(res: BaseRes?) {
                    if (res != null && res.isSucc() && !StringUtils.isEmpty(res.content)) {

                        val info: Brightness? =
                            JsonParser.getParser().fromJson<Brightness>(
                                res.content,
                                Brightness::class.java
                            )
                        if (info != null) {
                            currentBrightness = info
                            binding.seekBarBrightness.setProgress(info.brightness)
                            // The bubble text is set explicitly here so the percentage appears as
                            // soon as the value arrives.
                            setBrightnessBubbleText(info.brightness)
                        } else {
                            ToastUtils.showToast(R.string.get_brightness_fail)
                        }
                    }
                }

                override fun onError(sErrorType: String, sErrorContent: String?) {
                    //获取失败，弹出toast
                    ToastUtils.showToast(R.string.get_brightness_fail)

                }
            })
    }

    /**
     * 刷新音量数据
     */
    fun refreshVolumeInfo() {
        SocketManager.startSendData("get_volume", null,
            object : DataCallback {
                override fun onSucc(res: BaseRes?) {
                    if (res != null && res.isSucc() && !StringUtils.isEmpty(res.content)) {
                        val volume: Volume? =
                            JsonParser.getParser().fromJson<Volume>(
                                res.content,
                                Volume::class.java
                            )
                        if (volume != null) {
                            currentVolume = volume
                            binding.tvAudioDevices.text = volume.name
                            binding.seekBarVolume.setProgress(volume.volume)
                            // Maps the fg/bg pair onto one 0..100 balance bar, the inverse of
                            // setVolume's mapping. For fg=100, bg=60 this gives 50-30+50=70; for
                            // fg=40 it gives 50-(50-20)=20; for both at 100 it gives 50.
                            val progress = if (volume.fg == 100) {
                                50 - volume.bg / 2 + 50
                            } else {
                                50 - (50 - volume.fg / 2)
                            }
                            binding.seekBarMusicCoachVolume.setProgress(progress)
                            setBubbleText(volume)
                        } else {
                            ToastUtils.showToast(R.string.get_volume_fail)

                        }
                    }
                }

                override fun onError(sErrorType: String, sErrorContent: String?) {
                    ToastUtils.showToast(R.string.get_volume_fail)
                }
            })
    }

    /**
     * 设置当前音量
     */
    private fun setVolume(progress: Int, musicCoachAdjust: Boolean) {
        currentVolume?.let { volume ->
            var volumeInfo = volume
            if (musicCoachAdjust) {
                //音乐和教练音量调节
                if (progress > 50) {
                    volumeInfo.fg = 100
                    volumeInfo.bg = 100 - (progress - 50) * 2
                } else {
                    volumeInfo.bg = 100
                    volumeInfo.fg = 100 - (50 - progress) * 2
                }
            } else {
                volumeInfo.volume = progress
            }

            // Marks this as a slider change, as opposed to the up/down marks set by the key
            // handler.
            volumeInfo.setAdjustNone()
            setVolume(volumeInfo, false)
        }
    }


    /**
     * 通知设备设置音量信息
     */
    private fun setVolume(volume: Volume, isFromKey: Boolean) {
        // The bubbles show the locally computed values right away; a failed send only shows a
        // toast and does not roll them back.
        setBubbleText(volume)
        SocketManager.startSendData(
            "set_volume",
            JsonParser.getParser().toJson(volume),
            volumeSetCallback(isFromKey, volume)
        )
    }

    private fun setBrightness(progress: Int) {
        // Mutates the cached Brightness in place; setBrightnessBubbleText treats this progress as
        // a 0..255 value.
        currentBrightness?.let {
            it.brightness = progress
            SocketManager.startSendData(
                "brightness/set",
                JsonParser.getParser().toJson(it),
                brightnessSetCallback()
            )
        }
    }

    /**
     * 开启关闭自动暂停
     */
    private fun autoSuspendedSwitch() {
        // The new state is the inverse of the stored flag rather than the switch's visual state.
        // On device rejection or error, the switch is reset to the stored flag, since the click
        // may already have toggled it. A null response changes nothing.
        val enableAiControl = SysatoLabManager.getInstance().enableAiControl
        val deviceSettingCommand = DeviceSettingCommand(!enableAiControl)
        SocketManager.startSendData(
            "set_device_config",
            JsonParser.getParser().toJson(deviceSettingCommand),
            object : DataCallback {
                override fun onSucc(res: BaseRes?) {
                    if (res != null) {
                        if (res.isSucc()) {
                            // The device has accepted the change at this point; LabManager and the
                            // switch change only after the repository call also succeeds.
                            TaurusRepository.getInstance().switchCVControl(
                                !enableAiControl,
                                object : LoginAwareSubscriber<Void>() {
                                    override fun onSuccess(data: Void?) {
                                        super.onSuccess(data)
                                        SysatoLabManager.getInstance().setAiControl(!enableAiControl)
                                        binding.playControllerSwitch.isChecked =
                                            SysatoLabManager.getInstance().enableAiControl
                                    }
                                })
                        } else {
                            ToastUtils.showToast(res.errorMsg)
                            binding.playControllerSwitch.isChecked =
                                SysatoLabManager.getInstance().enableAiControl
                        }
                    }
                }

                override fun onError(sErrorType: String?, sErrorContent: String?) {
                    ToastUtils.showToast(sErrorType)
                    binding.playControllerSwitch.isChecked =
                        SysatoLabManager.getInstance().enableAiControl
                }
            }
        )
    }

    override fun initViewObservable() {

        binding.titleView.mCloseBtn.setOnClickListener(SafeClickListener {
            dismiss()
        })

        // Only user drags send a set request, but the bubble text follows every progress change.
        binding.seekBarBrightness.setOnSeekBarChangeListener { seekBar, progress, fromUser ->
            if (fromUser) {
                setBrightness(progress)
            }
            setBrightnessBubbleText(progress)
        }
        // The track listener reports a position that updateBrightnessBubble uses as a pixel offset
        // for the bubble's margin.
        binding.seekBarBrightness.setOnSeekTrackListener {
            updateBrightnessBubble(it)
        }

        // Device volume changes go through setVolume with musicCoachAdjust false, so only
        // volume.volume changes.
        binding.seekBarVolume.setOnSeekBarChangeListener { seekBar, progress, fromUser ->
            if (fromUser) {
                setVolume(progress, false)
            }
        }
        binding.seekBarVolume.setOnSeekTrackListener {
            updateBubble(binding.llVirgoVolumeBubble, it)
        }

        binding.seekBarMusicCoachVolume.setOnSeekBarChangeListener { seekBar, progress, fromUser ->
            if (fromUser) {
                setVolume(progress, true)
            }
        }
        binding.seekBarMusicCoachVolume.setOnSeekTrackListener {
            updateBubble(binding.llMusicBubble, it)
        }

        // The audio device dialog opens only after volume data has loaded. Its refresh callback
        // fetches the volume again, so the device name and bars reflect any device switch.
        binding.rlAudioDevices.setOnClickListener(SafeClickListener {
            currentVolume?.let {
                val dialog = BluetoothAudioDialog(mContext, it,
                    refreshListener = object : BluetoothAudioDialog.VolumeRefreshListener {
                        override fun refreshVolume() {
                            refreshVolumeInfo()
                        }
                    })
                dialog.show()
            }
        })

        binding.playControllerSwitch.setOnClickListener(SafeClickListener {
            autoSuspendedSwitch()
        })

        // Volume keys act only on ACTION_DOWN and only when volume data is loaded. Each press
        // moves the volume by 10, clamped to 0..100, so 95 plus a press gives 100. Returning true
        // consumes the key; key-up events, other keys or no data return false.
        setOnKeyListener { _, keyCode, event ->
            currentVolume?.let {
                var volumeInfo = it
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    volumeInfo.volume -= 10
                    if (volumeInfo.volume < 0) volumeInfo.volume = 0
                    volumeInfo.setAdjustDown()
                    setVolume(volumeInfo, true)
                    // The bar is moved after the request is sent, which keeps the bar in step with
                    // key presses.
                    binding.seekBarVolume.setProgress(volumeInfo.volume)
                    return@setOnKeyListener true
                }
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    volumeInfo.volume += 10
                    if (volumeInfo.volume > 100) volumeInfo.volume = 100

                    volumeInfo.setAdjustUp()
                    setVolume(volumeInfo, true)
                    binding.seekBarVolume.setProgress(volumeInfo.volume)
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    /**
     * The bubble's start margin becomes progress + offset - width/2, centring it over the thumb.
     * Before layout the width is 0, so the first placement can be off by half a bubble.
     */
    private fun updateBubble(view: View, progress: Int) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = progress + bubbleCenterOffset - view.width / 2
        view.layoutParams = params
    }

    private fun setBubbleText(volume: Volume) {
        binding.llMusicBubble.visibility = View.VISIBLE
        binding.llVirgoVolumeBubble.visibility = View.VISIBLE
        // Dividing by 100f and multiplying by 100 leaves the same integer, so 73 displays as
        // "73%".
        binding.tvVirgoVolumeNum.text = "${(volume.volume / 100f * 100).toInt()}%"

        // Splits the balance into music and coach shares that always add to 100. With bg=100 and
        // fg=40, music is 80 and coach 20; with bg=60, music is 30 and coach 70.
        val musicNum = if (volume.bg == 100) {
            100 - volume.fg / 2
        } else {
            volume.bg / 2
        }
        val coachNum = 100 - musicNum

        binding.tvMusicNum.text = "$musicNum%"
        binding.tvCoachNum.text = "$coachNum%"
    }

    private fun updateBrightnessBubble(progress: Int) {
        val layoutParams = binding.llVirgoLightBubble.layoutParams as ConstraintLayout.LayoutParams

        layoutParams.marginStart = progress + bubbleCenterOffset - binding.llVirgoLightBubble.width / 2
        binding.llVirgoLightBubble.layoutParams = layoutParams
    }

    private fun setBrightnessBubbleText(progress: Int) {
        binding.llVirgoLightBubble.visibility = View.VISIBLE
        // Converts a 0..255 brightness to a percentage with integer division, so 128 shows as 50%
        // and 255 as 100%.
        binding.tvVirgoLightNum.text = String.format("%d%%", (progress * 100) / 255)
    }

    /**
     * Handles set_volume responses. Only key-driven sets read the volume the device reports back,
     * and a missing or negative "volume" field is ignored. Malformed content is caught and
     * printed, which leaves the cached value as the key handler set it.
     */
    private inner class volumeSetCallback(private val isFromKey: Boolean, private val volume: Volume) :
        DataCallback {
        override fun onSucc(res: BaseRes?) {
            if (res == null) {
                ToastUtils.showToast(R.string.set_volume_fail)
            } else {
                if (!res.isSucc) {
                    ToastUtils.showToast(R.string.set_volume_fail)
                } else {

                    //为从按键调节音量
                    if (isFromKey) {
                        try {
                            val volumeJson = JSONObject(res.content)
                            if (volumeJson.optInt("volume", -1) >= 0) {
                                volume.volume = volumeJson.getInt("volume")
                                currentVolume = volume
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }


        override fun onError(sErrorType: String?, sErrorContent: String?) {
            ToastUtils.showToast(R.string.set_volume_fail)
        }
    }

    /**
     * Reports failures only. The cached brightness and the bar keep the value the user chose, even
     * if the device rejected it.
     */
    private class brightnessSetCallback : DataCallback {
        override fun onSucc(res: BaseRes?) {
            if (res == null) {
                ToastUtils.showToast(R.string.set_brightness_fail)
            } else if (!res.isSucc) {
                ToastUtils.showToast(R.string.set_brightness_fail)
            }

        }

        override fun onError(sErrorType: String?, sErrorContent: String?) {
            ToastUtils.showToast(R.string.set_brightness_fail)
        }

    }

    /**
     * Supplies the layout that BaseBottomPopupDialog inflates for this dialog.
     */
    override fun getImplLayoutId() = R.layout.dialog_preference_setting
}
