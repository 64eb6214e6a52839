/*
 * Decides whether three kinds of popup may appear by checking which activity is in the foreground.
 * Each activity is named by a full package/class component string.
 */
package com.sysato.taurus_common.dialog

import com.sysato.taurus_base.base.ForegroundActivityChecker
import com.sysato.utils.AppContextHolder

/**
 * desc：弹窗控制相关类
 *
 **/
object DialogScenarioChecker {

    //固件更新提示页不在前台且首页在前台时才可展示
    fun canScenarioShow(): Boolean {
        // Both conditions must hold: the update-tips activity is not in front, and MainActivity
        // is.
        return !ForegroundActivityChecker.isForegroundActivity(AppContextHolder.getContext(),"com.sysato.taurus.international/com.sysato.taurus.ui.ble.VirgoUpdateTipsActivity") &&
                ForegroundActivityChecker.isForegroundActivity(AppContextHolder.getContext(), "com.sysato.taurus.international/com.sysato.taurus_main.home.MainActivity")
    }

    //用户协议弹窗
    fun canUserPrivacyShow(): Boolean {
        return  !ForegroundActivityChecker.isForegroundActivity(AppContextHolder.getContext(),"com.sysato.taurus.international/com.sysato.taurus.ui.ble.VirgoUpdateTipsActivity")
    }

    //拿拍的固件更新弹窗
    fun canVirgoUpdateShow(): Boolean {
       // If any listed activity is in front, the popup is blocked; if none is, the method returns
       // true.
       var list = arrayListOf("com.sysato.taurus.international/com.sysato.taurus_main.home.UserPrivacyUpdateActivity" , "com.sysato.taurus.international/com.sysato.taurus_main.adv.ScenarioShowActivity")
        list.forEach {
            if(ForegroundActivityChecker.isForegroundActivity(AppContextHolder.getContext(),it)){
                return false
            }
        }
        return true
    }
}
