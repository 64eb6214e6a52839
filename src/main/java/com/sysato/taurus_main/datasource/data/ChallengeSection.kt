/*
 * Feeds a horizontal list of challenge cards. setChallengeData replaces the contents of
 * homeChallengeList and refreshes homeChallengeAdapter, and the item binding pairs each HomeIndex
 * with its layout through BR.homeIndex. On every bind, the adapter fixes the card width, stamps
 * the item's seqNum and moduleName, fires a display event, and wires the card's click to open the
 * course detail.
 */
package com.sysato.taurus_main.datasource.data

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.PressAnimCardView
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.utils.AppContextHolder

class ChallengeSection {

    /**
     * Screen width minus dp2px(44): if dp2px(44) gives 132 on a 1080-pixel-wide screen, each card
     * is 948 pixels wide.
     */
    val itemWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - ScreenUtils.dp2px(
        AppContextHolder.getContext(),64-20)

    val homeChallengeList = ObservableArrayList<HomeIndex>()
    val homeChallengeBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of<HomeIndex>(BR.homeIndex, R.layout.layout_home_challenge_item)
    val homeChallengeAdapter = object : me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<HomeIndex>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)

            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = itemWidth
            holder.itemView.layoutParams = layoutParams

            // seqNum and moduleName are written before track, so they are already in place for
            // this position when the display event fires.
            val homeIndex = homeChallengeList[position]
            homeIndex.seqNum = position
            homeIndex.moduleName = "challenge"
            homeIndex.track("display_content_card")

            holder.itemView.findViewById<PressAnimCardView>(R.id.cv_challenge_view).setOnClickListener(SafeClickListener {
                homeIndex.openCourseDetail(holder.itemView.context)
                homeIndex.track("click_content_card")
            })

        }
    }

    fun setChallengeData(challengeContents: List<HomeIndex>) {
        homeChallengeList.clear()
        homeChallengeList.addAll(challengeContents)
        homeChallengeAdapter.notifyDataSetChanged()
    }
}
