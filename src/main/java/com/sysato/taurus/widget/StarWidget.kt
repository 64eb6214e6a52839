/*
 * Builds a horizontal row of five star images whose look comes from XML attributes: spacing, how
 * many stars start bright, a visibility flag and the square star size. init adds the stars once at
 * construction. setStarCount later re-picks the bright or dim icon on the existing ImageView
 * children, without adding or removing views.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils

class StarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val STYLE_FULL = 0
    }

    init {
        // The defaults are 2dp spacing, 0 bright stars and a 16dp square star.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.StarWidget, defStyleAttr, 0)
        val margin = ta.getDimension(R.styleable.StarWidget_margin, ScreenUtils.dp2px(context, 2).toFloat())
        // The count is capped at 5 to match the five stars built, so 7 becomes 5, while a negative
        // value passes through and leaves every star dim.
        val starCount = ta.getInt(R.styleable.StarWidget_star_count, STYLE_FULL).coerceAtMost(5)
        val showNoBright = ta.getBoolean(R.styleable.StarWidget_show_no_bright, true)
        val width = ta.getDimension(R.styleable.StarWidget_width, ScreenUtils.dp2px(context, 16).toFloat())
        ta.recycle()
        init(margin, starCount, showNoBright, width)
    }

    private fun init(margin: Float, starCount: Int, showNoBright: Boolean, width: Float) {
        orientation = HORIZONTAL
        // Positions are 1-based, so the test index <= starCount works directly: with starCount 3,
        // stars 1 to 3 are bright and stars 4 and 5 are dim.
        for (index in 1..5) {
            val imageView = ImageView(context)
            imageView.setImageResource(if (index <= starCount) R.mipmap.icon_16_start_bright else R.mipmap.icon_16_start_not_bright)
            if (!showNoBright && index > starCount) {
                return
            }
            val params = LayoutParams(width.toInt(), width.toInt())
            // Only the gaps between stars get a margin, so the row is 5*width + 4*margin wide,
            // which with the defaults is 80dp + 8dp.
            if (index != 1) {
                params.marginStart = margin.toInt()
            }
            addView(imageView, params)
        }
    }

    fun setStarCount(starCount: Int) {
        // The counter advances only on ImageView children, so any other child does not shift which
        // stars light up.
        var index = 1
        children.forEach { view ->
            if (view is ImageView) {
                view.setImageResource(if (index <= starCount) R.mipmap.icon_16_start_bright else R.mipmap.icon_16_start_not_bright)
                index++
            }
        }
    }
}
