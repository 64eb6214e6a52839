/*
 * Gives a CardView a press scale effect and delays its click until the card has sprung back. A
 * StateListAnimator shrinks the card to 92% while pressed, and a listener records in pressDuration
 * how long that shrink ran. performClick reads that time to decide whether to replay the shrink
 * first. It then scales the card back to 1 and calls the real performClick only when that
 * finishes. A cancelled touch just scales the card back.
 */
package com.sysato.taurus_common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import com.sysato.taurus_base.utils.BezierInterpolator

class PressAnimCardView : CardView {
    /**
     * Used as the length of both the press and release animations. It is also the threshold
     * performClick uses to tell whether the press shrink ran to the end.
     */
    private val animDuration = 150L
    private var pressDuration = 0L
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setScaleAnim(this)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    private fun setScaleAnim(view: View) {
        val animator = getAnimatorPress(view)
        animator.addListener(object : AnimatorListenerAdapter() {
            var startTime: Long? = null

            override fun onAnimationStart(animation: Animator) {
                pressDuration = 0
                startTime = System.currentTimeMillis()
            }

            // onAnimationEnd also fires after a cancel, so a press released early leaves
            // pressDuration below animDuration.
            override fun onAnimationEnd(animation: Animator) {
                val st = startTime ?: return
                pressDuration = System.currentTimeMillis() - st
            }
        })
        val stateListAnimator = StateListAnimator().apply {
            addState(intArrayOf(android.R.attr.state_pressed), animator)
        }
        view.stateListAnimator = stateListAnimator
    }

    private fun getAnimatorPress(view: View): AnimatorSet {
        // The start scale is read when the animator is built, not when it plays. The state
        // animator is built in the constructor; the one in performClick is built at click time.
        val scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, scaleX, 0.92f)
        val scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleY, 0.92f)
        return AnimatorSet().apply {
            interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
            duration = animDuration
            play(scaleXAnim).with(scaleYAnim)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A cancelled gesture never reaches performClick, so the card is restored to full size
        // here.
        if (event?.action == MotionEvent.ACTION_CANCEL) {
            getStartAnim().start()
        }

        // Sliding out of the card clears the pressed state without a click, so restore it too.
        val wasPressed = isPressed
        val handled = super.onTouchEvent(event)
        if (event?.action == MotionEvent.ACTION_MOVE && wasPressed && !isPressed) {
            getStartAnim().start()
        }
        return handled
    }

    override fun performLongClick(): Boolean {
        // A handled long click suppresses the click on release, so restore the card here.
        val handled = super.performLongClick()
        if (handled) {
            getStartAnim().start()
        }
        return handled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        // A full-length press goes straight to the release. A shorter one first replays the shrink
        // from the current scale, so every click shows the full press. Either way this returns
        // false at once, and the click runs later.
        if (pressDuration >= animDuration) {
            startNorAnimWithPerformClick()
            return false
        }
        val animatorPressAnim = getAnimatorPress(this)
        animatorPressAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                startNorAnimWithPerformClick()
            }
        })
        animatorPressAnim.start()
        return false
    }

    private fun startNorAnimWithPerformClick() {
        getStartAnim().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Calling the superclass performClick skips this override, so click listeners
                    // run once, after the card is back at scale 1.
                    super@PressAnimCardView.performClick()
                }
            })
            start()
        }
    }

    private fun getStartAnim(): AnimatorSet {
        val scaleXAnim = ObjectAnimator.ofFloat(this, View.SCALE_X, scaleX, 1f)
        val scaleYAnim = ObjectAnimator.ofFloat(this, View.SCALE_Y, scaleY, 1f)
        return AnimatorSet().apply {
            interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
            duration = animDuration
            play(scaleXAnim).with(scaleYAnim)
        }
    }
}
