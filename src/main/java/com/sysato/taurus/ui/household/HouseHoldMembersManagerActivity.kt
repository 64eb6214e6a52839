/*
 * Runs the household members screen: it shows the leader account, the member list and the
 * subscription state from MemberManageViewModel, and offers invite, remove, revoke, resend and
 * leave actions. initViewObservable wires the observers and click listeners, and initData then
 * shows the loading view and calls getSubscriptionInfo. Results come back through headerViewModel
 * and followerList into handleMemberChildAccountInfo. A subscription switch goes through
 * CommonRepository, then SwitchSubscriptionCallback calls switchSubSuccess, which reloads personal
 * info through PersonalInfoSwitchCallback, may open device selection, drops a stale device
 * connection and reloads. Child screens report back through onActivityResult, keyed by request
 * code.
 */
package com.sysato.taurus.ui.household

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.MemberChildAccountInfo
import com.sysato.taurus.ui.ble.DeviceFamliyListActivity
import com.sysato.taurus.ui.device.ActiveSubscriptionActivity
import com.sysato.taurus.ui.device.PaymentMethodWebActivity
import com.sysato.taurus.ui.member.MemberAddAccountActivity
import com.sysato.taurus.ui.member.MemberManageViewModel
import com.sysato.taurus.ui.member.SubscriptionFunctionDialog
import com.sysato.taurus.ui.member.SubscriptionListActivity
import com.sysato.taurus.web.TWebActivity
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.DeviceVO
import com.sysato.taurus_common.datasource.entity.PersonalDetailsInfo
import com.sysato.taurus_common.datasource.entity.UserSubscription
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.widget.SafeClickListener
import java.io.Serializable
import unnamed.BottomSelectDialog
import unnamed.EnvManager
import unnamed.HouseholderMembersBinding
import unnamed.LoginAwareSubscriber
import unnamed.gone
import unnamed.visible

class HouseHoldMembersManagerActivity : BaseActivity<HouseholderMembersBinding, MemberManageViewModel>() {

    /**
     * Set in initData from personalInfo. It decides whether the title bar gets the more menu and
     * which bottom views refreshUI shows.
     */
    private var isSubAccount = false
    /**
     * Created on the first itemClickEvent and reused for every later click, so its listener is
     * built only once.
     */
    private var subscriptionFunctionDialog: SubscriptionFunctionDialog? = null

    /**
     * Extra read in onActivityResult for request 1001: true means only reload subscription info,
     * while absent or false runs the full switchSubSuccess flow.
     */
    val refreshTag = "NEED_REFRESH_USER_SUB"
    /**
     * Request codes matched in onActivityResult; 1000 and 1001 are used as literals elsewhere in
     * this class.
     */
    private val ADD_MEMBER_REQUEST = 100
    val REQUEST_SUBSCRIPTION_LIST = 102
    /**
     * The first getSubscriptionInfo call in initData receives true, then this is cleared. Later
     * calls that pass it, including the ADD_MEMBER_REQUEST result, therefore send false.
     */
    private var firstLoad = true;
    private var headerCallback: Observable.OnPropertyChangedCallback? = null

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun pageName(): String {
        return "household_member"
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_householder_members
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only a true value closes the screen after the user leaves the household.
        viewModel.leaveSuccess.observe(this) { if (it) finish() }
        viewModel.leaderAccount.observe(this) { binding.memberInfo = it }
        viewModel.followerList.observe(this) { handleMemberChildAccountInfo(it) }
        viewModel.moreMenuEvent.observe(this) { handleClickItemMenu(it) }
        // Any header change counts as the load finishing, so the loading overlay is hidden even
        // when the header is null.
        viewModel.headerViewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.loadingContainer.gone()
                val headerItem = viewModel.headerViewModel.get()
                if (headerItem != null) {
                    val userSubscription = headerItem!!.userSubscription
                    // The Manage button is only set up when the subscription reports
                    // multiSubscription. Its OK result reloads through REQUEST_SUBSCRIPTION_LIST.
                    if (userSubscription.multiSubscription) {
                        val titleBar = binding.titleBar
                        titleBar.mRightBtnTxt.text = getString(R.string.common_manage)
                        titleBar.mRightBtnTxt.textSize = 14f
                        titleBar.mRightBtnTxt.visible()
                        titleBar.mRightBtnTxt.setOnClickListener(SafeClickListener {
                            SubscriptionListActivity.startForResult(
                                this@HouseHoldMembersManagerActivity,
                                REQUEST_SUBSCRIPTION_LIST
                            )
                        });
                    }
                }
            }
        }.also { headerCallback = it })

        // Each emitted item is handed to the shared dialog, which shows the actions for that
        // subscription.
        viewModel.itemClickEvent.observe(this@HouseHoldMembersManagerActivity){
            if (subscriptionFunctionDialog ==null){
                subscriptionFunctionDialog =  SubscriptionFunctionDialog(
                    this@HouseHoldMembersManagerActivity,
                    object : SubscriptionFunctionDialog.OnItemClickInterface {
                        // Activate and resubscribe both go through goActiveSubPage, which starts
                        // with the payment page.
                        override fun onActiveItemClick(userSubscription: UserSubscription) {
                            goActiveSubPage(userSubscription)
                        }

                        override fun onSwitchItemClick(userSubscription: UserSubscription) {
                            switchSubscription(userSubscription)
                        }

                        override fun onResubscribeItemClick(userSubscription: UserSubscription) {
                            goActiveSubPage(userSubscription)
                        }

                        // After a redeem, subscription info is reloaded with true, the same flag
                        // used for other post-change refreshes.
                        override fun onRedeemSucceeded(userSubscription: UserSubscription) {
                            this@HouseHoldMembersManagerActivity.viewModel.getSubscriptionInfo(true)
                        }
                    })
            }
            subscriptionFunctionDialog?.showDialog(it)
        }

        binding.tvInvite.setOnClickListener(SafeClickListener { clickInvite() })
        binding.tvAbout.setOnClickListener(SafeClickListener { clickAbout() })
        binding.tvAssignedDevice.setOnClickListener(SafeClickListener { clickAssignedDevice() })
    }

    override fun onDestroy() {
        headerCallback?.let { viewModel.headerViewModel.removeOnPropertyChangedCallback(it) }
        headerCallback = null
        super.onDestroy()
    }

    override fun initData() {
        super.initData()
        // Recomputed on every initData call from the cached personal info.
        isSubAccount = !UserInfoManager.getInstance().personalInfo.isMainAccount()
        binding.errorRetryView.setShowCloseBtn(true)
        binding.loadingContainer.visible()
        // Returns immediately. The data arrives later through the observers registered in
        // initViewObservable.
        viewModel.getSubscriptionInfo(firstLoad)
        firstLoad =false;
        // Sub accounts get a more button. Tapping it posts currentAccount to moreMenuEvent, and
        // handleClickItemMenu then offers the leave option to non-main accounts.
        if (isSubAccount) {
            val titleBar = binding.titleBar
            titleBar.mShareImg.visible()
            titleBar.mShareImg.setImageResource(R.mipmap.icon_menu_more)
            titleBar.mShareImg.setOnClickListener(SafeClickListener {
                val account =  viewModel.currentAccount
                // With no current account loaded, a tap does nothing.
                if (account!= null){
                    viewModel.moreMenuEvent.value = account
                }
            })
        }
    }

    /**
     * Called at the start of every follower list update, so the device label and role visibility
     * follow the latest header and account type.
     */
    private fun refreshUI() {
        var deviceName = viewModel.headerViewModel.get()?.userSubscription?.deviceName
        // A null or empty device name shows "None", for example when the header has no
        // subscription loaded yet.
        if (deviceName.isNullOrEmpty()) {
            binding.tvAssignedDevice.text = resources.getString(R.string.tv_assigned_device, "None")
        } else {
            binding.tvAssignedDevice.text = resources.getString(R.string.tv_assigned_device, deviceName)
        }
        // Sub accounts see the tip and lose the invite area and the about link; main accounts get
        // the reverse.
        if (isSubAccount) {
            binding.tvTipSubaccount.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.GONE
            binding.tvTipSubaccount.visibility = View.VISIBLE
            binding.tvAbout.visibility = View.GONE
        } else {
            binding.tvTipSubaccount.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.tvTipSubaccount.visibility = View.GONE
            binding.tvAbout.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the chosen subscription with its device serial and ct. On success,
     * SwitchSubscriptionCallback calls back into switchSubSuccess.
     */
    private fun switchSubscription(userSubscription: UserSubscription){
       val  putSubscriptionInfo = userSubscription.subscription;
        CommonRepository.switchSubscription(putSubscriptionInfo, userSubscription.deviceSn, userSubscription.ct,
            SwitchSubscriptionCallback(
                this,
                viewModel
            )
        )
    }

    /**
     * Public because SwitchSubscriptionCallback and onActivityResult both call it. It fetches the
     * user page info, and PersonalInfoSwitchCallback applies the result.
     */
    fun switchSubSuccess() {
        TaurusRepository.getInstance().getMyUserPageInfo(
            PersonalInfoSwitchCallback(this, viewModel)
        )
    }

    /**
     * The payment page runs first. The activation page opens only when it reports success, under
     * request code 1001, which onActivityResult handles.
     */
    private fun goActiveSubPage(userSubscription: UserSubscription) {
        val putSubscriptionInfo = userSubscription.subscription
        PaymentMethodWebActivity.start(
            this,
            putSubscriptionInfo
        ) { success ->
            if (success) {
                val intent = Intent(this, ActiveSubscriptionActivity::class.java)
                // The cast selects the Serializable overload of putExtra. It throws
                // ClassCastException if UserSubscription does not implement Serializable.
                intent.putExtra("KeyExtras", userSubscription as Serializable)
                // 标记该激活页是由"切换会员"进来的
                intent.putExtra("type", "switch_subscription")
                startActivityForResult(intent, 1001)
            }
        }
    }

    /**
     * Only main accounts open the device list, and its OK result (code 1000) runs
     * switchSubSuccess. The tracking event fires for every account.
     */
    private fun clickAssignedDevice() {
        if (viewModel.isMainAccount()) {
            startActivityForResult(
                Intent(this, DeviceFamliyListActivity::class.java),
                1000
            )
        }
        PageTracker.track("click_assign_device_button")
    }

    private fun clickInvite() {
        // The result under ADD_MEMBER_REQUEST reloads subscription info so a new invite shows in
        // the list.
        val intent = Intent(this, MemberAddAccountActivity::class.java)
        startActivityForResult(intent, ADD_MEMBER_REQUEST)
        PageTracker.track("click_invite_button",null)
    }

    private fun clickAbout() {
        // The URL comes from the current environment config, and the page title comes from a
        // string resource.
        TWebActivity.startUrl(
            this,
            EnvManager.instance.env.aboutHouseMember,
            getString(R.string.add_child_account_rule)
        )
    }

    /**
     * Chooses one of three menus. A main account with a PENDING member gets resend (row 0) or
     * revoke (row 1). A main account with any other member gets remove. A non-main account gets
     * leave. The tracking event fires before the null check.
     */
    private fun handleClickItemMenu(childInfo: MemberChildAccountInfo?) {
        PageTracker.track("click_member_more_option_button")
        if (childInfo != null) {
            if (UserInfoManager.getInstance().personalInfo.isMainAccount) {
                // The literal is compared first, so a null status falls to the remove menu without
                // a null error.
                if ("PENDING" == childInfo.status) {
                    BottomSelectDialog().setSelectLine(2)
                        .setSelectOneTitleRes(R.string.tv_resend_invite)
                        .setSelectOneTitleColor(
                            ContextCompat.getColor(
                                this@HouseHoldMembersManagerActivity,
                                R.color.color_374D9D
                            )
                        )
                        .setSelectTwoTitleRes(R.string.tv_revoke_invite)
                        .setSelectTwoTitleColor(
                            ContextCompat.getColor(
                                this@HouseHoldMembersManagerActivity,
                                R.color.color_FF6554
                            )
                        )
                        .setCancelTextColor(
                            ContextCompat.getColor(
                                this@HouseHoldMembersManagerActivity,
                                R.color.color_374D9D
                            )
                        )
                        .setClickCallBack(object : BottomSelectDialog.BottomSelectCallback {
                            // The index is the tapped row: 0 is resend and 1 is revoke. Any other
                            // value is ignored.
                            override fun choice(selectedIndex: Int) {
                                when (selectedIndex) {
                                    0 -> {
                                        PageTracker.track("click_resend_invitation_button") {
                                            it["modal_name"]  = "popover_member_more_option"
                                        }
                                        showResendDialog(childInfo)
                                    }

                                    1 -> {
                                        PageTracker.track("click_revoke_invitation_button") {
                                            it["modal_name"]  = "popover_member_more_option"
                                        }
                                        showRevokeDialog(childInfo)
                                    }
                                    else -> {}
                                }
                            }

                            // Cancel and dismiss take no action, so closing the sheet changes
                            // nothing.
                            override fun cancel() {

                            }

                            override fun dismiss() {

                            }
                        })
                        .showDialog(supportFragmentManager)
                } else {
                    // Members who are not pending can only be removed.
                    BottomSelectDialog()
                        .setSelectLine(1)
                        .setSelectOneTitleRes(R.string.remove)
                        .setSelectOneTitleColor(
                            ContextCompat.getColor(
                                this@HouseHoldMembersManagerActivity,
                                R.color.color_FF6554
                            )
                        )
                        .setCancelTextColor(
                            ContextCompat.getColor(
                                this@HouseHoldMembersManagerActivity,
                                R.color.color_374D9D
                            )
                        )
                        .setClickCallBack(object : BottomSelectDialog.BottomSelectCallback {
                            override fun choice(selectedIndex: Int) {
                                if (selectedIndex == 0) {
                                    PageTracker.track("click_remove_button") {
                                        it["modal_name"]  = "popover_member_more_option"
                                    }
                                    showRemoveDialog(childInfo)
                                }
                            }

                            override fun cancel() {

                            }

                            override fun dismiss() {

                            }
                        })
                        .showDialog(supportFragmentManager)
                }
            } else {
                // For a sub account, childInfo is the currentAccount posted from the title bar
                // menu.
                BottomSelectDialog()
                    .setSelectLine(1)
                    .setSelectOneTitleRes(R.string.tv_leave_the_house)
                    .setSelectOneTitleColor(
                        ContextCompat.getColor(
                            this@HouseHoldMembersManagerActivity,
                            R.color.color_FF6554
                        )
                    )
                    .setCancelTextColor(
                        ContextCompat.getColor(
                            this@HouseHoldMembersManagerActivity,
                            R.color.color_374D9D
                        )
                    )
                    .setClickCallBack(object : BottomSelectDialog.BottomSelectCallback {
                        override fun choice(selectedIndex: Int) {
                            if (selectedIndex == 0) {
                                showLeaveConfirmDialog(childInfo)
                            }
                        }

                        override fun cancel() {

                        }

                        override fun dismiss() {

                        }
                    })
                    .showDialog(supportFragmentManager)
            }
        }
    }

    //确认撤销
    private fun showRevokeDialog(childInfo: MemberChildAccountInfo) {
        // The revoke call and its tracking run only from the positive button.
        CommonDialog.Builder(this@HouseHoldMembersManagerActivity)
            .setTitle(R.string.tv_title_revoke_invite)
            .setPositiveButton(
                R.string.tv_revoke,
                object : DialogMenu.DialogClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        viewModel.clickRevokeInvite(childInfo)
                        PageTracker.track("click_revoke_button") {
                            it["modal_name"]  = "popover_confirm_revoke_invitation"
                        }
                    }
                }
            )
            .setNegativeButton(R.string.cancel)
            .show()
    }

    //确认重新发送邀请
    private fun showResendDialog(childInfo: MemberChildAccountInfo) {
        CommonDialog.Builder(this@HouseHoldMembersManagerActivity)
            .setTitle(R.string.tv_title_resend_invite)
            .setPositiveButton(
                R.string.tv_resend,
                object : DialogMenu.DialogClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        viewModel.clickResendInvite(childInfo)
                        PageTracker.track("click_resend_button") {
                            it["modal_name"]  = "popover_confirm_resend_invitation"
                        }
                    }
                }
            )
            .setNegativeButton(R.string.cancel)
            .show()
    }

    @SuppressLint("StringFormatMatches")
    private fun showRemoveDialog(childInfo: MemberChildAccountInfo) {
        // The title is formatted with removeLimit from the cached personal info, so it reflects
        // the value at the time the dialog opens.
        val title =
            resources.getString(
                R.string.tv_title_left_remove_times,
                UserInfoManager.getInstance().personalInfo.memberSubscriptionInfoVO.removeLimit
            )
        CommonDialog.Builder(this)
            .setTitle(title)
            .setPositiveButton(
                R.string.remove,
                object : DialogMenu.DialogClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        viewModel.clickRemove(childInfo)
                        PageTracker.track("click_remove_member_button") {
                            it["modal_name"]  = "popover_confirm_remove_member"
                        }
                    }
                })
            .setNegativeButton(R.string.cancel)
            .show()
    }

    /**
     * childInfo may be null and is passed to clickLeaveHouseHold unchanged. A leaveSuccess of true
     * then closes the screen.
     */
    private fun showLeaveConfirmDialog(childInfo: MemberChildAccountInfo?) {
        CommonDialog.Builder(this@HouseHoldMembersManagerActivity)
            .setTitle(R.string.title_leave_the_house)
            .setPositiveButton(R.string.tv_exit, object : DialogMenu.DialogClickListener {
                override fun onClick(dialog: CommonDialog) {
                    viewModel.clickLeaveHouseHold(childInfo)
                }
            })
            .setNegativeButton(R.string.cancel)
            .show()

    }

    /**
     * The enabled flag and the background are always switched together, so the button never looks
     * enabled while disabled.
     */
    private fun setInviteButton(enable: Boolean) {
        binding.tvInvite.isEnabled = enable;
        if (enable) {
            binding.tvInvite.setBackgroundResource(R.drawable.common_btn_main_r8)
        } else {
            binding.tvInvite.setBackgroundResource(R.drawable.common_btn_main_r8_un_enabled)
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun handleMemberChildAccountInfo(list: List<MemberChildAccountInfo>?) {
        // Runs first, so the role visibility is applied even when the list failed to load.
        refreshUI()
        // A null list is treated as a failed load: the content is hidden and the retry view is
        // shown.
        if (list == null) {
            binding.contentContainer.visibility = View.GONE
            binding.errorRetryView.show()
        } else {
            binding.contentContainer.visibility = View.VISIBLE
            binding.errorRetryView.hide()
            val inviteLimit =
                UserInfoManager.getInstance().personalInfo.memberSubscriptionInfoVO.inviteLimit
            val curChildNum = list.size
            val removeLimit =
                UserInfoManager.getInstance().personalInfo.memberSubscriptionInfoVO.removeLimit
            // An empty list shows the no-data layout and skips both setChildAccountData and the
            // count text.
            if (list.isEmpty()) {
                binding.noDataLayout.visibility = View.VISIBLE
                binding.childContentLayout.visibility = View.GONE
            } else {
                binding.noDataLayout.visibility = View.GONE
                binding.childContentLayout.visibility = View.VISIBLE
                viewModel.setChildAccountData(removeLimit, list)
                // For example, 2 members with an inviteLimit of 5 produce "2/5" in the sum string.
                binding.tvHouseholdMembersSum.text = resources.getString(
                    R.string.tv_household_members_sum, curChildNum.toString() +
                            "/" + inviteLimit
                )
            }
            // Invite state changes only when a header exists. With no header, the button and
            // left-count text keep their previous state.
            viewModel.headerViewModel.get()?.let {
                if (it.userSubscription.isActivated) {
                    // For example, with a limit of 5: 3 members leave 2, which uses the plural
                    // string; 4 members leave 1, which uses the singular; 5 members is full and
                    // disables invite.
                    if (curChildNum < inviteLimit) {
                        val leftNum = inviteLimit - curChildNum
                        val leftTips = resources.getString(
                            if (leftNum > 1) R.string.tv_left_add_household_members else R.string.tv_left_add_household_member,
                            leftNum.toString()
                        )
                        binding.tvLeftCount.text =leftTips
                        setInviteButton(true)
                    } else {
                        setInviteButton(false)
                        binding.tvLeftCount.text = resources.getString(
                            R.string.tv_household_members_full,
                            curChildNum.toString()
                        )
                    }
                } else {
                    // An inactive subscription disables invite whatever the member count.
                    setInviteButton(false)
                    binding.tvLeftCount.text =
                        resources.getString(R.string.tv_household_subscription_expried)
                }
            }
            // Only main accounts with no removals left see the exhausted tip. It is set in both
            // the list and no-data layouts, so it shows whether or not the list is empty.
            if (removeLimit <= 0 && UserInfoManager.getInstance().personalInfo.isMainAccount) {
                binding.tvDeletionsTip.setVisibility(View.VISIBLE)
                binding.tvDeletionsTipNoData.setVisibility(View.VISIBLE)
                binding.tvDeletionsTip.setText(
                    resources.getString(
                        R.string.tv_deletions_exhausted,
                        inviteLimit,inviteLimit
                    )
                )
                binding.tvDeletionsTipNoData.setText(
                    resources.getString(
                        R.string.tv_deletions_exhausted,
                        inviteLimit,inviteLimit
                    )
                )
            } else {
                binding.tvDeletionsTip.setVisibility(View.GONE)
                binding.tvDeletionsTipNoData.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Keeps the connection only when the connected device's serial matches the device in personal
     * info. Otherwise it closes the socket and clears the connection state.
     */
    fun disconnectDevice() {
        val deviceVO: DeviceVO? =
            UserInfoManager.getInstance().personalInfo.deviceVO
        val connectedDevice =
            DeviceConnectHelper.getInstance().connectedDevice
        // Both objects must exist to keep the connection; if either is null, the state is always
        // reset.
        if (deviceVO != null && connectedDevice != null) {
            if (connectedDevice.deviceSn == deviceVO.deviceSn) {
                return
            }
        }
        if (DeviceConnectHelper.getInstance().isConnected) {
            SocketManager.disconnect()
        }
        // The flag and device are cleared even when nothing was connected, so the helper ends in a
        // consistent disconnected state.
        DeviceConnectHelper.getInstance().setConnected(false)
        DeviceConnectHelper.getInstance().connectedDevice = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 1001) {
            // Code 1001 comes from the activation page and from PersonalInfoSwitchCallback's
            // device list. The extra chooses between a plain reload and rerunning the switch flow.
            if (data != null && data.getBooleanExtra(refreshTag, false)) {
                viewModel.getSubscriptionInfo(true)
            } else {
                switchSubSuccess()
            }
        }//更换设备返回
        else if (requestCode == 1000) {
            switchSubSuccess()
        } else if (requestCode == ADD_MEMBER_REQUEST) {
            viewModel.getSubscriptionInfo(firstLoad)
        } else if (requestCode == REQUEST_SUBSCRIPTION_LIST) {
            viewModel.getSubscriptionInfo(true)
        }
    }

    /**
     * A nested class that holds the activity explicitly. It reaches binding and viewModel through
     * that reference.
     */
    class PersonalInfoSwitchCallback(private val activity: HouseHoldMembersManagerActivity, viewModel: MemberManageViewModel) :
        LoginAwareSubscriber<PersonalDetailsInfo>(viewModel) {
        override fun onSuccess(personalInfo: PersonalDetailsInfo?) {
            var deviceVo: DeviceVO?
            if (personalInfo != null) {
                // A null response keeps the cached personal info, which is then checked for a
                // device.
                UserInfoManager.getInstance().updatePersonalInfo(personalInfo)
            }
            deviceVo = UserInfoManager.getInstance().personalInfo.deviceVO
            //未绑定设备
            if (deviceVo == null || deviceVo.deviceId == null) {
                activity.binding.tvAssignedDevice.text = activity.resources.getString(R.string.tv_assigned_device, "None")
                val intent = Intent(activity, DeviceFamliyListActivity::class.java)
                intent.putExtra("type", "switch_subscription")
                activity.startActivityForResult(intent, 1001)
            }
            // Runs whether or not the device list was opened, followed by a full subscription
            // reload.
            activity.disconnectDevice()
            activity.viewModel.getSubscriptionInfo(true)
        }

        /**
         * Always returns true to the base subscriber's isShowDialog.
         */
        override fun isShowDialog(): Boolean {
            return true
        }
    }
}
