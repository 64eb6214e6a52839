/*
 * Supplies the tab strip with one title view per page and one underline indicator. Each title
 * inflates a layout, takes its label from its index, and gets a TabStyleListener for selection
 * styling and a TabClickListener that moves the activity's pager.
 */
package com.sysato.taurus.ui.record

import android.content.Context
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.TaurusTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TabNavigatorAdapter(
    private val tabCount: Int,
    private val activity: RecordTrainStatisticActivity
) :
    CommonNavigatorAdapter() {

    /**
     * Must match the pager's page count so every page has a tab.
     */
    override fun getCount(): Int {
        return tabCount
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        titleView.setContentView(R.layout.item_train_indicator)
        val tabText = titleView.findViewById<TaurusTextView>(R.id.tab_name)
        // Every index above 1 gets the all-time label.
        tabText.text = when (index) {
            0 -> activity.getString(R.string.weekly)
            1 -> activity.getString(R.string.monthly)
            else -> activity.getString(R.string.all_time)
        }
        titleView.setOnPagerTitleChangeListener(TabStyleListener(tabText, context))
        titleView.setOnClickListener(RecordTrainStatisticActivity.TabClickListener(activity, index))
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY gives the underline a fixed size, here 24 dp by 2 dp, rather than following
        // the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = ScreenUtils.dp2px(context, 24)
        indicator.lineHeight = ScreenUtils.dp2px(context, 2)
        indicator.setColors(ContextCompat.getColor(context, R.color.color_FFFFFF))
        return indicator
    }
}
