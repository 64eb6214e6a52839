/*
 * Draws a circle behind a FrameLayout's children, as a ring or a filled disc. Its color is white,
 * a fixed purple or a two-color sweep gradient. The style and color mode come from the
 * OutCircleStyle attributes at construction, or later from resetBg. dispatchDraw turns them into
 * settings on one shared Paint on every pass, draws the circle, then lets the children draw on
 * top. The circle is centered in the measured bounds with a radius of half the width, so its size
 * follows the width even when the height differs.
 */
package com.sysato.taurus_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus_common.R

class OutCircleView : FrameLayout {
    /**
     * This stays 0 when the attributes choose fill, and dispatchDraw reads 0 as full radius.
     */
    private var strokeWidth = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var colorMode = MODE_COLOR_WHITE
    private var drawStyle = MODE_DRAW_STROKE

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint(attrs, defStyleAttr)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    private fun initPaint(attrs: AttributeSet?, defStyleAttr: Int) {
        paint.isDither = true
        val a: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.OutCircleStyle, defStyleAttr, 0)
        if (a.getBoolean(R.styleable.OutCircleStyle_circleStroke, true)) {
            drawStyle = MODE_DRAW_STROKE
            strokeWidth = a.getDimension(R.styleable.OutCircleStyle_circleStrokeWidth, 1.5f)
        } else {
            drawStyle = MODE_DRAW_FILL
        }
        // The attribute values 1, 2 and 3 map to the constants for white, gradient and normal. Any
        // other value keeps the white default.
        when (a.getInt(R.styleable.OutCircleStyle_circleColors, 1)) {
            1 -> {
                colorMode = MODE_COLOR_WHITE
            }
            2 -> {
                colorMode = MODE_COLOR_GRADIENT
            }
            3 -> {
                colorMode = MODE_COLOR_NORMAL
            }
        }
        a.recycle()
    }


    override fun dispatchDraw(canvas: Canvas?) {
        if (drawStyle == MODE_DRAW_STROKE) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
        } else {
            paint.style = Paint.Style.FILL
        }
        when (colorMode) {
            MODE_COLOR_WHITE -> {
                paint.color = ContextCompat.getColor(context, R.color.color_FFFFFF)
            }
            MODE_COLOR_NORMAL -> {
                paint.color = ContextCompat.getColor(context, R.color.color_A59CD8)
            }
            MODE_COLOR_GRADIENT -> {
                // The gradient is centered on the view and goes from the first color to the second
                // over one full turn.
                @SuppressLint("DrawAllocation") val shader =
                    SweepGradient(
                        width / 2f, height / 2f, intArrayOf(
                            ContextCompat.getColor(context, R.color.color_9D80C7),
                            ContextCompat.getColor(context, R.color.color_B4CEF7)
                        ), floatArrayOf(0f, 1f)
                    )
                // Start the sweep at the top of the circle
                val matrix = Matrix().apply {
                    setRotate(-90f, measuredWidth / 2f, measuredHeight / 2f)
                }
                shader.setLocalMatrix(matrix)
                paint.shader = shader
            }
        }
        // A ring's radius shrinks by half the stroke width so its outer edge meets the bounds.
        // Width 100 and stroke 4 give radius 48, with the stroke spanning 46 to 50.
        if (strokeWidth == 0f) {
            canvas?.drawCircle(measuredWidth / 2f, measuredHeight / 2f, measuredWidth / 2f, paint)
        } else {
            canvas?.drawCircle(
                measuredWidth / 2f,
                measuredHeight / 2f,
                measuredWidth / 2f - strokeWidth / 2,
                paint
            );
        }
        // The paint is shared across passes, so the shader is cleared here. Otherwise a gradient
        // would still cover a solid color after resetBg switches modes.
        paint.shader = null
        super.dispatchDraw(canvas)
    }

    /**
     * This takes the companion MODE_ constants, not the attribute's 1 to 3 values. postInvalidate
     * may be called from any thread.
     */
    fun resetBg(strokeWidth: Float, drawStyle: Int, colorMode: Int) {
        this.strokeWidth = strokeWidth
        this.drawStyle = drawStyle
        this.colorMode = colorMode
        postInvalidate()
    }

    companion object {
        const val MODE_DRAW_STROKE = 1
        const val MODE_DRAW_FILL = 2
        const val MODE_COLOR_WHITE = 3
        const val MODE_COLOR_GRADIENT = 5
        const val MODE_COLOR_NORMAL = 4
    }

}
