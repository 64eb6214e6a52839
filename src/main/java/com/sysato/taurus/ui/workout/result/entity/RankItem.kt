/*
 * Wraps one RankInfo row for binding. It reports whether the row has the current user's account
 * id, picks the liked or unliked icon from rankInfo.isLiked, and on click opens that account's
 * home page from the current activity.
 */
package com.sysato.taurus.ui.workout.result.entity

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus.entity.RankInfo
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.utils.AppContextHolder
import unnamed.BindingCommand
import unnamed.RouteNavigator

class RankItem(val rankInfo: RankInfo) {
    val isSelf: Boolean
        get() = rankInfo.accountId == UserInfoManager.getInstance().personalInfo.accountId

    /**
     * Recomputed on every read, so a rebind after a like toggle picks the matching icon.
     */
    val likeRes: Drawable?
        get() = ContextCompat.getDrawable(
            AppContextHolder.getContext(),
            if (rankInfo.isLiked) R.mipmap.icon_like_sel else R.mipmap.icon_like_nor
        )

    // region 监听器
    val onClickBindCommand = BindingCommand<Any>{
        // Does nothing when there is no current activity, and a null accountId is passed as an
        // empty string.
        val currentActivity = AppManager.getAppManager().currentActivity()
        currentActivity?.let {
            RouteNavigator.openHomePage(it, rankInfo.accountId ?: "")
        }
    }
}
