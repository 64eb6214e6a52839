/*
 * Backs a list of collection cards, each of which may hold an inner course card. setData swaps the
 * list contents and refreshes the adapter. On bind, the adapter tags the item and its course with
 * position and module, fires display events for both, tints the mask and background with the
 * item's theme color, and sets separate click targets for the whole card and the inner course
 * card.
 */
package com.sysato.taurus_main.datasource.data

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_main.BR
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.CollectionItem
import unnamed.RouteNavigator

class CollectionSection{

    var index = 0

    val list = ObservableArrayList<CollectionItem>()
    val binding = me.tatarka.bindingcollectionadapter2.ItemBinding.of<CollectionItem>(BR.collection, R.layout.layout_home_collection_item)
    val adapter = object : me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<CollectionItem>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            // Marks this holder as not recyclable, so RecyclerView does not hand it to another
            // position while the flag stands.
            holder.setIsRecyclable(false)
            val clContent = holder.itemView.findViewById<View>(R.id.cl_collection)
            val clCourse = holder.itemView.findViewById<View>(R.id.cl_course_card)
            val bgMaskIV = holder.itemView.findViewById<ImageView>(R.id.iv_bg_mask)
            val context = clContent.context
            val item = list[position]

            // The safe calls skip the course's module name and tracking when the item has no
            // course.
            item.course?.moduleName = "new_collection"
            item.course?.track("display_content_card")

            item.seqNum = position
            item.moduleName = "new_collection"
            item.track("display_collection_card")

            val themeColorInt = item.themeColorInt()
            bgMaskIV.imageTintList = ColorStateList.valueOf(themeColorInt)
            clContent.setBackgroundColor(themeColorInt)
            holder.itemView.setOnClickListener(SafeClickListener {
                item.track("click_collection_card")
                RouteNavigator.openCollection(context,item.id)
            })

            clCourse.setOnClickListener(SafeClickListener {
                item.course?.track("click_content_card")
                // Falls back to content id "0" when the item has no course or the course has no
                // contentId.
                RouteNavigator.openCourseDetail(context,item.course?.contentId?.toString()?:"0")
            })
        }
    }

    fun setData(contents: List<CollectionItem>) {
        list.clear()
        list.addAll(contents)
        adapter.notifyDataSetChanged()
    }
}
