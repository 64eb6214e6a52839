/*
 * Base for XPopup bottom sheets that use data binding. The override of addInnerContent inflates the
 * layout named by implLayoutId into binding and adds its root to bottomPopupContainer. The override
 * of onCreate calls super.onCreate() and then
 * the subclass hooks initData and initViewObservable. getMaxHeight limits the sheet to 90% of the
 * screen height. Loading dialogs follow the same weakly held create-or-reuse pattern as
 * BaseActivity.
 */
package com.sysato.taurus_base.base

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sysato.taurus_base.utils.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import java.lang.ref.WeakReference
import unnamed.BaseLoadingDialog
import unnamed.LoadingDialog

abstract class BaseBottomPopupDialog<V : ViewDataBinding>(mContext: Context) :
    BottomPopupView(mContext) {

    /**
     * The constructor context is kept for LayoutInflater, while the dialogs use the view's
     * context.
     */
    private val popupContext: Context = mContext

    //加载遮罩
    private var blockLoadingDialog: WeakReference<BaseLoadingDialog?>? = null

    //ViewBinding
    lateinit var binding: V
        protected set

    /**
     * The layout is inflated against bottomPopupContainer with attachToParent false, so its root
     * takes layout params from bottomPopupContainer and is added exactly once by addView.
     */
    override fun addInnerContent() {
        //初始化View的唯一方法
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(popupContext),
            implLayoutId,
            bottomPopupContainer,
            false
        )
        bottomPopupContainer.addView(binding.root)
    }

    override fun onCreate() {
        // The hooks run only after super.onCreate() has returned.
        super.onCreate()
        initData()
        initViewObservable()
    }

    open fun initData() {}
    open fun initViewObservable() {}

    private var loadingDialog: WeakReference<LoadingDialog?>? = null

    //显示默认的加载对话框
    fun showDialog(title: String) {
        // An empty title falls back to the title-less blocking dialog; a live dialog is reused,
        // and only a cleared reference causes a new one with the new title.
        if (title.isEmpty()) {
            showDialog()
        } else {
            if (loadingDialog == null) {
                val dialog = LoadingDialog(
                    context,
                    title
                )
                loadingDialog = WeakReference(dialog)
                dialog.show()
            } else {
                val loadingDialog = loadingDialog?.get()
                if (loadingDialog == null) {
                    val dialog = LoadingDialog(
                        context, title
                    )
                    this.loadingDialog = WeakReference(dialog)
                    dialog.show()
                } else if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            }
        }
    }

    //显示默认的加载对话框
    fun showDialog() {
        if (blockLoadingDialog == null) {
            val dialog = BaseLoadingDialog(context)
            blockLoadingDialog =
                WeakReference(
                    dialog
                )
            dialog.show()
        } else {
            val loadingDialog = blockLoadingDialog?.get()
            if (loadingDialog == null) {
                val dialog = BaseLoadingDialog(context)
                blockLoadingDialog = WeakReference(
                    dialog
                )
                dialog.show()
            } else if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
        }
    }

    //隐藏默认的加载对话框
    fun dismissDialog() {
        // Whichever dialogs are still alive are dismissed, and the references stay in place for
        // reuse.
        if (blockLoadingDialog != null) {
            blockLoadingDialog!!.get()?.dismiss()
        }
        if (loadingDialog != null) {
            loadingDialog!!.get()?.dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000px tall screen gives a maximum height of 1800px.
        return (ScreenUtils.getScreenHeight(
            context
        ) * .9f).toInt()
    }
}
