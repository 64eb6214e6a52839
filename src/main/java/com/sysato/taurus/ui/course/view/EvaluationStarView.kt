/*
 * Shows a row of rating stars, each a Lottie animation above a label, and lets the user pick one.
 * initStar rebuilds the children and fills two lists indexed by star position; the click handler
 * uses them to reset the old choice and animate the new one. A chosen star plays up to
 * PLAY_PROGRESS while its label fades in. The view listens to that animation itself and reports
 * the 1-based rating to starViewListener when it starts and when it ends.
 */
package com.sysato.taurus.ui.course.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sysato.taurus.R
import com.sysato.taurus.widget.SafeLottieAnimationView
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.SafeClickListener
import unnamed.inVisible
import unnamed.visible

class EvaluationStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr), Animator.AnimatorListener {

    /**
     * When set, initStar attaches no click listeners, so stars built afterwards cannot be tapped.
     */
    private var resetState: Boolean = false
    /**
     * Zero-based index of the chosen star; -1 means none.
     */
    private var selectedIndex = -1
    var starViewListener: StarViewListener? = null
    private val starLayoutParams: LayoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    )

    /**
     * Both lists are indexed by star position; each label's tag holds its fade-in animator.
     */
    private val labelViews: MutableList<TextView> = mutableListOf()
    private val animationViews: MutableList<SafeLottieAnimationView> = mutableListOf()

    init {
        initStar()
    }

    fun initStar(
        starCount: Int = STAR_COUNT,
        animMargin: Int = ScreenUtils.dp2px(context, 8),
        defaultIndex: Int = 0
    ) {
        // defaultIndex is 1-based: 0 leaves nothing selected, while 3 gives selectedIndex 2, so
        // the third star starts at PLAY_PROGRESS with its label visible.
        selectedIndex = defaultIndex - 1
        // Clearing the views and lists first lets this method run again without duplicate stars or
        // stale indices.
        removeAllViews()
        labelViews.clear()
        animationViews.clear()
        val inflater = LayoutInflater.from(context)
        (0 until starCount).forEach {
            // 绑定视图
            val view = inflater.inflate(R.layout.item_appraisal_anim,
                this,
                false) as LinearLayout
            view.orientation = VERTICAL
            if (it != 0)
                starLayoutParams.marginStart = animMargin

            val animationView =
                view.findViewById<SafeLottieAnimationView>(R.id.anim_appraisal).apply {
                    setAnimation(getEvaluationAnimation(it))
                    tag = it
                    progress =
                        if (it == selectedIndex) PLAY_PROGRESS else 0f
                    if (!resetState)
                        createListener(this, it)
                    animationViews.add(this)
                }

            view.findViewById<TextView>(R.id.tv_appraisal_name).apply {
                getAnimText(it)?.let { resId -> setText(resId) }
                // A 200 ms alpha fade from 0 to 1, kept in the tag and restarted each time this
                // star is chosen.
                tag =
                    ObjectAnimator.ofFloat(this,
                        View.ALPHA,
                        0f,
                        1f).apply {
                        duration = 200
                    }
                visibility = if (it == selectedIndex) View.VISIBLE else View.INVISIBLE
                labelViews.add(this)
            }
            addView(view, starLayoutParams)
        }
    }

    /**
     * Only indices 0 to 4 have label text; any other label keeps its inflated text.
     */
    private fun getAnimText(index: Int): Int? {
        return when (index) {
            0 -> R.string.common_terrible
            1 -> R.string.common_bad
            2 -> R.string.common_okay
            3 -> R.string.common_good
            4 -> R.string.common_great
            else -> null
        }
    }

    /**
     * Taps on the star already chosen, or before any stars exist, are ignored.
     */
    private fun createListener(view: SafeLottieAnimationView, position: Int) {
        view.setOnClickListener(SafeClickListener {
            if (selectedIndex != position && labelViews.isNotEmpty() && animationViews.isNotEmpty()) {
                // Stops the previous star, rewinds it to 0, hides its label and ends any fade
                // still running.
                if (selectedIndex != -1) {
                    animationViews.get(selectedIndex)
                        .apply {
                            if (isAnimating) {
                                pauseAnimation()
                            }
                            progress = 0f
                            labelViews.get(selectedIndex)
                                .apply {
                                    inVisible()
                                    tag.let {
                                        it as ObjectAnimator
                                        if (it.isRunning) {
                                            it.end()
                                        }
                                    }
                                }
                        }
                }
                selectedIndex = position
                animationViews.get(selectedIndex)
                    .apply {
                        addAnimatorListener(this@EvaluationStarView)
                        // Capping maxProgress makes the animation stop at PLAY_PROGRESS instead of
                        // playing to the end.
                        setMaxProgress(PLAY_PROGRESS)
                        playAnimation()
                    }
                labelViews.get(selectedIndex)
                    .apply {
                        (tag as ObjectAnimator).start()
                        visible()
                    }
            }
        })
    }

    /**
     * Only sets the flag; it takes effect on the next initStar call.
     */
    fun reset() {
        resetState = true
    }

    /**
     * Reports selectedIndex + 1, so choosing the third star gives 3.
     */
    override fun onAnimationStart(animation: Animator?) {
        starViewListener?.onCourseStar(selectedIndex + 1)
    }

    override fun onAnimationEnd(animation: Animator?) {
        starViewListener?.onCourseEnd(selectedIndex + 1)
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    private fun getEvaluationAnimation(position: Int): String {
        return when (position) {
            0 -> "ani/rating/evaluation_terrible.json"
            1 -> "ani/rating/evaluation_bad.json"
            2 -> "ani/rating/evaluation_okay.json"
            3 -> "ani/rating/evaluation_good.json"
            4 -> "ani/rating/evaluation_great.json"
            else -> ""
        }
    }

    /**
     * onCourseStar fires when the chosen star's animation starts and onCourseEnd when it finishes,
     * both with the 1-based rating.
     */
    interface StarViewListener {
        fun onCourseStar(starRating: Int)

        fun onCourseEnd(starRating: Int)
    }

    companion object {
        private const val STAR_COUNT = 5
        /**
         * Fraction of each animation at which a selected star rests.
         */
        private const val PLAY_PROGRESS = 0.57f
    }
}
