/*
 * Frame layout that shrinks to 92% while pressed and, on click, lets the shrink finish, grows back
 * to full size and only then runs the normal click. The pressed-state animator stores how long its
 * last run lasted in pressDurationMs. performClick uses that value to choose between restoring at
 * once and replaying the shrink first.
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
import android.widget.FrameLayout
import com.sysato.taurus_base.utils.BezierInterpolator

/**
 * Description ：控制View缩放的动画效果
 */
class ScaleAnimFrameLayout: FrameLayout {
    //动画时长毫秒
    private val animDuration = 150L
    //按压动画的时长，用于判断快速点击，或避免反复点击卡顿
    private var pressDurationMs = 0L

    constructor(context: Context): this(context,null)
    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context,attrs,defStyleAttr){
        setScaleAnim(this)
    }

    private fun setScaleAnim(view: View){
        val animatorPress = getAnimatorPress(view)
        animatorPress.addListener(object : AnimatorListenerAdapter() {
            // Start time of the current run; null until the first run starts.
            var startTime: Long? = null

            override fun onAnimationStart(animation: Animator) {
                pressDurationMs = 0L
                startTime = System.currentTimeMillis()
            }

            override fun onAnimationEnd(animation: Animator) {
                startTime?.let {
                    // onAnimationEnd also runs when the animator is cancelled, so a run cut short
                    // leaves a value below animDuration.
                    pressDurationMs = System.currentTimeMillis() - it
                }
            }
        })
        val distortAnimatorSet = StateListAnimator()
        //按压动画
        distortAnimatorSet.addState(
            intArrayOf(android.R.attr.state_pressed),
            animatorPress
        )
        view.stateListAnimator = distortAnimatorSet
    }

    /**
     * 获取按压时的动画
     * */
    private fun getAnimatorPress(target: View?): AnimatorSet {
        // Start values are the scale at call time, so each new press animation begins from
        // wherever the view currently is.
        val scaleXAnim = ObjectAnimator.ofFloat(target,SCALE_X,scaleX,0.92f)
        val scaleYAnim = ObjectAnimator.ofFloat(target,SCALE_Y,scaleY,0.92f)
        //获取开始变化的Animation Set
        return AnimatorSet().apply {
            //设置动画曲线
            interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
            //设置动画时长
            duration = animDuration
            play(scaleXAnim).with(scaleYAnim)
        }
    }

    /**
     * 触摸取消时恢复原始大小
     * */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_CANCEL ->{
                // A cancelled touch gives no click, so the view only grows back to full size.
                getStartAnim().start()
            }
        }
        return super.onTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        //按压动画未播完时先补放按压动画，再恢复并触发点击
        if(pressDurationMs >= animDuration){
            startNorAnimWithPerformClick()
        }else{
            val pressAnim = getAnimatorPress(this)
            pressAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    startNorAnimWithPerformClick()
                }
            })
            pressAnim.start()
        }
        // Returns false at once; the real click fires later, when the restore animation ends.
        return false
    }

    /**
     * 恢复到正常动画时完成后触发点击
     */
    private fun startNorAnimWithPerformClick(){
        val norAnim = getStartAnim()
        norAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Calls FrameLayout's performClick rather than this override, so the click runs
                // once without re-entering the animation path.
                super@ScaleAnimFrameLayout.performClick()
            }
        })
        norAnim.start()
    }


    /**
     * 释放后的动画
     * */
    private fun getStartAnim(): AnimatorSet {
        // Grows from the current scale back to 1.0, whether or not the shrink had finished.
        val scaleXAnim = ObjectAnimator.ofFloat(this,SCALE_X,scaleX,1.0f)
        val scaleYAnim = ObjectAnimator.ofFloat(this,SCALE_Y,scaleY,1.0f)
        //获取开始变化的Animation Set
        return AnimatorSet().apply {
            //设置动画曲线
            interpolator = BezierInterpolator(0.33f, 0f, 0.25f, 1f)
            //设置动画时长
            duration = animDuration
            play(scaleXAnim).with(scaleYAnim)
        }
    }


}
