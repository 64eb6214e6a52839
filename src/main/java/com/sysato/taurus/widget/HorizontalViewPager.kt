/*
 * A ViewPager that, when it holds a RecyclerView reference, asks that list's parent not to
 * intercept touches and, on each move, lets it intercept again once the list sits at its
 * start or end. With no reference it behaves like a plain ViewPager, and in both cases ViewPager
 * makes the final interception decision.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

class HorizontalViewPager: ViewPager {

    private var downX = 0
    private var downY = 0
    private var recyclerView: RecyclerView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        val container = recyclerView
        if (container == null) {
            return super.onInterceptTouchEvent(event)
        } else {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x.toInt()
                    downY = event.y.toInt()
                    // Set on down and cleared on up, cancel, or a move toward an edge the list
                    // has reached.
                    container.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> when {
                    event.x.toInt() > downX -> if (isVisTop(container)) container.parent.requestDisallowInterceptTouchEvent(false)
                    event.x.toInt() < downX -> if (isVisBottom(container)) container.parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    container.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return super.onInterceptTouchEvent(event)
        }
    }

    private fun isVisBottom(view: RecyclerView): Boolean {
        // The cast requires a LinearLayoutManager; any other manager throws ClassCastException.
        val linearLayoutManager = view.layoutManager as LinearLayoutManager
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        val attachedCount = linearLayoutManager.childCount
        val totalCount = linearLayoutManager.itemCount
        // True when views are attached and the final adapter item is visible, e.g. 20 items with
        // position 19 in view.
        return attachedCount > 0 && lastVisiblePosition == totalCount - 1
    }

    private fun isVisTop(view: RecyclerView): Boolean{
        val linearLayoutManager = view.layoutManager as LinearLayoutManager
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
        val attachedCount = linearLayoutManager.childCount
        // Compares an adapter position with the count of attached views: with 6 attached, last
        // visible 5 gives true and 12 gives false.
        return attachedCount > 0 && lastVisiblePosition < attachedCount
    }
}
