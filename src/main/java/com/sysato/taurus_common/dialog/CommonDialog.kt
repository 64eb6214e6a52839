/*
 * Builds and shows configurable dialogs: confirm and cancel pairs, an input box, a single button,
 * stacked up/down buttons and a bottom menu. Builder gathers every setting into one DialogParam,
 * and create() hands it to a CommonDialog, so dialogParam is set before onCreate reads it.
 * onCreate inflates either the bottom-menu layout or the base layout. For the base layout,
 * initView picks the layouts for two ViewStubs, and onInflate then wires each inflated part
 * according to its generated binding class. show() links the dialog to WnDialogManager only when a
 * priority was set.
 */
package com.sysato.taurus_common.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.R
import com.sysato.taurus_common.dialog.DialogMenu.DialogClickListener
import com.sysato.taurus_common.dialog.DialogMenu.DialogItemSelectListener
import com.sysato.taurus_common.dialog.wndialog.Priority
import com.sysato.taurus_common.dialog.wndialog.manager.WnDialogManager
import com.sysato.taurus_common.widget.TaurusTextView
import unnamed.CommonBaseDialogBinding
import unnamed.DialogBottomMenuBinding
import unnamed.DialogBottomMultiBtnBinding
import unnamed.DialogBottomSingleBtnBinding
import unnamed.DialogBottomUpDownBtnBinding
import unnamed.DialogContentViewBinding
import unnamed.DialogEditContentBinding

/**
 * 显示多种类型的Dialog
 * 1.带标题、内容、取消确定 [多按钮]
 * 2.带标题，(内容、输入框)，取消确定 [多按钮]
 * 3.带标题、内容，单个按钮 [单按钮]
 * 4.带标题、内容，上下按钮 [上下按钮]
 * 5.底部菜单
 */
class CommonDialog(context: Context) : ParamDialog(context), DialogMenu,
    ViewStub.OnInflateListener {

    /**
     * The dialog type alone picks the root layout, and the generated binding class then picks the
     * setup path, so a layout and its init method always match.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; the root becomes the window content on the
        // next step.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            if (isBottomMenu(dialogParam.dialogType)) R.layout.common_dialog_bottom_menu else R.layout.common_base_dialog,
            null,
            false
        )
        setContentView(binding.root)
        //设置弹窗样式
        if (binding is CommonBaseDialogBinding) {
            initCommonData(binding)
        } else if (binding is DialogBottomMenuBinding) {
            initBottomMenuData(binding)
        }
    }

    /**
     * Listeners are installed only when a priority is set, and before super.show(), so the manager
     * is told about both the show and the later dismiss of this dialog.
     */
    override fun show() {
        dialogParam.dialogPriority?.let {
            //设置弹窗管理、回调
            setOnShowListener {
                WnDialogManager.showTaurusDialog(this)
            }
            setOnDismissListener {
                WnDialogManager.dismissTaurusDialog(this)
            }
        }
        //显示弹窗
        super.show()
    }

    /**
     * An explicit menu list wins over the type's default list; if both are null, no rows are added
     * and the cancel view gets no click listener. Rows are an optional 46dp title plus divider,
     * then 56dp items with dividers only between them. For 3 items with a title the layout gains 7
     * views: title, divider, item0, divider, item1, divider, item2.
     */
    private fun initBottomMenuData(binding: DialogBottomMenuBinding) {
        val menuList = dialogParam.menuList ?: normalMenuList(dialogParam.dialogType)
        menuList?.let { list->
            val buttonHeight = ScreenUtils.dp2px(context, 56)
            val buttonParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight
            )
            // Dividers are 0.5dp high, black at 10% alpha.
            val bgHeight = ScreenUtils.dp2px(context, 0.5f)
            val bgParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, bgHeight
            )
            // The title row appears only when there is at least one item and the title is not
            // empty.
            if (list.isNotEmpty() && !TextUtils.isEmpty(dialogParam.title)) {
                val titleView = TaurusTextView(context).apply {
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    setTextColor(ContextCompat.getColor(context, R.color.color_777777))
                    text = dialogParam.title
                }
                val titleHeight = ScreenUtils.dp2px(context, 46)
                binding.menuLayout.addView(
                    titleView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, titleHeight
                    )
                )
                val bgView = View(context)
                bgView.alpha = 0.1f
                bgView.setBackgroundResource(R.color.color_000000)
                binding.menuLayout.addView(bgView, bgParams)
            }
            list.forEachIndexed { index, item ->
                val tv = TaurusTextView(context).apply {
                    setTypeface(6)
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    // In each pair, first is the row text and second is a color resource id, not a
                    // color value.
                    setTextColor(ContextCompat.getColor(this@CommonDialog.context, item.second))
                    text = item.first
                    // Item clicks report their zero-based index and leave the dialog open; closing
                    // it is up to the listener.
                    setOnClickListener {
                        dialogParam.onItemSelectListener?.onItemSelect(index, this@CommonDialog)
                    }
                }
                binding.menuLayout.addView(tv, buttonParams)
                // Skipping the divider after the last item keeps the list from ending in a line
                // above the cancel view.
                if (index < list.size - 1) {
                    val bgView = View(context)
                    bgView.alpha = 0.1f
                    bgView.setBackgroundResource(R.color.color_000000)
                    binding.menuLayout.addView(bgView, bgParams)
                }
            }
            // Without a bottomEndText, the cancel view keeps the text from its layout.
            dialogParam.bottomEndText?.let {
                binding.cancelText.text = it
            }
            // Cancel reports list.size as its index, one past the last item (3 for a 3-item list),
            // so one listener can tell cancel from an item; it always dismisses.
            binding.cancelText.setOnClickListener {
                dialogParam.onItemSelectListener?.onItemSelect(list.size, this)
                dismiss()
            }
        }
    }

    /**
     * Order matters: layout resources must be set before inflate(), and the inflate listeners must
     * be attached before inflate() so onInflate runs for both stubs.
     */
    private fun initCommonData(binding: CommonBaseDialogBinding) {
        binding.tvTitle.text = dialogParam.title
        val contentViewStub = binding.vsContentContainer.viewStub
        val bottomViewStub = binding.vsBottomContainer.viewStub
        initView(contentViewStub, bottomViewStub)
        binding.vsContentContainer.setOnInflateListener(this)
        binding.vsBottomContainer.setOnInflateListener(this)
        contentViewStub?.inflate()
        bottomViewStub?.inflate()
    }

    /**
     * A custom creator supplies the content layout, otherwise the default content view is used.
     * The bottom layout depends only on the dialog type, and any type not listed gets the
     * two-button bottom.
     */
    fun initView(contentViewStub: ViewStub?, bottomViewStub: ViewStub?) {
        if (null != dialogParam.mCustomContentViewCreator) { //自定义Dialog
            contentViewStub?.layoutResource =
                dialogParam.mCustomContentViewCreator!!.getContentLayout()
        } else {
            contentViewStub?.layoutResource = R.layout.common_dialog_content_view
        }
        when (dialogParam.dialogType) {
            DialogType.TAURUS_SINGLE_DIALOG -> {
                //单按钮
                bottomViewStub?.layoutResource = R.layout.common_dialog_bottom_single_btn
            }
            DialogType.TAURUS_MULTI_DIALOG -> {
                //双按钮
                bottomViewStub?.layoutResource = R.layout.common_dialog_bottom_multi_btn
            }
            DialogType.TAURUS_UP_DOWN -> {
                //上下按钮
                bottomViewStub?.layoutResource = R.layout.common_dialog_bottom_up_down_btn
            }
            // The edit type replaces the content layout even when a custom creator set one.
            DialogType.TAURUS_EDIT_DIALOG -> {
                //输入内容框
                contentViewStub?.layoutResource = R.layout.common_dialog_edit_content
                //组合按钮
                bottomViewStub?.layoutResource = R.layout.common_dialog_bottom_multi_btn
            }
            else -> {
                //默认双按钮
                bottomViewStub?.layoutResource = R.layout.common_dialog_bottom_multi_btn
            }
        }
    }

    /**
     * Each stub's inflated view is bound and dispatched by its binding class, so the layout chosen
     * in initView decides which branch runs. A view whose binding matches none of the known
     * classes, or that gives no binding, reaches the custom creator branch if a creator is set.
     */
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        inflated?.let {
            val binding: ViewDataBinding? = DataBindingUtil.bind(inflated)
            if (binding is DialogContentViewBinding) {
                // contentImg is treated as a drawable resource id; 0 or below hides the picture.
                if (dialogParam.contentImg > 0) {
                    binding.picture.visibility = View.VISIBLE
                    binding.picture.setImageResource(dialogParam.contentImg)
                } else {
                    binding.picture.visibility = View.GONE
                }
                // Null or empty content hides the text view instead of leaving an empty gap.
                if (TextUtils.isEmpty(dialogParam.content)) {
                    binding.contentText.visibility = View.GONE
                } else {
                    binding.contentText.visibility = View.VISIBLE
                    binding.contentText.text = dialogParam.content
                }
            } else if (binding is DialogBottomMultiBtnBinding) {
                // Only this two-button layout honours the auto-dismiss flags; each listener runs
                // before any dismiss.
                binding.leftButton.text = dialogParam.negativeStr
                binding.rightButton.text = dialogParam.positiveStr
                binding.leftButton.setOnClickListener {
                    dialogParam.onNegativeClickListener?.onClick(this)
                    if (dialogParam.negativeClickAutoDismiss) {
                        dismiss()
                    }
                }
                binding.rightButton.setOnClickListener {
                    dialogParam.onPositiveClickListener?.onClick(this)
                    if (dialogParam.positiveClickAutoDismiss) {
                        dismiss()
                    }
                }
                // The creator's bottom hook runs after the default texts and listeners are set, so
                // it can replace them.
                binding.let {
                    if (null != dialogParam.mCustomContentViewCreator) {
                        dialogParam.mCustomContentViewCreator!!.initBottomView(this)
                    }
                }
            } else if (binding is DialogBottomUpDownBtnBinding) {
                // Up carries the positive text and listener, and down the negative; both always
                // dismiss, whatever the auto-dismiss flags say.
                binding.downButton.text = dialogParam.negativeStr
                binding.upButton.text = dialogParam.positiveStr
                binding.downButton.setOnClickListener {
                    dialogParam.onNegativeClickListener?.onClick(this)
                    dismiss()
                }
                binding.upButton.setOnClickListener {
                    dialogParam.onPositiveClickListener?.onClick(this)
                    dismiss()
                }
                binding.let {
                    if (null != dialogParam.mCustomContentViewCreator) {
                        dialogParam.mCustomContentViewCreator!!.initBottomView(this)
                    }
                }
            } else if (binding is DialogBottomSingleBtnBinding) {
                // The single button uses the positive text and listener and always dismisses.
                binding.button.text = dialogParam.positiveStr
                binding.button.setOnClickListener {
                    dialogParam.onPositiveClickListener?.onClick(this)
                    dismiss()
                }
                binding.let {
                    if (null != dialogParam.mCustomContentViewCreator) {
                        dialogParam.mCustomContentViewCreator!!.initBottomView(this)
                    }
                }
            } else if (binding is DialogEditContentBinding) {
                // The hint is applied only when one was set; otherwise the layout's own hint
                // stays.
                dialogParam.inputHint?.let {
                    binding.editText.hint = it
                }
                //允许弹出软键盘
                window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                // Gaining focus forces the soft keyboard open, and losing it hides the keyboard
                // only if it was shown implicitly.
                binding.editText.setOnFocusChangeListener { v, hasFocus ->
                    val focus = if (hasFocus) {
                        InputMethodManager.SHOW_FORCED
                    } else {
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                    }
                    // it here is the inflated content view, used only for its context.
                    val imm =
                        it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (hasFocus) {
                        imm.showSoftInput(v, focus)
                    } else {
                        imm.hideSoftInputFromWindow(v.windowToken, focus)
                    }
                }

            } else if (null != dialogParam.mCustomContentViewCreator) {//自定义Dialog
                // The creator receives the raw inflated view and the dialog, so it can find its
                // own views and close the dialog.
                dialogParam.mCustomContentViewCreator!!.initCustomContent(inflated, this)
            }
        }
    }

    /**
     * Setters write into one DialogParam and return the Builder for chaining. The width starts at
     * 315dp.
     */
    class Builder(val context: Context) : DialogMenu {
        private val dialogParam = DialogParam()

        init {
            dialogParam.width = ScreenUtils.dp2px(context, 315)
        }

        /**
         * This call overwrites width, animation and both cancel flags, and sets gravity for bottom
         * menus. Set those values after it, or they are lost. A non-menu type leaves gravity as it
         * was and fixes the width at 315dp again.
         */
        fun setDialogType(dialogType: DialogType): Builder {
            dialogParam.dialogType = dialogType
            if (isBottomMenu(dialogParam.dialogType)) {
                dialogParam.gravity = Gravity.BOTTOM
                dialogParam.animStyle = R.style.AnimBottom
                dialogParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                dialogParam.isCanceledOnTouchOutside = true
                dialogParam.isCancelable = true
            } else {
                dialogParam.width = ScreenUtils.dp2px(context, 315)
                dialogParam.animStyle = R.style.TaurusDialogAnim
                dialogParam.isCanceledOnTouchOutside = false
                dialogParam.isCancelable = false
            }
            return this
        }

        /**
         * Used only by the bottom menu, as the text of its cancel view.
         */
        fun setBottomEndText(bottomEndText: String): Builder {
            dialogParam.bottomEndText = bottomEndText
            return this
        }

        fun setBottomEndText(resId: Int): Builder {
            dialogParam.bottomEndText = context.getString(resId)
            return this
        }

        /**
         * A non-null priority is what makes show() register the dialog with WnDialogManager.
         */
        fun setDialogPriority(priority: Priority): Builder {
            dialogParam.dialogPriority = priority
            return this
        }

        /**
         * Pixels, or a ViewGroup.LayoutParams constant such as MATCH_PARENT.
         */
        fun setWidth(width: Int): Builder {
            dialogParam.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            dialogParam.height = height
            return this
        }

        fun setGravity(gravity: Int): Builder {
            dialogParam.gravity = gravity
            return this
        }

        /**
         * 设置 Dialog 进入动画
         */
        fun setAnimStyle(animStyleRes: Int): Builder {
            dialogParam.animStyle = animStyleRes
            return this
        }

        fun setBgTransparent(bgTransparent: Float): Builder {
            dialogParam.bgTransparent = bgTransparent
            return this
        }

        fun setTitle(title: String): Builder {
            dialogParam.title = title
            return this
        }

        fun setTitle(resId: Int): Builder {
            dialogParam.title = context.getString(resId)
            return this
        }

        fun setInputHint(hint: String): Builder {
            dialogParam.inputHint = hint
            return this
        }

        fun setInputHint(resId: Int): Builder {
            dialogParam.inputHint = context.getString(resId)
            return this
        }

        /**
         * The creator's layout becomes the content view for every type except the edit type.
         */
        fun setCustomContentViewCreator(creator: CustomContentCreator): Builder {
            dialogParam.mCustomContentViewCreator = creator
            return this
        }

        fun setContent(content: String): Builder {
            dialogParam.content = content
            return this
        }

        fun setContent(resId: Int): Builder {
            dialogParam.content = context.getString(resId)
            return this
        }

        /**
         * The spannable is stored as-is, so its styling spans reach the content text.
         */
        fun setContent(spannable: SpannableStringBuilder): Builder {
            dialogParam.content = spannable
            return this
        }

        /**
         * Must be above 0 to show; 0 keeps the picture hidden.
         */
        fun setContentImg(resId: Int): Builder {
            dialogParam.contentImg = resId
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            dialogParam.isCanceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            dialogParam.isCancelable = cancelable
            return this
        }

        /**
         * Each pair is row text and a color resource id; this list replaces the type's default
         * menu.
         */
        fun setBottomMenu(menuList: List<Pair<String, Int>>): Builder {
            dialogParam.menuList = menuList
            return this
        }

        /**
         * Receives the row index, or the list size when cancel is tapped.
         */
        fun setOnItemSelectListener(onItemSelectListener: DialogItemSelectListener): Builder {
            dialogParam.onItemSelectListener = onItemSelectListener
            return this
        }

        /**
         * Defaults to the text Cancel and no listener; a null text leaves the button text empty.
         */
        fun setNegativeButton(
            negativeStr: String? = "Cancel",
            listener: DialogClickListener? = null
        ): Builder {
            dialogParam.negativeStr = negativeStr
            dialogParam.onNegativeClickListener = listener
            return this
        }

        fun setNegativeButton(resId: Int, listener: DialogClickListener? = null): Builder {
            dialogParam.negativeStr = context.getString(resId)
            dialogParam.onNegativeClickListener = listener
            return this
        }

        fun setPositiveButton(
            positiveStr: String? = "Confirm",
            listener: DialogClickListener? = null
        ): Builder {
            dialogParam.positiveStr = positiveStr
            dialogParam.onPositiveClickListener = listener
            return this
        }

        fun setPositiveButton(resId: Int, listener: DialogClickListener? = null): Builder {
            dialogParam.positiveStr = context.getString(resId)
            dialogParam.onPositiveClickListener = listener
            return this
        }

        /**
         * Read only by the two-button bottom; other layouts always dismiss.
         */
        fun setNegativeButtonAutoDismiss(autoDismiss: Boolean): Builder {
            dialogParam.negativeClickAutoDismiss = autoDismiss
            return this
        }

        fun setPositiveButtonAutoDismiss(autoDismiss: Boolean): Builder {
            dialogParam.positiveClickAutoDismiss = autoDismiss
            return this
        }

        /**
         * The dialog receives this builder's DialogParam object itself. Several dialogs made by
         * one Builder share it, and later setter calls also change dialogs already created.
         */
        fun create(): CommonDialog {
            val dialog = CommonDialog(context)
            dialog.dialogParam = dialogParam
            return dialog
        }

        /**
         * Each call creates and shows a new dialog.
         */
        fun show() {
            create().show()
        }
    }


    /**
     * 自定义对话框界面
     */
    interface CustomContentCreator {
        /**
         * Layout resource id placed in the content stub, unless the edit type replaces it.
         */
        fun getContentLayout(): Int
        /**
         * Called after the built-in buttons of the two-button, up/down and single-button bottoms
         * are wired.
         */
        fun initBottomView(dialog: CommonDialog)
        /**
         * Called with the inflated content view when its binding matches none of the built-in
         * layouts.
         */
        fun initCustomContent(contentView: View?, dialog: CommonDialog)
    }
}
