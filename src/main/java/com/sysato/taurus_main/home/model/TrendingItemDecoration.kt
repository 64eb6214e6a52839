/*
 * Adds vertical spacing to the trending list rows.
 */
package com.sysato.taurus_main.home.model

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.utils.ScreenUtils

class TrendingItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    /**
     * Every row gets 16 dp below it except the last, which gets 0, so space appears only between
     * rows. With 4 items, positions 0 to 2 get 16 dp and position 3 gets none. Nothing is set
     * while the list has no adapter.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val spacingBottom = ScreenUtils.dp2px(recyclerView.context, 16)
        parent.adapter?.apply {
            if (parent.getChildAdapterPosition(view) != (this.itemCount - 1)) {
                outRect.bottom = spacingBottom
            } else {
                outRect.bottom = 0
            }
        }
    }
}
