/*
 * A TextView whose background is a filled card shape, with a rounded top-left corner and a slanted
 * right edge that curves into the bottom. The fill colour comes from the cardBg attribute or from
 * setBg, and the shape is drawn before the text so the text appears on top.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.R

class LeftTopCardTextView : androidx.appcompat.widget.AppCompatTextView {

    private val cardPath = Path()
    private val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LeftTopCardTextStyle,
            defStyleAttr, 0
        )
        // Falls back to color_6797E4 when the cardBg attribute is not set.
        cardPaint.color = typedArray.getColor(R.styleable.LeftTopCardTextStyle_cardBg,
            ContextCompat.getColor(context, R.color.color_6797E4))
        typedArray.recycle()
    }


    fun setBg(@ColorRes resId: Int) {
        cardPaint.color = ContextCompat.getColor(context, resId)
        // The view redraws so the new colour shows at once.
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        // Each onDraw rebuilds the outline in cardPath from scratch, and a fill closes the outline back
        // to the start at the bottom-left.
        val edge = ScreenUtils.dp2px(context, 8).toFloat()
        val edgeWidth = width.toFloat()
        val edgeHeight = height.toFloat()
        cardPath.reset()
        cardPath.moveTo(0f, edgeHeight)
        cardPath.lineTo(0f, edge)
        cardPath.quadTo(0f, 0f, edge, 0f)
        cardPath.lineTo(edgeWidth, 0f)
        // For example, with edge=24, width=200 and height=60, the slant runs from (200,0) to
        // (186.55,48), and the curve that follows ends at (164,60) on the bottom edge.
        cardPath.lineTo(edgeWidth - 1 * edge / 2 - 1.45f, edgeHeight - edge / 2)
        cardPath.quadTo(edgeWidth - 3 * edge / 4f,
            edgeHeight,
            edgeWidth - edge - 1 * edge / 2,
            edgeHeight)
        canvas?.drawPath(cardPath, cardPaint)
        // Calling super last paints the text over the shape.
        super.onDraw(canvas)
    }
}
