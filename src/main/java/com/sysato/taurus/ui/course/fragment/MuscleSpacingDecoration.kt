/*
 * Horizontal spacing for the muscle list. Items are 8dp apart, and both ends of the list get 20dp
 * of padding.
 */
package com.sysato.taurus.ui.course.fragment

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.utils.ScreenUtils

/**
 * item 间隔
 */
class MuscleSpacingDecoration(context: Context, fragment: CourseDetailMuscleFragment) : RecyclerView.ItemDecoration() {
    /**
     * Pixel sizes are converted from dp once, at construction.
     */
    val dp8 = ScreenUtils.dp2px(context, 8)
    val dp20 = ScreenUtils.dp2px(context, 20)

    //获取信息
    val size = fragment.mCourseDetailInfo?.muscles?.size

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Example with 3 muscles: item 0 gets left 20dp, item 1 gets left 8dp, and item 2 gets
        // left 8dp and right 20dp.
        val position = parent.getChildAdapterPosition(view)
        //头部
        if (position == 0) {
            outRect.left = dp20
        } else {
            outRect.left = dp8
        }
        //尾部
        if (size != null && position == size - 1) {
            // size is fixed at construction, so the trailing 20dp follows that count and not the
            // adapter's current count.
            outRect.right = dp20
        } else {
            outRect.right = 0
        }
    }
}
