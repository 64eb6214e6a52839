/*
 * A like button built on an animation view, where a tap flips the selected state, plays the
 * matching animation and reports the new state to the registered listener. The animation view's
 * isSelected flag is the only store of the liked state: getHearted reads it, and setHearted writes
 * it with or without animation. While an animation plays, the view is disabled, so taps during
 * playback are not delivered.
 */
package com.sysato.taurus_common.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_common.R
import unnamed.HeartBinding
import unnamed.visible

class HeartView : FrameLayout {

    val binding: HeartBinding
    private var heartListener: ((Boolean) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DataBindingUtil.inflate<HeartBinding>(
            LayoutInflater.from(context),
            R.layout.layout_heart,
            this,
            true
        ).apply {

            // The tap flips the state first, so both the animation and the listener receive the
            // new value; for example, an unliked view plays heart.json and reports true.
            animationView.setOnClickListener(SafeClickListener {
                it.isSelected = !it.isSelected
                startAnim(it.isSelected)
                heartListener?.invoke(it.isSelected)
            })
        }
    }

    private fun startAnim(isSelected: Boolean) {
        // Each call adds a listener to the animation view that re-enables the view on end or
        // cancel, reapplies the selection on end, and removes itself on either.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                binding.animationView.isEnabled = true
                binding.animationView.isSelected = isSelected
                binding.animationView.removeAnimatorListener(this)
            }

            override fun onAnimationCancel(animation: Animator?) {
                binding.animationView.isEnabled = true
                binding.animationView.removeAnimatorListener(this)
            }

            override fun onAnimationStart(animation: Animator?) {
                binding.animationView.isEnabled = false
            }
        })
        binding.animationView.visible()
        if (isSelected) {
            // Selected plays heart.json and unselected plays hearted.json.
            binding.animationView.setAnimation("ani/title/heart.json")
        } else {
            binding.animationView.setAnimation("ani/title/hearted.json")
        }
        // A repeatCount of 0 plays the animation once.
        binding.animationView.repeatCount = 0
        binding.animationView.playAnimation()
    }

    fun setHearted(isHeart: Boolean, doAnimation: Boolean = false) {
        binding.animationView.isSelected = isHeart
        if (doAnimation) {
            startAnim(isHeart)
        } else {
            if (isHeart) {
                binding.animationView.setAnimation("ani/title/heart.json")
            } else {
                binding.animationView.setAnimation("ani/title/hearted.json")
            }
            // Jumping to progress 1 shows the final frame, so the restored state appears without
            // any motion.
            binding.animationView.progress = 1f
        }
    }

    fun getHearted(): Boolean {
        return binding.animationView.isSelected
    }

    fun setOnHeartListener(heartListener: (Boolean) -> Unit) {
        this.heartListener = heartListener
    }
}
