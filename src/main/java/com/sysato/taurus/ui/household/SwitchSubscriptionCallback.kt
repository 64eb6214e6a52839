/*
 * Relays a successful subscription switch to the activity's switchSubSuccess, ignoring the empty
 * response body.
 */
package com.sysato.taurus.ui.household

import com.sysato.taurus.ui.member.MemberManageViewModel
import unnamed.LoginAwareSubscriber

/**
 * 切换会员
 */
class SwitchSubscriptionCallback(private val activity:HouseHoldMembersManagerActivity, viewModel: MemberManageViewModel?) :
    LoginAwareSubscriber<Void?>(viewModel) {
    override fun onSuccess(unused: Void?) {
        activity.switchSubSuccess()
    }
}
