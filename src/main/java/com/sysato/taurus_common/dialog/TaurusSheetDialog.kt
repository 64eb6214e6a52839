/*
 * Shows a bottom popup with a title bar and a close button, hosting a content view that the caller
 * supplies. The with* builders only store the title resource and the view. initData applies them
 * later, so the builders must be called before the popup is shown and its data initialized.
 * Tapping the close button dismisses the popup, and its height is capped at 90% of the screen
 * height.
 */
package com.sysato.taurus_common.dialog

import android.content.Context
import android.view.View
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import unnamed.CommentDialogSheetBinding

/**
 * 带标题和关闭按钮的底部弹窗
 */
open class TaurusSheetDialog(context: Context) : BaseBottomPopupDialog<CommentDialogSheetBinding>(context) {
    private var titleResId: Int? = null
    private var contentView: View? = null

    override fun initData() {
        super.initData()
        titleResId?.let { binding.commonBottomTitle.mTitleView.text = context.getString(it) }
        // Adds the stored view as it is; ViewGroup.addView rejects a view that already has another
        // parent.
        contentView?.let { binding.viewContainer.addView(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.comment_dialog_sheet
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.commonBottomTitle.mCloseBtn.setOnClickListener { dismiss() }
    }

    fun withTitle(titleResId: Int): TaurusSheetDialog {
        this.titleResId = titleResId
        return this
    }

    fun withContentView(view: View): TaurusSheetDialog {
        this.contentView = view
        return this
    }

    fun withContentView(layoutId: Int): TaurusSheetDialog {
        // Inflated with a null root, so the layout_ attributes on the XML root are ignored until
        // the view is added to the container.
        this.contentView = View.inflate(context, layoutId, null)
        return this
    }

    override fun show(): BasePopupView {
        popupInfo = PopupInfo().apply { isDestroyOnDismiss = true }
        return super.show()
    }

    override fun getMaxHeight(): Int {
        // For example, a screen 2000 px tall gives a maximum of 1800 px.
        return (ScreenUtils.getScreenHeight(context) * 0.9f).toInt()
    }
}
