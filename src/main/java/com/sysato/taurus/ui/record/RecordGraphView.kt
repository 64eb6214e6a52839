/*
 * Draws one column of a combined line-and-bar chart: a point with half-lines toward the
 * neighbouring columns and a gradient fill beneath them, plus a bar with a rounded top rising from
 * the bottom. Callers set the public fields and the selection flag, then redraw; onDraw recomputes
 * all geometry from the measured size before any helper reads it. The helpers share one Paint, so
 * each sets its own style, colour and width and clears any shader or mask filter it adds.
 */
package com.sysato.taurus.ui.record

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils

class RecordGraphView : View {
    private val paint = Paint()
    private var topY = 0f
    private var centerX = 0f
    private var foldCenterY = 0f
    private var barTop = 0f
    private var mainColor = 0
    private var gradientEndColor = 0
    private var dimColor = 0
    private var valueScale = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    private var innerRadius = 0f
    private var outerRadius = 0f
    private var lineWidth = 0f
    private var barWidth = 0f
    private var barCornerRadius = 0f

    var mDrawLeftLine = true
    var mDrawRightLine = true
    /**
     * Consulted only when neither half-line is drawn; the point is then drawn alone.
     */
    var mDrawOutLine = false

    /**
     * Shared maximum for fold and bar values; onDraw turns 0 into 1 in this field to avoid
     * dividing by zero.
     */
    var mMaxValue: Long = 0
    var mCurrentFoldValue = 0 //当前折线的图表值
    var mCurrentBarValue: Long = 0 //当前柱状图的图表值
    var mLastFoldValue = 0
    var mNextFoldValue = 0

    var mDrawFold = true
    var mDrawBar = true

    /**
     * Selected switches the point to a blurred, filled circle and the bar to a solid fill.
     */
    private var centerSelected = false//当前是否是选中状态

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initPaint()
    }

    /**
     * Run by every constructor so colours and dp sizes are ready before the first draw.
     */
    private fun initPaint() {
        with(paint) {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }
        mainColor = ContextCompat.getColor(context, R.color.color_FF6554)
        gradientEndColor = ContextCompat.getColor(context, R.color.color_0000274C)
        dimColor = ContextCompat.getColor(context, R.color.color_00274C)
        barCornerRadius = ScreenUtils.dp2px(context, 6f).toFloat()
        lineWidth = ScreenUtils.dp2px(context, 1.5f).toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (mDrawFold || mDrawBar) {
            viewWidth = measuredWidth
            viewHeight = measuredHeight

            // Sizes scale with height in 564ths: a 564 px tall view gives topY 45 and radii 9 and
            // 18, and the bar takes 14/38 of the width.
            topY = viewHeight * 45 / 564f
            innerRadius = viewHeight * 9 / 564f
            outerRadius = viewHeight * 18 / 564f
            barWidth = viewWidth * 14 / 38f
            centerX = (viewWidth / 2).toFloat()

            if (mMaxValue == 0L) {
                mMaxValue = 1
            }
            // Usable height drops topY at both ends plus another 36/564; height 564 and maximum 10
            // give (564 - 90 - 36) / 10 = 43.8 px per unit.
            valueScale = (viewHeight - 2 * topY - viewHeight * 36 / 564f) / mMaxValue
            // Value 0 sits just above the bottom margin and mMaxValue at topY; with the numbers
            // above, value 5 lands at 564 - 219 - 45 - 36 = 264.
            foldCenterY = viewHeight - valueScale * mCurrentFoldValue - topY - viewHeight * 36 / 564f
            // Bars use their own scale, with 0 at height - topY and mMaxValue at the top edge, so
            // a full bar reaches higher than the highest point.
            barTop = viewHeight - topY - (viewHeight - topY) / mMaxValue * mCurrentBarValue
        }

        if (mDrawFold) {
            // The circle is drawn after the lines so it covers their ends.
            if (mDrawLeftLine || mDrawRightLine) {
                drawFoldGraph(canvas)
                drawFoldCircle(canvas)
            } else if (mDrawOutLine) {
                drawFoldCircle(canvas)
            }
        }

        // A zero bar value skips the bar entirely.
        if (mDrawBar && mCurrentBarValue != 0L) {
            drawBarGraph(canvas)
        }
    }

    /**
     * Selected: an outerRadius circle with a SOLID blur of twice that radius, the filter cleared
     * afterwards for the shared Paint. Otherwise a dimColor disc ringed in mainColor, both at
     * innerRadius.
     */
    private fun drawFoldCircle(canvas: Canvas?) {
        if (centerSelected) {
            paint.color = mainColor
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL_AND_STROKE
            val radius = 2 * outerRadius
            val blurMaskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID)
            paint.maskFilter = blurMaskFilter
            canvas?.drawCircle(centerX, foldCenterY, outerRadius, paint)
            paint.maskFilter = null
        } else {
            paint.color = dimColor
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL
            canvas?.drawCircle(centerX, foldCenterY, innerRadius, paint)

            paint.color = mainColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = lineWidth
            canvas?.drawCircle(centerX, foldCenterY, innerRadius, paint)
        }
    }

    /**
     * Each half-line aims at valueY, where the average of this value and the neighbour's would
     * sit, at the view edge; the neighbour computes the same average, so the segments meet across
     * columns. valueY uses the same mapping as foldCenterY, written from the top.
     */
    private fun drawFoldGraph(canvas: Canvas?) {
        paint.style = Paint.Style.FILL
        paint.color = mainColor
        paint.strokeWidth = lineWidth
        if (mDrawLeftLine) {
            val avgFoldValue: Float = (mCurrentFoldValue + mLastFoldValue) / 2f
            val boundaryX = 0f
            val startX = boundaryX - 10 //稍微向外侧偏移一点
            val startY = viewHeight.toFloat()
            val valueY = valueScale * (mMaxValue - avgFoldValue) + topY
            val endX = centerX
            val endY = foldCenterY
            //计算左侧折线延长到控件边界外侧时的纵坐标
            val leftIntersectY: Float =
                ((valueY - endY) * 1f / (boundaryX - endX) * startX + (boundaryX * endY - endX * valueY) * 1f / (boundaryX - endX))
            // The line through (0, valueY) and the point, evaluated at x = -10: valueY 200 and a
            // point at (50, 264) give slope 1.28 and y = 200 - 12.8 = 187.2, where the stroke and
            // fill start.
            canvas?.drawLine(startX, leftIntersectY, endX, endY, paint)
            val path = Path()
            path.moveTo(startX, leftIntersectY)
            path.lineTo(endX, endY)
            path.lineTo(endX, startY)
            path.lineTo(startX, startY)
            path.close()
            // Fades from mainColor at topY to gradientEndColor at the zero line and is clamped
            // beyond; its coordinates are absolute, so neighbouring columns shade alike.
            val gradient =
                LinearGradient(
                    0f,
                    topY,
                    0f,
                    viewHeight - topY - viewHeight * 36 / 564f,
                    mainColor,
                    gradientEndColor,
                    Shader.TileMode.CLAMP
                )
            paint.shader = gradient
            canvas?.drawPath(path, paint)
            paint.shader = null
        }

        if (mDrawRightLine) {
            val avgFoldValue: Float = (mCurrentFoldValue + mNextFoldValue) / 2f
            val startX = centerX
            val startY = foldCenterY
            val valueY = valueScale * (mMaxValue - avgFoldValue) + topY
            val endX = viewWidth
            val endY = viewHeight.toFloat()
            //计算右侧侧折线与控件边界的交点
            val rightIntersectX =
                (endX + 10).toFloat() //稍微向外侧偏移一点

            // Mirror of the left side: the line through the point and (viewWidth, valueY),
            // evaluated 10 px past the right edge; centerX 50, width 100, point y 264 and valueY
            // 200 again give 187.2.
            val rightIntersectY: Float =
                ((valueY - startY) * 1f / (endX - startX) * rightIntersectX + (valueY * startX - endX * startY) * 1f / (startX - endX))
            canvas?.drawLine(startX, startY, rightIntersectX, rightIntersectY, paint)
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(rightIntersectX, rightIntersectY)
            path.lineTo(rightIntersectX, endY)
            path.lineTo(startX, endY)
            path.close()
            val gradient =
                LinearGradient(
                    0f,
                    topY,
                    0f,
                    viewHeight - topY - viewHeight * 36 / 564f,
                    mainColor,
                    gradientEndColor,
                    Shader.TileMode.CLAMP
                )
            paint.shader = gradient
            canvas?.drawPath(path, paint)
            paint.shader = null
        }
    }

    /**
     * Unselected bars shade from mainColor at their own top to dimColor at the bottom.
     */
    private fun drawBarGraph(canvas: Canvas?) {
        paint.style = Paint.Style.FILL
        if (centerSelected) {
            paint.color = mainColor
            drawBarRect(canvas)
        } else {
            val gradient =
                LinearGradient(
                    centerX - barWidth / 2f,
                    barTop,
                    centerX - barWidth / 2f,
                    viewHeight.toFloat(),
                    mainColor,
                    dimColor,
                    Shader.TileMode.CLAMP
                )
            paint.shader = gradient
            drawBarRect(canvas)
            paint.shader = null
        }
    }

    private fun drawBarRect(canvas: Canvas?) {
        val path = Path()
        val radii = FloatArray(8)

        // top-left, top-right: set to barCornerRadius
        radii[0] = barCornerRadius
        radii[1] = barCornerRadius
        radii[2] = barCornerRadius
        radii[3] = barCornerRadius

        // bottom-right, bottom-left: set to 0px
        radii[4] = 0f
        radii[5] = 0f
        radii[6] = 0f
        radii[7] = 0f
        // The bar spans barTop to the view bottom, centred and barWidth wide.
        path.addRoundRect(
            centerX - barWidth / 2,
            barTop,
            centerX + barWidth / 2,
            viewHeight.toFloat(),
            radii,
            Path.Direction.CW
        )
        canvas?.drawPath(path, paint)
    }

    /**
     * Only stores the flag; callers must redraw, as RecordGraphAdapter does with postInvalidate
     * after binding.
     */
    fun setCenterSelected(selected: Boolean) {
        centerSelected = selected
    }
}
