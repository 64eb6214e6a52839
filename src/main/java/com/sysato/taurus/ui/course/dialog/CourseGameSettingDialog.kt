/*
 * Bottom popup that lets the user view and change the device's screen brightness and audio volume
 * over the socket link. On open it fetches both values, and each good reply is parsed into a
 * Brightness or Volume object that is stored in a field and shown on its seek bar. Slider drags
 * and the hardware volume keys change that stored object and send it back with a set command, so
 * nothing can be changed until the matching get has succeeded. A bubble shows the volume as a
 * percentage and follows the slider thumb. The audio-device row opens BluetoothAudioDialog, which
 * can ask for the volume to be fetched again.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.Brightness
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.AppContextHolder
import com.sysato.utils.StringUtils
import unnamed.DataCallback
import unnamed.GameSettingDialogBinding
import unnamed.JsonParser

/**
 * 课程游戏设置弹窗
 */
class CourseGameSettingDialog(context: Context) :
    BaseBottomPopupDialog<GameSettingDialogBinding>(context) {
    /**
     * Last brightness object read from the device; it stays null until the get succeeds, and
     * setBrightness does nothing while it is null.
     */
    private var brightness: Brightness? = null
    /**
     * Internal because SetVolumeCallback writes it back after a key-driven change; while it is
     * null, slider, key and audio-device handling all do nothing.
     */
    internal var volume: Volume? = null
    //音量气泡相对滑条的起始偏移
    private val bubbleOffset = ScreenUtils.dp2px(context, 64)

    /**
     * Sets the title and starts both fetches; they run independently, so their replies may arrive
     * in either order.
     */
    override fun initData() {
        binding.titleView.mTitleView.text = AppContextHolder.getContext().getString(R.string.preference_setting)
        getBrightness()
        refreshVolumeInfo()
    }

    private fun getBrightness() {
        SocketManager.startSendData("brightness/get", null, object : DataCallback {
            override fun onSucc(data: BaseRes?) {
                // A failed or empty reply is ignored silently; only an unparseable body or a
                // transport error shows the failure toast.
                if (data == null || !data.isSucc()) return
                if (StringUtils.isEmpty(data.content)) return
                val brightness =
                    JsonParser.getParser().fromJson(data.content, Brightness::class.java)
                if (brightness == null) {
                    ToastUtils.showToast(R.string.get_brightness_fail)
                    return
                }
                // Kept so later slider moves can change and resend this same object rather than
                // build a new one.
                this@CourseGameSettingDialog.brightness = brightness
                binding.seekBarBrightness.setProgress(brightness.brightness)
            }

            override fun onError(cmd: String?, data: String?) {
                ToastUtils.showToast(R.string.get_brightness_fail)
            }
        })
    }

    /**
     * Public so the audio device dialog's listener can fetch again after the output changes; it
     * replaces the stored Volume and updates the device name, slider and bubble.
     */
    fun refreshVolumeInfo() {
        SocketManager.startSendData("get_volume", null, object : DataCallback {
            override fun onSucc(res: BaseRes?) {
                if (res == null || !res.isSucc() || StringUtils.isEmpty(res.content)) return
                val volumeBean =
                    JsonParser.getParser().fromJson(res.content, Volume::class.java)
                if (volumeBean == null) {
                    ToastUtils.showToast(R.string.get_volume_fail)
                    return
                }
                volume = volumeBean
                binding.tvAudioDevices.text = volumeBean.name //设置当前音频设备名称
                binding.seekBarVolume.setProgress(volumeBean.volume / 1) //设置音量滚动条初始进度
                setBubbleText(volumeBean) //设置气泡文字
            }

            override fun onError(cmd: String?, data: String?) {
                ToastUtils.showToast(R.string.get_volume_fail)
            }
        })
    }

    /**
     * Slider path: writes the new level into the stored Volume, marks the adjustment as none
     * rather than up or down, and sends it without asking the callback to read back the level.
     */
    private fun setVolume(progress: Int) {
        val volume = volume
        if (volume == null) return
        volume.volume = progress
        volume.setAdjustNone()
        setVolume(volume, false)
    }

    /**
     * Shared by the slider and key paths; the bubble is updated before sending, so it shows the
     * requested level whatever the reply turns out to be.
     */
    private fun setVolume(volume: Volume, updateVolume: Boolean) {
        //设置气泡文字
        setBubbleText(volume)
        SocketManager.startSendData(
            "set_volume", JsonParser.getParser().toJson(volume),
            SetVolumeCallback(updateVolume, volume, this)
        )
    }

    /**
     * Changes the stored brightness object in place and sends it whole; the reply is only used to
     * show a failure toast.
     */
    private fun setBrightness(progress: Int) {
        val brightness = brightness
        if (brightness == null) return
        brightness.brightness = progress
        SocketManager.startSendData(
            "brightness/set",
            JsonParser.getParser().toJson(brightness),
            SetBrightnessCallback()
        )
    }

    override fun getImplLayoutId() = R.layout.dialog_game_setting

    override fun initViewObservable() {
        binding.titleView.mCloseBtn.setOnClickListener(SafeClickListener { dismiss() })
        // Only changes flagged fromUser are sent, so setting progress from fetched values or key
        // presses does not send again.
        binding.seekBarBrightness.setOnSeekBarChangeListener { seekbar, progress, fromUser ->
            if (fromUser) setBrightness(progress)
        }
        binding.seekBarVolume.setOnSeekBarChangeListener { seekbar, progress, fromUser ->
            if (fromUser) setVolume(progress)
        }
        // The track listener reports the thumb's left position, and the bubble is moved to follow
        // it.
        binding.seekBarVolume.setOnSeekTrackListener { left ->
            val llVolumeBubble = binding.llVirgoVolumeBubble
            updateBubble(llVolumeBubble, left)
        }
        // Ignored until volume has been fetched, because BluetoothAudioDialog is built from the
        // current Volume.
        binding.rlAudioDevices.setOnClickListener(SafeClickListener {
            val volume = volume ?: return@SafeClickListener
            val dialog =
                BluetoothAudioDialog(context, volume,
                    refreshListener = object : BluetoothAudioDialog.VolumeRefreshListener {
                        override fun refreshVolume() {
                            refreshVolumeInfo()
                        }
                    })
            dialog.show()
        })

        // Volume keys step by 10 and are held to 0..100, e.g. 95 up gives 100 and 5 down gives 0.
        // Only ACTION_DOWN is consumed, and these sends pass updateVolume true so the level the
        // device reports is read back. Returning false when volume is null lets the key pass on.
        setOnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
            val volume = volume ?: return@setOnKeyListener false
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                volume.volume = volume.volume - 10
                if (volume.volume < 0) {
                    volume.volume = 0
                }
                volume.setAdjustDown()
                setVolume(volume, true)
                binding.seekBarVolume.setProgress(volume.volume)
                return@setOnKeyListener true
            }
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                volume.volume = volume.volume + 10
                if (volume.volume > 100) {
                    volume.volume = 100
                }
                volume.setAdjustUp()
                setVolume(volume, true)
                binding.seekBarVolume.setProgress(volume.volume)
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Centres the bubble over the thumb: margin = left + bubbleOffset - half the bubble width,
     * e.g. left 200, offset 128 and width 80 give a margin of 288.
     */
    private fun updateBubble(view: View, left: Int) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.setMarginStart(left + bubbleOffset - view.width / 2)
        view.layoutParams = params
    }

    private fun setBubbleText(volumeBean: Volume) {
        binding.llVirgoVolumeBubble.visibility = View.VISIBLE
        // Shows the level as a whole percentage, treating volume as 0..100 like the key limits do.
        binding.tvVirgoVolumeNum.text = "${(volumeBean.volume / 100f * 100).toInt()}%"
    }
}
