/*
 * Wraps a horizontal or vertical LinearLayout so it looks and responds like a Taurus button, using
 * attributes read once while the view is built. The init block calls initStyle, which reads the
 * TaurusButtonStyle attributes and makes the container clickable. It then picks one background
 * drawable from the check style, button style and corner radius. Unless the attribute turns it
 * off, it also attaches the shared press animation from ButtonAnimations. Callers can later
 * replace the background through setTaurusBackGroundResource.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.sysato.taurus_common.R
import unnamed.ButtonAnimations

class TaurusButtonContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context,attrs,defStyleAttr){
    private fun initStyle(attrs: AttributeSet?) {
        // Both style arguments are 0, so attributes missing from XML and the theme fall back to
        // the defaults passed to each get call.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TaurusButtonStyle,
            0, 0
        )
        // 1: r8 corners, anything else: r6 corners
        val radiusStyle = typedArray.getInt(
            R.styleable.TaurusButtonStyle_taurusRadiusType, 1
        )
        // A LinearLayout is not clickable by default, and without this it would never enter the
        // pressed state that state-based drawables and animators react to.
        isClickable = true
        val checkStyle = typedArray.getInt(
            R.styleable.TaurusButtonStyle_taurusCheckStyle,
            0
        )
        // 0 chooses between main and second by taurusButtonStyle, 1–6 pin one fixed state
        // background, and any other value leaves the background unset. For example, check style 5
        // with radius style 2 gives common_btn_second_r6_touch.
        when (checkStyle) {
            0 -> {
                // 1: main button, anything else: second button
                if (typedArray.getInt(
                    R.styleable.TaurusButtonStyle_taurusButtonStyle,
                    1
                ) == 1) {
                    setBackgroundResource(
                        if (radiusStyle == 1) R.drawable.common_btn_main_r8 else R.drawable.common_btn_main_r6
                    )
                } else {
                    setBackgroundResource(
                        if (radiusStyle == 1) R.drawable.common_btn_second_r8 else R.drawable.common_btn_second_r6
                    )
                }
            }
            1 -> setBackgroundResource(
                if (radiusStyle == 1) R.drawable.common_btn_main_r8_un_touch else R.drawable.common_btn_main_r6_un_touch
            )
            2 -> setBackgroundResource(
                if (radiusStyle == 1) R.drawable.common_btn_main_r8_touch else R.drawable.common_btn_main_r6_touch
            )
            3 -> setBackgroundResource(
                if (radiusStyle == 1) R.drawable.common_btn_main_r8_un_enabled else R.drawable.common_btn_main_r6_un_enabled
            )
            4 -> setBackgroundResource(
                if (radiusStyle == 1) R.drawable.common_btn_second_r8_un_touch else R.drawable.common_btn_second_r6_un_touch
            )
            5 -> setBackgroundResource(
                if (radiusStyle == 1) R.drawable.common_btn_second_r8_touch else R.drawable.common_btn_second_r6_touch
            )
            6 -> setBackgroundResource(
                if (radiusStyle == 1) R.drawable.common_btn_second_r8_un_enabled else R.drawable.common_btn_second_r6_un_enabled
            )
        }
        // Animation is on unless taurusBtnAnim is explicitly false.
        val btnAnim = typedArray.getBoolean(R.styleable.TaurusButtonStyle_taurusBtnAnim, true)

        if (btnAnim) {
            ButtonAnimations.commonBtnStateListAnim(this)
        }

        // Recycle only after the last attribute read; the TypedArray must not be used afterwards.
        typedArray.recycle()
    }

    init {
        initStyle(attrs)
    }

    /**
     * 动态设置背景
     * @param resId Int
     */
    fun  setTaurusBackGroundResource(resId:Int){
        setBackgroundResource(resId)
    }

}
