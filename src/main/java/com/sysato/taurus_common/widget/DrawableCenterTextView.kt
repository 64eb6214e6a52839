/*
 * Centers the left compound drawable and the trimmed text together by shifting the canvas before
 * TextView draws; without a left drawable it draws normally.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

class DrawableCenterTextView : TaurusTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDraw(canvas: Canvas) {
        val drawable = compoundDrawables[0]
        if (drawable != null) {
            //textView中drawlableLeft的宽度
            val drawableWidth = drawable.intrinsicWidth

            //textView中的内容宽度
            val txtWidth = paint.measureText(text.toString().trim()).toInt()

            //计算偏移值
            val translationX: Int =
                (drawableWidth + this.compoundDrawablePadding + txtWidth)

            canvas.save()
            // Half the space left after the drawable, padding and trimmed text: a 300 px view with
            // 24 + 8 + 100 = 132 px of content shifts right by 84 px.
            val widthTxt = (this.width - translationX) / 2f
            canvas.translate(
                widthTxt,
                0f
            )
        }
        super.onDraw(canvas)
    }
}
