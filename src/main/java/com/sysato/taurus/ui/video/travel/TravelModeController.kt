/*
 * Subclasses ConstraintLayout with three constructors that all chain into the three-argument one,
 * so init runs once however the view is built.
 */
package com.sysato.taurus.ui.video.travel

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class TravelModeController : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    /**
     * Passes -1 as defStyleAttr when inflated from XML without a style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {

    }
}
