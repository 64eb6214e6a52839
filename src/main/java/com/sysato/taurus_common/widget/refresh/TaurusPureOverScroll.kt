/*
 * A SmartRefreshLayout set up for scrolling only, with over-scroll dragging and bounce-back
 * enabled.
 */
package com.sysato.taurus_common.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** 纯滚动模式、支持越界拖动与回弹的 SmartRefreshLayout */
class TaurusPureOverScroll : SmartRefreshLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The init block runs after either superclass constructor, so both construction paths get this
     * setup.
     */
    init {
        initOverScroll()
    }

    private fun initOverScroll() {
        setEnableOverScrollDrag(true)  //是否开启越界拖动（仿苹果效果）
        setEnableOverScrollBounce(true)  //是否越界回弹
        setEnablePureScrollMode(true)  //是否单纯滚动（开启后可以不写刷新头和Footer了）
    }
}
