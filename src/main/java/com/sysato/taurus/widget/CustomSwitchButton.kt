/*
 * A two-state toggle that paints a rounded track with a circular knob, plus a greyed UNCHECKED
 * state that ignores taps. Taps go through onClick to handleSwitch, which flips the state,
 * animates knob position and track colour together and then notifies the SwitchCallback. Setting
 * currentState instead jumps straight to the end values, with no animation and no callback. Knob
 * positions come from onSizeChanged, so the knob is only placed correctly once the view has a
 * size.
 */
package com.sysato.taurus.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils

class CustomSwitchButton : View, View.OnClickListener {
    /**
     * Checked only by handleSwitch; it blocks taps but does not change how the switch is drawn.
     */
    private var enabled: Boolean = true
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initPaint()
    }

    private var closedBallX = 0F
    private var openBallX = 0F
    /**
     * Drawn x of the knob centre; the animator moves it between closedBallX and openBallX.
     */
    private var currentBallX = 0F

    private var ballColor = 0
    private var uncheckedBallColor = 0
    private var openTrackColor = 0
    private var uncheckedTrackColor = 0

    private var currentTrackColor = 0
    private var ballRadius = 0F
    private var trackRadius = 0F
    /**
     * Null until the first size change, so no track is drawn before layout.
     */
    private var trackRect : RectF? = null

    private val paint = Paint()

    private var state = State.CLOSE
    var currentState : State
        get() = state
        set(value){
            try {
                // Cancelling first stops a running animation from overwriting the position and
                // colour set below.
                animatorSet?.cancel()
            }catch (e : Exception){
                e.printStackTrace()
            }
            state = value
            // UNCHECKED changes neither position nor colour here; the draw methods swap in the
            // unchecked colours and the knob stays where it was.
            if (state == State.CLOSE){
                currentTrackColor = uncheckedTrackColor
                currentBallX = closedBallX
            } else if (state == State.OPEN){
                currentTrackColor = openTrackColor
                currentBallX = openBallX
            }
            postInvalidate()
        }

    private fun initPaint() {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        uncheckedTrackColor = ContextCompat.getColor(context, R.color.color_26FFFFFF)
        uncheckedBallColor = ContextCompat.getColor(context, R.color.color_80FFFFFFF)
        openTrackColor = ContextCompat.getColor(context, R.color.color_374D9D)
        ballColor = ContextCompat.getColor(context, R.color.color_FFFFFF)
        trackRadius = ScreenUtils.dp2px(context, 100).toFloat()
        currentTrackColor = uncheckedTrackColor
        setOnClickListener(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val margin = ScreenUtils.dp2px(context, 5)
        // Example: h = 40 and a 5dp margin of 10px give closedBallX = 20 and ballRadius = 10, and
        // for w = 100 openBallX = 80, so the knob sits 10px inside each end.
        closedBallX = (h / 2).toFloat()
        ballRadius = ((h - margin * 2) / 2).toFloat()
        openBallX = w - closedBallX
        // Re-places the knob from the current state so a resize does not leave it at the old
        // size's coordinates.
        currentBallX = if (state == State.CLOSE || state == State.UNCHECKED) {
            closedBallX
        } else {
            openBallX
        }
        trackRect = RectF(0F, 0F, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas?) {
        drawSwitchBg(canvas)
        drawSwitchBall(canvas)
    }

    private fun drawSwitchBall(canvas: Canvas?) {
        paint.color = if (state == State.UNCHECKED) uncheckedBallColor else ballColor
        canvas?.drawCircle(currentBallX, height / 2F, ballRadius, paint)
    }

    private fun drawSwitchBg(canvas: Canvas?) {
        paint.color = if (state == State.UNCHECKED) uncheckedTrackColor else currentTrackColor
        trackRect?.run {
            canvas?.drawRoundRect(this, trackRadius, trackRadius, paint)
        }
    }

    private var animatorSet: AnimatorSet? = null

    override fun onClick(v: View?) {
        handleSwitch()
    }

    private fun handleSwitch() {
        // State changes before the animation starts, so the callback and every frame drawn during
        // it already see the new state.
        if (state == State.UNCHECKED || !enabled) return
        state = when (state) {
            State.CLOSE -> State.OPEN
            else -> State.CLOSE
        }
        if (state == State.CLOSE) {
            animate(openBallX, closedBallX, openTrackColor, uncheckedTrackColor)
        } else {
            animate(closedBallX, openBallX, uncheckedTrackColor, openTrackColor)
        }
        // isClosed is true when the tap has just turned the switch off.
        switchCallback?.onSwitchCallback(state == State.CLOSE)
    }

    private fun animate(fromX : Float, toX: Float, fromColor: Int, toColor: Int) {
        val ballAnimator = ValueAnimator.ofFloat(fromX, toX)
        ballAnimator.addUpdateListener {
            currentBallX = it.animatedValue as Float
            postInvalidate()
        }
        val trackAnimator = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
        trackAnimator.addUpdateListener {
            currentTrackColor = it.animatedValue as Int
            postInvalidate()
        }
        // Each tap builds a new set and keeps it so the currentState setter can cancel it.
        animatorSet = AnimatorSet()
        (animatorSet as AnimatorSet).playTogether(ballAnimator, trackAnimator)
        (animatorSet as AnimatorSet).duration = 200
        (animatorSet as AnimatorSet).addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationStart(animation: Animator?) {
                // Clicks stay blocked for the 200ms run so a second tap cannot start a competing
                // animation; onAnimationEnd also fires after cancel, which restores clicking.
                isClickable = false
            }

            override fun onAnimationEnd(animation: Animator?) {
                isClickable = true
            }
        })
        (animatorSet as AnimatorSet).start()
    }

    fun setEnable(enable: Boolean) {
        enabled = enable
    }

    private var switchCallback: SwitchCallback? = null

    fun setSwitchCallback(switchCallback: SwitchCallback) {
        this.switchCallback = switchCallback
    }

    interface SwitchCallback{
        fun onSwitchCallback(isClosed: Boolean)
    }

    enum class State{
        CLOSE,
        OPEN,
        UNCHECKED
    }
}
