/*
 * A RecyclerView that answers false for every direction, so any caller that checks
 * canScrollHorizontally or canScrollVertically, such as an enclosing scroll container, treats it
 * as unable to scroll.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class NoneScrollRecycleView :RecyclerView {
    constructor(context: Context):super(context, null)
    constructor(context: Context, attrs: AttributeSet):super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int):super(context, attrs,defStyle)

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }
}
