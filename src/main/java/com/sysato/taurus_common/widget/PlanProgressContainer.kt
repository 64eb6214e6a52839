/*
 * A card that slides down and fades in on its first draw, stays for four seconds, then slides up
 * and fades out. enterAnim starts existAnim from its end callback. Both keep their AnimatorSet in
 * fields so stopEnterExistAnim and onDetachedFromWindow can cancel them. A drag of at least a
 * third of the card's height, or an upward velocity at release, dismisses it early through
 * forceExistAnim. The shared exited flag makes that happen once and then makes touches do nothing.
 */
package com.sysato.taurus_common.widget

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

class PlanProgressContainer : CardView {
    private var enterAnimatorSet: AnimatorSet? = null
    private var exitAnimatorSet: AnimatorSet? = null
    private var forceExitAnimatorSet: AnimatorSet? = null
    /**
     * This is set when the scheduled exit ends or a forced exit begins. Once it is true, touches
     * are consumed without effect.
     */
    private var exited = false
    private var entered = false
    private var velocityTracker: VelocityTracker? = null
    /**
     * This is computed in dispatchDraw because the height is known only after measuring.
     */
    private var dragThreshold = 0f
    private var touchDownY = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr)

    private fun enterAnim() {
        val translationAnimator =
            ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -168f - measuredHeight, 0f).apply {
                duration = 400L
                interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
            }

        val alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
            duration = 200L
            interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
        }
        enterAnimatorSet = AnimatorSet()
        enterAnimatorSet?.playTogether(translationAnimator, alphaAnimator)
        enterAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                existAnim()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
        enterAnimatorSet?.start()
    }


     private fun existAnim() {
         val translationAnimator =
             ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -168f - measuredHeight).apply {
                 duration = 300L
                 interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
             }

         val alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
             duration = 300L
             interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
         }
         exitAnimatorSet = AnimatorSet()
         // The card stays fully shown for 4000 ms before the 300 ms exit plays.
         exitAnimatorSet?.startDelay = 4000L
         exitAnimatorSet?.playTogether(translationAnimator, alphaAnimator)
         exitAnimatorSet?.addListener(object : Animator.AnimatorListener {
             override fun onAnimationRepeat(animation: Animator?) {

             }

             override fun onAnimationEnd(animation: Animator?) {
                 exited = true
             }

             override fun onAnimationCancel(animation: Animator?) {

             }

             override fun onAnimationStart(animation: Animator?) {

             }

         })
         exitAnimatorSet?.start()
     }

    private fun forceExistAnim() {
        // The flag is set first so a later qualifying release cannot start a second exit.
        if(!exited){
            exited = true
            stopEnterExistAnim()
            val translationAnimator =
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -168f - measuredHeight).apply {
                    duration = 300L
                    interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
                }
            val alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
                duration = 300L
                interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
            }
            forceExitAnimatorSet = AnimatorSet().apply {
                playTogether(translationAnimator, alphaAnimator)
            }
            forceExitAnimatorSet?.start()
        }
    }


    override fun dispatchDraw(canvas: Canvas?) {
        if (dragThreshold == 0f)
            dragThreshold = measuredHeight / 3f
        // Because of this guard, the enter animation starts only once per instance.
        if (!entered) {
            entered = true
            enterAnim()
        }
        super.dispatchDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopEnterExistAnim()
        forceExitAnimatorSet?.cancel()
    }

    private fun stopEnterExistAnim(){
        // Order matters here. Cancelling a running enter set still calls its onAnimationEnd, which
        // runs existAnim and replaces exitAnimatorSet. So the exit set must be cancelled second.
        enterAnimatorSet?.cancel()
        exitAnimatorSet?.cancel()
    }

    // Dismiss early when dragged far enough or flung upwards, unless an animation is running
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if(!exited){
            when(event?.action){
                MotionEvent.ACTION_DOWN -> {
                    addVelocityTracker(event)
                    touchDownY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    velocityTracker?.addMovement(event)
                }
                MotionEvent.ACTION_UP -> {
                    velocityTracker?.addMovement(event)
                    val upY = event.y
                    val change = upY - touchDownY
                    val yVelocity = getYScrollVelocity()
                    recycleVelocityTracker()
                    // The drag counts in either direction because its size is absolute. With a 300
                    // px card the threshold is 100, so a 120 px move up or down dismisses it.
                    // Velocity is in pixels per second, and negative means upward. While the enter
                    // or exit set runs, the release is ignored.
                    if(kotlin.math.abs(change) >= dragThreshold || yVelocity != null && yVelocity <= -0.3f){
                        if (enterAnimatorSet?.isRunning == true)
                            return true
                        if (exitAnimatorSet?.isRunning == true)
                            return true
                        forceExistAnim()
                    }
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming to this
        // view so that ACTION_UP arrives.
        return true
    }

    private fun addVelocityTracker(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    private fun recycleVelocityTracker() {
        // This returns the tracker to the platform's pool. Nulling the field makes
        // addVelocityTracker obtain a fresh one on the next ACTION_DOWN.
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun getYScrollVelocity(): Float? {
        val velocityTracker = velocityTracker
        // Units of 1000 give pixels per second. The result is null if no tracker exists, such as
        // an ACTION_UP with no ACTION_DOWN before it.
        velocityTracker?.computeCurrentVelocity(1000)
        return velocityTracker?.yVelocity
    }
}
