/*
 * Applies a given Typeface to a text run when measuring and drawing, faking any bold or italic
 * that the old typeface had and the new one lacks.
 */
package com.sysato.taurus_common.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    private val type: Typeface, family: String = ""
) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, type)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, type)
    }

    private fun applyCustomTypeFace(paint: Paint, type: Typeface) {
        val oldStyle: Int = paint.typeface?.style ?: 0
        // Keeps the styles in the old face but not the new: old BOLD_ITALIC with new ITALIC leaves
        // BOLD, so bold is faked.
        val fakeStyle = oldStyle and type.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = type
    }
}
