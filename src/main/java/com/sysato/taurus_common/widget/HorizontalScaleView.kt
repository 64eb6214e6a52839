/*
 * A horizontal scale that draws a baseline along the top edge, with evenly spaced tick marks
 * hanging from it. Tick count, colours and widths come from XML attributes. onMeasure turns the
 * measured size into the tick spacing and the centre index, and onDraw depends on those values, so
 * drawing before measure uses the defaults of 0 and 1. Ticks reach two thirds of the height, while
 * the centre tick, present only for an odd count, is wider, uses its own colour and reaches the
 * full height.
 */
package com.sysato.taurus_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.sysato.taurus_common.R

class HorizontalScaleView : View {

    // view宽度
    private var viewWidth = 0
    private var viewHeight = 0

    //间隔线
    private var lineNum = 5

    //线间隔
    private var lineSpacing = 0

    @ColorRes
    private var lineColor: Int = R.color.color_B3B3B3

    @ColorRes
    private var middleLineColor: Int = R.color.color_E82B23
    private var lineWidth: Int = 1
    private var middleLineWidth: Int = 4
    private var linePaint = Paint()
    private var middleLineIndex = 1

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)

    @SuppressLint("ResourceAsColor")
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        context!!.obtainStyledAttributes(attrs, R.styleable.horizontalScaleView)
            .let { ta ->
                lineNum =
                    ta.getInteger(R.styleable.horizontalScaleView_hsv_lineNum, 5).takeIf { it > 2 }
                        ?: 3
                lineColor =
                    ta.getResourceId(R.styleable.horizontalScaleView_hsv_lineColor, R.color.color_B3B3B3)

                middleLineColor = ta.getResourceId(
                    R.styleable.horizontalScaleView_hsv_middleLineColor,
                    R.color.color_E82B23
                )
                lineWidth = ta.getInteger(R.styleable.horizontalScaleView_hsv_lineWidth, 1)
                middleLineWidth = ta.getInteger(R.styleable.horizontalScaleView_hsv_lineWidth, 4)
                ta.recycle()
            }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // Integer division, so the right edge can fall short: for a width of 400 and 5 lines the
        // spacing is 100, but for a width of 401 the extra pixel is lost.
        lineSpacing = viewWidth / (lineNum - 1)
        // With 5 lines the index is 2, the middle tick; with an even count there is no single
        // centre, and -1 makes both onDraw branches skip it.
        middleLineIndex = if (lineNum % 2 == 0) -1 else (lineNum / 2)
    }

    @SuppressLint("ResourceAsColor")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        linePaint.apply {
            strokeWidth = lineWidth.toFloat()
            color = ContextCompat.getColor(context, lineColor)
        }

        // 画外层线条
        canvas?.drawLine(0f, 0f, viewWidth.toFloat(), 0f, linePaint)

        // The centre index is skipped here and drawn last with its own paint, so it sits on top of
        // the baseline.
        for (i in 0 until lineNum) {
            // 划过中间的线
            if (i == middleLineIndex) {
                continue
            }
            // Tick 0 starts at x=0 so its stroke stays inside the view, and the others shift left
            // by half the line width to centre the stroke on the tick position.
            val startX = when (i) {
                0 -> 0f
                lineNum - 1 -> lineSpacing * i - lineWidth.toFloat()
                else -> lineSpacing * i - lineWidth.toFloat() / 2
            }
            canvas?.drawLine(startX, 0f, startX, viewHeight.toFloat() * 2 / 3, linePaint)
        }

        if (middleLineIndex != -1) {
            linePaint.apply {
                strokeWidth = middleLineWidth.toFloat()
                color = ContextCompat.getColor(context, middleLineColor)
            }
            // For example, with a spacing of 100, index 2 and a width of 4, the centre tick is
            // drawn at x=198.
            val startX = lineSpacing * middleLineIndex - middleLineWidth / 2f
            canvas?.drawLine(startX, 0f, startX, viewHeight.toFloat(), linePaint)
        }
    }

}
