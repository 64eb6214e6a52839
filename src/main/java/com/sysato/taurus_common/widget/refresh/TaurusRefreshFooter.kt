/*
 * A footer view that shows a progress bar and a footer row while its animation runs and hides them
 * otherwise. initView inflates the layout and keeps references to the two views. onStartAnimator
 * makes them visible, while onFinish and a change to the None or PullUpToLoad state hide them
 * again. The remaining overrides return fixed values or do nothing.
 */
package com.sysato.taurus_common.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.sysato.taurus_common.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.gone
import unnamed.visible

class TaurusRefreshFooter : FrameLayout, RefreshFooter {

    /**
     * These are nullable because findViewById returns null when the layout lacks the id; every use
     * goes through a safe call.
     */
    private var progressBar: ProgressBar? = null
    private var footerLayout: LinearLayout? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // The layout is inflated with a null parent and then added to this frame, so the XML
        // root's layout attributes are not applied.
        View.inflate(context, R.layout.common_refresh_footer_layout, null).apply {
            progressBar = findViewById(R.id.progress_load_more)
            footerLayout = findViewById(R.id.footer_layout)
            addView(this)
        }
    }

    override fun getView() = this

    override fun isSupportHorizontalDrag() = false

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) { }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) { }

    /**
     * 拖动或回弹中
     *
     * @param isDragging true 手指，false 松开
     * @param percent 下拉高度占 headHeight 的百分比
     * @param offset  下拉高度
     * @param height  headHeight 高度
     * @param maxDragHeight dragRate * headHeight
     */
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) { }

    /**
     * 释放动画开始
     * @param refreshLayout 刷新布局
     * @param height HeaderHeight
     * @param maxDragHeight dragRate * headHeight
     */
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) { }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        progressBar?.visible()
        footerLayout?.visible()
    }

    /**
     * Returns 0 whatever the value of success.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        progressBar?.gone()
        footerLayout?.gone()
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when(newState) {
            RefreshState.None -> {
                progressBar?.gone()
                footerLayout?.gone()
            }
            // Hiding the views here keeps them hidden in this state until onStartAnimator shows
            // them.
            RefreshState.PullUpToLoad -> {
                progressBar?.gone()
                footerLayout?.gone()
            }
            else -> {}
        }
    }

    /**
     * Always reports false and keeps no no-more-data state.
     */
    override fun setNoMoreData(noMoreData: Boolean) = false

    override fun setPrimaryColors(vararg colors: Int) {}
}
