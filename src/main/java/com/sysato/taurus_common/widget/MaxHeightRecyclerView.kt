/*
 * Caps the list's measured height at a pixel limit. The limit comes from the maxHeight attribute
 * or from setMaxHeight, and zero or below leaves the parent's height spec unchanged.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_common.R

class MaxHeightRecyclerView : RecyclerView {
    /**
     * The one-argument constructor never reads attributes, so it starts at 0, which means no cap.
     */
    private var maxHeight = 0

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        this.requestLayout()
    }

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // getLayoutDimension also accepts match_parent or wrap_content, which come back as
        // negative constants and so leave the list uncapped.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Limit the height to maxHeight when one is set
        val newHeightSpec = if (maxHeight > 0) {
            // This replaces the parent's spec rather than combining with it. With maxHeight 400
            // the list measures up to 400 px, whatever the parent offered.
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, newHeightSpec)
    }

}
