/*
 * Shows the detail screen for one subscription passed in the launching intent and lets the user
 * activate or renew it, redeem a code, or leave. The action button sends an activation request,
 * then queryUserSubStatus polls the subscription detail every two seconds through
 * retryQuerySubStatus until it reports success, failure or the retry limit; querySubCount and the
 * single queryDialog are the state these calls share. On success the matching SubscriptionManager
 * entries are marked activated and switchSubscription makes the subscription current, after which
 * the "type" extra decides whether to finish, return a result, post an event or open
 * ConnectDeviceActivity.
 */
package com.sysato.taurus.ui.device

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.member.RedeemHelper
import com.sysato.taurus.web.TWebActivity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.SubscriptionManager
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.UserSubscription
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.widget.SafeClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.ActivityActiveSubscriptionBinding
import unnamed.BaseLoadingDialog
import unnamed.LoginAwareSubscriber
import unnamed.EnvManager
import unnamed.OnboardingManager
import java.io.Serializable

class ActiveSubscriptionActivity : BaseActivity<ActivityActiveSubscriptionBinding, BaseViewModel>() {
    /**
     * Set only in initData from the "KeyExtras" extra; every later method dereferences it with !!,
     * relying on initData finishing the activity when it is null.
     */
    private var userSub: UserSubscription? = null
    /**
     * Counts status polls in one activation run; activeUserSub resets it to 0 and so does
     * retryQuerySubStatus once the limit is passed.
     */
    private var querySubCount = 0
    /**
     * Result extra set to true by the timeout dialog when the user is not in onboarding.
     */
    val refreshTag = "NEED_REFRESH_USER_SUB"
    /**
     * Request code for ConnectDeviceActivity, matched in onActivityResult to forward its result.
     */
    private val REQUES_CODE = 4000
    /**
     * Since the count is incremented before comparing with >, polling runs up to four queries:
     * answers 1 to 3 that are not final schedule a retry, and the fourth makes the count 4, which
     * ends in the timeout dialog.
     */
    private val MAX_QUERY_COUNT = 3
    /**
     * Created on the first poll and reused across retries so only one loading dialog is shown;
     * every final outcome dismisses it.
     */
    private var queryDialog: BaseLoadingDialog? = null

    override fun initData() {
        userSub = intent.getSerializableExtra("KeyExtras") as UserSubscription?
        if (userSub == null) {
            finish()
            return
        }
        when {
            intent.getStringExtra("type") == "link_subscription" -> {
                // Adds a 64dp top margin, converted to pixels, only for the link flow.
                binding.layoutTitle.layoutParams = (binding.layoutTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = ScreenUtils.dp2px(this@ActiveSubscriptionActivity, 64)
                }
                binding.layoutTitle.text = String.format(getString(R.string.sub_activate_detail_title), userSub!!.subscriptionName)
                binding.btn.text = getString(R.string.activate_by_credit_card)
                binding.subTips.text = getString(R.string.please_use_activate_button)
            }
            userSub!!.isUnActivated() -> {
                binding.layoutTitle.text = String.format(getString(R.string.sub_activate_detail_title), userSub!!.subscriptionName)
                binding.btn.text = getString(R.string.activate_by_credit_card)
                binding.subTips.text = getString(R.string.please_use_activate_button)
            }
            userSub!!.isExpired() -> {
                binding.layoutTitle.text = String.format(getString(R.string.sub_renew_detail_title), userSub!!.subscriptionName)
                binding.btn.text = getString(R.string.sub_renew_btn)
                // The renew tip is formatted with the subscription name and its retail price.
                binding.subTips.text =
                    String.format(getString(R.string.renew_subscription_tips), userSub!!.subscriptionName, userSub!!.retailPrice)
            }
        }
    }

    override fun initViewObservable() {
        binding.btn.setOnClickListener(SafeClickListener {
            PageTracker.track("click_activate_button")
            // Tracks the click before starting activation.
            activeUserSub()
        })
        binding.leftBackIcon.setOnClickListener(SafeClickListener { finish() })
        binding.redeemButton.setOnClickListener(SafeClickListener {
            // After a redeem, the callback polls the status; querySubCount is not reset on this
            // path.
            RedeemHelper
                .start(this, userSub!!.subscription) {
                    queryUserSubStatus()
                }
        })
    }

    /**
     * Queries the subscription detail and routes the answer: still pending goes to
     * retryQuerySubStatus, success to activation bookkeeping, failure to the failure dialog.
     */
    fun queryUserSubStatus() {
        if (queryDialog == null) {
            queryDialog = BaseLoadingDialog(this)
        }
        queryDialog!!.show()

        CommonRepository.subscriptionDetail(
            userSub!!.subscription,
            object :
                LoginAwareSubscriber<UserSubscription?>(viewModel) {
                override fun onSuccess(data: UserSubscription?) {
                    super.onSuccess(data)
                    when {
                        // A null answer, a subscription still activating, or any unrecognised
                        // state all count as pending and use up one retry.
                        data == null -> retryQuerySubStatus()
                        data.isActiving() -> retryQuerySubStatus()
                        data.isActiveSucc() -> {
                            queryDialog?.dismiss()
                            // Entries are matched by subscription id; userSub is marked activated
                            // once per matching entry, so it stays unmarked if none match.
                            SubscriptionManager.getInstance().subList.filter { it.subscription.contentEquals(userSub!!.subscription) }
                                .forEach {
                                    it.setActivated()
                                    userSub!!.setActivated()
                                }
                            // Runs only after the local state is marked activated, so later
                            // screens see the new state.
                            switchSubscription()
                        }
                        data.isActiveFail() -> {
                            showActiveFail()
                        }
                        else -> retryQuerySubStatus()
                    }

                }

                override fun onError(errorCode: String?, msg: String?) {
                    super.onError(errorCode, msg)
                    // The no-payment code shows its own dialog; every other error shows the
                    // generic failure dialog.
                    if (handleNoPaymentError(userSub!!.subscription, errorCode)) return
                    showActiveFail()
                }

                // Answers false to the subscriber's toast hook, since each outcome here is
                // reported through a dialog.
                override fun isShowToast() = false
            })
    }

    private fun retryQuerySubStatus() {
        querySubCount++
        if (querySubCount > MAX_QUERY_COUNT) {
            querySubCount = 0
            queryDialog!!.dismiss()
            showActiveTimeout()
        } else {
            // Poll the status again after a short delay
            CoroutinesUtils.runOnUiThreadDelay(delayTime = 2000L) {
                queryUserSubStatus()
            }
        }
    }

    private fun activeUserSub() {
        // Resetting first gives every tap the full retry budget.
        querySubCount = 0
        CommonRepository.activateSubscription(userSub!!.subscription, object : LoginAwareSubscriber<Void?>(viewModel) {
            override fun onSuccess(data: Void?) {
                // Activation is only requested here; the real outcome is learned by polling.
                queryUserSubStatus()
            }

            override fun onError(errorCode: String?, msg: String?) {
                super.onError(errorCode, msg)
                if (handleNoPaymentError(userSub!!.subscription, errorCode)) return
                showActiveFail()
            }

            override fun isShowToast() = false
        })
    }

    /**
     * Returns true when it has handled errorCode by showing the no-payment dialog, telling callers
     * to stop.
     */
    private fun handleNoPaymentError(subscription: String, errorCode: String?): Boolean {
        if (SUBSCRIPTION_100004 == errorCode) {
            showNoPaymentMethod(subscription)
            return true
        }
        return false
    }

    fun showActiveFail() {
        // Returns early when ActivityUtils.isNull reports this activity, so no dialog is built for
        // it.
        if (ActivityUtils.isNull(this)) return
        queryDialog?.dismiss()
        CommonDialog.Builder(this@ActiveSubscriptionActivity)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setTitle(R.string.sub_activate_failed)
            .setContent(R.string.sub_activate_failed_msg)
            .setPositiveButton(R.string.proceed_to_sysato, object : DialogMenu.DialogClickListener {
                override fun onClick(dialog: CommonDialog) {
                    processToSysatoCom()
                    // Opens the member web page and then closes this screen.
                    finish()
                }
            }).show()
    }

    fun showNoPaymentMethod(code: String) {
        if (ActivityUtils.isNull(this)) return
        queryDialog?.dismiss()
        CommonDialog.Builder(this@ActiveSubscriptionActivity)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setTitle(R.string.sub_no_payment_method)
            .setContent(R.string.sub_activate_failed_msg)
            .setPositiveButton(R.string.proceed_to_sysato, object : DialogMenu.DialogClickListener {
                override fun onClick(dialog: CommonDialog) {
                    // Opens the payment page but leaves this screen open, so the user can return
                    // and try again.
                    processToPayment(code)
                }
            }).show()
    }

    private fun processToPayment(subscriptionCode: String) {
        val url = EnvManager.instance.env.memberPaymentH5
        // The subscription code is passed to the payment page as a parameter.
        TWebActivity.startUrl(this, url, "vendor.example", mapOf("subscriptionCode" to subscriptionCode))
    }

    private fun processToSysatoCom() {
        val url = EnvManager.instance.env.sysatoMember
        TWebActivity.startUrl(this, url, "")
    }

    /**
     * Unlike the other dialogs, this one does not dismiss queryDialog; retryQuerySubStatus does
     * that before calling it.
     */
    fun showActiveTimeout() {
        CommonDialog.Builder(this)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setTitle(R.string.sub_activate_timeout)
            .setContent(R.string.sub_activate_timeout_msg)
            .setPositiveButton(R.string.common_ok, object : DialogMenu.DialogClickListener {
                override fun onClick(dialog: CommonDialog) {
                    // Only outside onboarding does the caller get RESULT_OK with refreshTag set;
                    // during onboarding the screen just closes.
                    if (!OnboardingManager.isInOnboarding()) {
                        val intent = Intent()
                        intent.putExtra(refreshTag, true)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        finish()
                    }
                }
            })
            .show()
    }

    override fun pageName(): String = "activate_subscription"

    /**
     * Makes the activated subscription current, passing its deviceSn and ct, then branches on the
     * "type" extra.
     */
    private fun switchSubscription() {
        CommonRepository.switchSubscription(
            userSub!!.subscription,
            userSub?.deviceSn,
            userSub?.ct,
            object : LoginAwareSubscriber<Void?>(viewModel) {
                override fun onSuccess(data: Void?) {
                    UserInfoManager.getInstance().refreshPersonInfo()
                    // "become_member" just closes, "switch_subscription" returns RESULT_OK, and
                    // "link_subscription" posts userSub on the SET_CURRENT_SUBSCRIPTION event
                    // channel before closing.
                    when (intent.getStringExtra("type")) {
                        "become_member" -> {
                            finish()
                        }
                        "switch_subscription" -> {
                            checkSubscription(userSub!!)
                        }
                        "link_subscription" -> {
                            UserInfoManager.getInstance().refreshPersonInfo()
                            LiveEventBus.get<UserSubscription?>("com.sysato.taurus.ui.device.SET_CURRENT_SUBSCRIPTION").post(userSub)
                            finish()
                        }
                        else -> {
                            // For any other type the subscription is marked selected and handed on
                            // to ConnectDeviceActivity.
                            userSub!!.selected = true
                            val intent = Intent(this@ActiveSubscriptionActivity, ConnectDeviceActivity::class.java)
                            intent.putExtra("KeyExtras", userSub as Serializable)
                            startActivityForResult(intent, REQUES_CODE)
                        }
                    }

                }
            })

    }

    private fun checkSubscription(userSub: UserSubscription) {
        setResult(RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from ConnectDeviceActivity is forwarded, with its data, and closes
        // this screen; other results leave it open.
        if (requestCode == REQUES_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_active_subscription

    override fun initVariableId(): Int = BR.viewModel

    companion object {
        /**
         * Error code meaning there is no payment method, checked by handleNoPaymentError.
         */
        const val SUBSCRIPTION_100004 = "SUBSCRIPTION_100004"
    }
}
