/*
 * Holds the card shown by ScenarioShowActivity and exposes its fields to the layout binding. The
 * activity supplies the card and the closer. The CTA command routes to the card's link from the
 * current foreground activity, closes the screen and logs the click.
 */
package com.sysato.taurus_main.adv

import android.app.Application
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.ScenarioShow
import unnamed.BindingCommand
import unnamed.RouteNavigator

class ScenarioShowViewModel(application: Application) : BaseViewModel(application){
    private var card : ScenarioShow.ScenarioShowCard? = null
    private var closer : (() -> Unit)? = null

    var data: ScenarioShow.ScenarioShowCard?
        get() = card
        set(value) {
            card = value
        }

    val CTA_MAX_LENGTH = 16

    /**
     * Null when there is no card or the card has no CTA name.
     */
    fun getCtaName() : String? {
        var result : String? = null
        card?.ctaName?.let {
            result = it
        }
        return result
    }

    fun getBgImgUrl() : String? {
        var result : String? = null
        card?.let {
            result = it.bgImgUrl
        }
        return result
    }

    fun getActivityCloser(): (() -> Unit)? {
        return  closer
    }

    fun setActivityCloser(closer: (() -> Unit)?) {
        this.closer = closer
    }

    /**
     * The closer runs even when the card has no link, so a CTA click always dismisses the screen.
     */
    val ctaClickCommand: BindingCommand<*> = BindingCommand<Any?> {
        card?.link?.let { link->
            val activity = AppManager.getAppManager().currentActivity()
            RouteNavigator.openWithFail(activity, link, {
                // The failure toast is posted 200 ms later on the UI thread, after the closer
                // below has already been called.
                CoroutinesUtils.runOnUiThreadDelay(null, 200) {
                    ToastUtils.showToast(R.string.comment_router_fail_msg)
                }
            })
        }

        getActivityCloser()?.invoke()

        // Logged after closing; data still holds the same card, so its id and names resolve.
        PageTracker.track(
            "click_splash_CTA"
        ) {
            it["splash_id"] = data?.id?.toString()
            it["splash_name"] = data?.name
            it["CTA_name"] = data?.ctaName
        }
    }
}
