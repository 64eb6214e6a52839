/*
 * A SmartRefreshLayout preset with TaurusRefreshHeader and TaurusRefreshFooter, fixed heights, a
 * rebound duration and drag limits, all applied from both constructors.
 */
package com.sysato.taurus_common.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TaurusRefreshLayout : SmartRefreshLayout {

    constructor(context: Context) : super(context) {
        initHeaderFooter(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initHeaderFooter(context)
    }

    private fun initHeaderFooter(context: Context) {
        setRefreshHeader(TaurusRefreshHeader(context))
        setRefreshFooter(TaurusRefreshFooter(context))
        setEnableAutoLoadMore(false) // 达到底部是否自动加载数据
        setHeaderHeight(120f)
        setFooterHeight(58f)
        setReboundDuration(500)
        // A max drag rate of 2 with a header height of 120 gives a maximum drag height of 240.
        setHeaderMaxDragRate(2f)
        setFooterMaxDragRate(2f)
    }
}
