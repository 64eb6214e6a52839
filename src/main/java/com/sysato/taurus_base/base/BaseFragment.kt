/*
 * Provides a common base for data-binding fragments. It inflates the layout id from
 * initContentView, then in onViewCreated resolves the view model class from the subclass's second
 * type argument and binds it to the layout variable from initVariableId. It also observes the view
 * model's UI events to show or dismiss loading dialogs, start activities, finish or go back.
 * Subclass hooks initData and initViewObservable run only after binding and event registration.
 * Page tracking pairs resume and stop calls through onResume, onStop and onHiddenChanged, using
 * the hidden flag so a hidden fragment reports nothing.
 */
package com.sysato.taurus_base.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.sysato.taurus_base.R
import com.sysato.taurus_base.log.PageTracker
import com.trello.rxlifecycle2.components.support.RxFragment
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import java.util.LinkedHashMap
import kotlin.properties.Delegates
import unnamed.BaseLoadingDialog
import unnamed.LoadingDialog
import unnamed.Messenger

abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> : RxFragment(),ViewInitializer {

    /**
     * Layout variable id taken from initVariableId; Delegates.notNull makes any read before
     * initViewDataBinding throw.
     */
    private var viewModelId by Delegates.notNull<Int>()
    /**
     * Assigned in onViewCreated, after binding, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
        protected set
    /**
     * Assigned in onCreateView, so it exists before viewModel does.
     */
    lateinit var binding: V
        protected set


    /**
     * Mirrors the last onHiddenChanged value so onResume and onStop skip tracking while the
     * fragment is hidden.
     */
    private var hidden: Boolean = false
    /**
     * Both dialogs are held weakly and may be garbage collected; the showDialog methods recreate a
     * dialog whose reference has been cleared.
     */
    private var mBlockLoadingDialog: WeakReference<BaseLoadingDialog>? = null
    private var mLoadingDialog: WeakReference<LoadingDialog>? = null
    /**
     * Status bar hooks run in onCreate, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBarColor() //初始化状态栏颜色
        initStatusMode()   //黑色字体|白色字体
    }

    open fun initStatusBarColor() {

    }

    /**
     * 黑色字体|白色字体
     */
    open fun initStatusMode() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the container attaches the returned root itself.
        val binding =
            DataBindingUtil.inflate<V>(inflater, initContentView(inflater, container, savedInstanceState), container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialog()
        // Relies on viewModel being initialised, which holds once onViewCreated has run for this
        // view.
        Messenger.getDefault().unregister(viewModel)
        binding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the view model must exist and be bound before its events are observed and
        // before subclass hooks use it.
        initViewDataBinding()
        registerUIChangeLiveDataCallBack()
        initData()
        initViewObservable()
    }

    //私有的初始化Databinding和ViewModel方法
    @Suppress("UNCHECKED_CAST")
    private fun initViewDataBinding() {
        viewModelId = initVariableId()
        // For a subclass declared as BaseFragment<FragmentHomeBinding, HomeViewModel>, the type
        // arguments are those two classes and index 1 yields HomeViewModel.
        val type = javaClass.genericSuperclass
        // 取第二个泛型参数作为ViewModel类型，没有则使用BaseViewModel
        val modelClass: Class<*> = if (type is ParameterizedType) {
            // The cast throws if the second argument is itself a parameterised or variable type
            // rather than a plain class.
            type.actualTypeArguments[1] as Class<*>
        } else {
            BaseViewModel::class.java
        }
        // ViewModelProviders scopes the instance to this fragment, so the same view model is
        // returned across configuration changes.
        viewModel = createViewModel(this, modelClass as Class<BaseViewModel>) as VM
        binding.setVariable(viewModelId, viewModel)
    }

    //注册ViewModel与View的契约UI回调事件
    private fun registerUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.uc.showDialogEvent.observe(viewLifecycleOwner, Observer<String> { showDialog(it) })
        //加载对话框消失
        viewModel.uc.dismissDialogEvent.observe(viewLifecycleOwner, Observer<Void?> { dismissDialog() })
        //跳入新页面
        viewModel.uc.startActivityEvent.observe(viewLifecycleOwner, Observer<Map<String, Any>> { params ->
            if (params != null) {
                // Keys match those written by BaseViewModel.startActivity; BUNDLE is absent when
                // no bundle was given, so the lookup yields null.
                val clz: Class<*>? = params["CLASS"] as Class<*>?
                val bundle: Bundle? = params["BUNDLE"] as Bundle?
                startActivity(clz, bundle)
            }
        })
        //关闭界面
        viewModel.uc.finishEvent.observe(viewLifecycleOwner, Observer<Void?> { activity?.finish() })
        //关闭上一层
        viewModel.uc.onBackPressedEvent.observe(viewLifecycleOwner, Observer<Void?> { activity?.onBackPressed() })
    }

    /**
     * Covers three cases: no dialog created yet, a dialog collected by the garbage collector, or a
     * live dialog that is shown only if hidden.
     */
    open fun showDialog() {
        getContext()?.let {
            val loadingDialog = mBlockLoadingDialog
            if (loadingDialog == null) {
                val dialog = BaseLoadingDialog(it)
                mBlockLoadingDialog = WeakReference<BaseLoadingDialog>(dialog)
                dialog.show()
            } else {
                val dialog = loadingDialog.get()
                when (dialog) {
                    null -> {
                        val newDialog = BaseLoadingDialog(it)
                        mBlockLoadingDialog = WeakReference<BaseLoadingDialog>(newDialog)
                        newDialog.show()
                    }
                    else -> {
                        // Skips calling show on a dialog that is already visible.
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    open fun showDialog(title: String) {
        getContext()?.let {
            // The empty default title from BaseViewModel.showDialog() selects the untitled
            // blocking dialog.
            if (title.isEmpty()) {
                showDialog()
            } else {
                val loadingDialog = mLoadingDialog
                if (loadingDialog == null) {
                    val dialog = LoadingDialog(it, title)
                    mLoadingDialog = WeakReference<LoadingDialog>(dialog)
                    dialog.show()
                } else {
                    // A live LoadingDialog is shown again with the title it was created with.
                    val dialog = loadingDialog.get()
                    when (dialog) {
                        null -> {
                            val newDialog = LoadingDialog(it, title)
                            mLoadingDialog = WeakReference<LoadingDialog>(newDialog)
                            newDialog.show()
                        }
                        else -> {
                            if (!dialog.isShowing) {
                                dialog.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 关闭对话框
     */
    open fun dismissDialog() {
        // Dismisses both kinds because the dismiss event does not say which one is showing.
        mBlockLoadingDialog?.get()?.dismiss()
        mLoadingDialog?.get()?.dismiss()
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    fun startActivity(clz: Class<*>?) {
        // getContext returns null once the fragment is detached.
        startActivity(Intent(getContext(), clz))
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    fun startActivity(clz: Class<*>?, bundle: Bundle?) {
        val intent = Intent(getContext(), clz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * 绑定ViewModel
     */
    private fun <T : ViewModel> createViewModel(fragment: Fragment, cls: Class<T>): T {
        return ViewModelProviders.of(fragment).get(cls)
    }

    /**
     * Replaces whatever is in R.id.content without adding to the back stack;
     * commitAllowingStateLoss lets this run after state is saved.
     */
    protected fun openFragment(fragment: Fragment?, bundle: Bundle?) {
        activity?.let { fragmentActivity ->
            fragment?.let {
                val transaction = fragmentActivity.supportFragmentManager.beginTransaction()
                if (bundle != null) {
                    fragment.arguments = bundle
                }
                transaction.replace(R.id.content, fragment)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Hides this fragment and adds the new one on top, recorded on the back stack under its class
     * name, so popping it removes the new fragment and shows this one again.
     */
    protected fun addFragmentStack(fragment: Fragment?, bundle: Bundle?) {
        activity?.let { fragmentActivity ->
            fragment?.let {
                val transaction = fragmentActivity.supportFragmentManager.beginTransaction()
                if (bundle != null) {
                    fragment.arguments = bundle
                }
                transaction.hide(this)
                transaction.add(R.id.content, fragment)
                transaction.addToBackStack(fragment.javaClass.name)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    interface PermissionResultListener {
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    }

    /**
     * Permission results go only to this single listener and are dropped when it is null.
     */
    var onRequestPermissionResultListener: PermissionResultListener? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        onRequestPermissionResultListener?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * For example, being hidden sends trackStop, and becoming visible again sends trackResume with
     * the current pageName.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if (isReportBuriedPoint()) {
            if (!hidden) {
                buriedPointResume()
            } else {
                buriedPointStop()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The hidden check keeps a fragment that resumes while hidden from reporting a page view.
        if (isReportBuriedPoint() && !hidden) {
            buriedPointResume()
        }
    }

    override fun onStop() {
        super.onStop()
        // Matches onResume, so every reported resume is paired with a stop.
        if (isReportBuriedPoint() && !hidden) {
            buriedPointStop()
        }
    }

    private fun buriedPointResume() {
        PageTracker.trackResume(pageName(), pageLogParams())
    }

    private fun buriedPointStop() {
        PageTracker.trackStop(pageLogParams())
    }

    /**
     * 是否需要上报页面埋点数据
     */
    open fun isReportBuriedPoint(): Boolean {
        return true
    }

    /**
     * Defaults to an empty map; subclasses add parameters sent with both resume and stop tracking.
     */
    open fun pageLogParams(): MutableMap<String, String> {
        return LinkedHashMap()
    }

    open fun pageName(): String {
        return javaClass.name
    }

    /**
     * True once onCreateView has assigned binding.
     */
    fun isListInitialised() = ::binding.isInitialized

    abstract fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int

    abstract fun initVariableId(): Int

    fun initViewModel(): VM? {
        return null
    }

    fun isBackPressed(): Boolean {
        return false
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

}
