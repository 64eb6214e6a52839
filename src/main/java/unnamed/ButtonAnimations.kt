/*
 * Gives a view press feedback through a StateListAnimator: the view shrinks to 90% on both axes
 * while pressed and grows back to full size on release.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.view.View
import com.sysato.taurus_base.utils.BezierInterpolator

class ButtonAnimations {

    companion object {
        fun commonBtnStateListAnim(view: View) {
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(
                view, View.SCALE_X, 1f, 0.9f
            )
            animator.duration = 250

            val animator2: ObjectAnimator = ObjectAnimator.ofFloat(
                view, View.SCALE_Y, 1f, 0.9f
            )
            animator2.duration = 250

            // With only an end value, the animator starts from the current scale, so a release
            // partway through the shrink returns smoothly from wherever the scale is.
            val animator11: ObjectAnimator = ObjectAnimator.ofFloat(
                view, View.SCALE_X, 1f
            )
            animator11.duration = 250

            val animator22: ObjectAnimator = ObjectAnimator.ofFloat(
                view, View.SCALE_Y, 1f
            )
            animator22.duration = 250

            val animEnter = AnimatorSet()
            // Setting the interpolator on the set applies it to both child animators.
            animEnter.setInterpolator(BezierInterpolator(0.33f, 0.0f, 0.25f, 1.0f))
            animEnter.play(animator).with(animator2)

            val animLeave = AnimatorSet()
            animLeave.setInterpolator(BezierInterpolator(0.33f, 0.0f, 0.25f, 1.0f))
            animLeave.play(animator11).with(animator22)

            // Only clickable views enter the pressed state that triggers the animator.
            view.isClickable = true
            val stateListAnimator = StateListAnimator()
            stateListAnimator.addState(intArrayOf(android.R.attr.state_pressed), animEnter)
            stateListAnimator.addState(intArrayOf(-android.R.attr.state_pressed), animLeave)
            view.stateListAnimator = stateListAnimator
        }
    }
}
