/*
 * Fetches the weekly red-dot state and broadcasts it app-wide. getWeeklyDot asks the repository
 * with a callback that posts a non-null result on an event-bus key, silently.
 */
package com.sysato.taurus_main.home.model

import android.app.Application
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_main.datasource.entity.WeeklyRedDot
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.LoginAwareSubscriber
import unnamed.TaurusRepository

class WeeklyDotViewModel(application: Application) : BaseViewModel(application) {

    fun getWeeklyDot() {
        TaurusRepository.getWeeklyDot(WeeklyDotCallback())
    }

    class WeeklyDotCallback : LoginAwareSubscriber<WeeklyRedDot>() {
        override fun onSuccess(t: WeeklyRedDot?) {
            super.onSuccess(t)
            // A null result posts nothing.
            t?.let {
                LiveEventBus.get<WeeklyRedDot>("EVENT_NOTIFY_WEEKLY_RED_DOT").post(it)
            }
        }

        /**
         * No dialog or toast appears for this request.
         */
        override fun isShowDialog(): Boolean {
            return false
        }

        override fun isShowToast(): Boolean {
            return false
        }
    }
}
