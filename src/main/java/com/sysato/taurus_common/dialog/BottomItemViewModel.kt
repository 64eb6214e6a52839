/*
 * Backs the list in BottomItemDialog. itemList holds the items, and the adapter binds each row's
 * name and click handler. onItemClick publishes the tapped position through a SingleLiveEvent that
 * the dialog observes.
 */
package com.sysato.taurus_common.dialog

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_base.BR
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.R
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_common.widget.TaurusTextView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.SingleLiveEvent

class BottomItemViewModel(application: Application) : BaseViewModel(application) {
    val itemClickEvent = SingleLiveEvent<Int>()
    val itemList = ObservableArrayList<BottomItemDialog.SelectableItem>()
    val itemBinding = ItemBinding.of<BottomItemDialog.SelectableItem>(
            BR.commonBottomItem, R.layout.item_common_bottom
    )
    val adapter: BindingRecyclerViewAdapter<*> = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            // Reads the item from itemList by position, so the adapter's items must be in the same
            // order as itemList.
            val item = itemList[position]
            holder.itemView.findViewById<TaurusTextView>(R.id.tv_item).text = item?.getItemName()
            // The click reports the position the row was bound at, so a row must be rebound
            // whenever the items shift.
            holder.itemView.setOnClickListener(SafeClickListener { onItemClick(position) })
        }
    }

    fun onItemClick(position: Int) {
        // Each tap sets a new value, so even the same position tapped twice reaches the observer.
        itemClickEvent.value = position
    }
}
