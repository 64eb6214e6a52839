/*
 * Gives every RecyclerView item the same top spacing, which is 0 by default, and no spacing on the
 * other sides.
 */
package com.sysato.taurus.ui.workout.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val topOffset:Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The offset applies to every item including the first, so the list also starts with this
        // gap.
        outRect.top = topOffset
        outRect.right = 0
        outRect.bottom = 0
        outRect.left = 0
    }
}
