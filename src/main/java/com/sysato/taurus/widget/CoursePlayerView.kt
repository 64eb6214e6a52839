/*
 * A ConstraintLayout subclass that adds no behavior; its three constructors pass the nullable
 * context and attributes straight to the parent.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class CoursePlayerView : ConstraintLayout {
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet)

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attributeSet,
        defStyleAttr
    )
}
