/*
 * Handles the result of removing a favorite. Success shows a toast and reports the item as not
 * favorited, while failure sets favoriteEvent to true so observers can show it as still favorited.
 */
package com.sysato.taurus.ui.workout.ending.model

import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.utils.AppContextHolder
import unnamed.LoginAwareSubscriber

class FavoriteCancelCallback(
    private val viewModel: WorkoutEndingViewModel,
    private val contentId: Long
) : LoginAwareSubscriber<Any>(viewModel) {

    override fun onSuccess(t: Any?) {
        ToastUtils.showToast(AppContextHolder.getContext().getString(R.string.tv_cancel_fav))
        viewModel.notifyFavoriteChange(contentId, false)
    }

    override fun isShowDialog() = false

    override fun onError(code: String?, message: String?) {
        super.onError(code, message)
        viewModel.favoriteEvent.value = true
    }
}
