/*
 * Draws a horizontal row of small filled grey dots across the view's width, vertically centered,
 * as a dotted ellipsis. Each dot has a radius of 0.75dp and centers are spaced radius plus a 2.5dp
 * gap apart. onDraw starts from the left edge and recursively places dots until the next one would
 * overflow the right edge.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils

/**
 * @description: 圆形省略号
 */
class CircleEllipsisView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var radius = 0F
    private var cursorX = 0F
    private var gap = 0F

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

    private fun initPaint() {
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.color_CCCCCC)
        radius = ScreenUtils.dp2pxFloat(context, 0.75F)
        gap = ScreenUtils.dp2pxFloat(context, 2.5F)
        // Starting at radius puts the first dot flush against the left edge.
        cursorX = radius
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircle(canvas)
        // Reset after each pass, because drawCircle advances the cursor and the next onDraw must
        // start from the left again.
        cursorX = radius
    }

    private fun drawCircle(canvas: Canvas?) {
        // Stops once a dot would cross the right edge. At density 1 with width 10, centers fall at
        // 0.75, 4 and 7.25; the next at 10.5 exceeds 9.25, so three dots are drawn.
        if (cursorX > measuredWidth - radius) {
            return
        }
        canvas?.drawCircle(cursorX, measuredHeight / 2F, radius, paint)
        cursorX += (radius + gap)
        // Recurses once per dot, so the recursion depth grows with the width.
        drawCircle(canvas)
    }
}
