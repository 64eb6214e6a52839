/*
 * Configures AutoSize screen adaptation. run makes adaptation ignore the system font scale and
 * installs a listener that picks the adaptation basis before each target is adapted.
 */
package com.sysato.taurus.task

import android.app.Activity
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.utils.AppContextHolder
import com.sysato.utils.LogUtils
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.internal.CancelAdapt
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.onAdaptListener
import unnamed.LaunchTask

/**
 * 屏幕适配
 *
 */
class AutoSizeTask : LaunchTask() {

    class AutoSizeAdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any?, activity: Activity?) {
            // Targets implementing CancelAdapt or CustomAdapt return early and leave the global
            // basis unchanged.
            if (target is CancelAdapt || target is CustomAdapt) {
                LogUtils.d("AutoSizeTaskInit", "target is CancelAdapt or CustomAdapt")
                return
            }
            val isUnfoldStatus = ScreenUtils.isFoldScreenUnfoldStatus(AppContextHolder.getContext())
            LogUtils.d("AutoSizeTaskInit", "isFoldScreenUnfoldStatus:$isUnfoldStatus")
            // The basis is the width on a normal screen and switches to the height when the
            // foldable is unfolded (isUnfoldStatus true gives setBaseOnWidth(false)).
            AutoSizeConfig.getInstance().setBaseOnWidth(!isUnfoldStatus)
        }

        override fun onAdaptAfter(target: Any?, activity: Activity?) {

        }
    }

    override fun run() {
        AutoSizeConfig.getInstance().setExcludeFontScale(true)
        AutoSizeConfig.getInstance().setOnAdaptListener(AutoSizeAdaptListener())
    }

    companion object {

    }
}
