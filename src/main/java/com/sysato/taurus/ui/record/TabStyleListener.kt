/*
 * Restyles one tab title as its page is selected or left: the selected title gets one colour and
 * typeface code, the others a second pair. The swipe-progress callbacks stay empty, so the styles
 * switch at once rather than blending.
 */
package com.sysato.taurus.ui.record

import android.content.Context
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_common.widget.TaurusTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TabStyleListener(private val textView: TaurusTextView, private val context: Context) :
    CommonPagerTitleView.OnPagerTitleChangeListener {

    override fun onSelected(index: Int, totalCount: Int) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        textView.setTypeface(6)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_80FFFFFFF))
        textView.setTypeface(2)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

}
