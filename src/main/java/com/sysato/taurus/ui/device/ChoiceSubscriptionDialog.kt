/*
 * Shows a bottom popup that loads the user's subscriptions, sorts them into activated, expired and
 * unactivated groups, and lets the user pick one before pressing the action button. initData
 * starts the fetch through getSubData. On success the list is stored in SubscriptionManager, and
 * initSubData reads it back, builds one adapter per non-empty group and picks a default. The
 * adapters share the subscription objects' choice flag and the selectSubscription field: a row tap
 * clears choice on every other row and redraws all three lists. The button then either shows an
 * in-progress notice or passes selectSubscription to OnBtnClickListener.
 */
package com.sysato.taurus.ui.device

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysato.taurus.R
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.log.PageTracker
import com.sysato.utils.StringUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.SubscriptionManager
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.UserSubscription
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.widget.SafeClickListener
import com.zhy.adapter.recyclerview.CommonAdapter
import unnamed.BaseLoadingDialog
import unnamed.DialogChoiceSubscriptionBinding
import com.zhy.adapter.recyclerview.base.ViewHolder
import unnamed.LoginAwareSubscriber

class ChoiceSubscriptionDialog(private val mContext: Context, private val onBtnClickListener: OnBtnClickListener, private val hideCloseButton: Boolean = false) : BaseBottomPopupDialog<DialogChoiceSubscriptionBinding>(mContext) {

    /**
     * Each adapter stays null until its group has at least one item; clearSelectAll and the row
     * click handler skip null adapters through safe calls.
     */
    var adapterActivated: CommonAdapter<UserSubscription>? = null
    var adapterExpired: CommonAdapter<UserSubscription>? = null
    var adapterUnactivated: CommonAdapter<UserSubscription>? = null
    /**
     * The subscription that is highlighted and handed to the listener; it stays null when the
     * fetched list has nothing in any group.
     */
    var selectSubscription: UserSubscription? = null
    var loadingDialog: BaseLoadingDialog = BaseLoadingDialog(context)

    /**
     * Runs the setup and fetches the list last, so the title, visibility and disabled button are
     * in place before any rows appear.
     */
    override fun initData() {
        super.initData()
        binding.commonTitleView.mTitleView.text = mContext.getString(R.string.choose_subscription)
        // hideCloseButton controls only the visibility of expiredCount here.
        if (hideCloseButton) {
            binding.expiredCount.visibility = View.GONE
        }else{
            binding.expiredCount.visibility = View.VISIBLE
        }
        binding.commonTitleView.mCloseBtn.setOnClickListener(SafeClickListener { _ -> dismiss() })
        // The button stays disabled until refreshBtnStr enables it, which happens only once a
        // subscription is selected.
        binding.btn.isEnabled = false
        val map = HashMap<String, String>()
        PageTracker.trackResume("choose_subscription", map)
        getSubData()

    }

    /**
     * Rebuilds the three groups from SubscriptionManager's list, so getSubData must store the list
     * before calling this. Each row's choice is copied from its selected flag, and a selected
     * subscription becomes selectSubscription.
     */
    private fun initSubData() {
        selectSubscription = null
        val activatedList = ArrayList<UserSubscription>()
        val expiredList = ArrayList<UserSubscription>()
        val unactivatedList = ArrayList<UserSubscription>()
        val subList = SubscriptionManager.getInstance().subList;
        if (subList != null) {
            for (i in subList) {
                // The three status checks are independent, so a subscription with more than one
                // flag set joins every matching list. If it is selected, the branch that matches
                // last sets selectSubscription.
                if (i.isUnActivated) {
                    i.choice = i.selected
                    if (i.selected) {
                        selectSubscription = i
                    }
                    unactivatedList.add(i)
                }
                if (i.isExpired) {
                    i.choice = i.selected
                    if (i.selected) {
                        selectSubscription = i
                    }
                    expiredList.add(i)
                }
                if (i.isActivated) {
                    i.choice = i.selected
                    if (i.selected) {
                        selectSubscription = i
                    }
                    activatedList.add(i)
                }
            }
        }

        // With no row marked selected, the first activated item wins, then the first unactivated,
        // then the first expired. Both flags are set, so the row renders highlighted. For example,
        // with zero activated and two unactivated items, the first unactivated one is chosen.
        if (selectSubscription == null) {
            if (activatedList.size > 0) {
                selectSubscription = activatedList[0]
            } else if (unactivatedList.size > 0) {
                selectSubscription = unactivatedList[0]
            } else if (expiredList.size > 0) {
                selectSubscription = expiredList[0]
            }
            selectSubscription?.let { it.selected = true }
            selectSubscription?.let { it.choice = true }
        }

        // refreshBtnStr dereferences selectSubscription with !!, so it is called only when a
        // selection exists.
        selectSubscription?.let { refreshBtnStr() }

        // Unactivated items are shown in expiredSubsList under the tips2 heading, and the heading
        // text receives the group size as its format argument.
        if (unactivatedList.size > 0) {
            binding.tips2.text = String.format(mContext.getString(R.string.sub_list_unactivated_title), unactivatedList.size)
            binding.expiredSubsList.layoutManager = LinearLayoutManager(mContext)
            binding.expiredSubsList.isNestedScrollingEnabled = false
            adapterUnactivated = createAdapter(unactivatedList)
            binding.expiredSubsList.adapter = adapterUnactivated
            binding.expiredSubsList.visibility = View.VISIBLE
            binding.tips2.visibility = View.VISIBLE
        } else {
            binding.tips2.visibility = View.GONE
            binding.expiredSubsList.visibility = View.GONE
        }

        // Expired items are shown in unactivatedSubsList under unactivatedCount.
        if (expiredList.size > 0) {
            binding.unactivatedCount.text = String.format(mContext.getString(R.string.sub_list_expired_title), expiredList.size)
            binding.unactivatedSubsList.layoutManager = LinearLayoutManager(mContext)
            binding.unactivatedSubsList.isNestedScrollingEnabled = false
            adapterExpired = createAdapter(expiredList)
            binding.unactivatedSubsList.adapter = adapterExpired
            binding.unactivatedSubsList.visibility = View.VISIBLE
            binding.unactivatedCount.visibility = View.VISIBLE
        } else {
            binding.unactivatedSubsList.visibility = View.GONE
            binding.unactivatedCount.visibility = View.GONE
        }

        if (activatedList.size > 0) {
            binding.activatedCount.text = String.format(mContext.getString(R.string.sub_list_activated_title), activatedList.size)
            binding.activatedSubsList.layoutManager = LinearLayoutManager(mContext)
            binding.activatedSubsList.isNestedScrollingEnabled = false
            adapterActivated = createAdapter(activatedList)
            binding.activatedSubsList.adapter = adapterActivated
            binding.activatedSubsList.visibility = View.VISIBLE
            binding.activatedCount.visibility = View.VISIBLE
        } else {
            binding.activatedSubsList.visibility = View.GONE
            binding.activatedCount.visibility = View.GONE
        }
    }

    fun refreshSubData(){
        getSubData()
    }

    /**
     * Shows the loading dialog and dismisses it in both the success and the error callback.
     */
    private fun getSubData() {
        loadingDialog.show()
        CommonRepository.getSubList(object : LoginAwareSubscriber<List<UserSubscription>>() {

            override fun onSuccess(t: List<UserSubscription>?) {
                super.onSuccess(t)
                // On a null or empty result, a tip is shown on the current activity. The stored
                // list and any existing adapters are left as they were.
                if (t == null || t.isEmpty()) {
                    DeviceConnectHelper.getInstance().showUserSubUnActiveTips(AppManager.getAppManager().currentActivity(), null)
                } else {
                    SubscriptionManager.getInstance().subList = t
                    initSubData()
                }
                loadingDialog.dismiss()
            }

            override fun onError(tag: String?, message: String?) {
                super.onError(tag, message)
                ToastUtils.showToast(message)
                loadingDialog.dismiss()
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog != null) {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * All three groups share this row binding, and each group's adapter is built over its own list
     * of the shared subscription objects.
     */
    private fun createAdapter(subList: ArrayList<UserSubscription>): CommonAdapter<UserSubscription> {
        return object : CommonAdapter<UserSubscription>(mContext, R.layout.item_subscription, subList) {
            override fun convert(holder: ViewHolder, info: UserSubscription, position: Int) {
                // Shows the in-use badge only when the user's current membership subscription
                // equals this row's subscription.
                if (UserInfoManager.getInstance().personalInfo.memberSubscriptionInfoVO != null && UserInfoManager.getInstance().personalInfo.memberSubscriptionInfoVO.subscription == info.subscription) {
                    holder.setVisible(R.id.tv_in_use, true)
                } else {
                    holder.setVisible(R.id.tv_in_use, false)
                }
                if (info.inProcess) {
                    holder.setVisible(R.id.tv_in_progress, true)
                } else {
                    holder.setVisible(R.id.tv_in_progress, false)
                }
                holder.setText(R.id.tv_name, info.subscriptionName)
                if (StringUtils.isEmpty(info.deviceName)) {
                    holder.setText(R.id.tv_device_name, "-")
                } else {
                    holder.setText(R.id.tv_device_name, info.deviceName)
                }
                // Renders the follow counts as current/total, for example 2 and 5 give "2/5".
                holder.setText(R.id.tv_counts, info.currentFollowCount.toString() + "/" + info.totalFollowCount)
                if (info.choice) {
                    holder.setBackgroundRes(R.id.layout_root, R.drawable.bg_e6ecff_radius_8)
                } else {
                    holder.setBackgroundRes(R.id.layout_root, R.drawable.bg_d9d9d9_radius_8)
                }
                // A tap clears choice on every other row in all groups, marks this row and makes
                // it the selection, then redraws all three adapters so the old highlight
                // disappears. The selected flag is not changed here.
                holder.setOnClickListener(R.id.layout_root, SafeClickListener {
                    clearSelectAll(info)
                    info.choice = true
                    if (info.choice) {
                        selectSubscription = info
                    }
                    refreshBtnStr()
                    adapterActivated?.notifyDataSetChanged()
                    adapterExpired?.notifyDataSetChanged()
                    adapterUnactivated?.notifyDataSetChanged()
                })
            }

        }
    }

    /**
     * Picks the button label from the selection's status, checking unactivated first, then
     * expired. An activated selection reads "switch" when more than one subscription exists, and
     * "next" when it is the only one. For example, one activated item out of three gives the
     * switch label. Requires selectSubscription to be non-null.
     */
    private fun refreshBtnStr() {
        binding.btn.isEnabled = true
        if (selectSubscription!!.isUnActivated) {
            binding.btn.setText(R.string.sub_activate_btn)
        } else if (selectSubscription!!.isExpired) {
            binding.btn.setText(R.string.sub_renew_btn)
        } else {
            if(SubscriptionManager.getInstance().subList.size>1){
                binding.btn.setText(R.string.tv_switch)
            }else{
                binding.btn.setText(R.string.next)
            }
        }
    }

    /**
     * Sets choice to false on every row except info in all three adapters, comparing with ==,
     * which calls equals. Rows belonging to a null adapter are skipped.
     */
    private fun clearSelectAll(info: UserSubscription) {
        adapterActivated?.datas?.let {
            for (i in it) {
                if (info == i) {
                } else {
                    i.choice = false
                }
            }
        }
        adapterExpired?.datas?.let {
            for (i in it) {
                if (info == i) {
                } else {
                    i.choice = false
                }
            }
        }
        adapterUnactivated?.datas?.let {
            for (i in it) {
                if (info == i) {
                } else {
                    i.choice = false
                }
            }
        }
    }

    /**
     * Pressing the button while the selection has inProcess set shows a notice and does not call
     * the listener.
     */
    override fun initViewObservable() {
        binding.commonTitleView.mCloseBtn.setOnClickListener { view -> dismiss() }
        binding.btn.setOnClickListener(SafeClickListener { view ->
            if (selectSubscription?.inProcess == true) {
                showInProgressDialog()
            } else {
                PageTracker.track("click_activate_button")
                // The tracking event is sent before the listener is called.
                onBtnClickListener.onBtnClick(selectSubscription)
            }
        })

    }

    /**
     * A stop tracking event with an empty map follows every dismissal, including the close-button
     * path, and pairs with the resume event sent in initData.
     */
    override fun dismiss() {
        super.dismiss()
        val map = HashMap<String, String>()
        PageTracker.trackStop(map)
    }

    /**
     * A single-button dialog whose OK button only closes itself.
     */
    private fun showInProgressDialog() {
        CommonDialog.Builder(context)
                .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                .setTitle(R.string.sub_activate_timeout)
                .setContent(R.string.sub_activate_timeout_msg)
                .setPositiveButton(R.string.common_ok, DismissClickListener())
                .show()
    }

    class DismissClickListener : DialogMenu.DialogClickListener {
        override fun onClick(dialog: CommonDialog) {
            dialog.dismiss()
        }
    }


    /**
     * The argument's type allows null, so implementations have to handle a missing selection.
     */
    interface OnBtnClickListener {
        /**
         * 点击激活按钮回调
         */
        fun onBtnClick(selectSubscription: UserSubscription?)
    }

    /**
     * Tells the base popup which layout to inflate for DialogChoiceSubscriptionBinding.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choice_subscription
    }
}
