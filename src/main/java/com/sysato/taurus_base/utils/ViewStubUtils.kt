/*
 * Shows or hides the content of a data-binding ViewStubProxy and hands the binding of the inflated
 * layout to a callback. inflateViewStub either binds an already inflated root again or inflates
 * the stub once, and hideViewStub acts only after inflation.
 */
package com.sysato.taurus_base.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy

class ViewStubUtils {
    companion object {
        /* InflateListener一定要放到Inflate方法之前 */
        fun inflateViewStub(viewStubProxy: ViewStubProxy?, inflateFun: (ViewDataBinding) -> Unit) {
            // A null proxy is ignored and the callback never runs.
            if (viewStubProxy != null) {
                // On later calls the stub has already been replaced, so the existing root is bound
                // again and made visible, which undoes an earlier hideViewStub.
                if (viewStubProxy.isInflated) {
                    val bind = DataBindingUtil.bind<ViewDataBinding>(viewStubProxy.root)
                    bind?.let {
                        // If no binding comes back, the callback is skipped, but the root is still
                        // made visible.
                        inflateFun.invoke(it)
                    }
                    viewStubProxy.root?.let {
                        it.visibility = View.VISIBLE
                    }
                } else {
                    viewStubProxy.setOnInflateListener { stub, view ->
                        val bind = DataBindingUtil.bind<ViewDataBinding>(view)
                        bind?.let {
                            inflateFun.invoke(it)
                        }
                    }
                    viewStubProxy.viewStub?.let { it.inflate() }
                }
            }
        }


        fun hideViewStub(viewStubProxy: ViewStubProxy?) {
            viewStubProxy?.let {
                // Before inflation there is no root to hide, so the call does nothing.
                if (it.isInflated()) {
                    it.root?.let {
                        it.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
