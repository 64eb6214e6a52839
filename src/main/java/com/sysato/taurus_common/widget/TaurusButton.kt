/*
 * Text view that chooses its background drawable from three XML attributes and, unless turned off,
 * attaches a shared press animation. All of this happens once in the constructor. A later change
 * of background goes through setTaurusBackGroundResource, which does not re-read the attributes.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.sysato.taurus_common.R
import unnamed.ButtonAnimations

class TaurusButton: TaurusTextView {


    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context,attrs,defStyleAttr){
        initStyle(attrs)
    }

    /**
     * 拓展Button和clickAnim方法
     * */
    private fun initStyle(attrs: AttributeSet?) {
        // Attributes are read with no default style attribute or style resource, so only values
        // given on the view itself or through a style applied to it take effect.
        val themedAttrs =
            context.theme.obtainStyledAttributes(attrs, R.styleable.TaurusButtonStyle, 0, 0)
        // A radius type of 1 selects the r8 drawables; any other value selects r6.
        val radiusType = themedAttrs.getInt(R.styleable.TaurusButtonStyle_taurusRadiusType,1)//半径类型，默认8
        // Made clickable so it gets pressed state and click handling even when the XML does not
        // say so.
        isClickable = true
        // A check style of 0 defers to taurusButtonStyle, where 1 (the default) picks the main
        // drawable and anything else the secondary one. Styles 1 to 3 force main drawables and 4
        // to 6 secondary ones, in untouched, touched and disabled looks. Any other value leaves
        // the background as it is. For example, check style 5 with radius type 2 gives
        // common_btn_second_r6_touch.
        when (themedAttrs.getInt(R.styleable.TaurusButtonStyle_taurusCheckStyle, 0)) {
            0 -> {
                when (themedAttrs.getInt(R.styleable.TaurusButtonStyle_taurusButtonStyle, 1)) {
                    1 -> {
                        //默认主样式
                        setBackgroundResource(
                            if(radiusType == 1){
                                R.drawable.common_btn_main_r8
                            }else{
                                R.drawable.common_btn_main_r6
                            }
                        )
                    }
                    else -> {
                        setBackgroundResource(
                            if(radiusType == 1){
                                R.drawable.common_btn_second_r8
                            }else{
                                R.drawable.common_btn_second_r6
                            }
                        )
                    }
                }
            }
            1 -> {
                //不可点击
                setBackgroundResource(
                    if(radiusType == 1){
                        R.drawable.common_btn_main_r8_un_touch
                    }else{
                        R.drawable.common_btn_main_r6_un_touch
                    }
                )
            }
            2 -> {
                //点击
                setBackgroundResource(
                    if(radiusType == 1){
                        R.drawable.common_btn_main_r8_touch
                    }else{
                        R.drawable.common_btn_main_r6_touch
                    }
                )
            }
            3 -> {
                //按钮不可用
                setBackgroundResource(
                    if(radiusType == 1){
                        R.drawable.common_btn_main_r8_un_enabled
                    }else{
                        R.drawable.common_btn_main_r6_un_enabled
                    }
                )
            }

            4 ->{
                setBackgroundResource(
                    if(radiusType == 1){
                        R.drawable.common_btn_second_r8_un_touch
                    }else{
                        R.drawable.common_btn_second_r6_un_touch
                    }
                )
            }

            5 ->{
                setBackgroundResource(
                    if(radiusType == 1){
                        R.drawable.common_btn_second_r8_touch
                    }else{
                        R.drawable.common_btn_second_r6_touch
                    }
                )
            }
            6 ->{
                setBackgroundResource(
                    if(radiusType == 1){
                        R.drawable.common_btn_second_r8_un_enabled
                    }else{
                        R.drawable.common_btn_second_r6_un_enabled
                    }
                )
            }

        }
        // The press animation is on unless taurusBtnAnim is set to false.
        if(themedAttrs.getBoolean(R.styleable.TaurusButtonStyle_taurusBtnAnim, true)){
            ButtonAnimations.commonBtnStateListAnim(this)
        }
        // Recycled only after the last attribute has been read.
        themedAttrs.recycle()
    }


    /**
     * Replaces whatever drawable initStyle chose; the radius and style attributes play no part
     * here.
     */
    fun setTaurusBackGroundResource(@DrawableRes resId: Int){
        setBackgroundResource(resId)
    }

}
