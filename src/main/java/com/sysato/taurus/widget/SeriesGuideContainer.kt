/*
 * A CardView that slides in from the right and fades in on its first draw, stays for five seconds,
 * then slides and fades out on its own. A left swipe or a fast leftward fling can dismiss it early
 * through forceExistAnim. The entered flag makes the entrance run only once, and exited stops any
 * further dismissal and touch handling. Detaching cancels every running set. The exit set is
 * created only when the enter set ends, so the two run one after the other rather than together.
 */
package com.sysato.taurus.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.cardview.widget.CardView
import com.sysato.taurus_base.utils.BezierInterpolator
import kotlin.math.abs

class SeriesGuideContainer:CardView {
    constructor(context: Context):this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?):this(context, attributeSet,-1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr){
    }

    private var enterAnimSet:AnimatorSet ?= null
    private var existAnimSet:AnimatorSet?=null
    private var forceExistAnimSet:AnimatorSet?=null
    /**
     * Set once the view has left, either when the automatic exit ends or when a forced exit
     * starts. After that, touches are ignored.
     */
    private var exited = false
    private var entered = false
    private var velocityTracker:VelocityTracker ?= null
	
    private var swipeThreshold = 0f
    private var touchDownX = 0f
	
    private fun enterAnim(){
        // Starts one full width to the right and moves to its resting place over 400ms, while
        // fading in over the first 200ms.
        val translationAnim = ObjectAnimator.ofFloat(this, View.TRANSLATION_X,measuredWidth.toFloat(),0f).apply {
            duration = 400L
            interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
        }
        val alphaAnim = ObjectAnimator.ofFloat(this, View.ALPHA,0f,1f).apply {
            duration  = 200L
            interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
        }
        enterAnimSet = AnimatorSet().apply {
            playTogether(translationAnim, alphaAnim)
            addListener(object :Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                // Chains the delayed exit when the entrance finishes. A cancelled entrance also
                // reaches this callback, because Animator.cancel reports onAnimationEnd.
                override fun onAnimationEnd(animation: Animator) {
                    existAnim()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }


    }

    private fun existAnim(){
        val translationAnim = ObjectAnimator.ofFloat(this,View.TRANSLATION_X,0f,measuredWidth.toFloat()).apply {
            duration = 300L
            interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
        }
        val alphaAnim = ObjectAnimator.ofFloat(this,View.ALPHA,1f,0f).apply {
            duration = 300L
            interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
        }
        existAnimSet = AnimatorSet().apply {
            // The 5000ms start delay is how long the card stays before it leaves.
            startDelay = 5000L
            playTogether(translationAnim, alphaAnim)
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    exited = true
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }


    }

    /**
     * exited is set first, so repeated calls or later touches do nothing.
     */
    fun forceExistAnim(){
        if(exited.not()){
            exited = true
            // Cancelling the enter set fires its end callback, which starts a fresh exit set. The
            // cancel of existAnimSet that follows then stops that new set, so the two cancels must
            // stay in this order.
            stopEnterExistAnim()
            val translationAnim = ObjectAnimator.ofFloat(this, View.TRANSLATION_X,0f,this.measuredWidth.toFloat()).apply {
                duration = 300L
                interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
            }
            val alphaAnim = ObjectAnimator.ofFloat(this,View.ALPHA,1f,0f).apply {
                duration = 300L
                interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
            }
            forceExistAnimSet = AnimatorSet().apply {
                playTogether(translationAnim, alphaAnim)
                start()
            }
        }
    }


    override fun dispatchDraw(canvas: Canvas?) {
        // The threshold is set during a draw because measuredWidth is known by then. A 900px-wide
        // card needs a 300px drag. A zero width keeps the threshold at zero, and it is set again
        // on the next draw.
        if(swipeThreshold ==0F)swipeThreshold =measuredWidth/3f
        if(entered.not()){
            entered = true
            enterAnim()
        }
        super.dispatchDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopEnterExistAnim()
        forceExistAnimSet?.cancel()
    }


    private fun stopEnterExistAnim(){
        enterAnimSet?.cancel()
        existAnimSet?.cancel()
    }
    /**
     * Every event is consumed, even after exit. On release, the card is dismissed when the drag
     * covers the threshold in either direction or the x velocity is at or below -0.3. It is not
     * dismissed while an enter or exit set is still running.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if(exited.not()){
            when(event?.action){
                MotionEvent.ACTION_DOWN->{
                    addVelocityTracker(event)
                    touchDownX = event.x
                }
                MotionEvent.ACTION_MOVE->{
                    addVelocityTracker(event)
                }
                MotionEvent.ACTION_UP->{
                    velocityTracker?.addMovement(event)
                    val dx = event.x-touchDownX
                    val vX  = getXScrollVelocity()
                    recycleVelocityTracker()
                    if(abs(dx)>=swipeThreshold|| (vX!=null&&vX<=-0.3f)){
                        enterAnimSet?.run {
                            if(isRunning)return true
                        }
                        existAnimSet?.run {
                            if(isRunning)return true
                        }
                        forceExistAnim()
                    }
                }
            }
        }
        return true
    }

    private fun addVelocityTracker(event: MotionEvent){
        if(velocityTracker ==null){
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun getXScrollVelocity() :Float?{
        // A unit of 1000 gives pixels per second. The result is null when no tracker was obtained
        // for this gesture.
        velocityTracker?.computeCurrentVelocity(1000)
        return velocityTracker?.xVelocity
    }



}
