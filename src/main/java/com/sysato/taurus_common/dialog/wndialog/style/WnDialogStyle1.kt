/*
 * Builds a single-action promo dialog whose optional picture is fetched before the dialog is first
 * shown. show() starts an image load when the data carries a non-blank url, stores the result in
 * imgDrawable and only then calls the real show. Android runs onCreate during that first show, so
 * onCreate can read imgDrawable to decide whether to reveal the picture. onCreate inflates the
 * layout and reveals the title, picture, renewal countdown, renewal tip, content and buttons only
 * for the parts dialogData supplies.
 */
package com.sysato.taurus_common.dialog.wndialog.style

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.wndialog.WnDialog
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.ImageLoader
import unnamed.RouteNavigator
import unnamed.WnDialogStyle1Binding
import unnamed.isNotNull
import unnamed.visible

class WnDialogStyle1(context: Context, dialogData: DialogData) : WnDialog(context, dialogData) {

    /**
     * Handed from show() to onCreate; it stays null when there is no url or the load fails, which
     * leaves the picture view unrevealed.
     */
    var imgDrawable: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.inflate<WnDialogStyle1Binding>(
                LayoutInflater.from(context), R.layout.dialog_wn_style1, null,
                false
            )
        setContentView(binding.root)

        // Lets expressions in the layout refer to this dialog.
        binding.dialog = this

        //其他属性可以根据需求添加
        dialogParam.width = ScreenUtils.dp2px(context, 315)

        if (!dialogData.title.isNullOrEmpty()) {
            binding.tvWnDialogTitle.visible()
            binding.tvWnDialogTitle.text = dialogData.title
        }

        if (imgDrawable != null) {
            binding.ivWnDialogPic.visible()
            binding.ivWnDialogPic.setImageDrawable(imgDrawable)

            // The picture becomes tappable only when it carries a non-empty link. A tap opens the
            // link from whichever activity is current and dismisses the dialog even when there is
            // no current activity.
            if (dialogData.image.isNotNull() && !dialogData.image?.link.isNullOrEmpty()) {
                binding.ivWnDialogPic.setOnClickListener(SafeClickListener {
                    val currentActivity = AppManager.getAppManager().currentActivity()
                    currentActivity?.let {
                        RouteNavigator.open(it, dialogData.image?.link)
                    }
                    dismiss()
                })
            }
        }

        dialogData.extraData?.let {

            it.memberRenewActivityTime?.let {
                // The value is used as the countdown's end in milliseconds, and the lambda passed
                // with it dismisses the dialog.
                val endMillis = it.toLong()
                binding.llWnDialogCountDown.visible()
                binding.tvWnDialogCountDown.visible()
                binding.tvWnDialogCountDown.initData(endMillis, {
                    dismiss()
                })
            }
            // Either the countdown or the tip alone is enough to reveal their shared container.
            if (!it.memberRenewTextSuffix.isNullOrEmpty()) {
                binding.llWnDialogCountDown.visible()
                binding.tvWnDialogCountDownTip.visible()
                binding.tvWnDialogCountDownTip.text = it.memberRenewTextSuffix
            }
        }

        if (!dialogData.content.isNullOrEmpty()) {
            binding.tvWnDialogSubContent.visible()
            binding.viewBottomGap.visible()
            binding.tvWnDialogSubContent.text = dialogData.content
        }
        // The first lambda fills the confirm button, showing null text as empty. The second
        // ignores its button data and only wires the close icon.
        setTwoButtonData({ button, clickListener ->
            binding.rlBtnContainer.visible()
            binding.viewBottomGap.visible()
            binding.confirmButton.text = button.text ?: ""
            binding.confirmButton.setOnClickListener(clickListener)
        }, { _, it2 ->
            binding.ivWnDialogClose.visible()
            binding.ivWnDialogClose.setOnClickListener(it2)
        })
    }

    override fun show() {
        // b is true only when a load was started. A null image or a blank url gives false, so the
        // dialog is shown at once without a picture.
        val b = dialogData.image?.let {
            if (it.url.isNullOrBlank()) {
                return@let false
            }
            ImageLoader.loadIntoCustomTarget(
                context,
                it.url,
                object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The drawable must be stored before super.show(), because onCreate runs
                        // inside the first show and reads imgDrawable.
                        imgDrawable = resource
                        super@WnDialogStyle1.show()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // On failure the dialog is still shown, just without the picture.
                        imgDrawable = null
                        super@WnDialogStyle1.show()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }
            )
            return@let true
        } ?: false
        if (!b) {
            super.show() // 显示Dialog
        }
    }

}
