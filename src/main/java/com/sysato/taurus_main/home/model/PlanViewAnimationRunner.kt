/*
 * Reveals the next-up title and list that the home adapter hid on the first bind, then plays an
 * entrance animation on each. The adapter schedules it 200 ms after that bind through
 * runOnUiThreadDelay, because it touches the views.
 */
package com.sysato.taurus_main.home.model

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_main.R
import com.sysato.taurus_main.widget.HomeCardTitleView
import com.sysato.utils.AppContextHolder
import unnamed.visible

class PlanViewAnimationRunner(private val holder: RecyclerView.ViewHolder) : () -> Unit {
    override fun invoke() {
        // Both views are made visible before their animations start, so the animations are drawn;
        // each view loads its own animation resource.
        holder.itemView.findViewById<HomeCardTitleView>(R.id.home_plan_view).visible()
        holder.itemView.findViewById<RecyclerView>(R.id.rv_next_up).visible()

        holder.itemView.findViewById<HomeCardTitleView>(R.id.home_plan_view).startAnimation(
            AnimationUtils.loadAnimation(
                AppContextHolder.getContext(),
                R.anim.main_next_up_titile_anim
            )
        )
        holder.itemView.findViewById<RecyclerView>(R.id.rv_next_up).startAnimation(
            AnimationUtils.loadAnimation(
                AppContextHolder.getContext(),
                R.anim.main_home_next_up_anim_in
            )
        )
    }
}
