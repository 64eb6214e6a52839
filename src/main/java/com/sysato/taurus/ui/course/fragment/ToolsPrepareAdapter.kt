/*
 * Tag adapter that turns each piece of course equipment into a tag view showing its name and its
 * icon, loaded from the equipment url.
 */
package com.sysato.taurus.ui.course.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import unnamed.loadHolder

/**
 * 适配器
 */
class ToolsPrepareAdapter(list: List<NewCourseDetailInfo.Equipments>, private val inflater: LayoutInflater) : TagAdapter<NewCourseDetailInfo.Equipments>(list) {

    override fun getView(parent: FlowLayout?, position: Int, t: NewCourseDetailInfo.Equipments): View {
        // Passing parent with attachToRoot false applies layout params, and FlowLayout adds the
        // view itself; a new view is inflated on every call.
        val itemView: View = inflater.inflate(R.layout.item_course_detail_tools_prepare, parent, false)
        itemView.findViewById<TextView>(R.id.tv_tools_prepare_tag).text = t.name
        val iconView: ImageView = itemView.findViewById(R.id.iv_tools_prepare_icon)
        // The same default equipment mipmap is passed for both image arguments of loadHolder.
        iconView.loadHolder(t.url, R.mipmap.icon_equiment_error_default, R.mipmap.icon_equiment_error_default)
        return itemView
    }
}
