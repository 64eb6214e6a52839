/*
 * A LinearLayout with the same card-shaped background as LeftTopCardTextView, drawn behind its
 * children. It reads its colour from the same LeftTopCardTextStyle attributes.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.R

class LeftTopCardView : LinearLayout {

    private val cardPath = Path()
    private val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LeftTopCardTextStyle,
            defStyleAttr, 0
        )
        cardPaint.color = typedArray.getColor(R.styleable.LeftTopCardTextStyle_cardBg,
            ContextCompat.getColor(context, R.color.color_6797E4))
        typedArray.recycle()
    }

    /**
     * ViewGroups without a background skip onDraw, but dispatchDraw always runs, so the shape is
     * drawn here, before super draws the children on top of it.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        val edge = ScreenUtils.dp2px(context, 8).toFloat()
        val edgeWidth = width.toFloat()
        val edgeHeight = height.toFloat()
        cardPath.reset()
        cardPath.moveTo(0f, edgeHeight)
        cardPath.lineTo(0f, edge)
        cardPath.quadTo(0f, 0f, edge, 0f)
        cardPath.lineTo(edgeWidth, 0f)
        // The slanted right edge and the bottom curve follow the same geometry as in
        // LeftTopCardTextView: with edge=24 and a 200×60 view, the slant ends at (186.55,48) and
        // the curve ends at (164,60).
        cardPath.lineTo(edgeWidth - 1 * edge / 2 - 1.45f, edgeHeight - edge / 2)
        cardPath.quadTo(edgeWidth - 3 * edge / 4f,
            edgeHeight,
            edgeWidth - edge - 1 * edge / 2,
            edgeHeight)
        canvas?.drawPath(cardPath, cardPaint)
        super.dispatchDraw(canvas)
    }
}
