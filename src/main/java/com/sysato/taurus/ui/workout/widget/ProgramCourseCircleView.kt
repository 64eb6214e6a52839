/*
 * Draws a course status circle, which is a ring in the stroke color by default and a filled disc
 * with a check mark once setCourseState receives the full-circle value. One shared Paint is
 * restyled by each draw step before it paints. All sizes are fractions of the measured size, so
 * the shape scales with the view.
 */
package com.sysato.taurus.ui.workout.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat.getColor
import com.sysato.taurus.R

//带状态的圆圈
class ProgramCourseCircleView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1): View(context, attrs, defStyle) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * These are the state values for setCourseState, where only mDrawFullCircle changes the
     * drawing and any other value draws the ring.
     */
    val mDrawGrayStroke = 1
    val mDrawFullCircle = 2

    /**
     * The view shows the ring until setCourseState is called.
     */
    private var courseState = mDrawGrayStroke

    var mStrokeColor: Int = 0
    var mBgColor: Int = 0
    var mHookColor:Int = 0
    init {
        initPaint()

    }

    private fun initPaint() {
        paint.isDither = true
        // Colors are resolved once here and can be replaced through the public properties before
        // the next draw.
        mStrokeColor = getColor(context, R.color.color_E7E9F1)
        mBgColor = getColor(context, R.color.color_636EE1)
        mHookColor = getColor(context, R.color.color_FFFFFF)
    }

    override fun onDraw(canvas: Canvas?) {
        // The disc is drawn before the check mark so that the mark stays visible on top of it.
        if(courseState == mDrawFullCircle){
            drawFullBg(canvas)
            drawHook(canvas)
        }else{
            drawGrayStroke(canvas)
        }
        super.onDraw(canvas)
    }

    private fun drawHook(canvas: Canvas?) {
        paint.style = Paint.Style.STROKE
        // The stroke width and the three points of the two-segment check mark are all proportional
        // to the view size.
        paint.strokeWidth = measuredWidth * 0.0779844f
        paint.color = mHookColor
        val hookPoint1X = measuredWidth * 0.25014997f
        val hookPoint1Y = measuredHeight * 0.475105f
        val hookPoint2X = measuredWidth * 0.47990403f
        val hookPoint2Y = measuredHeight * 0.67666465f
        val hookPoint3X = measuredWidth * 0.74985003f
        val hookPoint3Y = measuredHeight * 0.36712655f
        val hookPath = Path()
        hookPath.moveTo(hookPoint1X,hookPoint1Y)
        hookPath.lineTo(hookPoint2X,hookPoint2Y)
        hookPath.lineTo(hookPoint3X,hookPoint3Y)
        canvas?.drawPath(hookPath,paint)
    }

    private fun drawGrayStroke(canvas: Canvas?) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = measuredWidth * 0.11997601f
        paint.color = mStrokeColor
        // A stroke is centered on its path, so the radius is reduced by half the stroke width to
        // keep the ring inside the view: for a width of 100 the stroke is about 12 and the radius
        // about 44, so the ring reaches the edge at 50.
        canvas?.drawCircle(measuredWidth/2f,measuredHeight/2f,measuredWidth/2f - measuredWidth * 0.11997601f/2f,paint)
    }

    private fun drawFullBg(canvas: Canvas?) {
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        paint.color = mBgColor
        // The filled disc uses the full half-width as its radius because it has no stroke.
        canvas?.drawCircle(measuredWidth/2f,measuredHeight/2f,measuredWidth/2f,paint)
    }

    fun setCourseState(state: Int) {
        courseState = state
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate()
    }
}
