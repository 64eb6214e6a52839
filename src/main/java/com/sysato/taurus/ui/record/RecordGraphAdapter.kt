/*
 * Feeds a row of RecordGraphView columns, each a fifth of the screen wide, from RecordGraphEntity
 * items sharing one maximum. Binding copies each item's flags and values, plus its neighbours'
 * values, into the view so adjacent half-lines meet. Selection lives in both the items' selected
 * flags and mSelectPosition; refreshSelectItem moves it and hands the chosen item to the view
 * model, while taps ask RecordGraphContainer to scroll.
 */
package com.sysato.taurus.ui.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.record.fragment.RecordStatisticViewModel
import com.sysato.taurus_base.utils.ScreenUtils

class RecordGraphAdapter(
    private val recordGraphContainer: RecordGraphContainer,
    private val mRecordData: MutableList<RecordGraphEntity> = mutableListOf(),
    private var maxValue: Long = 0,
    private var baseViewModel: RecordStatisticViewModel? = null
) : RecyclerView.Adapter<RecordGraphAdapter.RecordViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {

        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_graph_record,
                parent,
                false
            )
        // Variable id 1 receives whatever view model is set when the holder is created, so
        // setBaseViewModel must come first.
        binding.setVariable(BR.viewModel, baseViewModel)
        val viewHolder = RecordViewHolder(binding.root)
        val lp = viewHolder.itemView.layoutParams
        val screenWidth = ScreenUtils.getScreenWidth(parent.context)
        val lag = screenWidth % 5
        // Adding the remainder lets five items cover the screen: width 1082 gives 216 + 2 = 218,
        // and five of those are 1090.
        lp.width = if (lag == 0) screenWidth / 5 else (screenWidth / 5 + lag)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mRecordData.size
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val currentItem = mRecordData[position]
        holder.recordGraphView.mDrawLeftLine = currentItem.drawLeftLine
        holder.recordGraphView.mDrawRightLine = currentItem.drawRightLine
        holder.recordGraphView.mDrawOutLine = currentItem.drawOutLine
        // Neighbour flags must only be set where a neighbour exists, since position - 1 and
        // position + 1 are read directly.
        if (currentItem.drawLeftLine) {
            holder.recordGraphView.mLastFoldValue = mRecordData[position - 1].foldValue
        }
        if (currentItem.drawRightLine) {
            holder.recordGraphView.mNextFoldValue = mRecordData[position + 1].foldValue
        }
        holder.recordGraphView.mDrawFold = currentItem.drawFold
        holder.recordGraphView.mDrawBar = currentItem.drawBar
        holder.recordGraphView.mMaxValue = maxValue
        // Values are written only when drawn; stale ones in a recycled view go unused because
        // onDraw checks the same flags.
        if (currentItem.drawFold) {
            holder.recordGraphView.mCurrentFoldValue = currentItem.foldValue
        }
        if (currentItem.drawBar) {
            holder.recordGraphView.mCurrentBarValue = currentItem.barValue
        }
        holder.itemDateTxt.text = currentItem.dateString
        holder.itemMonthTip.text = currentItem.dateMonth
        if (currentItem.selected) {
            holder.recordGraphView.setCenterSelected(true)
            holder.itemDateTxt.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_FFFFFF
                )
            )
            // Binding a selected item records its position, keeping mSelectPosition in step after
            // setGraphData.
            mSelectPosition = position
        } else {
            holder.recordGraphView.setCenterSelected(false)
            holder.itemDateTxt.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_80FFFFFFF
                )
            )
        }
        holder.itemView.setOnClickListener {
            recordGraphContainer.scrollToSelectPosition(position)
        }
        // The fields set above do not trigger a redraw themselves.
        holder.recordGraphView.postInvalidate()
    }

    class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recordGraphView: RecordGraphView = itemView.findViewById(R.id.record_graph_view)
        val itemDateTxt: TextView = itemView.findViewById(R.id.record_date_txt)
        val itemMonthTip: TextView = itemView.findViewById(R.id.record_month_tip)
    }

    fun setMaxValue(maxValue: Long) {
        this.maxValue = maxValue
    }

    /**
     * Replaces the whole list; setMaxValue must come first because maxValue is only read during
     * binding.
     */
    fun setGraphData(graphData: List<RecordGraphEntity>) {
        mRecordData.clear()
        mRecordData.addAll(graphData)
        notifyDataSetChanged()
    }

    fun setBaseViewModel(baseViewModel: RecordStatisticViewModel) {
        this.baseViewModel = baseViewModel
    }

    var mSelectPosition = 0
    private var lastSelectPosition = 0

    /**
     * Ignores the current position and empty data. A position at or past the end moves back two,
     * so with 10 items position 10 selects 8; the old and new items are rebound, then the new one
     * goes to the view model.
     */
    fun refreshSelectItem(position: Int) {
        if (position == mSelectPosition) return
        if (mRecordData.isNotEmpty()) {
            lastSelectPosition = mSelectPosition
            //超出数据范围的位置向前回退两位
            mSelectPosition = if (position >= mRecordData.size) {
                position - 2
            } else {
                position
            }
            mRecordData[lastSelectPosition].selected = false
            notifyItemChanged(lastSelectPosition)
            mRecordData[mSelectPosition].selected = true
            notifyItemChanged(mSelectPosition)
            setRecordGraphData()
        }
    }

    /**
     * index counts back from the last item, which gets 0 and the one before it -1; without a view
     * model nothing happens.
     */
    fun setRecordGraphData() {
        baseViewModel?.run {
            val currentEntity = mRecordData[mSelectPosition]
            currentEntity.index = mSelectPosition - mRecordData.size + 1
            setRecordGraphData(currentEntity)
        }
    }
}
