/*
 * Builds styled runs into a caller-supplied SpannableStringBuilder and reports touches as handled
 * only when a link was hit. addSpannableText adds a click span and a text color and records a
 * background color by start index; addSpannableDrawable adds an optionally scaled bitmap with
 * margins. The builder is changed in place and the view's text is not set here.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.sysato.taurus_base.utils.ScreenUtils
import java.util.HashMap

class CustomSpannableTextView : AppCompatTextView {
    var mLinkHitFlag = false
    var mPenetrationClick = true
    /**
     * Keyed by span start, so two runs starting at the same index keep only the later color; a
     * bgColor of 0 is stored too.
     */
    val mBgSpanColors: MutableMap<Int, Int> = HashMap()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The flag is cleared before each event and returned after super has handled it, so the
        // event counts as consumed only if something set it to true during super.onTouchEvent;
        // otherwise it goes on to the parent.
        mLinkHitFlag = false
        super.onTouchEvent(event)
        return mLinkHitFlag
    }

    /**
     * 添加可点击的文本
     * @param span              text setSpan 点击事件
     * @param colorRes          text setSpan 前景色
     * @param start             text setSpan start
     * @param end               text setSpan end
     * @param penetrationClick  保存到 mPenetrationClick
     * @param bgColor           背景色，记录在 mBgSpanColors
     */
    fun addSpannableText(
        mSpannableBuilder: SpannableStringBuilder,
        start: Int?,
        end: Int?,
        colorRes: Int,
        span: ThrottledClickableSpan? = null,
        penetrationClick: Boolean = true,
        bgColor: Int = 0
    ) {
        // Both are set on every call, before the null check, so the last call's penetrationClick
        // wins even if it added no span.
        mPenetrationClick = penetrationClick
        movementMethod = SpanTouchMethod.get()
        if (start != null && end != null) {
            span?.let {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside the span.
                mSpannableBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            mSpannableBuilder.setSpan(
                ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, colorRes)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            mBgSpanColors[start] = bgColor

        }
    }

    /**
     * 添加图片
     * @param width         图片 setSpan 宽度 dp
     * @param height        图片 setSpan 高度 dp
     * @param start         图片 setSpan start
     * @param end           图片 setSpan end
     * @param marginStart   图片 setSpan 位移 dp
     * @param marginEnd     图片 setSpan 位移 dp
     */
    fun addSpannableDrawable(
        mSpannableBuilder: SpannableStringBuilder,
        start: Int?,
        end: Int?,
        bitmap: Bitmap,
        width: Int? = null,
        height: Int? = null,
        marginStart: Int? = null,
        marginEnd: Int? = null
    ) {
        // Nothing is added unless both indices are given; width, height and margins are dp and
        // each stays null if not passed.
        if (start != null && end != null) {
            // Px
            val widthPx = width?.let { ScreenUtils.dp2px(context, width).toFloat() }
            val heightPx = height?.let { ScreenUtils.dp2px(context, height).toFloat() }
            val startPx = marginStart?.let { ScreenUtils.dp2px(context, marginStart) }
            val endPx = marginEnd?.let { ScreenUtils.dp2px(context, marginEnd) }

            mSpannableBuilder.setSpan(
                MarginImageSpan(context, imageScale(bitmap, widthPx, heightPx), startPx, endPx),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
    }


    /**
     * 对图形进行缩放
     * @param orginBitmap 原始图片
     * @param newWidth    新的宽度
     * @param newHeight   新的高度
     * @return 新图片
     */
    private fun imageScale(orginBitmap: Bitmap, newWidth: Float?, newHeight: Float?): Bitmap {
        // Scales only when both sizes are given, to exactly that size: a 200x100 bitmap asked for
        // 50x50 gets factors 0.25 and 0.5. With either missing the original bitmap is used
        // unchanged.
        return if (newWidth != null && newHeight != null) {
            val width = orginBitmap.width
            val height = orginBitmap.height
            val scaleWidth = newWidth / width
            val scaleHeight = newHeight / height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            Bitmap.createBitmap(
                orginBitmap,
                0,
                0,
                width,
                height,
                matrix,
                true
            )
        } else {
            orginBitmap
        }
    }


}
