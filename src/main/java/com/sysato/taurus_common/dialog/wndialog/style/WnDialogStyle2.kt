/*
 * Builds a two-button dialog with an optional title and content, each view revealed only when
 * dialogData or the button callbacks supply it. onCreate inflates the layout, fixes the width at
 * 315dp and then lets setTwoButtonData fill the right and left buttons. The divider check must run
 * after that call, because it depends on the visibility the callbacks leave behind.
 */
package com.sysato.taurus_common.dialog.wndialog.style

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.dialog.wndialog.WnDialog
import unnamed.WnDialogStyle2Binding
import unnamed.visible

class WnDialogStyle2(context: Context, dialogData: DialogData) : WnDialog(context, dialogData) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.inflate<WnDialogStyle2Binding>(
                LayoutInflater.from(context), R.layout.dialog_wn_style2, null,
                false
            )
        setContentView(binding.root)

        binding.dialog = this

        //其他属性可以根据需求添加
        dialogParam.width = ScreenUtils.dp2px(context, 315)

        if (!dialogData.title.isNullOrEmpty()) {
            binding.tvWnDialogTitle.visible()
            binding.tvWnDialogTitle.text = dialogData.title
        }

        if (!dialogData.content.isNullOrEmpty()) {
            binding.tvWnDialogContent.visible()
            binding.tvWnDialogContent.text = dialogData.content
        }

        // The first lambda fills the right button and the second the left. Either one reveals the
        // shared container, and null button text shows as empty.
        setTwoButtonData({ button, clickListener ->
            binding.llWnDialogBtnContainer.visible()
            binding.tvWnDialogRightBtn.visible()
            binding.tvWnDialogRightBtn.text = button.text ?: ""
            binding.tvWnDialogRightBtn.setOnClickListener(clickListener)
        }, { button, clickListener ->
            binding.llWnDialogBtnContainer.visible()
            binding.tvWnDialogLeftBtn.visible()
            binding.tvWnDialogLeftBtn.text = button.text ?: ""
            binding.tvWnDialogLeftBtn.setOnClickListener(clickListener)
        })

        // The divider appears only when both buttons are visible, so a single button has no line
        // beside it.
        if (binding.tvWnDialogLeftBtn.visibility == View.VISIBLE && binding.tvWnDialogRightBtn.visibility == View.VISIBLE) {
            binding.viewWnDialogBtnDivide.visible()
        }
    }

}
