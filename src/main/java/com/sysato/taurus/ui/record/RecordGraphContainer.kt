/*
 * Shows a horizontally scrolling chart list whose selected item sits third from the left in a
 * window of about five visible items. setGraphData installs the view model, loads the data, jumps
 * near the end and passes one entry to the view model. refreshGraphData scales the adapter to the
 * largest plotted value and marks the selected entry. When scrolling settles, the listener selects
 * the third visible item, and the two scroll methods use SlowSnapSmoothScroller so that a target
 * lands in that slot.
 */
package com.sysato.taurus.ui.record

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.sysato.taurus.ui.record.fragment.RecordStatisticViewModel

class RecordGraphContainer : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    private var layoutManager: LinearLayoutManager? = null
    private var scroller: SlowSnapSmoothScroller? = null
    private val adapter = RecordGraphAdapter(this)

    init {
        initParam()
    }

    private fun initParam() {
        setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER)

        itemAnimator = null
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setLayoutManager(layoutManager)
        val helper = LinearSnapHelper()
        helper.attachToRecyclerView(this)
        setAdapter(adapter)
        scroller = SlowSnapSmoothScroller(context)


        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Acts only when at most five positions are visible (last minus first below
                    // 5). The third one is then selected; for example, first 3 and last 7 selects
                    // 5.
                    if (lastVisibleItemPosition - firstVisibleItemPosition < 5) {
                        adapter.refreshSelectItem(firstVisibleItemPosition + 2)
                    }
                }
            }
        })
    }

    fun setGraphData(
        graphData: List<RecordGraphEntity>,
        recordTrainStatisticViewModel: RecordStatisticViewModel
    ) {
        adapter.setBaseViewModel(recordTrainStatisticViewModel)
        // Passing null leaves every entry's isSelected flag as it came in, rather than resolving
        // it against the adapter's current selection.
        refreshGraphData(graphData, null)
        // Shows the last five items: with 10 items the first visible position is 5, and entry 7
        // below is the third of those, the same slot the scroll listener selects.
        scrollToPosition(adapter.getItemCount() - 5)
        if (graphData.isEmpty()) {
            recordTrainStatisticViewModel.setRecordGraphData(RecordGraphEntity())
        } else {
            recordTrainStatisticViewModel.setRecordGraphData(graphData[(adapter.getItemCount() - 3).coerceAtLeast(0)])
        }

    }

    /**
     * The default reads adapter.mSelectPosition at call time, so a plain refresh keeps the current
     * selection. An empty list returns early, and the adapter keeps its old data.
     */
    fun refreshGraphData(graphData: List<RecordGraphEntity>, selectPosition: Int? = adapter.mSelectPosition) {
        if (graphData.isEmpty()) {
            return
        }
        var maxTrainNum = 0L
        graphData.forEachIndexed { index, recordGraphEntity ->
            if (recordGraphEntity.drawBar) {
                // Bar entries contribute barValue, and otherwise drawFold entries contribute
                // foldValue. Entries that draw neither leave the maximum unchanged, so it stays 0
                // if no entry draws.
                maxTrainNum = maxTrainNum.coerceAtLeast(recordGraphEntity.barValue)
            } else if (recordGraphEntity.drawFold) {
                maxTrainNum = maxTrainNum.coerceAtLeast(recordGraphEntity.foldValue.toLong())
            }
            selectPosition?.let {
                recordGraphEntity.selected = index == selectPosition
            }
        }
        adapter.setMaxValue(maxTrainNum)
        adapter.setGraphData(graphData)
    }

    fun scrollToCurrentPosition() {
        if (adapter.getItemCount() >= 5) {
            // Skipped when there are fewer than five items; otherwise scrolls smoothly back to the
            // same last-five window that setGraphData shows.
            scroller?.setTargetPosition(adapter.getItemCount() - 5)
            layoutManager?.startSmoothScroll(scroller)
        }
    }

    fun scrollToSelectPosition(position: Int) {
        // Puts the target third from the left: position 6 scrolls to 4, and positions 0 and 1
        // clamp to 0.
        var scrollPosition = position - 2
        if (scrollPosition < 0) {
            scrollPosition = 0
        }
        scroller?.setTargetPosition(scrollPosition)
        layoutManager?.startSmoothScroll(scroller)
    }
}
