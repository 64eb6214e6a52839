/*
 * Lays its children out left to right and wraps to a new line when the next child would pass the
 * width minus padding. The reported size is the widest line and the sum of the line heights.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class WarpLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Space a line may fill: the offered width minus horizontal padding. Child margins are not
        // counted anywhere in this layout.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var width = 0
        var height = 0
        var lineWidth = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // measureChild gives each child the parent's specs less this view's padding, so a
            // single child can be as wide as a whole line.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A new line starts before a child that would overflow, but never while the line is
            // empty, so an over-wide child sits alone on its line. For example, with maxWidth 300
            // and widths 120, 120 and 100, the lines are 240 and 100 wide and the width is 240.
            if (lineWidth > 0 && lineWidth + child.measuredWidth > maxWidth) {
                width = maxOf(width, lineWidth)
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        // The last line is never closed inside the loop, so its width and height are counted here.
        width = maxOf(width, lineWidth) + paddingLeft + paddingRight
        height += lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // This uses the same wrap rule as onMeasure, with left > paddingLeft standing for
            // lineWidth > 0, so the lines match the measured height. Children sit top-aligned in
            // their line.
            if (left > paddingLeft && left + child.measuredWidth > maxRight) {
                left = paddingLeft
                top += lineHeight
                lineHeight = 0
            }
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            left += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
