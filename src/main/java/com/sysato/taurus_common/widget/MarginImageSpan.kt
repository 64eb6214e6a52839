/*
 * An ImageSpan that adds optional start and end margins around an image and centers the image
 * against the text. getSize rewrites the line's font metrics to fit the image height and keeps
 * them in fontMetrics. draw later reads those saved metrics to work out the vertical offset, so
 * vertical centering only applies once getSize has run with a non-null fm; until then the offset
 * is 0.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.ImageSpan
import unnamed.isNotNull

// 可设置左右外边距、并按字体垂直居中的 ImageSpan
class MarginImageSpan(context: Context, private val bitmap: Bitmap, private val startMargin: Int?, private val endMargin: Int?) : ImageSpan(context, bitmap) {

    private var fontMetrics: Paint.FontMetricsInt? = null

    /**
     * 获取 ImageSpan 的大小（包括外边距）
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let {
            val bounds: Rect = drawable.bounds
            val paintMetrics = paint.fontMetricsInt
            val lineHeight = paintMetrics.bottom - paintMetrics.top

            val heightHalf = (bounds.bottom - bounds.top) / 2
            val fontHeightQuarter = lineHeight / 4

            // Example: a 40 px tall image on a 20 px line gives heightHalf 20 and
            // fontHeightQuarter 5. Ascent and top become -25 and bottom and descent become 15, a
            // 40 px box sitting 5 px above the baseline.
            val descent = heightHalf - fontHeightQuarter

            fm.ascent = -(heightHalf + fontHeightQuarter)// 到baseline的距离，负值
            fm.top = fm.ascent
            fm.bottom = descent
            fm.descent = descent   // baseline到底部的距离
            fontMetrics = fm
        }
        // Each margin that is set widens the span; with neither set the width is the image's alone.
        return if (startMargin == null && endMargin == null) {
            super.getSize(paint, text, start, end, fm)
        } else (super.getSize(paint, text, start, end, fm) + (startMargin ?: 0) + (endMargin ?: 0))
    }

    /**
     * 绘制 ImageSpan（包括外边距）
     */
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (bitmap.isNotNull() && !bitmap.isRecycled){
            // 依据 getSize 中记录的 fontMetrics 计算垂直居中的偏移
            val offsetY = fontMetrics?.let { (it.descent + y + y + it.ascent) / 2 - drawable.bounds.bottom / 2 } ?: 0

            val xOffset = if (startMargin != null) {
                x + startMargin
            } else x

            canvas.save()
            canvas.translate(xOffset, offsetY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
