/*
 * Horizontal spacing for the home sections' inner lists, added through
 * HomeViewModel.setItemDecoration only when a list has no decoration yet.
 */
package com.sysato.taurus_main.home.model

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.utils.ScreenUtils

class HorizontalItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    /**
     * 第一个item marginLeft = 16, 最后一个item marginRight = 16
     * 其他item marginLeft = 12
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val spacingStart = ScreenUtils.dp2px(recyclerView.context, 12)
        val spacingEnd = ScreenUtils.dp2px(recyclerView.context, 16)
        // 12 dp is the default left offset, and it also applies to a view whose adapter position
        // is not known.
        outRect.left = spacingStart
        parent.adapter?.apply {
            // With 3 items: position 0 gets 16 dp on the left, 1 gets 12 dp on the left, and 2
            // gets 12 dp on the left and 16 dp on the right. A single item matches only the first
            // branch, so it gets 16 dp on the left and no right offset.
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.left = spacingEnd
                }
                this.itemCount - 1 -> {
                    outRect.right = spacingEnd
                }
            }
        }
    }
}
