/*
 * Gives a text view a Gotham typeface chosen by an integer code. At construction, initStyle reads
 * enFontFamily from the TaurusTextStyle attributes and passes it to setTypeface. setTypeface maps
 * the code to a font resource loaded through FontUtils. It can also be called later with one of
 * the companion constants to switch the font.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sysato.taurus_common.R
import unnamed.FontUtils

open class TaurusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=android.R.attr.textViewStyle
) : AppCompatTextView(context,attrs,defStyleAttr){

    private fun initStyle(attrs: AttributeSet?,defStyle:Int) {
        // The constructor's defStyleAttr is passed as the default style attribute, so a subclass
        // can supply its own default text style.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TaurusTextStyle,
            defStyle,0
        )

        // When enFontFamily is absent, -1 is returned, which matches no constant and falls to the
        // Book font.
        val fontFamily = typedArray.getInt(R.styleable.TaurusTextStyle_enFontFamily,-1)
        typedArray.recycle()
        setTypeface(fontFamily)

    }

    /**
     * Any code outside 0–7 gives gotham_book. For example, 6 loads gotham_medium, while
     * FONT_TYPE_EN_GOTHAM_BLACK (0) loads gotham_bold.
     */
    fun  setTypeface(fontFamily:Int){
        typeface = when(fontFamily){
            FONT_TYPE_EN_GOTHAM_BLACK->FontUtils.getFont(context,R.font.gotham_bold)
            FONT_TYPE_EN_GOTHAM_BLACK_ITALIC->FontUtils.getFont(context,R.font.gotham_bold_italic)
            FONT_TYPE_EN_GOTHAM_BOOK->FontUtils.getFont(context,R.font.gotham_book)
            FONT_TYPE_EN_GOTHAM_BOOK_ITALIC->FontUtils.getFont(context,R.font.gotham_book_italic)
            FONT_TYPE_EN_GOTHAM_LIGHT->FontUtils.getFont(context,R.font.gotham_light)
            FONT_TYPE_EN_GOTHAM_LIGHT_ITALIC->FontUtils.getFont(context,R.font.gotham_light_italic)
            FONT_TYPE_EN_GOTHAM_MEDIUM->FontUtils.getFont(context,R.font.gotham_medium)
            FONT_TYPE_EN_GOTHAM_MEDIUM_ITALIC->FontUtils.getFont(context,R.font.gotham_medium_italic)
            else -> FontUtils.getFont(context,R.font.gotham_book)
        }
    }

    init {
        initStyle(attrs,defStyleAttr)
    }

    /**
     * Codes accepted by setTypeface, in pairs of upright then italic for each weight.
     */
    companion object {
        const val FONT_TYPE_EN_GOTHAM_BLACK = 0
        const val FONT_TYPE_EN_GOTHAM_BLACK_ITALIC = 1
        const val FONT_TYPE_EN_GOTHAM_BOOK = 2
        const val FONT_TYPE_EN_GOTHAM_BOOK_ITALIC = 3
        const val FONT_TYPE_EN_GOTHAM_LIGHT = 4
        const val FONT_TYPE_EN_GOTHAM_LIGHT_ITALIC = 5
        const val FONT_TYPE_EN_GOTHAM_MEDIUM = 6
        const val FONT_TYPE_EN_GOTHAM_MEDIUM_ITALIC = 7

    }

}
