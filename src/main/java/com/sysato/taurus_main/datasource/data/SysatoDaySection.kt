/*
 * Supplies the day cards for the sysato_day module on top of CommonIndex, whose list and adapter
 * it fills. setSysatoDayData must run before the cards show. bindViewHolder only forces each
 * card's width to screen width minus dp2px(44).
 */
package com.sysato.taurus_main.datasource.data

import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_main.datasource.entity.CommonIndex
import com.sysato.taurus_main.datasource.entity.HaveSysatoDay
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.utils.AppContextHolder
import kotlin.Pair

class SysatoDaySection : CommonIndex() {

    val subTitleList: MutableList<Pair<String?, String?>> = arrayListOf()
    private val itemWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - ScreenUtils.dp2px(AppContextHolder.getContext(), 44)
    var position = 0

    override fun moduleName() = "sysato_day"

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, homeIndex: HomeIndex) {
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemWidth
        holder.itemView.layoutParams = layoutParams
    }

    fun setSysatoDayData(haveSysatoDays: List<HaveSysatoDay>) {
        subTitleList.clear()
        commonIndexList.clear()
        val list = mutableListOf<HomeIndex>()
        // Entries without content are skipped, which keeps subTitleList index-aligned with
        // commonIndexList. For A, then B without content, then C marked defaultDisplay, the list
        // is [A, C] and position becomes 1.
        haveSysatoDays.forEach {
            val homeIndex = it.content ?: return@forEach
            subTitleList.add(Pair(it.dayAnimAddress(),it.subtitle))
            list.add(homeIndex)

            if(it.defaultDisplay){
                position = list.size -1
            }
        }
        commonIndexList.addAll(list)
        commonIndexAdapter.notifyDataSetChanged()
    }
}
