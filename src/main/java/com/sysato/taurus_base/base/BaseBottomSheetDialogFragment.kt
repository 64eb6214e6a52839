/*
 * Base bottom sheet for data-bound screens: it inflates the subclass layout, creates a view model
 * whose class it reads from the second generic argument, binds it into the layout, and then calls
 * the subclass setup hooks. In onStart it sets up the sheet container once, using the height,
 * cancel and outside-touch settings from the chained setters, and keeps the resulting
 * BottomSheetBehavior. Once that behavior exists, dismissing hides the sheet first and then
 * removes the fragment from its state callback. It also shows loading dialogs, with or without a
 * caption, which it holds only through weak references.
 */
package com.sysato.taurus_base.base

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.sysato.taurus_base.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.BaseLoadingDialog
import unnamed.LoadingDialog
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

/**
 *底部弹窗 基类
 */
abstract class BaseBottomSheetDialogFragment<V : ViewDataBinding, VM : BaseViewModel> :
    BottomSheetDialogFragment(), ViewInitializer {
    /**
     * Assigned in onCreateView from the layout that getLayoutId returns. It is lateinit, so
     * reading it before onCreateView throws, and onDestroyView unbinds it.
     */
    protected lateinit var binding: V
    /**
     * Set only when initVariableId returns a nonzero id. With 0 it is never assigned, and any read
     * throws.
     */
    lateinit var viewModel: VM
        protected set
    var mNavigationBarHeight: Int = 0

    /**
     * Weak references let these dialogs be collected, so the show methods rebuild a dialog when
     * get() returns null.
     */
    private var loadingDialog: WeakReference<BaseLoadingDialog>? = null //loading弹窗，无文案
    private var titleDialog: WeakReference<LoadingDialog>? = null//loading弹窗附带文案


    /**
     * Both fields stay null until the first initWindow succeeds. A non-null behavior means the
     * sheet is already set up and makes dismissCurrentDialog take the animated path.
     */
    var mBottomSheetDialogLayout: FrameLayout? = null
    var mBottomBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Read through getHeight. The same value becomes the container's layout height and the peek
     * height, and WRAP_CONTENT is passed to both unless setHeight or an override changes it.
     */
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Returned by getTheme, so it only takes effect if it is changed before the dialog is built.
     */
    var mTheme =
        R.style.BottomSheetDialogBg
    private var touchDismiss = false
    private var cancelable = true
    private var showPending = false //添加事务尚未执行

    override fun getTheme(): Int {
        return mTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPending = false
        initStatusBarColor()
        initStatusMode()
    }

    /**
     * With no behavior yet, the fragment is removed at once. Otherwise the sheet is set to HIDDEN,
     * and the callback added in initWindow dismisses the fragment when that state arrives.
     */
    fun dismissCurrentDialog() {
        if (mBottomBehavior == null) {
            dismissAllowingStateLoss()
        } else {
            mBottomBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * 设置状态栏模式
     */
    open fun initStatusMode() {

    }

    /**
     * 设置状态栏颜色
     */
    open fun initStatusBarColor() {

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is inflated without attaching it to the container, because the dialog attaches
        // the returned view itself. The view model is injected before initData and
        // initViewObservable, so those hooks can use it.
        binding = DataBindingUtil.inflate(
            layoutInflater, getLayoutId(
                inflater, container, savedInstanceState
            ), container, false
        )
        initViewModel()
        initData()
        initViewObservable()
        return binding.root
    }

    /**
     * 注入绑定
     */
    private fun initViewModel() {
        val viewModelId = initVariableId()
        if (viewModelId != 0) {
            // For class A : BaseBottomSheetDialogFragment<ABinding, AVM>, the generic superclass
            // is parameterized and index 1 gives AVM. For a subclass of A, the superclass is plain
            // A, so BaseViewModel is used.
            val superClass = javaClass.genericSuperclass
            val modelClass = if (superClass is ParameterizedType) {
                superClass.actualTypeArguments[1] as Class<VM>
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                BaseViewModel::class.java
            }
            viewModel = createViewModel(this, modelClass) as VM
            binding.setVariable(viewModelId, viewModel)
        }
    }

    /**
     * 创建viewModel
     */
    private fun <T : ViewModel> createViewModel(
        fragment: DialogFragment, cls: Class<T>
    ): T {
        // The provider is scoped to this fragment, so repeated lookups for the same class return
        // one instance for as long as the fragment's store lives.
        return ViewModelProviders.of(fragment).get(cls)
    }


    override fun onStart() {
        super.onStart()
        // The window is set up here, after the dialog and its content exist, rather than in
        // onCreateView.
        initWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }


    /**
     * window 属性设置
     */
    open fun initWindow() {
        // The null check on mBottomBehavior makes the setup run once per instance. Setter changes
        // made after the first onStart are therefore not applied.
        if (mBottomBehavior == null && context != null) {
            //设置dialog可触摸外面取消
            dialog?.setCancelable(cancelable())
            dialog?.setCanceledOnTouchOutside(touchCancel())

            val dialog = dialog as BottomSheetDialog?
            val window = dialog!!.window
            // Clearing the container background leaves only the subclass layout's own background
            // visible.
            val background = window?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            background?.setBackgroundResource(R.color.transparent)
            mBottomSheetDialogLayout = dialog.delegate.findViewById(R.id.design_bottom_sheet)


            mBottomSheetDialogLayout?.let { bottomSheet ->
                //获取 CoordinatorLayout.LayoutParams
                val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
                //设置高度
                layoutParams.height = getHeight()
                // The sheet is pinned to the top of the coordinator and centred horizontally, with
                // its height taken from getHeight.
                layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                bottomSheet.layoutParams = layoutParams

                mBottomBehavior = BottomSheetBehavior.from(bottomSheet)
                mBottomBehavior?.peekHeight = getHeight()
                // The sheet opens fully expanded rather than at its peek height.
                mBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBottomBehavior?.setBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {

                    override fun onSlide(p0: View, p1: Float) {
                    }

                    // Only HIDDEN is handled. Sliding and the other states change nothing here.
                    override fun onStateChanged(p0: View, p1: Int) {
                        when (p1) {
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                dismissAllowingStateLoss()
                                mBottomBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                        }
                    }
                })

            }
        }
    }

    /**
     *获取高度
     */
    open fun getHeight() = height

    /**
     *点击弹窗外部可关闭
     */
    open fun touchCancel() = touchDismiss

    /**
     *是否可关闭，
     */
    open fun cancelable() = cancelable


    /**
     * 以注入的方式show弹窗
     */
    fun showDialog(fm: FragmentManager?) {
        // If this dialog is already showing or its add is still pending, the call returns.
        // Otherwise any fragment tagged with this class's simple name is removed, and this one is
        // added under that tag in the same transaction. Committing with state loss avoids an
        // exception after the host has saved its state. A null manager does nothing.
        if (dialog != null && dialog!!.isShowing) return
        if (showPending) return
        val fragmentTransaction = fm?.beginTransaction()
        val curr = fm?.findFragmentByTag(this.javaClass.simpleName)
        fragmentTransaction?.apply {
            curr?.let { remove(it) }
            this.add(this@BaseBottomSheetDialogFragment, this@BaseBottomSheetDialogFragment.javaClass.simpleName)
            showPending = true
            commitAllowingStateLoss()
        }
    }

    /**
     * show出来的弹窗可通过tag来关闭
     */
    fun dismissDialogWithTag(fm: FragmentManager?, tag: String) {
        // The fragment found under the tag is cast to DialogFragment, so any other type
        // throws. It is dismissed only while it has a context and its dialog is showing.
        val curr = fm?.findFragmentByTag(tag)
        if (curr != null) {
            curr as DialogFragment
            if (curr.context != null && curr.dialog != null && curr.dialog!!.isShowing) {
                curr.dismissAllowingStateLoss()
            }
        }
    }


    /**
     * 显示常规loading弹窗
     */
    open fun showDialog() {
        // This does nothing while detached from a context. It builds a new dialog when none was
        // ever made or the old one was collected, and otherwise re-shows the existing one only if
        // it is hidden.
        context?.let {
            if (loadingDialog == null) {
                val dialog = BaseLoadingDialog(it)
                loadingDialog = WeakReference<BaseLoadingDialog>(dialog)
                dialog.show()
            } else {
                val loadingDialog = loadingDialog?.get()
                if (loadingDialog == null) {
                    val dialog = BaseLoadingDialog(it)
                    this.loadingDialog = WeakReference<BaseLoadingDialog>(dialog)
                    dialog.show()
                } else {
                    if (!loadingDialog.isShowing) {
                        loadingDialog.show()
                    }
                }
            }
        }
    }

    /**
     * 显示带文字说明的loading弹窗
     */
    open fun showDialog(title: String) {
        context?.let {
            // An empty title falls back to the plain loading dialog. A reused captioned dialog is
            // shown as it is, so a new title only appears when a fresh dialog is built.
            if (title.isEmpty()) showDialog() else {
                if (titleDialog == null) {
                    val dialog = LoadingDialog(it, title)
                    titleDialog = WeakReference<LoadingDialog>(dialog)
                    dialog.show()
                } else {
                    val loadingDialog = titleDialog?.get()
                    if (loadingDialog == null) {
                        val dialog = LoadingDialog(it, title)
                        this.titleDialog = WeakReference<LoadingDialog>(dialog)
                        dialog.show()
                    } else {
                        if (!loadingDialog.isShowing) {
                            loadingDialog.show()
                        }
                    }
                }
            }
        }

    }

    /**
     * 关闭loading弹窗
     */
    open fun dismissDialog() {
        // Both kinds are dismissed if they are still referenced. The references are kept, so a
        // later show reuses the same instances.
        loadingDialog?.get()?.dismiss()
        titleDialog?.get()?.dismiss()
    }


    fun startActivity(clz: Class<*>) {
        startActivity(Intent(context, clz))
    }


    /**
     * 设置高度
     */
    fun setHeight(height: Int): BaseBottomSheetDialogFragment<V, VM> {
        // These setters return this so they can be chained before showDialog(fm). They must run
        // before the first onStart to matter.
        this.height = height
        return this
    }

    /**
     *设置点击空白区域是否可关闭
     */
    fun setTouchDismiss(touchDismiss: Boolean): BaseBottomSheetDialogFragment<V, VM> {
        this.touchDismiss = touchDismiss
        return this
    }

    /**
     *设置是否可关闭
     */
    fun setCancel(cancel: Boolean): BaseBottomSheetDialogFragment<V, VM> {
        this.cancelable = cancel
        return this
    }

    /**
     * view的ID，用于MVVM中
     */
    abstract fun initVariableId(): Int

    /**
     * 布局layout的id
     */
    protected abstract fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int

    /**
     * 自定义需要上报的item页面名称
     * @return 页面名称
     */
    open fun pageName(): String {
        // The default page name is the fully qualified runtime class name, so each subclass
        // reports its own name.
        return this.javaClass.name
    }

    /**
     * 页面log里面的params
     * @return page params
     */
    open fun pageLogParams(): MutableMap<String, String> {
        return mutableMapOf()
    }

    /**
     * 页面观察事件初始化
     */
    override fun initViewObservable() {}

    open fun needReportLog(): Boolean {
        return true
    }
}
