/*
 * Extends ExoPlayer's PlayerView so that each time the playback controller is shown or hidden, an
 * optional ControllerShowListener is told after the base view has acted.
 */
package com.sysato.taurus.ui.course.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.PlayerView

class TaurusPlayerView : PlayerView {

    /**
     * Null means controller changes go unreported.
     */
    var controllerShowListener: ControllerShowListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    override fun hideController() {
        super.hideController()
        controllerShowListener?.hideController()
    }

    override fun showController() {
        super.showController()
        controllerShowListener?.showController()
    }

    interface ControllerShowListener {
        fun showController()
        fun hideController()
    }
}
