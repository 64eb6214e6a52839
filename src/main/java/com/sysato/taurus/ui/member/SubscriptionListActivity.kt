/*
 * Shows the user's subscriptions in a list and turns a tapped entry into actions through
 * SubscriptionFunctionDialog. initData reads whether the page was opened with startCommon and
 * requests the list. initViewObservable wires the view model's events to the menu dialog, the
 * error view and the handling after a switch. Activating or resubscribing goes through the payment
 * web page and then ActiveSubscriptionActivity under request code 1001, and onActivityResult
 * routes that result back. isSwitchSub is raised by a switch request or a successful 1001 result,
 * and finish then reports RESULT_OK to the caller.
 */
package com.sysato.taurus.ui.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.ble.DeviceFamliyListActivity
import com.sysato.taurus.ui.device.ActiveSubscriptionActivity
import com.sysato.taurus.ui.device.PaymentMethodWebActivity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.UserSubscription
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus.ui.workout.widget.SpaceItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.Serializable
import unnamed.SubscriptionListActivityBinding

class SubscriptionListActivity : BaseActivity<SubscriptionListActivityBinding, SubscriptionListViewModel>() {
    /**
     * Built on the first selection event and reused for later ones, so its callbacks stay bound to
     * this activity.
     */
    private  var subscriptionFunctionDialog:SubscriptionFunctionDialog?=null

    /**
     * Set when a switch is requested or a 1001 result comes back OK, and read only in finish.
     */
    private var isSwitchSub = false

    /**
     * True only when opened through startCommon; it decides whether a finished switch closes the
     * page with an event or continues to setFamilyDevice.
     */
    private var useCommonResult: Boolean = false

    companion object {
        /**
         * Boolean extra that a 1001 result may carry; when true the list is reloaded instead of
         * treating the result as a completed switch.
         */
        const val refreshTag = "NEED_REFRESH_USER_SUB"
        const val EXTRA_USE_COMMON_RESULT = "EXTRA_USE_COMMON_RESULT"

        /**
         * 切换订阅成功后直接关闭页面并发送 KEY_SWITCH_SUBSCRIPTION 事件，不跳转家庭设备列表页面
         */
        fun startCommon(context: Context) {
            val intent = Intent(context, SubscriptionListActivity::class.java)
            intent.putExtra(EXTRA_USE_COMMON_RESULT, true)
            context.startActivity(intent)
        }

        const val KEY_SWITCH_SUBSCRIPTION = "KEY_SWITCH_SUBSCRIPTION"
        /**
         * Opens the list without EXTRA_USE_COMMON_RESULT, so a finished switch goes on to
         * setFamilyDevice and the caller receives RESULT_OK from finish.
         */
        fun startForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, SubscriptionListActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(ScreenUtils.dp2px(this, 16)))

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_subscription_list
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun initData() {
        super.initData()
        // A missing extra defaults to false, which is the startForResult behaviour.
        useCommonResult = intent.getBooleanExtra(EXTRA_USE_COMMON_RESULT, false)
        viewModel.getSubscriptionList()
    }
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.selectSubEvent.observe(this) {
            if (subscriptionFunctionDialog == null) {
                subscriptionFunctionDialog =
                    SubscriptionFunctionDialog(this, object : SubscriptionFunctionDialog.OnItemClickInterface {
                        override fun onActiveItemClick(sub: UserSubscription) {
                            goActiveSubPage(sub)
                        }

                        override fun onSwitchItemClick(sub: UserSubscription) {
                            // isSwitchSub is raised as soon as the request is sent, before the
                            // view model reports success.
                            viewModel.switchSubscription(sub)
                            isSwitchSub = true
                        }

                        override fun onResubscribeItemClick(sub: UserSubscription) {
                            goActiveSubPage(sub)
                        }

                        override fun onRedeemSucceeded(sub: UserSubscription) {
                            // A redeemed code changes the user's subscriptions, so the list is
                            // fetched again.
                            viewModel.getSubscriptionList()
                        }
                    })
            }
            subscriptionFunctionDialog?.showDialog(it)
        }
        viewModel.switchSubSuccess.observe(this) {
            // A null payload still counts as success; only the update of the cached personal info
            // is skipped.
            if (it != null) {
                UserInfoManager.getInstance().updatePersonalInfo(it)
            }
            if (useCommonResult) {
                // The page is closed first, then true is posted on KEY_SWITCH_SUBSCRIPTION so
                // LiveEventBus listeners handle the switch instead of this page.
                finish()
                LiveEventBus.get<Boolean>(KEY_SWITCH_SUBSCRIPTION).post(true)
            } else {
                setFamilyDevice()
            }
        }
        viewModel.successEvent.observe(this) {
            // first is the load outcome and second the message for the error view; the close
            // button is hidden, leaving retry as the offered action.
            if (it.first) {
                binding.errorRetryView.hide()
            } else {
                binding.errorRetryView.show(it.second)
                binding.errorRetryView.setShowCloseBtn(false)
            }
        }
        binding.errorRetryView.reLoadData {
            viewModel.getSubscriptionList()
        }

    }


    private fun setFamilyDevice() {
        // With no device id on the current personal info, the user is sent to pick a family device
        // under request code 1001; in both cases the connection is checked and the list refreshed.
        val userinfo = UserInfoManager.getInstance().personalInfo
        if (userinfo.deviceVO?.deviceId == null) {
            val intent = Intent(this, DeviceFamliyListActivity::class.java)
            intent.putExtra("type", "switch_subscription")
            startActivityForResult(intent, 1001)
        }
        disconnectDevice()
        viewModel.getSubscriptionList()
    }

    private fun goActiveSubPage(sub: UserSubscription) {
        val subcription = sub.subscription
        // The payment step reports a Boolean; only true continues to ActiveSubscriptionActivity
        // with the whole subscription under KeyExtras.
        PaymentMethodWebActivity.start(this, subcription) {
            if (it) {
                val intent = Intent(this, ActiveSubscriptionActivity::class.java)
                intent.putExtra("KeyExtras", sub as Serializable)
                intent.putExtra("type", "switch_subscription")
                startActivityForResult(intent, 1001)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored, so cancelling a child page leaves isSwitchSub unchanged.
        if (resultCode != RESULT_OK) return
        // 1001 is shared by the family device page and ActiveSubscriptionActivity, so results from
        // both routes arrive here.
        if (requestCode == 1001) {
            isSwitchSub = true
            //处理Active之后 返回这边
            if (data?.getBooleanExtra(refreshTag, false) == true) {
                viewModel.getSubscriptionList()
            } else {
                // Without refreshTag the result is treated as a finished switch and passes through
                // the switchSubSuccess observer, which then either closes the page or calls
                // setFamilyDevice.
                viewModel.switchSubSuccess()
            }
        }
    }

    private fun disconnectDevice() {
        val userinfo = UserInfoManager.getInstance().personalInfo
        val deviceVO = userinfo.deviceVO
        // The connection is kept when the connected device's serial number equals that of the
        // device on the user's profile.
        if (deviceVO != null && DeviceConnectHelper.getInstance()
                .getConnectedDevice() != null && DeviceConnectHelper.getInstance()
                .getConnectedDevice().deviceSn == deviceVO.deviceSn
        ) {
            return
        }
        //断开已连接的连接
        if (DeviceConnectHelper.getInstance().isConnected) {
            SocketManager.disconnect()
        }
        DeviceConnectHelper.getInstance().isConnected = false
        DeviceConnectHelper.getInstance().connectedDevice = null
    }

    override fun finish() {
        // RESULT_OK is set only after a switch or activation; otherwise Android's default
        // cancelled result is returned.
        if (isSwitchSub) {
            this.setResult(RESULT_OK)
        }
        super.finish()
    }
}
