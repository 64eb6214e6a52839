/*
 * A ConstraintLayout that inflates its section layout through data binding and paints a rounded
 * outline and a gradient progress fill underneath its children. Setting progress triggers a
 * redraw. Each dispatchDraw rebuilds the paint, strokes the border, then fills a bar whose width
 * scales with progress, and only after that draws the children on top. The remaining methods reset
 * or adjust texts and visibilities on the bound views.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils
import unnamed.SectionGroupViewBinding

class SectionGroup: ConstraintLayout {

    constructor(context: Context):this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?):this(context, attributeSet,-1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr)

    /**
     * The fraction of the width that is filled. Values of zero or below draw no fill.
     */
    var progress = 0F
    set(value) {
        field = value
        invalidate()
    }

    val binding: SectionGroupViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_section_group_view,
        this,
        true
    )

    private val strokeWidth = ScreenUtils.dp2px(context,1).toFloat()
    private val cornerRadius = ScreenUtils.dp2px(this.context, 8).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    public override fun dispatchDraw(canvas: Canvas?) {
        paint.run {
            // reset clears the shader that the previous pass set for the fill, so the border is
            // not stroked with the gradient.
            reset()
            strokeWidth = this@SectionGroup.strokeWidth         //ancho de línea
            style = Paint.Style.STROKE                              //Solo dibuja el contorno
            color = ContextCompat.getColor(this@SectionGroup.context, R.color.color_363B46)            //color del contorno
        }
        // Inset by half the stroke so the full line width stays inside the view bounds.
        val rectF = RectF(
            strokeWidth / 2,     //trazo de diferencia 1/2
            strokeWidth / 2,
            width.toFloat() - strokeWidth / 2,
            height.toFloat() - strokeWidth / 2
        )

        canvas?.drawRoundRect(rectF,cornerRadius,cornerRadius,paint)
        paint.style = Paint.Style.FILL
        val margin = paint.strokeWidth
        // The right edge is the outline's right edge scaled by progress, minus one stroke width. A
        // width of 300 with a 3px stroke gives a right edge of 298.5, so progress 0.5 yields
        // 149.25 - 3 = 146.25.
        val progressRegion = RectF(rectF.left+margin,
            rectF.top+margin,rectF.right*progress-margin,rectF.bottom-margin)
        paint.shader = LinearGradient(
            progressRegion.left, progressRegion.top,
            progressRegion.right, progressRegion.bottom,
            ContextCompat.getColor(context, R.color.color_004052C6),
            ContextCompat.getColor(context, R.color.color_4D4052C6), Shader.TileMode.CLAMP)
        if(progress>0){
            canvas?.drawRect(progressRegion,paint)
        }

        // Children draw after the outline and fill, so they appear above both.
        super.dispatchDraw(canvas)
    }

    fun resetViewStatus() {
        binding.run {
            controlText.visibility = View.VISIBLE
            inviteView.visibility = View.GONE
            controlLayout.visibility = View.VISIBLE
            loveYogaText.text = null
            loveMusicText.text = null
            thirdText.text = null
            sixthText.text = null
        }
    }

    fun setCustomization(isCustomization: Boolean) {
        binding.run {
            this.loveYogaText.run {
                if (isCustomization) {
                    // setLines(0) drops the fixed one-line height, and maxLines then lets the text
                    // wrap to two lines. The false branch pins the text to exactly one line.
                    setLines(0)
                    maxLines = 2
                } else {
                    setLines(1)
                }
            }
        }
    }

    fun hideLinkText() {
        binding.run {
            thirdText.text = null
            sixthText.text = null
        }

    }

}
