/*
 * A LinearSmoothScroller that scrolls at a fixed slower pace and aligns the target item's start
 * with the list's start.
 */
package com.sysato.taurus.ui.record

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSnapSmoothScroller(context: Context) : LinearSmoothScroller(context){

    //速度系数（值越大，滚动越慢）
    private val speedScale = 0.7f

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel: at density 2 this gives 0.35 ms, so 1000 px take about 350 ms.
        return speedScale / displayMetrics.density
    }

    override fun getHorizontalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }

}
