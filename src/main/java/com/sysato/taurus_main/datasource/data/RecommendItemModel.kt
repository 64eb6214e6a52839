/*
 * Holds one recommendation section's content cards and binds them as a nested data-bound list.
 * setRecommendData stores the parent section and replaces homeRecommendList. Each bind then stamps
 * the card with its position, module name and the section's source type, and records a display
 * event. It also sets a click that opens the card's course detail and records a click event.
 */
package com.sysato.taurus_main.datasource.data

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.AbstractCollection
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.datasource.entity.RecommendContent
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class RecommendItemModel : AbstractCollection() {
    var index: Int = 0
    /**
     * Set by setRecommendData; while it is null, bound cards get a null sourceType.
     */
    var recommendContent: RecommendContent? = null

    fun currentRecommend(): HomeIndex {
        return homeRecommendList[index]
    }

    fun setRecommendData(recommendContent: RecommendContent, contents: List<HomeIndex>) {
        this.recommendContent = recommendContent
        homeRecommendList.clear()
        homeRecommendList.addAll(contents)
        homeRecommendAdapter.notifyDataSetChanged()
    }

    val homeRecommendList = ObservableArrayList<HomeIndex>()

    val homeRecommendBinding = ItemBinding.of<HomeIndex>(BR.homeIndex, R.layout.layout_home_recommend_sub_item)
    val homeRecommendAdapter = object : BindingRecyclerViewAdapter<HomeIndex>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val homeIndex = homeRecommendList[position]
            // 点击卡片内容填埋点
            homeIndex.seqNum = position
            homeIndex.moduleName = "recommend"
            homeIndex.sourceType = this@RecommendItemModel.recommendContent?.sourceType
            // 曝光埋点
            homeIndex.track("display_content_card")
            holder.itemView.setOnClickListener(SafeClickListener {
                homeIndex.openCourseDetail(holder.itemView.context)
                homeIndex.track("click_content_card")
            })
        }
    }
}
