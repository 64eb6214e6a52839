/*
 * Container that paints a vertical gradient background behind its children, running from
 * color_0B0C11 at the top to color_191A21 at the bottom. The background is drawn in dispatchDraw
 * before the children, so they always render on top of it.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus.R

/**
 * @description: 课程播放实体
 */
class CoursePlayContainer : ConstraintLayout {
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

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
        bgPaint.isDither = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The order matters: drawing after super would cover the children.
        drawBg(canvas)
        super.dispatchDraw(canvas)
    }


    private fun drawBg(canvas: Canvas?) {
        // A new gradient is built on every draw so it always spans the current measured height;
        // CLAMP repeats the end colors beyond that range.
        val linearGradient = LinearGradient(
            0F,
            0F,
            0F,
            measuredHeight.toFloat(),
            ContextCompat.getColor(context, R.color.color_0B0C11),
            ContextCompat.getColor(context, R.color.color_191A21),
            Shader.TileMode.CLAMP
        )
        bgPaint.shader = linearGradient
        // Fills the whole measured area, so the gradient covers the full container.
        canvas?.drawRect(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat(), bgPaint)
    }

}
