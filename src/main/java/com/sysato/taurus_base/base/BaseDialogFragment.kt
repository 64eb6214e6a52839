/*
 * Base centred or positioned dialog for data-bound screens: it inflates the subclass layout,
 * builds and binds a view model named by the second generic argument, and then routes that view
 * model's loading show and dismiss events into its own loading dialogs. In onStart it copies the
 * chained settings for size, gravity, offsets, dim, animation and cancel rules into the window,
 * applying each one only when it differs from its unset default. It adds and removes itself
 * through a FragmentManager transaction keyed by its class name. When needReportLog returns true,
 * onResume and onStop report page visits to PageTracker.
 */
package com.sysato.taurus_base.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.sysato.taurus_base.R
import com.sysato.taurus_base.log.PageTracker
import unnamed.BaseLoadingDialog
import unnamed.LoadingDialog
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

/**
 * 弹窗基类
 */
abstract class BaseDialogFragment<V : ViewDataBinding, VM : BaseViewModel> : DialogFragment(),
    ViewInitializer {

    /**
     * Assigned in onCreateView and unbound in onDestroyView. Reading it outside that span throws
     * because it is lateinit.
     */
    protected lateinit var binding: V
    /**
     * It is assigned only when initVariableId returns a nonzero id. Otherwise it stays unassigned
     * and registerUIChangeLiveDataCallBack observes no loading events.
     */
    protected lateinit var viewModel: VM

    private var dialogAnim: Int = 0//动画
    /**
     * -1 is the unset marker: initWindow leaves the theme's dim alone until setDimAmount gives
     * another value.
     */
    private var dimAmount: Float = -1f//灰度
    private var allowAnim: Boolean = true //是否允许动画

    private var cancelable = true //是否可取消弹窗
    /**
     * Zero means unset for width, height, gravity and the margins. initWindow skips each field
     * that is still 0.
     */
    private var width = 0
    private var height = 0

    private var gravity = 0
    private var touchDismiss = false//点击空白区域关闭

    private var marginX = 0
    private var marginY = 0


    private var loadingDialog: WeakReference<BaseLoadingDialog>? = null //loading弹窗，无文案
    private var titleDialog: WeakReference<LoadingDialog>? = null//loading弹窗附带文案
    private var showPending = false //添加事务尚未执行


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPending = false
        initStatusBarColor()
        initStatusMode()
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
        binding = DataBindingUtil.inflate(
            layoutInflater, getLayoutId(
                inflater,
                container,
                savedInstanceState
            ), container, false
        )
        // The order matters here: the view model must exist before the event observers are
        // registered, and both must be in place before the subclass hooks run.
        initViewModel()

        registerUIChangeLiveDataCallBack()

        initData()
        initViewObservable()
        return binding.root
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    private fun registerUIChangeLiveDataCallBack() {
        if (!::viewModel.isInitialized) return
        //加载对话框显示
        viewModel.uc.showDialogEvent.observe(this) { title -> showDialog(title) }
        //销毁对话框
        viewModel.uc.dismissDialogEvent.observe(this) { dismissDialog() }
    }

    /**
     * 注入绑定
     */
    private fun initViewModel() {
        val viewModelId = initVariableId()
        if (viewModelId != 0) {
            // For class B : BaseDialogFragment<BBinding, BVM>, index 1 of the parameterized
            // superclass gives BVM. For a further subclass of B, the hierarchy is walked up to the
            // nearest parameterized superclass, so it also gets BVM.
            var superClass = javaClass.genericSuperclass
            while (superClass is Class<*>) {
                superClass = superClass.genericSuperclass
            }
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
        fragment: DialogFragment,
        cls: Class<T>
    ): T {
        // The view model belongs to this fragment's store, so it is shared by lookups within this
        // fragment only.
        return ViewModelProviders.of(fragment).get(cls)
    }


    override fun onStart() {
        super.onStart()
        initWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialog()
        binding.unbind()
    }

    /**
     * window 属性设置
     */
    open fun initWindow() {
        // This runs on every onStart, so values set through the setters before a restart are
        // applied again. It does nothing when no window exists.
        val window = dialog?.window
        if (window != null) {
            //设置背景透明色
            window.setBackgroundDrawableResource(R.color.transparent)
            //设置周边灰度
            if (dimAmount != -1f) {
                window.setDimAmount(dimAmount) //设置灰度
            }
            //设置dialog宽高
            val attributes = window.attributes
            // Size is applied only when both dimensions are nonzero. For example, width 600 with
            // height 0 leaves both at the theme defaults.
            if (width != 0 && height != 0) {
                attributes.width = width
                attributes.height = height
            }
            //设置展示位置
            if (gravity != 0) {
                attributes.gravity = gravity
            }
            //设置边距
            if (marginX != 0) {
                // In window layout params, x and y are offsets interpreted relative to the gravity
                // chosen above.
                attributes.x = marginX
            }
            if (marginY != 0) {
                attributes.y = marginY
            }
            //动画
            if (allowAnim) {
                // A nonzero dialogAnim replaces the theme's window animation. When allowAnim is
                // false, the animation is forced to 0, which turns it off whatever dialogAnim
                // holds.
                if (dialogAnim != 0) {
                    attributes.windowAnimations = dialogAnim
                }
            }
            if (!allowAnim) {
                attributes.windowAnimations = 0
            }
            // The modified attributes are written back as a whole, so every change above takes
            // effect together.
            window.attributes = attributes
            //设置dialog可触摸外面取消
            dialog?.setCancelable(cancelable)
            dialog?.setCanceledOnTouchOutside(touchDismiss)
        }
    }

    /**
     * 以注入的方式show弹窗
     */
    fun showDialog(fm: FragmentManager?) {
        // If this dialog is already showing or its add is still pending, the call returns. Otherwise any fragment tagged with
        // this class's simple name is replaced by this instance in one transaction. Committing
        // with state loss avoids an exception after state is saved. A null manager does nothing.
        if (dialog != null && dialog!!.isShowing) return
        if (showPending) return
        val fragmentTransaction = fm?.beginTransaction()
        val curr = fm?.findFragmentByTag(this.javaClass.simpleName)
        fragmentTransaction?.apply {
            curr?.let {
                remove(it)
            }
            this.add(this@BaseDialogFragment, this@BaseDialogFragment.javaClass.simpleName)
            showPending = true
            commitAllowingStateLoss()
        }
    }

    /**
     * show出来的弹窗可通过tag来关闭
     */
    fun dismissDialogWithTag(fm: FragmentManager?, tag: String) {
        val curr = fm?.findFragmentByTag(tag)
        if (curr != null) {
            // A fragment found under the tag that is not a BaseDialogFragment makes the cast
            // throw. The dismissal also requires the found fragment's dialog to be showing.
            curr as BaseDialogFragment<*, *>
            if (curr.context != null && curr.dialog != null && curr.dialog!!.isShowing) {
                curr.dismissAllowingStateLoss()
            }
        }
    }


    /**
     * 显示常规loading弹窗
     */
    open fun showDialog() {
        // This does nothing without a context. It builds a dialog the first time and again after
        // the weak reference is cleared, and otherwise only re-shows it if it is hidden.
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
            // An empty title is handled by showDialog(). When an existing captioned dialog is
            // reused, the title passed now is not applied to it.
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
        // Both loading dialogs are dismissed if they are still alive, and their references are
        // kept for reuse.
        loadingDialog?.get()?.dismiss()
        titleDialog?.get()?.dismiss()
    }


    fun startActivity(clz: Class<*>) {
        startActivity(Intent(context, clz))
    }


    /**
     * 设置宽度
     */
    fun setDialogWidth(width: Int): BaseDialogFragment<V, VM> {
        // This and setWidth write the same field, as do setDialogHeight and setHeight. Each setter
        // returns this for chaining, and initWindow reads the values at the next onStart.
        this.width = width
        return this
    }

    /**
     * 设置高度
     */
    fun setDialogHeight(height: Int): BaseDialogFragment<V, VM> {
        this.height = height
        return this
    }

    /**
     * 设置展示位置
     */
    fun setGravity(gravity: Int): BaseDialogFragment<V, VM> {
        this.gravity = gravity
        return this
    }

    /**
     * 设置dialog对话框灰度变量
     */
    fun setDimAmount(amount: Float): BaseDialogFragment<V, VM> {
        // Pass -1 to keep the theme's dim. Any other value, 0 included, is passed directly to the
        // window.
        this.dimAmount = amount
        return this
    }

    /**
     * 设置宽度
     */
    fun setWidth(width: Int): BaseDialogFragment<V, VM> {
        this.width = width
        return this
    }

    /**
     * 设置高度
     */
    fun setHeight(height: Int): BaseDialogFragment<V, VM> {
        this.height = height
        return this
    }

    /**
     * y轴方向的margin
     */
    fun setMarginY(marginY: Int): BaseDialogFragment<V, VM> {
        this.marginY = marginY
        return this
    }

    /**
     * x轴方向的margin
     */
    fun setMarginX(marginX: Int): BaseDialogFragment<V, VM> {
        this.marginX = marginX
        return this
    }

    /**
     *设置点击空白区域是否可关闭
     */
    fun setTouchDismiss(touchDismiss: Boolean): BaseDialogFragment<V, VM> {
        this.touchDismiss = touchDismiss
        return this;
    }

    /**
     *设置是否可关闭
     */
    fun setCancel(cancel: Boolean): BaseDialogFragment<V, VM> {
        this.cancelable = cancel
        return this;
    }

    /**
     * 设置是否允许动画
     */
    fun setAllowAnim(allowAnim: Boolean): BaseDialogFragment<V, VM> {
        // False overrides setDialogAnim and clears the window animation.
        this.allowAnim = allowAnim
        return this;
    }

    /**
     * 设置对话框动画
     */
    fun setDialogAnim(dialogAnim: Int): BaseDialogFragment<V, VM> {
        this.dialogAnim = dialogAnim
        return this;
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


    override fun onResume() {
        super.onResume()
        // Reporting is off by default. A subclass turns it on by overriding needReportLog and then
        // reports its page name and params on each resume.
        if (needReportLog()) {
            PageTracker.trackResume(pageName(), pageLogParams())
        }
    }

    /**
     * 自定义需要上报的item页面名称
     * @return 页面名称
     */
    open fun pageName(): String {
        // Defaults to the fully qualified runtime class name, so each subclass reports its own
        // name unless it overrides this.
        return this.javaClass.name
    }

    open fun needReportLog(): Boolean {
        return false
    }

    /**
     * 页面log里面的params
     * @return page params
     */
    open fun pageLogParams(): MutableMap<String, String> {
        return mutableMapOf()
    }


    override fun onStop() {
        super.onStop()
        if (needReportLog()) {
            // The stop report sends only the params map. pageLogParams is called again here, so it
            // should return the same data as at resume.
            PageTracker.trackStop(pageLogParams())
        }
    }


    /**
     * 页面观察事件初始化
     */
    override fun initViewObservable() {}
}
