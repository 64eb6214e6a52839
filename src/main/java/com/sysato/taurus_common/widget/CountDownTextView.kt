/*
 * Shows a countdown as hh:mm:ss.t: initData converts the total milliseconds into 100 ms steps and
 * starts a linear ValueAnimator over them, whose updates reformat the steps left. The lateinit
 * zero string and finish callback are set only in initData.
 */
package com.sysato.taurus_common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

class CountDownTextView : AppCompatTextView {
    var totalCount = 0
    var currentCount = 0
    var leftCount = 0
    var anim: ValueAnimator? = null
    var divide = ":"
    lateinit var zeroTimeStr: String
    lateinit var onCountDownFinish: () -> Unit
    val msDivide = "."

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     *  @param totalTime 总倒计时时间 毫秒
     *  @param divide 分割符号
     *  @param onCountDownFinish 回调方法
     */
    fun initData(
        totalTime: Long = 0,
        onCountDownFinish: () -> Unit,
        divide: String = ":"
    ) {
        // Integer division drops any remainder below 100 ms, so 63050 gives 630 steps and a 63000
        // ms animation.
        totalCount = (totalTime / 100).toInt()
        this.divide = divide
        currentCount = 0
        this.onCountDownFinish = onCountDownFinish
        initTime(totalTime)
        initAnimator()
    }


    private fun initTime(totalTime: Long) {
        zeroTimeStr =
            "00" + divide + "00" + divide + "00" + msDivide + "0"
        text = secToTime(totalTime)
    }

    private fun initAnimator() {
        anim?.removeAllListeners()
        anim?.removeAllUpdateListeners()
        anim?.cancel()
        anim = ValueAnimator.ofInt(0, totalCount)
        anim?.duration = totalCount * 100L
        anim?.addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            // Remaining steps are turned back into milliseconds: at value 30 of 630, 600 steps are
            // left and the text shows 00:01:00.0.
            leftCount = totalCount - value
            text = secToTime(100L * leftCount)
        }
        anim?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onCountDownFinish()
            }
        })
        anim?.interpolator = LinearInterpolator()
        anim?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // end() jumps the animator to its last value and, if it is still running, fires
        // onAnimationEnd, so the finish callback also runs when the view is detached.
        anim?.end()
    }

    /**
     * @param time 倒计时的总毫秒。 ex : 63000
     * @return 显示格式 >>> 00:01:03.0
     */
    private fun secToTime(time: Long): String {
        if (time <= 0) return zeroTimeStr
        val hour = time / 3600000
        val min = (time - 3600000 * hour) / 60000
        val sec = (time - 3600000 * hour - 60000 * min) / 1000
        // The last field is tenths of a second, not milliseconds: 63950 leaves 950 ms, which is
        // shown as 9.
        val tenths = (time - 3600000 * hour - 60000 * min - 1000 * sec) / 100
        return unitFormat(hour) + divide + unitFormat(min) + divide + unitFormat(sec) + msDivide + tenths
    }

    /**
     * Only single digits are padded; hours of 100 or more print in full.
     */
    private fun unitFormat(i: Long): String {
        return if (i in 0..9) "0$i" else "" + i
    }

    companion object
}
