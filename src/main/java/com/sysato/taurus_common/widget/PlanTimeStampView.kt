/*
 * Draws a horizontal plan timeline with up to nine course slots on a thin grey track. Completed
 * courses get filled circles, purple bars join completed neighbours, and a Lottie child is drawn
 * on top at the centre. setDrawPlanStatus stores the list and flags, then schedules a redraw.
 * dispatchDraw then sizes the geometry from the measured width, starts the animation once if
 * asked (or else sets the centre bars to full length), and paints the track, circles and bars
 * beneath the children. Starting the Lottie animation triggers lineAnim, whose animators write
 * lineProgress and secondLineProgress and keep invalidating so drawProgressCircle redraws the
 * growing bars.
 */
package com.sysato.taurus_common.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.utils.BezierInterpolator
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.R
import com.sysato.taurus_common.datasource.entity.Course

class PlanTimeStampView : FrameLayout {
    /**
     * Shared by every draw call, so each helper sets the style, color or shader it needs before
     * drawing, and drawBg clears the shader after use.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * These are fractions of measuredWidth, set by dispatchDraw while stepWidth is still 0.
     * stepWidth spaces neighbouring slots, edgeOffset insets slot 0 and the last slot from the
     * edges, connectLength spans slot 3 to slot 5, and circleRadius sizes each dot. For W = 1000
     * px, slots 0..3 sit near 113, 210, 307 and 405, and slot 5 near 596, which puts slot 4 at
     * about 500, the centre.
     */
    private var stepWidth = 0f
    private var connectLength = 0f
    private var circleRadius = 0f
    private var edgeOffset = 0f
    /**
     * Animated widths of the two half-bars that meet at the centre slot, each running from 0 to
     * connectLength/2; without the animation dispatchDraw sets them straight to that end value.
     * lineProgress grows rightward from slot 3 and secondLineProgress grows leftward from slot 5.
     */
    private var lineProgress = 0f
    private var secondLineProgress = 0f
    private var primaryColor = 0
    private var inactiveColor = 0
    private var transparentColor = 0
    private var whiteColor = 0
    /**
     * A null entry marks an empty slot. drawBg trims the track to the first and last non-null
     * entries, and drawProgressCircle stops at the first null from slot 5 on.
     */
    private val courses = mutableListOf<Course?>()
    /**
     * When true, that end of the track is stretched by edgeOffset and fades to transparent.
     */
    private var leftFaded = true
    private var rightFaded = true
    /**
     * Set by setDrawPlanStatus. true is consumed (set to null) on the next dispatchDraw, so the
     * animation plays at most once per data update; false stays until the next update.
     */
    private var needsAnim: Boolean? = null

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaint()
    }

    /**
     * needAnim has a default but comes before required parameters, so callers must pass fadeLeft
     * and fadeRight by name to omit it. postInvalidate lets this be called off the UI thread.
     */
    fun setDrawPlanStatus(
        drawCourseProgressData: List<Course?>,
        needAnim: Boolean = true,
        fadeLeft: Boolean,
        fadeRight: Boolean
    ) {
        needsAnim = needAnim
        courses.clear()
        // The entries are copied into courses, so later changes to the caller's list do not change
        // what is drawn.
        courses.addAll(drawCourseProgressData)
        leftFaded = fadeLeft
        rightFaded = fadeRight
        postInvalidate()
    }

    private fun initPaint() {
        paint.isDither = true
        inactiveColor = ContextCompat.getColor(context, R.color.color_D9D9D9)
        transparentColor = ContextCompat.getColor(context, R.color.color_00D9D9D9)
        primaryColor = ContextCompat.getColor(context, R.color.color_636EE1)
        whiteColor = ContextCompat.getColor(context, R.color.color_FFFFFF)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Computed on the first draw with a non-zero width after each size change. If
        // measuredWidth is 0, stepWidth stays 0 and the values are computed again on the next draw.
        if (stepWidth == 0f){
            stepWidth = measuredWidth * 0.097345136f
            edgeOffset = measuredWidth *  0.11283186f
            connectLength = measuredWidth * 0.19070795f
            circleRadius = measuredWidth * 0.015486726f
        }
        if (needsAnim == true) {
            // The flag is cleared before starting, so the redraws the animators trigger do not
            // restart the animation.
            needsAnim = null
            startAnim()
        } else if (needsAnim == false) {
            // Without the animation the half-bars take the widths lineAnim would end at.
            lineProgress = connectLength / 2f
            secondLineProgress = if (courses.getOrNull(5)?.completed == true) connectLength / 2f else 0f
        }
        // This order sets the layering: grey track first, then circles and purple bars, then the
        // children via super, so the Lottie view sits on top.
        drawBg(canvas)
        drawProgressCircle(canvas)
        super.dispatchDraw(canvas)
    }

    private fun startAnim() {
        // The first child must be a SafeLottieAnimationView, or this cast throws
        // ClassCastException.
        val animationView = getChildAt(0) as SafeLottieAnimationView
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
        }
        // The start callback below runs lineAnim, so the bars begin animating when the circle
        // animation starts.
        animationView.setAnimation("ani/plan/plan_progress_circle.json")
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                lineAnim()
            }

            override fun onAnimationEnd(animation: Animator) {
                animationView.removeAnimatorListener(this)
            }

            override fun onAnimationCancel(animation: Animator) {
                animationView.removeAnimatorListener(this)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animationView.playAnimation()
    }


    /**
     * Fills a bar from startX to endX only when the next slot exists and is completed. Callers
     * already check the current slot, so a bar appears only between two completed neighbours. Like
     * the track, the bar is 6% of the view height and vertically centred.
     */
    private fun drawConnectLine(index: Int, canvas: Canvas?, startX: Float, endX: Float) {
        if (index + 1 < courses.size && courses[index + 1] != null && courses[index + 1]!!.completed) {
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
            paint.color = primaryColor
            canvas?.drawRect(
                startX,
                measuredHeight / 2f - measuredHeight * 0.03f,
                endX,
                measuredHeight / 2f + measuredHeight * 0.03f,
                paint
            )
        }
    }

    /**
     * Width always takes the spec size. When the width is exact, height is about 0.1106 of it
     * (1000 px gives 110 px); otherwise height falls back to 25 dp. Children are measured first
     * with the same specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val finalHeight = if (widthMode == MeasureSpec.EXACTLY) {
            (widthSize * 0.11061947f).toInt()
        } else {
            ScreenUtils.dp2px(context, 25)
        }
        setMeasuredDimension(widthSize, finalHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        stepWidth = 0f
        //将图片缩放到宽高1比1
        getChildAt(0).layoutParams = LayoutParams(h, h).apply {
            // Centring the square child places it over slot 4, which the slot geometry puts at
            // about half the width.
            gravity = Gravity.CENTER
        }
    }

    /**
     * 绘制中间线的动画
     */
    private fun lineAnim() {
        //当index==3 或者 index==5的时候，线的进度绘制
        val firstAnim = courses[3]?.takeIf { it.completed }?.let {
            // Built only when slot 3 is completed; otherwise firstAnim is null. courses[3] and
            // courses[5] are read by index, so the list needs at least six entries whenever the
            // Lottie animation starts.
            ValueAnimator.ofFloat(0f, connectLength / 2f).apply {
                duration = 500
                interpolator = BezierInterpolator(0.17f, 0f, 0.25f, 1f)
                // Each frame stores the value and requests a redraw, and drawProgressCircle reads
                // it as the width of the bar growing from slot 3.
                addUpdateListener { animation ->
                    lineProgress = animation.animatedValue as Float
                    postInvalidate()
                }
            }
        }

        // Same curve and timing, but gated on slot 5 being completed and driving
        // secondLineProgress for the bar that grows leftward to slot 5.
        val secondAnim = courses[5]?.takeIf { it.completed }?.let {
            ValueAnimator.ofFloat(0f, connectLength / 2f).apply {
                duration = 500
                interpolator = BezierInterpolator(0.17f, 0f, 0.25f, 1f)
                addUpdateListener { animation ->
                    secondLineProgress = animation.animatedValue as Float
                    postInvalidate()
                }
            }
        }

        // Both bars start together 500 ms after the Lottie start and run for 500 ms. If only one
        // exists, it runs alone on the same timing.
        if (firstAnim != null && secondAnim != null) {
            AnimatorSet().apply {
                startDelay = 500
                playTogether(firstAnim, secondAnim)
                start()
            }
        } else {
            firstAnim?.apply {
                startDelay = 500
                start()
            }
            secondAnim?.apply {
                startDelay = 500
                start()
            }
        }
    }

    /**
     * Finds the x of the first and last non-null slots by walking the slot spacing in from each
     * end, then draws the grey track between them.
     */
    private fun drawBg(canvas: Canvas?) {
        var startXIndex = 0f
        var endXIndex = 0f
        // Forward walk: slots 0..3 step from edgeOffset by stepWidth, and slot 4 jumps to the
        // centre. The loop stops at the first non-null entry, whose x becomes the track start;
        // with nine null entries the start ends at the centre.
        for ((index, course) in courses.withIndex()) {
            when {
                index < 4 -> {
                    if (index == 0) {
                        startXIndex += edgeOffset
                    } else {
                        startXIndex += stepWidth
                    }
                }
                index == 4 -> {
                    startXIndex = measuredWidth / 2f
                }
            }
            if (course != null) {
                break
            }

        }
        // The backward walk mirrors this from W - edgeOffset. Reversed index 4 lands on the centre
        // slot only when the list has nine entries.
        for ((index, course) in courses.reversed().withIndex()) {
            when {
                index < 4 -> {
                    if (index == 0) {
                        endXIndex = measuredWidth - edgeOffset
                    } else {
                        endXIndex -= stepWidth
                    }
                }
                index == 4 -> {
                    endXIndex = measuredWidth / 2f
                }
            }
            if (course != null) {
                break
            }
        }
        // The gradient runs along the diagonal from (0,0) to (W,H), with stops at 0, 11%, 95% and
        // 100%. A faded side puts transparentColor at its outer stop and extends the bar
        // edgeOffset past the end slot, so the fade has room.
        if (leftFaded) {
            if (rightFaded) {
                val gradient = LinearGradient(
                    0f, 0f,
                    measuredWidth.toFloat(), measuredHeight.toFloat(),
                    intArrayOf(transparentColor, inactiveColor, inactiveColor, transparentColor),
                    floatArrayOf(0f, 0.11f, 0.95f, 1f),
                    Shader.TileMode.CLAMP
                )
                paint.shader = gradient
                canvas?.drawRect(
                    startXIndex - edgeOffset,
                    measuredHeight / 2f - measuredHeight * 0.03f,
                    endXIndex + edgeOffset,
                    measuredHeight / 2f + measuredHeight * 0.03f,
                    paint
                )
                // Cleared so later fills use paint.color again instead of the gradient.
                paint.shader = null
            } else {
                val gradient = LinearGradient(
                    0f, 0f,
                    measuredWidth.toFloat(), measuredHeight.toFloat(),
                    intArrayOf(transparentColor, inactiveColor, inactiveColor, inactiveColor),
                    floatArrayOf(0f, 0.11f, 0.95f, 1f),
                    Shader.TileMode.CLAMP
                )
                paint.shader = gradient
                canvas?.drawRect(
                    startXIndex - edgeOffset,
                    measuredHeight / 2f - measuredHeight * 0.03f,
                    endXIndex,
                    measuredHeight / 2f + measuredHeight * 0.03f,
                    paint
                )
                paint.shader = null
            }
        } else {
            if (rightFaded) {
                val gradient = LinearGradient(
                    0f, 0f,
                    measuredWidth.toFloat(), measuredHeight.toFloat(),
                    intArrayOf(inactiveColor, inactiveColor, inactiveColor, transparentColor),
                    floatArrayOf(0f, 0.11f, 0.95f, 1f),
                    Shader.TileMode.CLAMP
                )
                paint.shader = gradient
                canvas?.drawRect(
                    startXIndex,
                    measuredHeight / 2f - measuredHeight * 0.03f,
                    endXIndex + edgeOffset,
                    measuredHeight / 2f + measuredHeight * 0.03f,
                    paint
                )
                paint.shader = null
            } else {
                // Without fading, a plain grey bar runs exactly from the first to the last
                // non-null slot.
                paint.color = inactiveColor
                paint.strokeWidth = 0f
                canvas?.drawRect(
                    startXIndex,
                    measuredHeight / 2f - measuredHeight * 0.03f,
                    endXIndex,
                    measuredHeight / 2f + measuredHeight * 0.03f,
                    paint
                )
            }
        }
    }

    /**
     * Walks the slots left to right with the same spacing as drawBg, drawing a circle for each
     * non-null course and purple bars between completed neighbours. The index == 3 branch must
     * stay above index < 4, or slot 3 would take the generic case.
     */
    private fun drawProgressCircle(canvas: Canvas?) {
        var startX = 0f
        courses.forEachIndexed { index, course ->
            when {
                index == 0 -> {
                    startX += edgeOffset
                    course?.let {
                        drawCircle(it, startX, canvas)
                        val endX = startX + stepWidth
                        if (it.completed) {
                            drawConnectLine(index, canvas, startX, endX)
                        }
                    }
                }

                // Slot 3 draws no full-step bar. Its half-connector toward the centre, drawn
                // below, needs slots 3 and 4 completed and has width lineProgress, which stays 0
                // until lineAnim runs, or is full at once when no animation was asked for.
                index == 3 -> {
                    startX += stepWidth
                    course?.let {
                        drawCircle(it, startX, canvas)
                    }

                    // 如果当前完成了，且背后的完成了，那么进度条是满进度
                    if (course != null && course.completed && (index + 1) < courses.size && courses[index + 1] != null && courses[index + 1]!!.completed) {
                        paint.style = Paint.Style.FILL
                        paint.strokeWidth = 0f
                        paint.color = primaryColor
                        canvas?.drawRect(
                            startX,
                            measuredHeight / 2f - measuredHeight * 0.03f,
                            startX + lineProgress,
                            measuredHeight / 2f + measuredHeight * 0.03f,
                            paint
                        )
                    }
                }

                index < 4 -> {
                    startX += stepWidth
                    course?.let {
                        drawCircle(it, startX, canvas)
                        if (it.completed) {
                            val endX = startX + stepWidth
                            drawConnectLine(index, canvas, startX, endX)
                        }
                    }
                }

                // The centre slot draws nothing itself, leaving room for the Lottie child, and
                // only moves x on by half the connector.
                index == 4 -> {
                    val endX = startX + connectLength / 2f
                    startX = endX
                }

                index == 5 -> {
                    // The half-bar ending at slot 5 needs slot 4 completed and grows leftward by
                    // secondLineProgress, which lineAnim (or, without the animation, dispatchDraw)
                    // makes non-zero only when slot 5 is completed.
                    if (index - 1 >= 0 && courses[index - 1] != null && courses[index - 1]!!.completed) {
                        paint.style = Paint.Style.FILL
                        paint.strokeWidth = 0f
                        paint.color = primaryColor
                        canvas?.drawRect(
                            startX + connectLength / 2f - secondLineProgress,
                            measuredHeight / 2f - measuredHeight * 0.03f,
                            startX + connectLength / 2f,
                            measuredHeight / 2f + measuredHeight * 0.03f,
                            paint
                        )
                    }
                    startX += connectLength / 2f
                    // forEachIndexed is inline, so this return leaves drawProgressCircle entirely:
                    // a null from slot 5 onward ends all later drawing.
                    if (course == null) return
                    drawCircle(course, startX, canvas)
                    if (course.completed) {
                        val endX = startX + stepWidth
                        drawConnectLine(index, canvas, startX, endX)
                    }
                }

                index > 5 -> {
                    if (course == null) return
                    startX += stepWidth
                    // Here the connector is drawn before the circle, so the circle sits on top of
                    // it.
                    if (course.completed) {
                        drawConnectLine(index, canvas, startX, startX + stepWidth)
                    }
                    drawCircle(course, startX, canvas)
                }
            }
        }

    }

    private fun drawCircle(
        course: Course,
        startX: Float,
        canvas: Canvas?
    ) {
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        // The dot has radius circleRadius at the vertical centre: purple when completed, grey
        // otherwise.
        paint.color = if (course.completed) primaryColor else inactiveColor
        canvas?.drawCircle(
            startX, measuredHeight / 2f, circleRadius, paint
        )
    }
}
