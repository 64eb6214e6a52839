/*
 * Supplies the home header's greeting text, its weekly-goal click command and the device
 * connection state. onBoarding must be set before convertGreeting is called, since that flag
 * switches the text away from the server greeting.
 */
package com.sysato.taurus_main.datasource.entity

import android.text.TextUtils
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.socket.ConnectStatus
import com.sysato.taurus_main.R
import com.sysato.utils.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.BindingCommand

class  HomeHeaderGreeting(
        private val greeting: String? = null,
        val weeklyTarget : WeeklyTarget? = null
){
    var onBoarding = false

    val clickWeeklyCommand = BindingCommand<Any> {
        LiveEventBus.get<Int>("change_main_tab_position").post(2)
        PageTracker.track("click_weekly_goal_button")
    }

    /**
     * Read once at construction; later connection changes show up only if this var is reassigned.
     */
    var connectStatus = if(DeviceConnectHelper.getInstance().isConnected())ConnectStatus.CONNECTED else ConnectStatus.NO_CONNECT

    fun convertGreeting(): String? {
        if (onBoarding){
            val memberSubscribe = UserInfoManager.getInstance().personalInfo?.memberSubscriptionInfoVO
            // Only a subscription with leader true gets the welcome string formatted with the user
            // name; a null subscription or a non-leader gets the generic text.
            return if(memberSubscribe != null && memberSubscribe.leader){
                String.format(
                    AppContextHolder.getContext().getString(R.string.on_boarding_welcome),
                    LoginManager.getInstance().userName
                )
            }else{
                AppContextHolder.getContext().getString(R.string.fitness_journey_with_sysato)
            }
        }

        // Replaces each {username} placeholder with the login user name; a null greeting returns
        // null.
        return greeting?.replace("{username}", LoginManager.getInstance().userName)
    }

    fun isNotDeviceId(): Boolean =
            TextUtils.isEmpty(UserInfoManager.getInstance().personalInfo.deviceVO.deviceSn)
                    && !DeviceConnectHelper.getInstance().isConnected()
}
