/*
 * Lets horizontal drags pass to child views: the down position is stored, and each move's
 * horizontal and vertical distance from it decides whether the normal NestedScrollView
 * interception runs.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class ConflictNestedScrollView : NestedScrollView {
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            val moveX = ev.x
            val moveY = ev.y

            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = moveX
                    downY = moveY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Distances are measured from the down point, not from the previous move, so a
                    // drag from (100,100) to (140,110) gives 40 against 10 and is left to the
                    // child; a tie falls through to super.
                    val diffX = moveX - downX
                    val diffY = moveY - downY
                    // 横向滑动时不拦截，交给子 View 处理
                    if (abs(diffX) > abs(diffY)) {
                        return false
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
