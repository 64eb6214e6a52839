/*
 * Vertical, centre-aligned row that inflates the swipe-more card into itself and labels it from
 * the android:text attribute.
 */
package com.sysato.taurus_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_common.R
import unnamed.CardSwipeMoreBinding

class SlidingLoadView : LinearLayout {

    /**
     * Public so ReboundHScrollView can reach moreArrow and rotate it during a pull.
     */
    val binding: CardSwipeMoreBinding
    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil
            .inflate(LayoutInflater.from(getContext()), R.layout.common_card_swipe_more, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingLoadView, defStyleAttr, -1)
        // Without android:text on the view, getString returns null and the label stays empty.
        binding.moreText.text = ta.getString(R.styleable.SlidingLoadView_android_text)
        ta.recycle()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
}
