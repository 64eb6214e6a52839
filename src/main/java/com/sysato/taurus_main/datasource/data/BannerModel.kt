/*
 * Binds banner cards whose width depends on the banner count: one banner spans the screen less 32
 * dp, while several get 256 dp each. setBanners resets the measurement flags and reloads homeNews.
 * The first bind afterwards decides once whether any subtitle overflows. Every bind then applies
 * the resulting line setting, tracks a display event and sets a routing click.
 */
package com.sysato.taurus_main.datasource.data

import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.widget.PressAnimCardView
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_common.widget.TaurusTextView
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeBanner
import com.sysato.utils.AppContextHolder
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.RouteNavigator

class BannerModel {
    val homeNews = ObservableArrayList<HomeBanner>()
    val homeNewBinding = ItemBinding.of<HomeBanner>(BR.homeBanner, R.layout.layout_home_what_is_new_item)
    var isMaxLine: Boolean = false
    var isMeasure: Boolean = false

    private val singleItemWidth: Int by lazy {
        ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - ScreenUtils.dp2px(AppContextHolder.getContext(), 32)
    }
    private val multiItemWidth: Int by lazy {
        ScreenUtils.dp2px(AppContextHolder.getContext(), 256)
    }

    /**
     * Sets isMaxLine if any subtitle, measured as one line plus the view's padding, is wider than
     * the item; at density 3 two banners get 768 px each, so a 750 px subtitle with 16 px padding
     * on each side gives 782 and sets it.
     */
    private fun measureWidth(view: TextView) {
        for (banner in homeNews) {
            val textWidth = view.paint.measureText(banner.subTitle) + view.paddingLeft + view.paddingRight
            if ((homeNews.size > 1 && textWidth > multiItemWidth) || (homeNews.size == 1 && textWidth > singleItemWidth)) {
                isMaxLine = true
                break
            }
        }
    }

    val bannerAdapter = object : BindingRecyclerViewAdapter<HomeBanner>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = if (homeNews.size > 1) multiItemWidth else singleItemWidth
            holder.itemView.layoutParams = layoutParams
            val banner = homeNews[position]
            // 曝光埋点
            banner.trackBanner("display_new_banner", position)
            holder.itemView.findViewById<PressAnimCardView>(R.id.cv_new_view)
                .setOnClickListener(SafeClickListener {
                    RouteNavigator.open(
                        AppContextHolder.getContext(),
                        banner.jumpUrl
                    )
                    // 点击卡片内容填埋点
                    banner.trackBanner("click_new_banner", holder.adapterPosition)
                })
            val view = holder.itemView.findViewById<TaurusTextView>(R.id.tv_content)
            // isMeasure limits measuring to the first bind after setBanners, and that view's paint
            // is used for all banners.
            if (!isMeasure) {
                measureWidth(view)
                isMeasure = true
            }
            // setLines fixes both the minimum and maximum lines, so when one subtitle overflows
            // every banner reserves maxLines lines; otherwise the minimum is cleared and text
            // takes at most two lines.
            if (isMaxLine) {
                view.setLines(view.maxLines)
            } else {
                view.setLines(0)
                view.setMaxLines(2)
            }
        }
    }

    fun setBanners(banners: List<HomeBanner>) {
        isMaxLine = false
        isMeasure = false
        homeNews.clear()
        homeNews.addAll(banners)
        bannerAdapter.notifyDataSetChanged()
    }
}
