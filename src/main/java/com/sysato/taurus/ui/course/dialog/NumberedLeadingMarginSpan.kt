/*
 * Reserves indent + marginWidth pixels at the start of every line and draws an "N. " label on the
 * first line of the paragraph only. The label sits in that reserved gap beside the text.
 */
package com.sysato.taurus.ui.course.dialog

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class NumberedLeadingMarginSpan(
    private val marginWidth: Int,
    private val indent: Int,
    private val number: Int
) : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        return indent + marginWidth
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (first && paint != null) {
            val label = "$number. "
            val rawStyle = paint.style
            // The style is forced to FILL and then restored, so the caller's paint is left as it
            // was. The label is centred on the indent using the width of "4. ", so every label
            // uses the same fixed width. With dir 1, x 0, indent 24 and a width of 20, it starts
            // at 14 px, 8 px above the descent line.
            paint.style = Paint.Style.FILL
            val width = paint.measureText("4. ")
            canvas?.drawText(
                label,
                x + dir * indent - width / 2,
                (bottom - paint.descent()) - 8f,
                paint
            )
            paint.style = rawStyle
        }
    }
}
