/*
 * Loads the user's subscriptions, orders them into row models for a bound list, and drives
 * switching the active subscription. getSubscriptionList calls CommonRepository with a callback
 * that caches the list, rebuilds dataList and reports the outcome through successEvent. Row taps
 * arrive through onOnItemClick and are only published on selectSubEvent. When switchSubscription
 * is called, its callback calls switchSubSuccess() to reload the user page info, and that result
 * is posted on the switchSubSuccess event. Each callback holds this view model and passes it to
 * the subscriber base as owner.
 */
package com.sysato.taurus.ui.member

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.SubscriptionManager
import com.sysato.taurus_common.datasource.entity.PersonalDetailsInfo
import com.sysato.taurus_common.datasource.entity.UserSubscription
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.LoginAwareSubscriber
import unnamed.SingleLiveEvent

class SubscriptionListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 列表数据
     */
    val dataList = ObservableArrayList<SubscriptionItemViewModel>()

    /**
     * 选择订阅
     */
    val selectSubEvent = SingleLiveEvent<UserSubscription>()

    /**
     * 切换订阅成功
     */
    val switchSubSuccess = SingleLiveEvent<PersonalDetailsInfo>()

    /**
     * 列表请求成功
     */
    val successEvent = SingleLiveEvent<Pair<Boolean, String?>>()

    /**
     * ItemBinding
     */
    val itemBinding: ItemBinding<SubscriptionItemViewModel> = ItemBinding.of(BR.viewModel, R.layout.item_subscription_card)

    /**
     * 获取订阅列表
     */
    fun getSubscriptionList() {
        CommonRepository.getSubList(SubscriptionListCallback(this))
    }

    /**
     * 处理数据
     */
    private fun handleData(list: List<UserSubscription>) {
        // The buckets fix the display order: the selected item first, then activated and
        // subscribed, activated but unsubscribed, expired, and unactivated. Anything matching none
        // of these flags is left out.
        val subscribedList = ArrayList<SubscriptionItemViewModel>()
        val activeList = ArrayList<SubscriptionItemViewModel>()
        val expiredList = ArrayList<SubscriptionItemViewModel>()
        val unactivatedList = ArrayList<SubscriptionItemViewModel>()
        var inUseItem: SubscriptionItemViewModel? = null
        for (userSubscription in list) {
            // Selected wins over every status; if several items are selected, only the last one
            // seen is kept.
            if (userSubscription.selected) {
                inUseItem = SubscriptionItemViewModel(this, userSubscription)
            } else if (userSubscription.isActivated) {
                if (userSubscription.isSubscribed) {
                    subscribedList.add(SubscriptionItemViewModel(this, userSubscription))
                } else {
                    activeList.add(SubscriptionItemViewModel(this, userSubscription))
                }
            } else if (userSubscription.isExpired) {
                expiredList.add(SubscriptionItemViewModel(this, userSubscription))
            } else if (userSubscription.isUnActivated) {
                unactivatedList.add(SubscriptionItemViewModel(this, userSubscription))
            }
        }
        // The list is rebuilt from the buckets each time rather than appended to, so repeated
        // loads never duplicate rows.
        dataList.clear()
        inUseItem?.let { dataList.add(it) }
        dataList.addAll(subscribedList)
        dataList.addAll(activeList)
        dataList.addAll(expiredList)
        dataList.addAll(unactivatedList)
    }

    /**
     * 切换订阅卡
     */
    fun onOnItemClick(userSubscription: UserSubscription) {
        // Only publishes the tapped subscription; the switch happens when switchSubscription is
        // called.
        selectSubEvent.value = userSubscription
    }

    /**
     * 切换订阅
     */
    fun switchSubscription(userSub: UserSubscription) {
        // Passes the chosen item's subscription, deviceSn and ct fields; on success, the callback
        // starts the user info reload.
        CommonRepository.switchSubscription(
            userSub.subscription,
            userSub.deviceSn,
            userSub.ct,
            SwitchSubscriptionCallback(this)
        )
    }

    /**
     * 切换订阅后刷新用户信息
     */
    fun switchSubSuccess() {
        // Shares its name with the switchSubSuccess event: this function starts the request, and
        // PersonalInfoCallback posts the result to the event.
        TaurusRepository.getInstance().getMyUserPageInfo(PersonalInfoCallback(this))
    }

    /**
     * 获取订阅列表响应
     */
    private class SubscriptionListCallback(private val listViewModel: SubscriptionListViewModel)
        : LoginAwareSubscriber<List<UserSubscription>>(listViewModel) {

        override fun onSuccess(list: List<UserSubscription>?) {
            super.onSuccess(list)
            // A null or empty list is reported as a failure with a fixed message, and that path
            // also clears dataList.
            if (list?.isNotEmpty() == true) {
                // 缓存订阅列表
                SubscriptionManager.getInstance().subList = list
                listViewModel.handleData(list)
                // successEvent carries true and no message, and is set only after the rows are in
                // place.
                listViewModel.successEvent.value = true to null
            } else {
                handleError("Failed to fetch subscription list")
            }
        }

        override fun onError(code: String?, message: String?) {
            // The base handler runs first, then the rows are cleared and the server message is
            // passed on.
            super.onError(code, message)
            handleError(message)
        }

        private fun handleError(message: String?) {
            // Clearing on failure keeps rows from an earlier load off the screen.
            listViewModel.dataList.clear()
            listViewModel.successEvent.value = false to message
        }
    }

    /**
     * 切换订阅响应
     */
    private class SwitchSubscriptionCallback(private val listViewModel: SubscriptionListViewModel)
        : LoginAwareSubscriber<Void?>(listViewModel) {

        /**
         * The Void result carries no data, so success alone starts the user info refresh.
         */
        override fun onSuccess(result: Void?) {
            listViewModel.switchSubSuccess()
        }
    }

    /**
     * 获取用户信息响应
     */
    private class PersonalInfoCallback(private val listViewModel: SubscriptionListViewModel)
        : LoginAwareSubscriber<PersonalDetailsInfo>(listViewModel) {

        override fun onSuccess(info: PersonalDetailsInfo?) {
            // A null info is posted as it is, so observers must handle null.
            listViewModel.switchSubSuccess.value = info
        }

        /**
         * Returns true to turn on the base subscriber's dialog option for this request only; the
         * other callbacks keep the default.
         */
        override fun isShowDialog(): Boolean {
            return true
        }
    }
}
