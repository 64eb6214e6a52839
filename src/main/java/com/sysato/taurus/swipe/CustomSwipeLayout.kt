/*
 * Clips this SwipeLayout's children to a rounded rectangle covering the whole view. onSizeChanged
 * rebuilds two paths at the new size: a plain rectangle and a rounded rectangle. dispatchDraw
 * intersects the first with the second, clips the canvas to the result, draws the children and
 * then restores the canvas.
 */
package com.sysato.taurus.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.util.AttributeSet
import com.sysato.taurus_base.utils.ScreenUtils

class CustomSwipeLayout : SwipeLayout {

    private var cornerRadius: Float = 0.0f
    private val rectPath = Path()
    private val roundRectPath = Path()
    private val drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, def: Int) : super(context, attributeSet, def)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectPath.reset()
        roundRectPath.reset()
        // A radius of 0 counts as unset and becomes 5 dp. Nothing else assigns cornerRadius, so
        // after the first size change it is never 0 and the clip always applies.
        if (this.cornerRadius == 0.0f) {
            this.cornerRadius = ScreenUtils.dp2px(context, 5).toFloat()
        }

        roundRectPath.addRoundRect(
            0.0f, 0.0f, w.toFloat(), h.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW
        )
        rectPath.addRect(0.0f, 0.0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas?.drawFilter = this.drawFilter
        if (this.cornerRadius != 0.0f) {
            // The save pairs with the restore after the children draw, so the clip stays off
            // whatever is drawn after this view.
            canvas?.save()
            rectPath.op(roundRectPath, Path.Op.INTERSECT)
            canvas?.clipPath(rectPath)
        }
        super.dispatchDraw(canvas)
        if (this.cornerRadius != 0.0f) {
            canvas?.restore()
        }
    }
}
