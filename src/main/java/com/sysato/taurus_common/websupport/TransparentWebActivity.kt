/*
 * Opens a URL in a WebView inside an activity and closes itself as soon as a page finishes
 * loading, or at once when no URL was passed. Callers start it through the static starter, which
 * falls back to the application context when it is given no Activity. http and https links load
 * inside the WebView, while any other scheme is handed to the system as an ACTION_VIEW intent.
 * Back simply finishes the activity.
 */
package com.sysato.taurus_common.websupport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sysato.taurus_common.BR
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.utils.StringUtils
import com.sysato.taurus_common.R
import com.sysato.utils.AppContextHolder
import com.sysato.utils.LogUtils
import unnamed.TransparentWebBinding

class TransparentWebActivity : BaseActivity<TransparentWebBinding, BaseViewModel>() {

    companion object {
        const val EXTRA_URL = "address"
        private const val TAG = "TransparentWebActivity"

        @JvmStatic
        fun startWithUrl(context: Context?, url: String?) {
            // Any Context that is not an Activity is replaced by the application context; that
            // context needs FLAG_ACTIVITY_NEW_TASK, added below, to start an activity.
            val context = (context as? Activity) ?: AppContextHolder.getContext()
            val intent = Intent().apply {
                setClass(context, TransparentWebActivity::class.java)
                putExtra(EXTRA_URL, url)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
    override fun initVariableId(): Int {
        return BR._all
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_transparent_web
    }

    override fun initData() {
        val url = this.intent.getStringExtra(EXTRA_URL)
        // With no URL there is nothing to show, so the activity ends before the WebView is set up.
        if (StringUtils.isEmpty(url)) {
            finish()
            return
        }
        initWebView()
        loadUrl(url!!)
    }

    private fun initWebView() {
        binding!!.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView load web URLs itself. Any other scheme is sent
                // out as an intent and returns true to cancel the in-view load, even when no app
                // could handle it and the failure is only logged.
                return if (url.startsWith("http://") || url.startsWith("https://")) {
                    false
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (ex: Exception) {
                        LogUtils.w(TAG,"shouldOverrideUrlLoading - url: %s, Exception: %s", url, ex)
                    }
                    true
                }
            }
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                LogUtils.v(TAG,"onPageFinished - url: %s", url)
                // Finishing here means the screen lives only until the first page completes.
                finish()
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    private fun loadUrl(url: String) {
        binding!!.webView.loadUrl(url)
    }

}
