/*
 * Builds a bottom menu for one UserSubscription, with entries chosen by its state. The chosen
 * entry is routed to OnItemClickInterface, to the member web page or to RedeemHelper. Entries are
 * matched back by their label text, so the labels used to build the menu and those compared in the
 * listener must be the same strings. Each showDialog call creates a new CommonDialog with a fresh
 * listener bound to that subscription.
 */
package com.sysato.taurus.ui.member

import android.app.Activity
import com.sysato.taurus.R
import com.sysato.taurus.web.TWebActivity
import com.sysato.taurus_common.datasource.entity.UserSubscription
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import unnamed.EnvManager

class SubscriptionFunctionDialog(val activity: Activity, val onItemClickInterface: OnItemClickInterface) {
    /**
     * These labels both fill the menu and identify the selected entry by string equality.
     */
    val manageStr = activity.getString(R.string.manage_subscription_on_sysato_com)
    val switchStr = activity.getString(R.string.switch_to_this_subscription)
    val activeStr = activity.getString(R.string.activate)
    val resubscribeStr = activity.getString(R.string.resubscribe)
    val redeemCodeStr = activity.getString(R.string.redeem_your_code)

    private inner class MenuItemSelectListener(
        private val items: List<Pair<String, Int?>>,
        private val parent: SubscriptionFunctionDialog,
        private val subscription: UserSubscription
    ) : DialogMenu.DialogItemSelectListener {
        override fun onItemSelect(position: Int, dialog: CommonDialog) {
            // A position equal to the item count maps to no menu entry; the method returns without
            // dismissing.
            if(position ==items.size) return
            val str = items[position].first
            if (str == parent.manageStr) {
                val domain = EnvManager.instance.env.sysatoMember
                TWebActivity.startUrl(activity, domain, "")
            } else if (str == parent.switchStr) {
                onItemClickInterface.onSwitchItemClick(subscription)
            } else if (str == parent.activeStr) {
                onItemClickInterface.onActiveItemClick(subscription)
            } else if (str == parent.resubscribeStr) {
                onItemClickInterface.onResubscribeItemClick(subscription)
            } else if (str == parent.redeemCodeStr) {
                // Redeem success reaches the interface only after RedeemHelper's own flow
                // completes, while this menu is dismissed right away below.
                RedeemHelper.start(activity, subscription.subscription) {
                    this@SubscriptionFunctionDialog.onItemClickInterface.onRedeemSucceeded(subscription)
                }
            }
            // Reached for every in-range position, whether or not a label matched.
            dialog.dismiss()
        }
    }

    fun showDialog(subscription: UserSubscription) {

        val menuList = ArrayList<Pair<String, Int>>()
        val colorResid = R.color.color_374D9D
        // Redeem is always the first entry, whatever the state.
        menuList.add(Pair(redeemCodeStr, colorResid))
        // The state checks are exclusive in this order. Activated gives switch (only when not
        // selected) and manage, expired gives resubscribe, and unactivated gives activate. For
        // example, an activated, selected subscription shows only redeem and manage.
        if (subscription.isActivated()) {
            if (!subscription.selected) { // 只以当前Subscription选中与否来决定是否显示Switch，而不依赖于当前登录用户下Device的Subscription决定是否能够Switch
                menuList.add(Pair(switchStr, colorResid))
            }
            menuList.add(Pair(manageStr, colorResid))
        } else if (subscription.isExpired()) {
            menuList.add(Pair(resubscribeStr, colorResid))
        } else if (subscription.isUnActivated()) {
            menuList.add(Pair(activeStr, colorResid))
        }
        CommonDialog.Builder(activity)
            .setBgTransparent(0.4f)
            .setDialogType(DialogType.BOTTOM_COMMON_MENU)
            .setBottomMenu(menuList)
            .setOnItemSelectListener(
                MenuItemSelectListener(menuList, this@SubscriptionFunctionDialog, subscription)
            )
            .show()
    }

    /**
     * Callbacks for the entries the host handles itself; manage is opened by this class directly.
     */
    interface OnItemClickInterface {
        fun onActiveItemClick(sub: UserSubscription)
        fun onSwitchItemClick(sub: UserSubscription)
        fun onResubscribeItemClick(sub: UserSubscription)

        fun onRedeemSucceeded(sub: UserSubscription)
    }
}
