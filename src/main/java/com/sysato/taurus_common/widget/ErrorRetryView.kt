/*
 * A full-screen error panel with a title bar, a tips line and a retry button, hidden until a
 * caller asks for it. Callers register a reload action with reLoadData, which the retry button
 * runs, and the title bar's back button finishes the host Activity. Once hide() has run, the
 * hidden flag keeps every later show() from doing anything for the life of the view.
 */
package com.sysato.taurus_common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_common.R
import unnamed.ErrorRetryViewBinding

class ErrorRetryView : FrameLayout {

    /**
     * Set only by hide() and never cleared, so it makes hiding permanent.
     */
    private var hidden = false
    /**
     * Property initializers run before any secondary constructor body, so the binding already
     * exists when init() wires up the buttons.
     */
    val binding: ErrorRetryViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.error_retry_view,
        this,
        true
    )
    /**
     * Stays null until reLoadData is called, and until then tapping retry does nothing.
     */
    private var reloadCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    //初始化
    private fun init() {
        // Starts collapsed, and only show() makes it visible.
        visibility = View.GONE
        binding.titleBar.mLeftBtn.setOnClickListener(SafeClickListener {
            (context as? Activity)?.finish()
        })
        binding.retryButton.setOnClickListener(SafeClickListener {
            reloadCallback?.invoke()
        })
    }

    fun setShowCloseBtn(show: Boolean) {
        binding.titleBar.mLeftBtn.visibility = if (show) VISIBLE else GONE
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.titleBar.mTitleTxt.text = context.getString(titleRes)
    }

    fun setTitle(title: String) {
        binding.titleBar.mTitleTxt.text = title
    }

    fun show() {
        show(null)
    }

    fun show(text: String?) {
        if (hidden) {
            return
        }
        visibility = View.VISIBLE
        // A null or empty text falls back to the generic network-connection message.
        if (text.isNullOrEmpty()) {
            binding.errorTipsText.setText(R.string.network_connect_error)
        } else {
            binding.errorTipsText.text = text
        }
    }

    fun hide() {
        hidden = true
        this.visibility = View.GONE
    }

    fun reLoadData(reload: () -> Unit) {
        reloadCallback = reload
    }
}
