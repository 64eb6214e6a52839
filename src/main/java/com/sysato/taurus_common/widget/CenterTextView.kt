/*
 * Text view that draws its own text through a StaticLayout centered across the view's width, in
 * place of the normal TextView drawing. The layout is built from the current text, text size and
 * color each time the view's size changes.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CenterTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private lateinit var tp: TextPaint
    private lateinit var  myStaticLayout: StaticLayout

    private fun initView() {
        tp = TextPaint(Paint.ANTI_ALIAS_FLAG)
        tp.textSize = this.textSize
        tp.color = currentTextColor
        myStaticLayout = StaticLayout(
            text, tp, width,
            Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initView()
    }

    override fun onDraw(canvas: Canvas?) {
        // This replaces the TextView drawing entirely. The lateinit layout must already exist, so
        // onSizeChanged has to run before the first draw, and text set later does not appear until
        // the next size change.
        myStaticLayout.draw(canvas)
    }
}
