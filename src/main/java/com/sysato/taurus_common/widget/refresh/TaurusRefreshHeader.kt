/*
 * A header view that plays one of four bundled animation files, picked at random, while a refresh
 * runs. onStartAnimator plays the animation and onFinish stops it. Returning to the None state
 * rewinds it and picks a new file for the next pull, and entering PullDownToRefresh shows it
 * paused at progress 0.
 */
package com.sysato.taurus_common.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import kotlin.math.floor
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TaurusRefreshHeader : FrameLayout, RefreshHeader {

    private var lottieView: SafeLottieAnimationView? = null

    private val animationPaths = mutableListOf<String>()

    constructor(context: Context) : super(context) {
        animationPaths.add("ani/header/header_jump.json")
        animationPaths.add("ani/header/header_sit_ups.json")
        animationPaths.add("ani/header/header_scissors_legs.json")
        animationPaths.add("ani/header/header_dumbbell.json")
        // The paths must be added before initView, because initView calls getHeaderAni, which
        // indexes this list; with an empty list the index would be 0 and the lookup would throw.
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        animationPaths.add("ani/header/header_jump.json")
        animationPaths.add("ani/header/header_sit_ups.json")
        animationPaths.add("ani/header/header_scissors_legs.json")
        animationPaths.add("ani/header/header_dumbbell.json")
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        animationPaths.add("ani/header/header_jump.json")
        animationPaths.add("ani/header/header_sit_ups.json")
        animationPaths.add("ani/header/header_scissors_legs.json")
        animationPaths.add("ani/header/header_dumbbell.json")
        initView(context)
    }

    private fun initView(context: Context) {
        // The layout is inflated with a null parent and then added to this frame; the first
        // animation file is chosen here.
        View.inflate(context, R.layout.common_refresh_header_layout, null).apply {
            lottieView = findViewById(R.id.anni_top)
            lottieView?.setAnimation(getHeaderAni())
            addView(this)
        }
    }

    override fun getView(): View = this

    override fun isSupportHorizontalDrag() = false

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) { }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) { }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) { }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) { }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        lottieView?.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Calls both cancelAnimation and clearAnimation, which leaves the view stopped until the
        // next onStartAnimator.
        lottieView?.apply {
            cancelAnimation()
            clearAnimation()
        }
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when(newState) {
            RefreshState.None -> {
                // Rewinds to the first frame and loads a fresh random file, so the next pull may
                // show a different animation.
                lottieView?.frame = 0
                lottieView?.progress = 0f
                lottieView?.setAnimation(getHeaderAni())
            } RefreshState.PullDownToRefresh -> {
                // Makes the view fully opaque and holds it at progress 0, paused, while in this
                // state.
                lottieView?.alpha = 1f
                lottieView?.progress = 0f
                lottieView?.pauseAnimation()
            }
            else -> {}
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    /**
     * Math.random returns a value in [0, 1), so with four paths floor gives an index from 0 to 3;
     * for example 0.73 times 4 is 2.92, which gives index 2, the scissors legs file.
     */
    private fun getHeaderAni(): String = animationPaths[floor(Math.random() * animationPaths.size).toInt()]
}
