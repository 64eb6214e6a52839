/*
 * Replaces TagFlowLayout's measuring with a flow-wrap measure. It first hides any tag wrapper
 * whose inner view is GONE, so hidden tags take no space. It then walks the visible children and
 * packs them left to right into lines that fit the width minus padding. The reported size is the
 * widest line and the sum of the line heights. Only measuring is overridden; placing the children
 * is left to the parent class.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.TagView

class WarpTagFlowLayout : TagFlowLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * super.onMeasure is not called, so the setMeasuredDimension call at the end gives the only
     * size this view reports.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val childCount = this.getChildCount()

        for (i in 0 until childCount) {
            // Every child is cast to TagView, so a child of any other type throws here. This loop
            // only hides wrappers and never restores them.
            val tagView = this.getChildAt(i) as TagView
            if (tagView.visibility != View.GONE) {
                if (tagView.getTagView().visibility == View.GONE) {
                    tagView.visibility = View.GONE
                }
            }
        }

        val sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        var width = 0
        var height = 0
        //记录每一行的宽度，width不断取最大宽度
        var lineWidth = 0
        //每一行的高度，累加至height
        var lineHeight = 0
        // Example: with 300px available and children 120px wide and 40px tall with no margins, the
        // first two fill 240px. The third would make 360px, so it starts a new line. The result is
        // width 240 and height 80, plus padding unless the spec is EXACTLY.
        for (i in 0 until childCount) {
            val child = this.getChildAt(i)
            if (child.getVisibility() == GONE) {
                // A GONE last child must still close the open line, or the final line's width and
                // height would be dropped.
                if (i == childCount - 1) {//如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
                    width = Math.max(lineWidth, width)
                    //最后一行的高度也应该累加
                    height += lineHeight
                }
                continue
            }
            //测量子view
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec)
            //获取子view的宽度和高度
            val cWidth = child.getMeasuredWidth()
            val cHeight = child.getMeasuredHeight()
            // Children must carry MarginLayoutParams or this cast throws. A child wider than the
            // whole line still gets a line of its own: if it comes first, the wrap test passes
            // with lineWidth 0 and adds an empty line of height 0.
            val lp = child.getLayoutParams() as MarginLayoutParams

            //childView所占的测量宽度[左右margin + 宽度]（包含实际宽度和分配的宽度）
            val childWidth = cWidth + lp.leftMargin + lp.rightMargin
            //childView所占的测量高度
            val childHeight = cHeight + lp.topMargin + lp.bottomMargin

            //这里的顺序要注意：如果我们先换行然后再累加，最后一行的宽度就没有累加进去
            //换行主要看两个条件：
            //其一：如果宽度模式为UNSPECIFIED，则不换行
            //否则：当前行的宽度加上下一个child的宽度超过了我们的总宽度，换行
            if (widthMode != View.MeasureSpec.UNSPECIFIED && lineWidth + childWidth > sizeWidth - paddingLeft - paddingRight) {
                //记录当前的最大宽度
                width = Math.max(width, lineWidth)
                //换行
                lineWidth = childWidth
                //累加高度
                height += lineHeight
                //叠加当前行的高度（此时你们的child已经更换了，最大高度也应该是当前child的）
                lineHeight = childHeight
            } else {
                //累加宽度
                lineWidth += childWidth
                //记录高度
                lineHeight = Math.max(lineHeight, childHeight)
            }

            //如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width)
                //最后一行的高度也应该累加
                height += lineHeight
            }

        }

        // EXACTLY keeps the parent's size; the other modes report the content size plus padding.
        setMeasuredDimension(
            if (widthMode == View.MeasureSpec.EXACTLY) sizeWidth else width + paddingLeft + paddingRight,
            if (heightMode == View.MeasureSpec.EXACTLY) sizeHeight else height + paddingTop + paddingBottom
        )
    }
}
