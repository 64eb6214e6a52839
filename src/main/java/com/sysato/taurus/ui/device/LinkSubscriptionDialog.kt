/*
 * Shows a bottom dialog where the user links one of their subscriptions or creates a new one. The
 * list is a snapshot taken from SubscriptionManager when the dialog is built. The link button
 * passes the chosen entry, or the first entry, to the owner's listener. Creating a subscription
 * runs the membership request, then the payment page, then a second web flow. On success that flow
 * posts the SET_CURRENT_SUBSCRIPTION event, which this dialog's own observer turns into a link and
 * a dismiss. Both bus observers are added in initViewObservable and removed in dismiss, so every
 * way of closing the dialog must go through dismiss.
 */
package com.sysato.taurus.ui.device

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.sysato.taurus.R
import com.sysato.taurus.ui.member.SubscriptionListActivity
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.SubscriptionManager
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.CreateMembershipResult
import com.sysato.taurus_common.datasource.entity.UserSubscription
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.BaseLoadingDialog
import unnamed.DialogLinkSubscriptionBinding
import unnamed.LoginAwareSubscriber
import java.io.Serializable

class LinkSubscriptionDialog(
    val mContext: Context,
    val source: String?,
    private val onBtnClickListener: OnLinkClickListener,
) : BaseBottomPopupDialog<DialogLinkSubscriptionBinding>(mContext) {

    /**
     * Set only through setChoiceSub; while null, the link button falls back to the first list
     * entry.
     */
    private var choiceSub: UserSubscription? = null
    private var loadingDialog: BaseLoadingDialog? = null
    /**
     * Read once at construction, so later changes to the manager's list are not seen here;
     * switchSubscriptionObserver reads the manager's list again instead.
     */
    var subList: List<UserSubscription> = SubscriptionManager.getInstance().subList

    override fun getImplLayoutId() = R.layout.dialog_link_subscription

    override fun initData() {
        super.initData()
        binding.titleView.mTitleView.text = mContext.getText(R.string.link_subscription)
        // "View all" is only offered when there is more than one subscription
        binding.titleView.takeIf { subList.size > 1 }?.setRightButton(resources.getString(R.string.view_all)) {
            SubscriptionListActivity.startCommon(AppManager.getAppManager().currentActivity())
        }

        // Any entry with a null deviceId hides the create button; for example, with entries whose
        // deviceIds are "A" and null, only linking is offered.
        subList.find {
            it.deviceId == null
        }?.also {
            binding.btnCreateNew.visibility = View.GONE
        }
    }

    override fun initViewObservable() {

        binding.titleView.mCloseBtn.setOnClickListener {
            dismiss()
        }

        binding.btnLink.setOnClickListener(SafeClickListener {
            LogUtils.d("VENDOR-sub", "btnLink.clicked: choiceSub=$choiceSub")
            // Picks the explicit choice if there is one, otherwise subList[0]; the listener always
            // gets the resolved subscription, not the raw choice.
            val sub = choiceSub ?: subList[0]
            LogUtils.d("VENDOR-sub", "btnLink.clicked: sub=${sub.subscription}")
            onBtnClickListener.onLinkClick(sub)
            dismiss()
        })

        binding.btnCreateNew.setOnClickListener(SafeClickListener {
            createSubscription()
        })

        // observeForever is not tied to a lifecycle, so both observers stay registered until
        // dismiss removes them.
        LiveEventBus.get("com.sysato.taurus.ui.device.SET_CURRENT_SUBSCRIPTION", UserSubscription::class.java).observeForever(currentSubscriptionObserver)
        LiveEventBus.get("KEY_SWITCH_SUBSCRIPTION", Boolean::class.java).observeForever(switchSubscriptionObserver)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss on every close path, including the close button and both
        // observers.
        LiveEventBus.get("com.sysato.taurus.ui.device.SET_CURRENT_SUBSCRIPTION", UserSubscription::class.java).removeObserver(currentSubscriptionObserver)
        LiveEventBus.get("KEY_SWITCH_SUBSCRIPTION", Boolean::class.java).removeObserver(switchSubscriptionObserver)
    }

    /**
     * Receives the subscription posted at the end of a successful creation flow, records it as the
     * choice, reports it and closes.
     */
    private val currentSubscriptionObserver = Observer<UserSubscription> { sub: UserSubscription ->
        LogUtils.d("VENDOR-sub", "setCurrentSubscriptionObserver: sub=${sub.subscription}")
        setChoiceSub(sub)
        onBtnClickListener.onLinkClick(sub)
        dismiss()
    }

    // Links the subscription that matches the user's current one, if any
    private val switchSubscriptionObserver = Observer<Boolean> {
        // Compares the user's current subscription code with each entry's code; the first match is
        // linked, and with no match the dialog stays open.
        val currentSubscriptionCode = UserInfoManager.getInstance().personalInfo.memberSubscriptionInfoVO.subscription
        SubscriptionManager.getInstance().subList.find {
            currentSubscriptionCode == it.subscription
        }?.also {
            onBtnClickListener.onLinkClick(it)
            dismiss()
        }
    }

    private fun createSubscription() {
        // Without an account id it returns before any loading dialog is shown.
        val accountId = LoginManager.getInstance().getAccountId() ?: return
        loadingDialog = BaseLoadingDialog(mContext).also {
            it.show()
        }
        CommonRepository.createNewMembership(accountId, object : LoginAwareSubscriber<CreateMembershipResult>() {
            override fun onSuccess(data: CreateMembershipResult?) {
                loadingDialog?.dismiss()
                // Built locally from the result's status, name and code, and used as the payload
                // for both outcomes below.
                val newSubscription = UserSubscription().also {
                    it.subscriptionStatus = data!!.status
                    it.subscriptionName = data.name
                    it.subscription = data.code
                }
                // After a successful create the button is hidden, so this dialog offers no second
                // create.
                binding.btnCreateNew.visibility = View.GONE
                // The callback gets true when a payment method already exists or the payment page
                // was closed through its closeWindow API; on false nothing further happens.
                com.sysato.taurus.ui.device.PaymentMethodWebActivity.start(mContext, data!!.code!!) {
                    if (it) {
                        // On success, posting the event lets currentSubscriptionObserver link and
                        // dismiss; on failure, ActiveSubscriptionActivity opens with the new
                        // subscription as a Serializable extra and type "link_subscription".
                        AmazonWebActivity.start(mContext, data.code!!, source) { success ->
                            if (success) {
                                LiveEventBus.get<UserSubscription>("com.sysato.taurus.ui.device.SET_CURRENT_SUBSCRIPTION").post(newSubscription)
                            } else {
                                val intent = Intent(mContext, ActiveSubscriptionActivity::class.java).also {
                                    it.putExtra("KeyExtras", newSubscription as Serializable)
                                        .putExtra("type", "link_subscription")
                                }
                                mContext.startActivity(intent)
                            }
                        }
                    }
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                // The dialog stays open after the toast, so the user can try creating again.
                loadingDialog?.dismiss()
                ToastUtils.showToast(R.string.failed_please_try_again)
            }
        })
    }

    fun setChoiceSub(choice: UserSubscription?) {
        choiceSub = choice
    }

    /**
     * onLinkClick receives the subscription from every link path: the button, the posted event and
     * a switch event.
     */
    interface OnLinkClickListener {
        fun onViewLinkClick()
        fun onLinkClick(subscription: UserSubscription)
    }

    companion object {
    }
}
