/*
 * Base bottom-sheet dialog that inflates a data-binding layout in onCreate, then on the first
 * onStart makes the window full width and bottom-aligned, sizes the sheet to getHeight(), and
 * attaches a BottomSheetBehavior that opens expanded. The chained setters for height, outside
 * touch and back cancel must be called before the dialog is created and started, because onCreate
 * and onStart read them. Two loading dialogs are held through weak references and reused while
 * they are still alive.
 */
package com.sysato.taurus_base.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sysato.taurus_base.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference
import unnamed.BaseLoadingDialog
import unnamed.LoadingDialog

abstract class BaseBottomSheetDialog<V : ViewDataBinding>(
    context: Context, @StyleRes themeResId: Int = R.style.BottomSheetDialogBg
) : BottomSheetDialog(context, themeResId), ViewInitializer {
    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    protected lateinit var binding: V
    private var touchCancelEnabled = false
    var mNavigationBarHeight = 0
    private var loadingDialogRef: WeakReference<BaseLoadingDialog>? = null
    private var titleDialogRef: WeakReference<LoadingDialog>? = null
    var mBottomSheetDialogLayout: FrameLayout? = null
    var mBottomBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * WRAP_CONTENT until setHeight is called; feeds the window height, the sheet's layout height
     * and its peek height.
     */
    private var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var cancelable = true

    @LayoutRes
    abstract fun initContentView(): Int
    abstract fun initVariableId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBarColor()
        initStatusMode()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), this.initContentView(), null, false)
        setContentView(binding.root)
        // Read once here, so setCancel or setTouchDismiss called after onCreate do not change
        // these flags.
        setCancelable(cancelable())
        setCanceledOnTouchOutside(touchCancel())
        initData()
        initViewObservable()
    }

    open fun initStatusBarColor() {}
    open fun initStatusMode() {}

    fun dismissCurrentDialog() {
        // With a behavior, hiding the sheet lets the STATE_HIDDEN callback dismiss the dialog;
        // before onStart has created one, the dialog is dismissed directly.
        mBottomBehavior?.let {
            mBottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } ?: dismiss()
    }

    open fun getHeight(): Int = height

    open fun touchCancel(): Boolean = touchCancelEnabled

    open fun cancelable(): Boolean = cancelable

    override fun onStart() {
        super.onStart()
        // The elvis makes this setup run only while mBottomBehavior is null, that is on the first
        // onStart; later starts reuse the same behavior.
        mBottomBehavior ?: window?.let { window ->
            //去掉decorView的padding值
            window.decorView.setPadding(0, 0, 0, 0)
            // 设置window布局
            window.setBackgroundDrawableResource(R.color.transparent)
            window.attributes.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.gravity = Gravity.BOTTOM
                it.height = getHeight()
                window.attributes = it
            }
            // 设置根部局透明
            window.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundResource(R.color.transparent)
            mBottomSheetDialogLayout = delegate.findViewById(R.id.design_bottom_sheet)
            mBottomSheetDialogLayout?.let { layout ->
                //使的LayoutParams为CoordinatorLayout
                val layoutParams = layout.layoutParams as CoordinatorLayout.LayoutParams

                // Same value as the peek height, so setHeight(600) gives a 600 px sheet whose
                // collapsed height is also 600.
                layoutParams.height = getHeight()
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                layout.layoutParams = layoutParams
                mBottomBehavior = BottomSheetBehavior.from(layout)
                mBottomBehavior?.peekHeight = getHeight()
                //强制初始化弹出时的状态，即展开全部
                mBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBottomBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(p0: View, p1: Int) {
                        when (p1) {
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                dismiss()
                                // After dismissal the behavior is put back to collapsed; since
                                // onStart skips setup on later shows, this is the state the reused
                                // behavior starts from.
                                mBottomBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                            }
                        }
                    }

                    override fun onSlide(p0: View, p1: Float) {

                    }

                })
            }
        }
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    open fun showDialog() {
        // A new BaseLoadingDialog is created when there is no reference yet or the old dialog has
        // been garbage collected; a live one is only shown again if it is hidden.
        loadingDialogRef?.get().let {
            if (it == null) {
                val dialog = BaseLoadingDialog(context)
                loadingDialogRef = WeakReference(dialog)
                dialog.show()
            } else if (!it.isShowing)
                it.show()
        }
    }

    open fun showDialog(title: String) {
        // An empty title falls back to the untitled loading dialog.
        if (title.isEmpty()) {
            showDialog()
        } else {
            titleDialogRef?.get().let {
                if (it == null) {
                    val dialog = LoadingDialog(context, title)
                    titleDialogRef = WeakReference(dialog)
                    dialog.show()
                } else if (!it.isShowing)
                    it.show()
            }
        }
    }

    open fun dismissDialog() {
        // Dismisses whichever loading dialog is still referenced; either reference may be null.
        loadingDialogRef?.get()?.dismiss()
        titleDialogRef?.get()?.dismiss()
    }

    /** * 跳转页面  */
    fun startActivity(clz: Class<*>?) {
        context.startActivity(Intent(context, clz))
    }

    /** * 设置高度  */
    fun setHeight(height: Int): BaseBottomSheetDialog<V> {
        this.height = height
        // Returns this so calls chain, for example setHeight(600).setTouchDismiss(true).
        return this
    }

    /** * 设置手势以外部分点击是否可以消失  */
    fun setTouchDismiss(touchDismiss: Boolean): BaseBottomSheetDialog<V> {
        this.touchCancelEnabled = touchDismiss
        return this
    }

    /** * 设置点击返回是否可以消失  */
    fun setCancel(cancelable: Boolean): BaseBottomSheetDialog<V> {
        this.cancelable = cancelable
        return this
    }
}
