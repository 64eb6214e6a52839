/*
 * Saves the snapped next-up page in nextUpSource.index so a rebind scrolls back to it.
 */
package com.sysato.taurus_main.home.model

import androidx.recyclerview.widget.PagerSnapHelper
import unnamed.SnapPageListener

class NextUpPageListener(private val snapHelper: PagerSnapHelper, private val viewModel: HomeViewModel) : SnapPageListener(snapHelper) {
    override fun onPageSelected(position: Int) {
        viewModel.nextUpSource.index = position
    }

}
