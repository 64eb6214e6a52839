/*
 * Handles the result of adding a favorite. On success it shows a toast and reports the item as
 * favorited through notifyFavoriteChange. On failure it sets favoriteEvent to false, so observers
 * can show the item as not favorited.
 */
package com.sysato.taurus.ui.workout.ending.model

import com.sysato.taurus.R
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.utils.AppContextHolder
import unnamed.LoginAwareSubscriber

class FavoriteAddCallback(
    private val viewModel: WorkoutEndingViewModel,
    private val contentId: Long
) : LoginAwareSubscriber<Any>(viewModel) {

    override fun onSuccess(t: Any?) {
        // The first-time tip appears when LoginManager reports a first add, and addFav is called
        // after it.
        if (LoginManager.getInstance().isFirstAddFav()) {
            ToastUtils.showToast(AppContextHolder.getContext().getString(R.string.tv_tip_first_add_fav))
            LoginManager.getInstance().addFav()
        } else {
            ToastUtils.showToast(AppContextHolder.getContext().getString(R.string.tv_add_fav_success))
        }
        viewModel.notifyFavoriteChange(contentId, true)
    }

    override fun isShowDialog() = false

    override fun onError(code: String?, message: String?) {
        super.onError(code, message)
        viewModel.favoriteEvent.value = false
    }
}
