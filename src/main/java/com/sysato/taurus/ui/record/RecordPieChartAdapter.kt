/*
 * Shows one legend row per SubjectsDuration, with a name, a formatted duration and a colored dot
 * that pairs with the pie chart drawn elsewhere. refreshData replaces the whole list and redraws
 * every row. Rows read straight from that list by index, so a dot's color depends only on the
 * row's position.
 */
package com.sysato.taurus.ui.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.SubjectsDuration
import com.sysato.taurus.widget.CircleEllipsisView
import com.sysato.taurus_common.widget.TaurusTextView
import unnamed.TimeUtils

/**
 * The default empty list makes getItemCount return 0 until refreshData supplies data.
 */
class RecordPieChartAdapter(private var mTipGraphData: List<SubjectsDuration> = arrayListOf()) : RecyclerView.Adapter<RecordPieChartAdapter.RecordPieChartViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordPieChartViewHolder {
        return RecordPieChartViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_record_graph_tip, parent, false))
    }


    override fun onBindViewHolder(holder: RecordPieChartViewHolder, position: Int) {
        val courseData = mTipGraphData[position]
        holder.guideCircleName.text = courseData.name

        // The result is parsed as a Long below, so a duration that yields "0" shows the
        // less-than-one-minute text instead of a minute count.
        val tips = TimeUtils.millis2MinuteHalfRoundString(courseData.duration)
        holder.guideTxt.text = if (tips.toLong() > 0) {
            String.format(holder.itemView.context.getString(R.string.common_minutes_format), tips)
        } else {
            holder.itemView.context.getString(R.string.less_than_1_min)
        }

        // Positions 0 to 3 use the same color order as the slices in
        // PieChartHelper.setPieChartData, so row n matches slice n when both lists share an order;
        // later positions get no background here.
        when (position) {
            0 -> {
                holder.guideCircle.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.common_oval_ff6554)
            }
            1 -> {
                holder.guideCircle.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.common_oval_374d9d)
            }
            2 -> {
                holder.guideCircle.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.common_oval_9d80c7)
            }
            3 -> {
                holder.guideCircle.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.common_oval_becef7)
            }
            else -> {
                holder.guideCircle.background = null
            }
        }
    }


    /**
     * Swaps in the new list and rebinds every row, with no diffing.
     */
    fun refreshData(tipGraphData: List<SubjectsDuration>) {
        this.mTipGraphData = tipGraphData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mTipGraphData.size


    class RecordPieChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val guideCircle: View = itemView.findViewById(R.id.guide_circle)
        val guideCircleName: TextView = itemView.findViewById(R.id.guide_circle_name)
        val guideTxt: TaurusTextView = itemView.findViewById(R.id.guide_txt)
        val guideEllipsisView: CircleEllipsisView = itemView.findViewById(R.id.guide_ellipsis_view)
    }
}
