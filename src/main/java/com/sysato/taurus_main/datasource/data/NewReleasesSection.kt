/*
 * Drives the new-release card list on top of AbstractCollection, whose initLabel and
 * initCollection helpers fill each card. setReleaseData replaces homeReleasesList and refreshes
 * homeReleasesAdapter. Each bind tags the item with its position and the module name, fires a
 * display event, sets the card width, fills the three label rows and the animation frame, and
 * wires a click that opens the course detail.
 */
package com.sysato.taurus_main.datasource.data

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.AbstractCollection
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.utils.AppContextHolder
import unnamed.RouteNavigator

class NewReleasesSection : AbstractCollection(){

    /**
     * Same width as the challenge cards: screen width minus dp2px(64 - 20), that is 44 dp.
     */
    val itemWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - ScreenUtils.dp2px(AppContextHolder.getContext(),64-20)

    val homeReleasesList = ObservableArrayList<HomeIndex>()
    val homeReleasesBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of<HomeIndex>(BR.homeIndex, R.layout.layout_home_new_releases_item)
    val homeReleasesAdapter = object : me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<HomeIndex>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val homeIndex = homeReleasesList[position]
            homeIndex.seqNum = position
            homeIndex.moduleName = "new release"
            homeIndex.track("display_content_card")

            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = itemWidth
            holder.itemView.layoutParams = layoutParams

            // A reused holder may still carry the previous item's views, so both helpers run again
            // on every bind with the current HomeIndex.
            initLabel(holder.itemView.findViewById<LinearLayout>(R.id.ll_label1),
                holder.itemView.findViewById<LinearLayout>(R.id.ll_label2),
                holder.itemView.findViewById<LinearLayout>(R.id.ll_label3),
                homeIndex)

            initCollection(holder.itemView.findViewById<FrameLayout>(R.id.fl_animation),
                holder.itemView.findViewById<SafeLottieAnimationView>(R.id.animation_view),
                homeIndex)


            holder.itemView.setOnClickListener(SafeClickListener {
                // contentId is turned into a string for the route, and the course detail opens
                // before the click event is tracked.
                RouteNavigator.openCourseDetail(holder.itemView.context,homeIndex.contentId.toString())
                homeIndex.track("click_content_card")
            })
        }
    }

    fun setReleaseData(latestContents: List<HomeIndex>) {
        homeReleasesList.clear()
        homeReleasesList.addAll(latestContents)
        homeReleasesAdapter.notifyDataSetChanged()
    }
}
