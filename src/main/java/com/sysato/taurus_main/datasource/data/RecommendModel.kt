/*
 * Holds the home screen's recommendation sections and feeds them to a data-bound RecyclerView.
 * setRecommendData keeps every section in recommendList, but turns only sections with contents
 * into RecommendItemModel rows in list. The adapter binds those rows through BR.recommend to the
 * recommend item layout. After that default binding, it fills each row's title header and wires
 * its show-more button to a route carrying the row position, plus a click tracking event.
 */
package com.sysato.taurus_main.datasource.data

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.RecommendContent
import com.sysato.taurus_main.widget.HomeCardTitleView
import com.sysato.utils.AppContextHolder
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.RouteNavigator

class RecommendModel {
    var index: Int = 0

    /**
     * Reads recommendList at index, so index must be within 0 until recommendList.size or this
     * throws.
     */
    fun currentRecommend(): RecommendContent {
        return recommendList[index]
    }

    /**
     * For example, three sections where the second has empty contents leave three entries in
     * recommendList but only two rows in list.
     */
    fun setRecommendData(recommendContents: List<RecommendContent>) {
        list.clear()
        recommendList.clear()
        recommendList.addAll(recommendContents)
        recommendContents.forEach {
            if (it.contents.isNullOrEmpty().not()) {
                list.add(RecommendItemModel().apply { setRecommendData(it, it.contents) })
            }
        }
        adapter.notifyDataSetChanged()
    }

    val recommendList = mutableListOf<RecommendContent>()

    val list = ObservableArrayList<RecommendItemModel>()
    val binding = ItemBinding.of<RecommendItemModel>(BR.recommend, R.layout.layout_home_recommend_item)
    val adapter = object : BindingRecyclerViewAdapter<RecommendItemModel>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val recommendContent = list[position].recommendContent
            if (recommendContent != null) {
                val cardTitleView =
                    holder.itemView.findViewById<HomeCardTitleView>(R.id.home_card_title_view)
                cardTitleView.setLeftTopText(recommendContent.recommendTitle)
                cardTitleView.setLeftText(recommendContent.recommendDesc)
            }

            // The listener is replaced on every bind, and its route and tracking use the position
            // and section captured at that bind.
            holder.itemView.findViewById<View>(R.id.tv_show_more).setOnClickListener(SafeClickListener {
                RouteNavigator.open(
                    AppContextHolder.getContext(),
                    "sysato://flutter/explore/list/recommend/v2?index=${position}"
                )
                // 点击「See all」埋点
                PageTracker.track("click_show_all_button") { map ->
                    map.put("module_name", "recommend")
                    map.put("recommend_type", recommendContent?.sourceType)
                }
            })
        }
    }
}
