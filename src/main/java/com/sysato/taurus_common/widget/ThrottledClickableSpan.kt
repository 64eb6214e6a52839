/*
 * A ClickableSpan whose subclasses implement onThrottledClick, which runs only when more than 1000
 * ms of elapsed realtime have passed since the last accepted click.
 */
package com.sysato.taurus_common.widget

import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import kotlin.math.abs

/** 限制重复点击 */
abstract class ThrottledClickableSpan : ClickableSpan() {

    private var lastClickTime = 0L

    private val minIntervalMs = 1000L

    /**
     * Because super is not called, the text keeps the paint's own color and has no underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        val now = SystemClock.elapsedRealtime()
        if (abs(now - lastClickTime) > minIntervalMs) {
            onThrottledClick()
            lastClickTime = now
        }
    }

    protected abstract fun onThrottledClick()
}
