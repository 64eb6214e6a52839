/*
 * Holds the next-up course cards and the adapter that binds them to their layout through
 * BR.nextUpContent. setNextUpContents replaces nextUpList and refreshes nextUpAdapter. Each bind
 * stamps the position, fires a display event, sizes the card from the current list length, and
 * wires the start button. The index field picks which entry currentNextUp returns.
 */
package com.sysato.taurus_main.datasource.data

import android.view.View
import android.view.ViewStub
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_main.BR
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_common.widget.TaurusTextView
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.NextUpContent
import com.sysato.utils.AppContextHolder
import unnamed.ButtonAnimations
import unnamed.ReflectionBridge

class NextUpSection{

    var index = 0

    private var coursePlayListener: CoursePlayListener? = null

    val nextUpList = ObservableArrayList<NextUpContent>()
    val nextUpBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of<NextUpContent>(BR.nextUpContent,
        R.layout.layout_home_next_up_item
    )
    val nextUpAdapter = object : me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<NextUpContent>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)

            val nextUp = nextUpList[position]
            nextUp.seqNum = position
            nextUp.track("display_content_card")

            val layoutParams = holder.itemView.layoutParams
            // Width is recomputed on each bind from the list size, so the cards narrow once a
            // second entry exists.
            layoutParams.width = itemWidth()
            holder.itemView.layoutParams = layoutParams

            val tvStartCourse = holder.itemView.findViewById<TaurusTextView>(R.id.tv_start_course)
            ButtonAnimations.commonBtnStateListAnim(tvStartCourse)
            tvStartCourse.setOnClickListener(SafeClickListener {
                // Entries marked for membership go to the membership flow. Otherwise the course
                // detail opens, and the tracked event depends on whether a device is connected at
                // click time.
                if(nextUp.isBecomeMember()){
                    ReflectionBridge.becomeMember()
                    nextUp.track("click_become_member_button")
                }else{
                    nextUp.goCourseDetail()
                    nextUp.track(if(DeviceConnectHelper.getInstance().isConnected()) "click_start_class_button" else "click_connect_device_button")
                }
            })

            // The offline overlay sits in a ViewStub and is inflated only for offline entries.
            val offlineView = holder.itemView.getTag(R.id.vs_offline) as? View
            if(nextUp.isOffline())
                (offlineView ?: holder.itemView.findViewById<ViewStub>(R.id.vs_offline).inflate()
                    .also { holder.itemView.setTag(R.id.vs_offline, it) }).visibility = View.VISIBLE
            else
                offlineView?.visibility = View.GONE
        }
    }

    private fun itemWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
        // If dp2px gives 3 pixels per dp on a 1080-pixel-wide screen, several cards are 1080 - 132
        // = 948 pixels wide each, and a single card is 1080 - 96 = 984.
        val padding = if (nextUpList.size > 1) 44 else 32
        return screenWidth - ScreenUtils.dp2px(AppContextHolder.getContext(),padding)
    }

    fun setCoursePlayListener(coursePlayListener: CoursePlayListener) {
        this.coursePlayListener = coursePlayListener
    }

    /**
     * index must lie within nextUpList, including after the list is replaced, or the get call
     * throws.
     */
    fun currentNextUp(): NextUpContent {
        return nextUpList[index]
    }

    fun setNextUpContents(nextUpContents: List<NextUpContent>) {
        nextUpList.clear()
        nextUpList.addAll(nextUpContents)
        nextUpAdapter.notifyDataSetChanged()
    }

    interface CoursePlayListener {
        fun coursePlay(nextUp: NextUpContent)
    }
}
