/*
 * Styles a TaurusTextView as a tag label. The tag_style attribute picks one of two background and
 * text colour pairs, and a fixed 12dp text size, 8dp/1dp padding and centred gravity are applied
 * once at construction. setTagStyle can be called again later, for example through the tag_style
 * binding adapter, to switch the pair.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.TaurusTextView

class TagTaurusTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : TaurusTextView(context, attrs, defStyleAttr) {

    companion object {
        const val STYLE_FULL = 0
    }

    /**
     * Starts at -1 so the first setTagStyle call from init applies the colours even for STYLE_FULL
     * (0); only an attribute value of -1 itself would be skipped.
     */
    private var tagStyle: Int = -1

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.TagTaurusTextView, defStyleAttr, 0)
        val style = ta.getInt(R.styleable.TagTaurusTextView_tag_style, STYLE_FULL)
        ta.recycle()
        setTagStyle(style)

        // The size uses dp, not sp, so the text does not follow the system font-scale setting.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        val padH = ScreenUtils.dp2px(context, 8)
        val padV = ScreenUtils.dp2px(context, 1)

        setPadding(padH, padV, padH, padV)
        this.includeFontPadding = false
        this.gravity = Gravity.CENTER
    }

    fun setTagStyle(tagStyle: Int) {
        // Repeated calls with the current style return early, so rebinding the same value does not
        // reset the background and colour.
        if (this.tagStyle == tagStyle) {
            return
        }
        this.tagStyle = tagStyle
        // Every value other than STYLE_FULL, such as 1 or 7, gets the grey background and grey
        // text.
        when (tagStyle) {
            STYLE_FULL -> {
                setBackgroundResource(R.drawable.common_rect_r20_e4eaff)
                setTextColor(ContextCompat.getColor(context, R.color.color_636EE1))
            }
            else -> {
                setBackgroundResource(R.drawable.common_rect_r11_d9d9d9)
                setTextColor(ContextCompat.getColor(context, R.color.color_777777))
            }
        }
    }
}
