/*
 * Keeps the sysato-day card title in step with the snapped page by showing the second string of
 * the pair at that position. subTitleList needs an entry for every page position reported.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_common.widget.StartAlignSnapHelper
import com.sysato.taurus_main.widget.HomeCardTitleView
import kotlin.Pair
import unnamed.SnapPageListener

class FeatureCardPageListener(
    private val snapHelper: StartAlignSnapHelper,
    private val titleView: HomeCardTitleView,
    private val subTitleList: List<Pair<String?, String?>>
) : SnapPageListener(snapHelper) {
    override fun onPageSelected(position: Int) {
        titleView.setLeftText(subTitleList[position].second)
    }

}
