/*
 * Computes snap distances that bring the target view's decorated start to the list's padded start
 * plus offset, on each axis the layout manager can scroll; an axis it cannot scroll gets 0.
 */
package com.sysato.taurus_common.widget

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

class StartAlignSnapHelper(private val offset: Int = 0) : PagerSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // Index 0 holds the x distance and index 1 the y distance.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            // 计算水平位移
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager))
        } else out[0] = 0
        if (layoutManager.canScrollVertically()) {
            // 计算垂直位移
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager))
        } else out[1] = 0
        return out
    }

    /**
     * Example: a start of 150, padding of 16 and offset of 20 give 114; after that scroll the view
     * starts at 36, which is offset pixels past the padding.
     */
    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        // 视图起始位置 - RecyclerView的内容区域起始位置(也就是RecyclerView可见部分的起始位置) - offset = 视图需要移动的距离
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding - offset
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        return OrientationHelper.createVerticalHelper(layoutManager)
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        return OrientationHelper.createHorizontalHelper(layoutManager)
    }
}
