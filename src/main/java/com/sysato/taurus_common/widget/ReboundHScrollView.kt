/*
 * Horizontal scroller that lets the content be pulled past its right end with resistance. As the
 * pull grows, an arrow indicator turns from 0 to 180 degrees, and onRefreshMoreListener.loadMore()
 * is called if the finger lifts while the arrow is at 180. The arrow is found at inflate time,
 * overScrollBy drives both the resistance and the arrow, and dispatchTouchEvent reads the arrow on
 * release. MoveState is a single flag shared by every instance: overScrollBy sets it while
 * pulling, and onLayout skips layout while it is set.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.utils.LogUtils
import kotlin.math.abs

/**
 * @Description:    说明: 当滑动到一定阈值后，可以释放加载更多
 */
class ReboundHScrollView: HorizontalScrollView {
    /**
     * Arrow taken from the SlidingLoadView child; its rotation is both the visual cue and the
     * state read on release.
     */
    private var indicatorView: View? = null
    var onRefreshMoreListener: OnRefreshMoreListener? = null
    private var contentView: View? = null
    private val thresholdPx = ScreenUtils.dp2px(context, 36)
    /**
     * The arrow turns from 0 to 180 degrees over this distance; in dp, the 8 margin plus the 28
     * range equals the 36 threshold.
     */
    private val rotationRangePx = ScreenUtils.dp2px(context, 28)
    private val marginPx = ScreenUtils.dp2px(context, 8)

    constructor(context: Context?): this(context,null)
    constructor(context: Context?, attrs: AttributeSet?): this(context,attrs,-1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context,attrs,defStyleAttr){
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if(childCount > 0){
            contentView  = getChildAt(0)
            // The first child must be a ViewGroup or this cast fails; only its direct children are
            // searched, and if several are SlidingLoadView the last one's arrow is kept.
            val viewGroup = contentView as ViewGroup
            for(i in 0 until  viewGroup.childCount){
                val childView = viewGroup.getChildAt(i)
                if(childView is SlidingLoadView){
                    indicatorView = childView.binding.moreArrow
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Skipping layout during a pull keeps a relayout from resetting the overscrolled position.
        if (!MoveState.isMove()) {
            super.onLayout(changed, left, top, right, bottom)
        }
    }


    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // A focus change ends any pull in progress, so the arrow and the shared flag are reset and
        // layout is not left blocked.
        indicatorView?.rotation = 0f
        MoveState.setMove(false)
    }

   override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action){
            MotionEvent.ACTION_CANCEL ->{
                MoveState.setMove(false)
                indicatorView?.rotation = 0f
            }
            MotionEvent.ACTION_UP ->{
                MoveState.setMove(false)
                // Only an exact 180 triggers, which overScrollBy sets once the pull passes
                // thresholdPx; a release at a smaller angle loads nothing.
                if(indicatorView?.rotation == 180f){
                    onRefreshMoreListener?.loadMore()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isCanPullLeft(): Boolean{
        // True once the content's right edge is at or left of the view's right edge; with no
        // content the width counts as 0.
        return (contentView?.measuredWidth?:0) <= width + scrollX
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        if(isCanPullLeft()){
            MoveState.setMove(true)
            // The delta is halved for resistance unless the move lands exactly on 0 or on
            // scrollRangeX; for example, deltaX 15 becomes 7 because toInt truncates.
            val newDeltaX = if (scrollX + deltaX == 0 || scrollX - scrollRangeX + deltaX == 0) {
                deltaX
            }else{
                (deltaX * 0.5f).toInt()
            }
            if (contentView != null) {
                LogUtils.d("scrollX: $scrollX")
                //所需滑动的距离的绝对值
                val swipeX = abs(contentView!!.measuredWidth - width - scrollX)
                LogUtils.d("swipeX: $swipeX")
                // swipeX is how far the content's right edge is pulled past the view's edge. In
                // dp, 22 gives (22 - 8) * 180 / 28 = 90 degrees, 40 gives 180, and 5 resets the
                // arrow to 0 and clears MoveState.
                when{
                    swipeX <= thresholdPx && marginPx <= swipeX -> {
                        indicatorView?.rotation = (swipeX - marginPx) * 180f / rotationRangePx
                    }
                    swipeX > thresholdPx -> {
                        indicatorView?.rotation = 180f
                    }
                    else -> {
                        MoveState.setMove(false)
                        indicatorView?.rotation = 0f
                    }
                }
            }
            // Passes a fixed overscroll limit of 500 in place of the maxOverScrollX received.
            return customOverScrollBy(newDeltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 500, maxOverScrollY,isTouchEvent)
        }else{
            return super.overScrollBy(
                deltaX,
                deltaY,
                scrollX,
                scrollY,
                scrollRangeX,
                scrollRangeY,
                maxOverScrollX,
                maxOverScrollY,
                isTouchEvent
            )
        }
    }

    fun loadMoreListener(onRefreshMoreListener: OnRefreshMoreListener){
        this.onRefreshMoreListener = onRefreshMoreListener
    }


    //未被消费的fling由自身处理并返回true
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return if (!consumed) {
            fling(velocityX.toInt())
            true
        } else {
            super.dispatchNestedFling(velocityX, velocityY, consumed)
        }
    }

    /**
     * Clamps x to the range -maxOverScrollX to scrollRangeX + maxOverScrollX, and y the same way,
     * hands the result to onOverScrolled, and returns whether either axis hit a limit. For
     * example, range 300, limit 500, scrollX 780 and delta 40 give 820, which is clamped to 800.
     */
    private fun customOverScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        var newScrollX = scrollX + deltaX
        var clampedX = false
        val right = maxOverScrollX + scrollRangeX
        val left = -maxOverScrollX
        when {
            newScrollX > right -> {
                newScrollX = right
                clampedX = true
            }
            newScrollX < left -> {
                newScrollX = left
                clampedX = true
            }
        }
        var newScrollY = scrollY + deltaY
        var clampedY = false
        val bottom = maxOverScrollY + scrollRangeY
        val top = -maxOverScrollY
        when {
            newScrollY > bottom -> {
                newScrollY = bottom
                clampedY = true
            }
            newScrollY < top -> {
                newScrollY = top
                clampedY = true
            }
        }

        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY)
        return clampedX || clampedY
    }

    interface OnRefreshMoreListener{
        fun loadMore()
    }

    /**
     * Not per instance: a pull in one ReboundHScrollView blocks layout in every other one until
     * the flag is cleared.
     */
    object MoveState {
        private var isMove: Boolean = false
        fun isMove(): Boolean{
            return isMove
        }
        fun setMove(isMove: Boolean){
            this.isMove = isMove
        }
    }

}
