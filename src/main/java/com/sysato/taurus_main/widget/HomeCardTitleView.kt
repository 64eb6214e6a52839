/*
 * Card header view that inflates its layout into itself, fills the left and right texts from XML
 * attributes, and exposes setters for them plus a click hook on the right-hand area. The optional
 * top-left text keeps its layout default until it is given a value.
 */
package com.sysato.taurus_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_common.widget.ScaleAnimFrameLayout
import com.sysato.taurus_main.R
import unnamed.MainHomeCardTitleViewBinding
import unnamed.visible

/**
 * @description 用于显示卡片标题的自定义view
 * 左边提示部分：
 * 1、主文本leftText
 * 2、副文本leftTopText，有内容时才显示
 * 右侧跳转部分：
 * 右侧文本rightText，点击其所在区域执行点击事件
 */
class HomeCardTitleView : ConstraintLayout {
    private val binding: MainHomeCardTitleViewBinding
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    /**
     * Every constructor ends here. The styled attributes are read once and then recycled, and the
     * top-left text is shown only for a non-empty value.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
            R.layout.main_home_card_title_view, this, true)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HomeCardTitleView, defStyleAttr, 0)
        binding.leftText.text = typedArray.getString(R.styleable.HomeCardTitleView_leftText)
        typedArray.getString(R.styleable.HomeCardTitleView_leftTopText)?.takeIf { it.isNotEmpty() }?.let {
            binding.tvLeftTopText.visible()
            binding.tvLeftTopText.text = it
        }
        binding.rightText.text = typedArray.getString(R.styleable.HomeCardTitleView_rightText)
        typedArray.recycle()

        // Sets a fixed 5dp top and 8dp bottom padding, converted to pixels, which replaces any
        // padding given in XML.
        setPadding(0, ScreenUtils.dp2px(context, 5), 0, ScreenUtils.dp2px(context, 8))
    }

    fun setOnRightListener(listener: OnClickListener) {
        // Clicks anywhere on the right container pass through SafeClickListener, and the listener
        // receives the text view, not the container.
        binding.flRightText.setOnClickListener(SafeClickListener { listener.onClick(binding.rightText) })
    }

    fun setRightVisible(visibility: Int) {
        // Changes only the text, while the container keeps its own visibility and click handler.
        binding.rightText.visibility = visibility
    }

    fun setLeftText(text: String?) {
        binding.leftText.text = text
    }

    fun setLeftTopText(text: String?) {
        // Null leaves the view unchanged, but unlike the constructor, an empty string still makes
        // it visible.
        text?.let {
            binding.tvLeftTopText.visible()
            binding.tvLeftTopText.text = it
        }
    }

    /**
     * The clickable right container, for callers that need the view itself.
     */
    val rightView: ScaleAnimFrameLayout
        get() = binding.flRightText
}
