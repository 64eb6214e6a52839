/*
 * On/off switch of the settings screens: a CompoundButton (so checked state, listeners and the
 * checked binding adapter work as usual) drawn as a rounded track with a white knob. setChecked
 * moves the knob at once; startAnimate slides it from the other side to the current state.
 */
package com.sysato.taurus.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton
import com.sysato.taurus_base.utils.ScreenUtils

class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundButton(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val evaluator = ArgbEvaluator()
    private var animator: ValueAnimator? = null

    /**
     * Knob position: 0 is off (start), 1 is on (end).
     */
    private var progress = 0f

    init {
        isClickable = true
        progress = if (isChecked) 1f else 0f
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        animator?.cancel()
        progress = if (checked) 1f else 0f
        invalidate()
    }

    fun startAnimate() {
        animator?.cancel()
        val target = if (isChecked) 1f else 0f
        animator = ValueAnimator.ofFloat(1f - target, target).apply {
            duration = 200
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(ScreenUtils.dp2px(context, 44), widthMeasureSpec),
            resolveSize(ScreenUtils.dp2px(context, 26), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        rect.set(0f, 0f, w, h)
        paint.color = evaluator.evaluate(progress, OFF_TRACK_COLOR, ON_TRACK_COLOR) as Int
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(h / 2 + (w - h) * progress, h / 2, h / 2 - ScreenUtils.dp2px(context, 2), paint)
    }

    private companion object {
        const val ON_TRACK_COLOR = 0xFF374D9D.toInt()
        const val OFF_TRACK_COLOR = 0xFFD8D8D8.toInt()
    }
}
