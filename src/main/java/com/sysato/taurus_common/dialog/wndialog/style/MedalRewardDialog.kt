/*
 * Shows a medal-reward dialog built from DialogData. onCreate inflates the layout, sizes and
 * animates the window, fills in the medal image and texts, and wires each button by its type. A
 * CONFIRM button opens its link and dismisses with a clear-all action. A CLOSE_CALLBACK button
 * plays a reward sound, reports the medal to the server, shows a toast and dismisses with no
 * action. The chosen action is held in dismissAction and handed to the listener by onDismiss, so
 * it must be set before dismiss() is called.
 */
package com.sysato.taurus_common.dialog.wndialog.style

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.sysato.networklib.entity.HttpResponse
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.toastlike.ToastLikeHelper
import com.sysato.taurus_common.dialog.wndialog.WnDialog
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.ImageLoader
import unnamed.LoginAwareSubscriber
import unnamed.RouteNavigator
import unnamed.WnDialogStyle3Binding
import unnamed.isNull

class MedalRewardDialog(
    context: Context,
    dialogData: DialogData
) : WnDialog(context, dialogData) {

    /**
     * Action reported to wnDialogListener on dismissal; each click handler overwrites it just
     * before dismiss(), and any other dismissal reports the last value set, initially
     * ACTION_NOTHING.
     */
    var dismissAction: String = "ACTION_NOTHING"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.inflate<WnDialogStyle3Binding>(
                LayoutInflater.from(context),
                R.layout.dialog_wn_style3,
                null,
                false
            )
        setContentView(binding.root)
        // Gives the layout's binding variable a reference to this dialog so layout expressions can
        // use it.
        binding.dialog = this

        // The 315 dp width is converted to pixels for the screen density, for example 945 px at
        // density 3.0.
        dialogParam.width = ScreenUtils.dp2px(context, 315)
        dialogParam.bgTransparent = 0.4f
        if (dialogData.localDataHasNextDialog) {
            // 多个弹窗css变动
            dialogParam.animStyle = R.style.AnimWNDialog3Multiple
        } else {
            // 单个弹窗
            dialogParam.animStyle = R.style.AnimWNDialog3
        }

        if (dialogData.title.isNullOrEmpty().not()) {
            binding.titleText.text = dialogData.title
        }

        // 占位
        if (dialogData.extraData.isNull() || dialogData.extraData?.medal?.imageUrl.isNullOrEmpty()) {
            if (dialogData?.extraData?.medal?.imageUrl.isNullOrEmpty()) {
                binding.medalImage.setImageResource(R.mipmap.icon_medal_load_placeholder)
            }
        }

        // Stays empty when there is no medal; the close callback captures this value and sends it
        // with the dialog id.
        var medalCode = ""
        dialogData.extraData?.medal?.also {
            medalCode = it.code
            ImageLoader.loadHolder(
                binding.medalImage,
                it.imageUrl,
                R.mipmap.icon_medal_load_placeholder,
                R.mipmap.icon_medal_load_placeholder
            )
            binding.contentText.text = it.name
            binding.subContentText.text = it.description
        }

        // Only CONFIRM and CLOSE_CALLBACK are wired. If two buttons share a type, the later one's
        // text and listener replace the earlier ones.
        dialogData.buttons?.forEach { button ->
            when (button.type) {
                "CONFIRM" -> {
                    binding.redirectText.text = button.text
                    binding.redirectText.setOnClickListener(SafeClickListener {
                        // Tracking runs first. Navigation is skipped when the button has no link
                        // or there is no current activity, but the dialog is still dismissed.
                        trackRedirect(this@MedalRewardDialog, button)
                        button.link?.also {
                            AppManager.getAppManager().currentActivity()?.also { activity ->
                                RouteNavigator.open(activity, it)
                            }
                        }
                        dismissAction = "ACTION_CLEAR_ALL_NORMAL_DIALOG"
                        dismiss()
                    })
                }

                "CLOSE_CALLBACK" -> {
                    binding.confirmButton.text = button.text
                    binding.confirmButton.setOnClickListener(SafeClickListener {
                        trackCommonBtn(this@MedalRewardDialog, button)
                        // The rest of the close flow runs inside the load callback, so the server
                        // call, toast and dismissal wait until the sound finishes loading, whether
                        // or not the load succeeded.
                        playSound(SoundPool.OnLoadCompleteListener { soundPool, sampleId, status ->
                            if (status == 0) {
                                soundPool?.play(sampleId, 1f, 1f, 0, 0, 1f)
                            }
                            CommonRepository.dialogCallBack(
                                dialogData.id,
                                medalCode,
                                object : LoginAwareSubscriber<Void?>() {
                                    override fun onNext(response: HttpResponse<Void?>) {
                                        super.onNext(response)
                                    }
                                }
                            )
                            ToastLikeHelper.showWnStyle3ReceiveDialog(context)
                            dismissAction = "ACTION_NOTHING"
                            dismiss()
                        })
                    })
                }

                else -> {}
            }
        }
    }

    /**
     * For a medal with code M1 and no image URL this returns {medal_id=M1}; pic_url is added when
     * the URL is non-null, and null is returned when there is no medal.
     */
    override fun getTrackExtraMap(): MutableMap<String, String>? {
        dialogData.extraData?.medal?.also { medal ->
            val imageUrl = medal.imageUrl
            return if (imageUrl == null) {
                mutableMapOf(
                    "medal_id" to medal.code
                )
            } else {
                mutableMapOf(
                    "medal_id" to medal.code,
                    "pic_url" to imageUrl
                )
            }
        }
        return null
    }

    /**
     * Builds a new single-stream SoundPool on the music stream on every call, starts loading the
     * reward sample, then registers the listener that receives the load result.
     */
    private fun playSound(listener: SoundPool.OnLoadCompleteListener) {
        val sound = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            .build()
        sound.load(context, R.raw.aduio_wn_style3_reward, 1)
        sound.setOnLoadCompleteListener(listener)
    }

    /**
     * Does not call super; it only passes this dialog and the recorded dismissAction to
     * wnDialogListener, if one is set.
     */
    override fun onDismiss(dialog: WnDialog) {
        wnDialogListener?.onDismiss(this, dismissAction)
    }

    override fun isHandleCallBack(): Boolean = true

}
