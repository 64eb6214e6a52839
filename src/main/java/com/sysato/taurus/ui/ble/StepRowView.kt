/*
 * Wraps one row of a step list: it finds the row's icon, title, name, value and arrow children by
 * tag, sets the title once, and redraws them whenever step, name or value is assigned. The step
 * setter picks the title color, whether name and value may show, and the icon. The name and value
 * setters check visibility against the current step, so the three can be set in any order. Clicks
 * always go through SafeClickListener to onClick, but pressed styling only applies from step 1 up.
 */
package com.sysato.taurus.ui.ble

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.sysato.taurus.R
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_common.widget.TaurusTextView

class StepRowView(
    private val activity: Activity,
    outer: ViewGroup,
    titleResId: Int,
    private val iconResIds: Array<Int>,
    private val onClick: () -> Unit
) {
    private fun getVisibility(visible: Boolean): Int {
        return if (visible) View.VISIBLE else View.GONE
    }

    private val iconView: ImageView
    private val titleView: TaurusTextView
    private val nameView: TaurusTextView
    private val valueView: TaurusTextView
    private val arrowView: ImageView

    init {
        outer.setOnClickListener(SafeClickListener { onClick() })
        // The listener always returns false, so the click listener still fires. Below step 1 the
        // row gets no pressed background or elevation change.
        outer.setOnTouchListener { v, event ->
            if (step < 1){return@setOnTouchListener false}
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    v.setBackgroundResource(R.drawable.bg_btn_14374d9d_radius_8)
                    v.elevation = 0f
                }

                MotionEvent.ACTION_UP -> {
                    v.setBackgroundResource(R.drawable.bg_btn_ffffff_radius_8)
                    v.elevation = activity.resources.getDimension(R.dimen.dp_3)
                }
            }
            false
        }
        // The layout must tag each child with exactly these strings.
        iconView = outer.findViewWithTag("icon")
        titleView = outer.findViewWithTag("title")
        nameView = outer.findViewWithTag("name")
        valueView = outer.findViewWithTag("value")
        arrowView = outer.findViewWithTag("arrow")

        titleView.setText(titleResId)
    }

    var step: Int = 0
        set(value) {
            field = value

            // Steps 0 to 3 map to (title color, name allowed, value allowed). Any other step skips
            // this block and only updates the icon.
            when (field) {
                0 -> Triple(R.color.color_B3B3B3, false, false)
                1 -> Triple(R.color.color_222222, false, false)
                2 -> Triple(R.color.color_222222, true, true)
                3 -> Triple(R.color.color_B3B3B3, true, false)
                else -> null
            }?.let { (titleColor, showName, showValue) ->
                titleView.setTextColor(activity.getColor(titleColor))
                nameView.visibility = getVisibility(showName && name != null)

                valueView.visibility = getVisibility(showValue && this.value != null)
            }

            // Steps past the end of the array reuse the last icon. For example, step 5 with four
            // icons uses index 3.
            iconView.setImageResource(iconResIds[field.coerceAtMost(iconResIds.size - 1)])
        }
    var name: String? = null
        set(value) {
            field = value
            // The name shows from step 2 up, which matches steps 2 and 3 allowing it in the step
            // setter.
            nameView.visibility = getVisibility(field != null && step >= 2)
            nameView.setText(field ?: "")
        }

    var value: Double? = null
        set(value) {
            field = value
            valueView.visibility = getVisibility(field != null && step == 2)
            // The fraction is shown as a whole percent. For example, 0.456 becomes "46%".
            valueView.setText(field?.let { "%.0f%%".format(it * 100) } ?: "")
        }
}
