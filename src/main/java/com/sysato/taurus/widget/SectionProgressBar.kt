/*
 * Draws a horizontal bar split into segments separated by 6px gaps, and colours each segment by
 * whether it comes before, at or after the current index. setSections derives segment shares from
 * section durations, while setIsometric makes all shares equal. onDraw turns the shares into pixel
 * widths across the measured width.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.sysato.taurus.entity.Sections
import com.sysato.taurus_base.utils.ScreenUtils

class SectionProgressBar:View {
    constructor(context: Context):this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?):this(context, attributeSet,-1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr){
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            isDither = true
        }
        MINIMUM_SEGMENTATION_WIDTH = ScreenUtils.dp2px(context,8)
    }

    private val spacing = 6f   //espaciado
    /**
     * With -1, no segment counts as current or earlier, so every segment uses the after colour.
     */
    private var currentIndex = -1 // -1 significa opcion vacia
    private val segmentWeight = mutableListOf<Float>()   //Proporción de peso de cada sección
    private var isIsometric = false
    private val paint: Paint
    private val MINIMUM_SEGMENTATION_WIDTH: Int

    fun setSegmentIndex(index: Int) {
        currentIndex = index
        invalidate()
    }

    /**
     * Intro and outro sections are skipped. Each other duration maps to a weight from 1 to 5, with
     * boundaries at 60000, 180000, 300000 and 600000. Each share is its weight divided by the sum,
     * so durations of 30000 and 240000 give weights 1 and 3 and shares 0.25 and 0.75. A null list
     * leaves the shares unchanged and does not redraw, but it still leaves isometric mode.
     */
    fun setSections(list: List<Sections>?) {
        isIsometric = false
        list?.let {
            val weightList = arrayListOf<Int>()
            var weightSum = 0
            for (section in it) {
                if (!section.isIntro() && !section.isOutro()) {
                    val duration = section.duration
                    val weight = when {
                        duration <= 60 * 1000 -> 1
                        duration > 60 * 1000 && duration <= 3 * 60 * 1000 -> 2
                        duration > 3 * 60 * 1000 && duration <= 5 * 60 * 1000 -> 3
                        duration > 5 * 60 * 1000 && duration <= 10 * 60 * 1000 -> 4
                        else -> 5
                    }
                    weightSum += weight
                    weightList.add(weight)
                }
            }
            segmentWeight.clear()
            weightList.forEach { weight ->
                segmentWeight.add(weight.toFloat() / weightSum)
            }
            invalidate()
        }
    }

    /**
     * Acción isométrica
     *
     * @param sectionNum número de secciones iguales
     */
    fun setIsometric(sectionNum: Int) {
        isIsometric = true
        segmentWeight.clear()
        for (i in 0 until sectionNum) {
            segmentWeight.add(1f / sectionNum)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val width = measuredWidth
        val size = segmentWeight.size
        if (size > 0) {
            // The width left for segments after the gaps are removed: 306px with 3 segments leaves
            // 294, or 98 each when shares are equal.
            val proWidth = width - spacing * (size - 1)
            var start = 0f
            var end: Float
            for (i in 0 until size) {
                paint.strokeWidth = height.toFloat()
                var weight = segmentWeight[i] * proWidth
                // This applies only in isometric mode. When a share is below the minimum, the
                // current segment is widened to the minimum and every other segment gets an equal
                // part of the rest. With 294px over 40 segments and a 24px minimum, the current
                // segment gets 24 and each other gets 270 / 39.
                if (isIsometric && weight < MINIMUM_SEGMENTATION_WIDTH) {
                    weight = if (i == currentIndex) {
                        MINIMUM_SEGMENTATION_WIDTH.toFloat()
                    } else {
                        (proWidth - MINIMUM_SEGMENTATION_WIDTH) / (size - 1)
                    }
                }
                end = start + weight
                paint.color = when {
                    i < currentIndex -> Color.parseColor("#28337B")     //paso preliminar
                    i == currentIndex -> Color.parseColor("#4052C6")        //En el paso
                    else -> Color.parseColor("#363B46")     //Paso posterior
                }
                canvas?.drawLine(start, height / 2f, end, height / 2f, paint)
                start = end + spacing
            }
        }
    }
}
