/*
 * Passes a click to onSafeClick only when more than 1000 ms of elapsed realtime separate it from
 * the last click that passed.
 */
package com.sysato.taurus_common.widget

import android.os.SystemClock
import android.view.View
import kotlin.math.abs

/** 限制重复点击 */
class SafeClickListener(private val onSafeClick: (View) -> Unit): View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentClickTime = SystemClock.elapsedRealtime()
        if (abs(currentClickTime - lastClickTime) > 1000) {
            onSafeClick(v)
            lastClickTime = currentClickTime
        }
    }

    companion object
}
