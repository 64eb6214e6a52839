/*
 * Reports a page change once per settle. On each scroll-state change it maps the SnapHelper's
 * snapped view to a position, and calls onPageSelected only when idle on a position different from
 * the last one reported.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * a ScrollListener for recyclerView to monitor the status when a SnapView is completely selected.
 */
abstract class SnapPageListener(private val snapHelper: SnapHelper) : RecyclerView.OnScrollListener() {

    /**
     * Starts at -1 so the first idle settle reports even position 0.
     */
    private var selectedPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager
        val snapView = layoutManager?.run { snapHelper.findSnapView(this) }
        // Falls back to 0 when there is no layout manager or no snapped view.
        val curSelectedPosition: Int = snapView?.run { layoutManager?.getPosition(this) } ?: 0
        if (newState == RecyclerView.SCROLL_STATE_IDLE && selectedPosition != curSelectedPosition) {
            selectedPosition = curSelectedPosition
            onPageSelected(curSelectedPosition)
        }
    }

    /**
     * page index selected
     * @param position
     */
    abstract fun onPageSelected(position: Int)
}
