/*
 * Base for data-binding activities. onCreate inflates the layout through DataBindingUtil, resolves
 * the ViewModel class from the second generic argument, gets the ViewModel from ViewModelProviders
 * and binds it to the layout variable, then runs the subclass hooks in a fixed order. It observes
 * the ViewModel's uc events to show or dismiss loading dialogs, start activities, finish or go
 * back. Permission results go to a single optional listener. onResume and onStop report the page
 * to PageTracker unless isReportBuriedPoint returns false.
 */
package com.sysato.taurus_base.base

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.sysato.taurus_base.base.wndialog.WnDialogManager
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.StatusBarUtils
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import kotlin.properties.Delegates
import unnamed.BaseLoadingDialog
import unnamed.LoadingDialog
import unnamed.Messenger

/**
 * V is the generated layout binding and VM the ViewModel type; the ViewModel class is found by
 * reflection only when the subclass extends BaseActivity directly with concrete type arguments.
 */
abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel> : RxAppCompatActivity(),
    ViewInitializer {

    //加载遮罩
    private var mBlockLoadingDialog: WeakReference<BaseLoadingDialog>? = null

    //加载loading
    private var mLoadingDialog: WeakReference<LoadingDialog>? = null

    //ViewBinding
    lateinit var binding: V
        /**
         * This is assigned only in initViewDataBinding during onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        protected set

    //ViewModel
    lateinit var viewModel: VM
        protected set

    //绑定的ViewModel的id
    private var viewModelId: Int by Delegates.notNull()

    /**
     * The order matters: the status bar is set up before the content, and binding and viewModel
     * must exist before the uc observers, initData and initViewObservable use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBarColor()
        initStatusMode()
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding(savedInstanceState)
        //初始化View的唯一方法
        initViewWithHand()
        //注册ViewModel与View的契约UI回调事件
        registerUIChangeLiveDataCallBack()
        initLiveEventBus()
        //页面数据初始化方法
        initData()
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable()
    }

    open fun initStatusBarColor() {
        if (isStatusBarImmerse()) {
            StatusBarUtils.setColor(
                this,
                ContextCompat.getColor(this, android.R.color.white),
                0
            )
        }
    }

    open fun initStatusMode() {
        StatusBarUtils.setDarkMode(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This relies on viewModel having been set in onCreate; it unregisters the ViewModel from
        // the default Messenger before the binding is released.
        Messenger.getDefault().unregister(viewModel)
        //释放资源
        binding.unbind()
    }

    private fun initViewDataBinding(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(
            this,
            initContentView(savedInstanceState)
        )
        viewModelId = initVariableId()
        // genericSuperclass is the direct superclass, so for a class declared as XActivity :
        // BaseActivity<XBinding, XViewModel>, actualTypeArguments[1] is XViewModel; otherwise
        // BaseViewModel is used.
        val type = javaClass.genericSuperclass
        val modelClass: Class<*> = if (type is ParameterizedType) {
            type.actualTypeArguments[1] as Class<*>
        } else {
            BaseViewModel::class.java
        }
        // The ViewModel is scoped to this activity, so the provider returns the same instance
        // after a configuration change.
        viewModel = createViewModel(this, modelClass as Class<VM>)
        // viewModelId comes from initVariableId; an id the layout does not declare makes
        // setVariable return false and bind nothing.
        binding.setVariable(
            viewModelId,
            viewModel
        )
    }

    //注册ViewModel与View的契约UI回调事件
    private fun registerUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.uc.showDialogEvent.observe(this, Observer<String> { title ->
            showDialog(title)
        })
        //加载对话框消失
        viewModel.uc.dismissDialogEvent
            .observe(this, Observer<Void?> {
                dismissDialog()
            })
        //跳入新页面
        viewModel.uc.startActivityEvent
            .observe(this, Observer { params ->
                if (params != null) {
                    // The map is read by the keys "CLASS" and "BUNDLE"; a missing bundle starts
                    // the activity without extras.
                    val clz = params["CLASS"] as Class<*>?
                    val bundle = params["BUNDLE"] as Bundle?
                    startActivity(clz, bundle)
                }
            })
        //关闭界面
        viewModel.uc.finishEvent.observe(this, Observer<Void?> {
            finish()
        })
        //关闭上一层
        viewModel.uc.onBackPressedEvent
            .observe(this, Observer<Void?> { onBackPressed() })
    }

    private var onRequestPermissionResultListener: OnRequestPermissionResultListener? = null

    fun getOnRequestPermissionResultListener(): OnRequestPermissionResultListener? {
        return onRequestPermissionResultListener
    }

    fun setOnRequestPermissionResultListener(listener: OnRequestPermissionResultListener?) {
        onRequestPermissionResultListener = listener
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The listener runs after super; only one is held, so setting another one replaces it.
        onRequestPermissionResultListener?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    interface OnRequestPermissionResultListener {
        fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        )
    }

    //显示默认的加载对话框
    fun showDialog(title: String) {
        // An empty title shows the title-less blocking BaseLoadingDialog instead.
        if (title.isEmpty()) {
            showDialog()
        } else {
            // There are four cases: never created, so create and show; reference cleared, so
            // recreate; alive but hidden, so show again; already showing, so do nothing. A reused
            // dialog keeps its original title.
            if (mLoadingDialog == null) {
                val loadingDialog = LoadingDialog(this, title)
                mLoadingDialog = WeakReference(loadingDialog)
                loadingDialog.show()
            } else {
                val loadingDialog = mLoadingDialog?.get()
                if (loadingDialog == null) {
                    val newDialog = LoadingDialog(this, title)
                    mLoadingDialog = WeakReference(newDialog)
                    newDialog.show()
                } else if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            }
        }
    }

    //显示默认的加载对话框
    fun showDialog() {
        if (mBlockLoadingDialog == null) {
            val dialog = BaseLoadingDialog(this)
            mBlockLoadingDialog = WeakReference(dialog)
            dialog.show()
        } else {
            val loadingDialog = mBlockLoadingDialog?.get()
            if (loadingDialog == null) {
                val dialog = BaseLoadingDialog(this)
                mBlockLoadingDialog = WeakReference(dialog)
                dialog.show()
            } else if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
        }
    }

    //隐藏默认的加载对话框
    fun dismissDialog() {
        // Both kinds are dismissed if they are still alive; the references are kept, so a later
        // show reuses the same dialog.
        mBlockLoadingDialog?.let { weekDialog ->
            weekDialog.get()?.let {
                it.dismiss()
            }
        }

        mLoadingDialog?.let { weekDialog ->
            weekDialog.get()?.let {
                it.dismiss()
            }
        }
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    fun startActivity(clz: Class<*>?) {
        startActivity(Intent(this, clz))
    }

    /**
     * 跳转页面
     *
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    fun startActivity(
        clz: Class<*>?,
        requestCode: Int,
        bundle: Bundle? = null
    ) {
        val intent = Intent(
            this,
            clz
        )
        if (null != bundle)
            intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }

    fun startActivity(clz: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * 创建ViewModel
     */
    private fun <T : ViewModel> createViewModel(
        activity: FragmentActivity,
        cls: Class<T>
    ): T {
        // The indexing operator calls get(cls), which creates the ViewModel on first request.
        return ViewModelProviders.of(activity)[cls]
    }

    abstract fun initContentView(savedInstanceState: Bundle?): Int

    abstract fun initVariableId(): Int

    open fun initViewWithHand() {}
    override fun initData() {}
    override fun initViewObservable() {}

    open fun initLiveEventBus() {}

    override fun onResume() {
        super.onResume()
        if (isReportBuriedPoint()) {
            // Resume sends the page name and params, while stop sends only the params.
            PageTracker.trackResume(pageName(), pageLogParams())
        }
        // Every page asks for the server's dialogs; the page map is keyed by class name (e.g. MainActivity).
        WnDialogManager.preGetDialog(lifecycleScope, javaClass.simpleName, pageName())
    }

    override fun onStop() {
        super.onStop()
        if (isReportBuriedPoint()) {
            PageTracker.trackStop(pageLogParams())
        }
    }

    open fun isReportBuriedPoint(): Boolean {
        return true
    }

    /**
     * 子类重写返回界面独有的参数
     */
    open fun pageLogParams(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        return params
    }

    open fun pageName(): String {
        // By default this is the fully qualified runtime class name of the subclass.
        return javaClass.name
    }

    open fun isStatusBarImmerse(): Boolean {
        // When this returns true, initStatusBarColor colours the status bar white.
        return true
    }
}
