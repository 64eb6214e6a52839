/*
 * Fills the inherited commonIndexList with the hottest contents and refreshes commonIndexAdapter;
 * it adds no per-item binding and labels its module "trending".
 */
package com.sysato.taurus_main.datasource.data

import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_main.datasource.entity.CommonIndex
import com.sysato.taurus_main.datasource.entity.HomeIndex

class TrendingModel : CommonIndex() {
    fun setTrendingData(hottestContents: List<HomeIndex>) {
        commonIndexList.clear()
        commonIndexList.addAll(hottestContents)
        commonIndexAdapter.notifyDataSetChanged()
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, homeIndex: HomeIndex) {

    }

    override fun moduleName(): String {
        return "trending"
    }
}
