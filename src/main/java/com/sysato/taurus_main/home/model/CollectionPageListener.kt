/*
 * Saves the snapped collection page in collectionSource.index. The adapter scrolls back to that
 * page on the next bind.
 */
package com.sysato.taurus_main.home.model

import com.sysato.taurus_common.widget.StartAlignSnapHelper
import unnamed.SnapPageListener

class CollectionPageListener(val snapHelper: StartAlignSnapHelper, private val viewModel: HomeViewModel) : SnapPageListener(snapHelper) {
    override fun onPageSelected(position: Int) {
        viewModel.collectionSource.index = position
    }

}
