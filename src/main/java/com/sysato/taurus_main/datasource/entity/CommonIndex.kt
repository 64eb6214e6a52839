/*
 * Supplies a RecyclerView list, item binding and adapter for cards of HomeIndex. On every bind,
 * the adapter stamps the item with its position and the subclass's module name, tracks a display
 * event, and lets the subclass bind its own views. It then reuses AbstractCollection to fill the
 * tag rows and the favorite button, and sets a click that opens the course detail.
 */
package com.sysato.taurus_main.datasource.entity

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import android.widget.FrameLayout
import android.widget.LinearLayout

abstract class CommonIndex : AbstractCollection() {
    val commonIndexList = ObservableArrayList<HomeIndex>()
        get()= field


    /**
     * Binds each item to the homeIndex variable of layout_home_common_item, whose view ids are
     * looked up below.
     */
    val commonIndexBinding: ItemBinding<HomeIndex> = ItemBinding.of(BR.homeIndex, R.layout.layout_home_common_item)
        get() = field


    val commonIndexAdapter: BindingRecyclerViewAdapter<HomeIndex> =
        object : BindingRecyclerViewAdapter<HomeIndex>() {
            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
                payloads: MutableList<Any>
            ) {
                super.onBindViewHolder(holder, position, payloads)
                // The item is read from commonIndexList by position, so that list must be the one
                // holding the rows this adapter shows.
                val homeIndex = commonIndexList[position]
                // Both fields are set before track so the event carries this card's position and
                // module; the display event fires again on every rebind.
                homeIndex.seqNum = position
                homeIndex.moduleName = moduleName()
                homeIndex.track("display_content_card")
                bindViewHolder(holder,homeIndex)
                // These ids must exist in the item layout, because the label and favorite helpers
                // use the returned views directly.
                initLabel(holder.itemView.findViewById<LinearLayout>(R.id.ll_label1),
                    holder.itemView.findViewById(R.id.ll_label2),
                    holder.itemView.findViewById(R.id.ll_label3),
                    homeIndex
                )
                initCollection(holder.itemView.findViewById<FrameLayout>(R.id.fl_animation),
                    holder.itemView.findViewById<SafeLottieAnimationView>(R.id.animation_view),
                    homeIndex)

                // The listener is replaced on each bind, so a recycled view opens the item it
                // currently shows.
                holder.itemView.setOnClickListener(SafeClickListener {
                    homeIndex.openCourseDetail(holder.itemView.context)
                    homeIndex.track("click_content_card")
                })
            }
        }


    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, homeIndex: HomeIndex)

    abstract fun moduleName(): String

}
