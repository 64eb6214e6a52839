/*
 * Builds a horizontal row of an avatar and two text lines by inflating a data-bound layout into
 * itself. The text colors are chosen once, at construction, from a styled attribute. setData then
 * fills in the avatar and both texts.
 */
package com.sysato.taurus.ui.workout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getColor
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import unnamed.ImageLoader
import unnamed.WidgetAvatarNameBinding

class AvatarNameWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1): LinearLayout(context, attrs, defStyle) {
    lateinit var binding:WidgetAvatarNameBinding
    init {
        // Reads the attributes declared for AvatarNameWidget, and index 0 is taken as the color
        // mode, which is 0 when the attribute is absent.
        val typeArray = context.theme.obtainStyledAttributes(attrs,R.styleable.AvatarNameWidget,defStyle,0)
        init(typeArray.getInt(0,0))
        typeArray.recycle()
    }

    private fun init(colorMode:Int){
        this.orientation = HORIZONTAL
        val inflater = LayoutInflater.from(context)
        // Attaching to this view makes the layout's views children of the LinearLayout, and
        // because binding is set during construction, setData may be called at any time
        // afterwards.
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_avatar_name,this,true)
        // Mode 1 gives both texts the color_FFFFFF resource with the subtext at 0.7 alpha, and any
        // other value gives color_222222 with the subtext at 0.5 alpha.
        if(colorMode == 1) {
            binding.nameText.setTextColor(getColor(context, R.color.color_FFFFFF))
            binding.subText.setTextColor(getColor(context, R.color.color_FFFFFF))
            binding.subText.alpha = 0.7f
        }else{
            binding.nameText.setTextColor(getColor(context, R.color.color_222222))
            binding.subText.setTextColor(getColor(context, R.color.color_222222))
            binding.subText.alpha = 0.5f
        }
    }

    fun setData(avatarUrl:String?,name:String?,subText:String?){
        // A null URL becomes an empty string, and the same default user image is passed for both
        // drawable arguments of the loader.
        ImageLoader.loadCircle(binding.avatar, avatarUrl ?: "", R.mipmap.ic_user_default, R.mipmap.ic_user_default)
        // Null texts are shown as empty instead of keeping whatever text was there before.
        binding.nameText.text = name ?: ""
        binding.subText.text = subText ?: ""
    }
}
