/*
 * A LinkMovementMethod that highlights a ThrottledClickableSpan with its own background color on
 * press and fires its click on release. There is one shared instance, reached through
 * Holder.get(), and it holds lastClickTime, so a press on any widget sets the time that the next
 * release is measured against. Only DOWN, UP and CANCEL are handled here; every other action goes
 * to LinkMovementMethod.
 */
package com.sysato.taurus_common.widget

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.BackgroundColorSpan
import android.view.MotionEvent
import android.widget.TextView

/** 基于 LinkMovementMethod.onTouchEvent 调整，支持点击 Span 时的背景色 */
class SpanTouchMethod private constructor(): LinkMovementMethod() {

    companion object Holder {
        private var instance: SpanTouchMethod? = null
            get() {
                // The getter creates the instance on first read, so get() never sees null.
                if (field == null) field = SpanTouchMethod()
                return field
            }

        fun get(): SpanTouchMethod {
            return instance!!
        }
    }

    private var lastClickTime = 0L
    private val clickInterval = 500L

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_CANCEL) return super.onTouchEvent(widget, buffer, event)
        var x = event.x
        var y = event.y

        // Convert view coordinates into layout coordinates by removing padding and adding scroll,
        // so the line and offset lookups land on the touched character.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop

        x += widget.scrollX
        y += widget.scrollY
        val layout = widget.layout
        val line = layout.getLineForVertical(y.toInt())
        val off = layout.getOffsetForHorizontal(line, x)
        val link = buffer.getSpans(off, off, ThrottledClickableSpan::class.java)
        return if (link.isNotEmpty()) {
            // 选中 click span 背景色的支持
            val spanStart = buffer.getSpanStart(link[0])
            val spanEnd = buffer.getSpanEnd(link[0])
            when (action) {
                MotionEvent.ACTION_UP -> {
                    // Only a release within 500 ms of the press clicks: DOWN at 1000 and UP at
                    // 1300 gives 300 and fires, while UP at 1600 does not.
                    if (System.currentTimeMillis() - lastClickTime < clickInterval) {
                        link[0].onClick(widget)
                    }
                    buffer.setSpan(BackgroundColorSpan(Color.TRANSPARENT), 0, buffer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    Selection.removeSelection(buffer)
                }
                MotionEvent.ACTION_DOWN -> {
                    lastClickTime = System.currentTimeMillis()
                    // The color comes from mBgSpanColors keyed by the span start; a missing entry,
                    // a 0 value or a widget of another type all give transparent.
                    val color = (widget as? CustomSpannableTextView)?.mBgSpanColors?.get(spanStart)?.let { if (it == 0) Color.TRANSPARENT else it } ?: Color.TRANSPARENT
                    buffer.setSpan(BackgroundColorSpan(color), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    Selection.setSelection(buffer, spanStart, spanEnd)
                }
                MotionEvent.ACTION_CANCEL -> {
                    buffer.setSpan(BackgroundColorSpan(Color.TRANSPARENT), 0, buffer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    Selection.removeSelection(buffer)
                }
            }
            if (widget is CustomSpannableTextView) widget.mLinkHitFlag = true
            true
        } else {
            // No span is under the touch, so any highlight is cleared on release or cancel and
            // Touch handles scrolling; returning false leaves the event unconsumed.
            widget.isSelected = action == MotionEvent.ACTION_DOWN
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) buffer.setSpan(BackgroundColorSpan(Color.TRANSPARENT), 0, buffer.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            Selection.removeSelection(buffer)
            Touch.onTouchEvent(widget, buffer, event)
            if (widget is CustomSpannableTextView) widget.mLinkHitFlag = !widget.mPenetrationClick
            false
        }
    }
}
