/*
 * Shows a bottom-sheet volume control for a device: an overall level plus a balance between the fg
 * and bg channels, held in one shared Volume object. On open it renders the passed Volume, then
 * asks the socket for the current value with "get_volume" and renders the reply. Slider drags and
 * hardware volume keys change that object and send it back with "set_volume"; the listener is told
 * only when the send succeeds. An observer on "audio_device_connected_delayed" triggers a new
 * query after device changes, and dismiss removes it.
 */
package com.sysato.taurus.ui.course.dialog

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus_base.base.BaseBottomSheetDialog
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.DataCallback
import unnamed.DialogVolumeControlBinding
import unnamed.JsonParser
import unnamed.NavigationBarUtils

class VolumeControlDialog(
    private val mContext: Context,
    private var volume: Volume? = null,
    private var listener: VolumeListener? = null
) : BaseBottomSheetDialog<DialogVolumeControlBinding>(mContext) {

    override fun getHeight(): Int {
        // Height is a fixed fraction, roughly half, of the screen height.
        return (ScreenUtils.getScreenHeight(mContext) * 0.5086207f).toInt()
    }

    override fun initData() {
        // Later code reads volume with !!, so without a value the dialog closes before wiring
        // anything.
        if (volume == null) {
            dismiss()
            return
        }
        // Casting mContext to Activity means the dialog must be built with an Activity context.
        // The bottom padding grows by the navigation bar height so the content stays clear of the
        // bar.
        if (NavigationBarUtils.checkHasNavigationBar(mContext as Activity)) {
            mNavigationBarHeight = NavigationBarUtils.getNavigationBarHeight(mContext)
            binding.layoutVolumeRoot.setPadding(
                0,
                0,
                0,
                binding.layoutVolumeRoot.paddingBottom + mNavigationBarHeight
            )
        }
        // observeForever is not tied to a lifecycle, so dismiss must remove this observer.
        LiveEventBus.get<Any>("audio_device_connected_delayed").observeForever(deviceObserver)
    }

    override fun initViewObservable() {
        binding.commonTitleView.mTitleView.text = mContext.getString(R.string.virgo_volume)
        binding.commonTitleView.mCloseBtn.setOnClickListener(SafeClickListener {
            dismissCurrentDialog()
        })
        // 声音输出
        binding.layoutVolume.setOnClickListener(SafeClickListener {
            // Opens the output picker with the current volume and this dialog.
            BluetoothAudioDialog(mContext, volume, this).show()
            PageTracker.track("click_sound_output") {
                it.put("modal_name", "popover_sound_output_pair")
            }
        })
        // 音量大小拖动控制
        binding.progressVolume.setOnSeekBarChangeListener { _, progress, fromUser ->
            if (progress != volume!!.volume && fromUser) {
                volume!!.volume = progress
                setVirgoVolume()
            }
        }
        // 音量气泡拖动
        binding.progressVolume.setOnSeekTrackListener {
            updateBubble(binding.llVirgoVolumeBubble, it)
        }
        // 音量类型拖动跟随气泡
        binding.progressVolumeType.setOnSeekTrackListener {
            updateBubble(binding.llMusicBubble, it)
        }
        // 音量类型拖动
        binding.progressVolumeType.setOnSeekBarChangeListener({ _, progress, fromUser ->
            if (fromUser) {
                // Maps the 0..100 balance slider to fg/bg. At 50 both are 100. Moving right lowers
                // bg and moving left lowers fg. For example, 70 gives fg 100 and bg 60, and 20
                // gives bg 100 and fg 40.
                if (progress > 50) {
                    volume!!.fg = 100
                    volume!!.bg = 100 - (progress - 50) * 2
                } else {
                    volume!!.bg = 100
                    volume!!.fg = 100 - (50 - progress) * 2
                }
                setVirgoVolume()
            }
        })
        updateVolume(volume)
    }

    private fun setVirgoVolume() {
        // Bubble labels update before sending, so they change even if the request then fails.
        setBubbleText(volume)
        SocketManager.startSendData("set_volume", JsonParser.getParser().toJson(volume),
            object : DataCallback {
                override fun onSucc(res: BaseRes?) {
                    if (res == null) {
                        ToastUtils.showToast(R.string.set_volume_fail)
                        return
                    }
                    if (res.isSucc()) {
                        listener?.updateVolume(volume)
                    } else {
                        ToastUtils.showToast(R.string.set_volume_fail)
                    }
                }

                override fun onError(msgType: String?, errMsg: String?) {
                    ToastUtils.showToast(R.string.set_volume_fail)
                }
            })
    }


    override fun dismiss() {
        // Clearing the listener first keeps a late set_volume reply from reaching it after close.
        listener = null
        super.dismiss()
        LiveEventBus.get<Any>("DEVICE_STATUS_CHANGED").post(null)
        LiveEventBus.get<Any>("audio_device_connected_delayed")
            .removeObserver(deviceObserver)
    }


    override fun cancelable(): Boolean {
        return true
    }

    override fun touchCancel(): Boolean {
        return true
    }

    override fun initContentView(): Int {
        return R.layout.dialog_volume_control
    }

    override fun initVariableId(): Int {
        return 0
    }

    fun updateVolume(newVolume: Volume?) {
        newVolume?.let {
            // A null argument skips the local render and only re-queries, which is how the device
            // observer uses this.
            volume = newVolume
            updateVolumeData()
        }
        SocketManager.startSendData("get_volume", null, object : DataCallback {
            override fun onSucc(res: BaseRes?) {
                if (res?.isSucc() == true && !StringUtils.isEmpty(res.content)) {
                    // The reply replaces the whole object, so later edits act on the parsed
                    // instance.
                    volume = JsonParser.getParser().fromJson(res.content, Volume::class.java)
                    updateVolumeData()
                }
            }

            override fun onError(msgType: String?, errMsg: String?) {

            }

        })
    }

    private fun updateVolumeData() {
        volume!!.run {
            // An empty address shows the slim tag and hides the other one, so exactly one is
            // visible.
            binding.imgVolumeTagSlim.visibility =
                if (StringUtils.isEmpty(address)) View.VISIBLE else View.GONE
            binding.imgVolumeTagOther.visibility =
                if (StringUtils.isEmpty(address)) View.GONE else View.VISIBLE
            binding.tvVolumeName.text = name
            binding.progressVolume.setProgress(volume)
            // Inverse of the balance mapping: fg 100 and bg 60 give 50-30+50 = 70, and fg 40 gives
            // 50-(50-20) = 20. When both are 100 the result is 50.
            val progressVolumeType = if (fg == 100) {
                50 - (bg / 2) + 50
            } else {
                50 - (50 - (fg / 2))
            }
            binding.progressVolumeType.setProgress(progressVolumeType)
            setBubbleText(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Keys step by 10 and clamp to 0..100, so 95 plus a press gives 100. Setting progress
            // in code does not send anything, so the send is explicit. Returning true consumes the
            // key.
            volume!!.volume -= 10
            if (volume!!.volume < 0) {
                volume!!.volume = 0
            }
            binding.progressVolume.setProgress(volume!!.volume)
            setVirgoVolume()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            volume!!.volume += 10
            if (volume!!.volume > 100) {
                volume!!.volume = 100
            }
            binding.progressVolume.setProgress(volume!!.volume)
            setVirgoVolume()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private val deviceObserver = Observer<Any?> {
        // Any event on the bus triggers a fresh get_volume.
        updateVolume(null)
    }

    /**
     * 气泡跟随
     */
    private val bubbleWidth = ScreenUtils.dp2px(context, 64)

    private fun updateBubble(view: View, progress: Int) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // Places the bubble at the value from the track listener plus a fixed 64dp offset, shifted
        // left by half its width to center it.
        layoutParams.marginStart = progress + bubbleWidth - view.width / 2
        view.layoutParams = layoutParams
    }

    /**
     * 动态显示气泡数据
     */
    private fun setBubbleText(volume: Volume?) {
        volume?.apply {
            binding.llMusicBubble.visibility = View.VISIBLE
            binding.llVirgoVolumeBubble.visibility = View.VISIBLE
            binding.tvVirgoVolumeNum.text =
                ("${(this.volume / 100f * 100).toInt()}%")
            // The music share is 100 - fg/2 when bg is full, otherwise bg/2, and the coach share
            // is the remainder. fg 40 and bg 100 give 80% and 20%. fg 100 and bg 60 give 30% and
            // 70%.
            val progress = if (bg == 100) 100 - fg / 2 else bg / 2
            val progressCoach = 100 - progress
            binding.tvMusicNum.text = ("$progress%")
            binding.tvCoachNum.text = ("$progressCoach%")
        }
    }

    /**
     * Called with the volume after a successful set_volume.
     */
    interface VolumeListener {
        fun updateVolume(volume: Volume?)
    }
}
