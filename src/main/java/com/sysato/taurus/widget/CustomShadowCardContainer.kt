/*
 * Draws a soft rounded-rectangle shadow behind the first child of a ConstraintLayout and clips all
 * drawing to rounded corners. onSizeChanged rebuilds the corner shape for each new size, and
 * dispatchDraw applies it on every frame, so clipping only starts after the first layout pass. The
 * shadow geometry is worked out once, on the first draw that finds a child, and is reused
 * afterwards.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils
import kotlin.math.max

class CustomShadowCardContainer : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initPaint()
    }

    /**
     * Zero means the shadow geometry is not worked out yet; dispatchDraw fills it in from the
     * first child.
     */
    private var shadowSize = 0F
    private val shadowPaint = Paint()
    private var radius = 0F
    private var shadowBounds = RectF()
    /**
     * Falls back to 5dp on the first size change, so after layout it is never zero and clipping
     * always applies.
     */
    private var cornerRadius = 0F
    private val clipPath = Path()
    private val roundRectPath = Path()
    private val drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG) // 设置抗锯齿模式

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        roundRectPath.reset()
        if (cornerRadius == 0F) cornerRadius = ScreenUtils.dp2px(context, 5).toFloat()
        roundRectPath.addRoundRect(0F, 0F, w.toFloat(), h.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)
        clipPath.addRect(0F, 0F, w.toFloat(), h.toFloat(), Path.Direction.CW)
    }

    private fun initPaint() {
        shadowPaint.isAntiAlias = true
        shadowPaint.isDither = true
        shadowPaint.color = ContextCompat.getColor(context, R.color.color_EEECEA)
        radius = ScreenUtils.dp2px(context, 5).toFloat()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawFilter = drawFilter
        if (cornerRadius != 0F) {
            canvas?.save()
            // Intersecting the full rectangle with the rounded one leaves the rounded shape;
            // repeating this every frame gives the same shape.
            clipPath.op(roundRectPath, Path.Op.INTERSECT)
            canvas?.clipPath(clipPath)
        }
        // The shadow fills the space left around the first child
        if (shadowSize == 0F) {
            val view = getChildAt(0)
            if(view != null) {
                val childWidth = view.measuredWidth
                val childHeight = view.measuredHeight
                // Example: a 120x100 container with a 100x90 child gives max(10, 20) = 20 as the
                // blur radius, and a shadow from x=10 to x=110 and y=0 to y=90.
                shadowSize = max(measuredHeight - childHeight, measuredWidth - childWidth) .toFloat()
                shadowBounds.left = (measuredWidth - childWidth) / 2F
                shadowBounds.top = 0F
                shadowBounds.right = measuredWidth - shadowBounds.left
                shadowBounds.bottom = childHeight.toFloat()
            }
            shadowPaint.setShadowLayer(shadowSize, 0F, 0F, ContextCompat.getColor(context, R.color.color_4D000000))
        }
        // Drawn before super.dispatchDraw so the children paint over it and only its blurred edge
        // shows.
        canvas?.drawRoundRect(shadowBounds, radius, radius, shadowPaint)
        super.dispatchDraw(canvas)
        if (cornerRadius != 0F) {
            canvas?.restore()
        }
    }
}
