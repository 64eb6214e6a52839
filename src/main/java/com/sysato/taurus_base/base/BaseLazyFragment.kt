/*
 * Turns the fragment lifecycle plus the visibility hint into lazy callbacks: onLazyCreate runs
 * once the view exists and the fragment is visible, and start, resume, pause and stop are
 * forwarded only while userVisibleHint is true. setUserVisibleHint handles page switches, the
 * lifecycle overrides handle the host, and both share mIsInit and mIsVisible.
 */
package com.sysato.taurus_base.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.sysato.taurus_base.log.PageTracker

abstract class BaseLazyFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment<V, VM>() {
    /**
     * Set only by onLazyCreate and cleared in onDestroyView, so the create path runs again for
     * every new view.
     */
    private var mIsInit = false
    private var mIsVisible = false

    //设置Fragment可见或者不可见改变时会调用
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisible = isVisibleToUser
        // Before the view exists nothing is dispatched; the stored mIsVisible lets onViewCreated
        // or onResume run the create path later.
        if (view == null) return
        if (isVisibleToUser) {
            if (!mIsInit) {
                onLazyCreate()
                onLazyStart()
                onLazyResume()
            } else {
                onLazyStart() //保证每次onStart都会回调
                onLazyResume()
            }
        } else {
            // Hiding a page that was never created sends no pause or stop.
            if (!mIsInit) {
                return
            }
            onLazyPause()
            onLazyStop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: a hint of true set before the view exists makes this run onLazyCreate, and
        // onResume then skips its create branch because mIsInit is already true.
        if (!mIsInit && mIsVisible) {
            onLazyCreate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mIsInit = false
        mIsVisible = false
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) { //fragment可见时才会相应
            if (!mIsInit) {
                onLazyCreate()
                onLazyStart()
            }
            onLazyResume() //在onResume中加入可见状态的回调
        }
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {  //fragment可见队才会做响应
            onLazyPause() //在onPause中加入不可见状态的回调
        }
    }

    override fun onStop() {
        super.onStop()
        if (userVisibleHint) {
            onLazyStop() //在onStop中加入fragment不可见的回调
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (userVisibleHint) {
            onLazyDestroy()
        }
    }

    override fun onStart() {
        super.onStart()
        if (userVisibleHint && mIsInit) {
            onLazyStart()
        }
    }

    //如果需要提前初始化的资源应当写在super.onLazyCreate()之前。
    protected open fun onLazyCreate() {
        // Overrides must call super, otherwise mIsInit stays false and every resume or visibility
        // change repeats the create path.
        mIsInit = true
    }

    protected open fun onLazyStart() {}

    protected open fun onLazyResume() {
        if (isLazyReportPoint()) {
            PageTracker.trackResume(pageName(), pageLogParams())
        }
    }

    override fun pageLogParams(): MutableMap<String, String> {
        return super.pageLogParams()
    }

    protected open fun onLazyPause() {}

    protected open fun onLazyStop() {
        if (isLazyReportPoint()) {
            PageTracker.trackStop(pageLogParams())
        }
    }

    protected open fun onLazyDestroy() {}

    /**
     * 延迟页面，内部进行埋点
     */
    open fun isLazyReportPoint(): Boolean {
        return true
    }

    /**
     * Returns false; pages of this class are reported through onLazyResume and onLazyStop, gated
     * by isLazyReportPoint.
     */
    override fun isReportBuriedPoint(): Boolean {
        return false
    }

}
