/*
 * Runs the become-member flow from the current activity. Main accounts pick a subscription in an
 * XPopup dialog and are then sent to ActiveSubscriptionActivity. Sub-accounts that are not the
 * leader only see an expiry tip. Leader sub-accounts fetch the subscription list behind a loading
 * dialog and then get the unactivated-subscription tips. Every branch reads UserInfoManager's
 * personal info at call time.
 */
package com.sysato.taurus.data

import android.app.Activity
import android.content.Intent
import com.sysato.taurus.R
import com.sysato.taurus.ui.device.ActiveSubscriptionActivity
import com.sysato.taurus.ui.device.ChoiceSubscriptionDialog
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.UserSubscription
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import com.lxj.xpopup.XPopup
import unnamed.BaseLoadingDialog
import unnamed.LoginAwareSubscriber

/**
 * 成为会员
 */
object MembershipHelper {

  @JvmStatic
  fun becomeMember() {
    val activity = AppManager.getAppManager().currentActivity()
    // The later activity!! calls rely on this early return.
    if (ActivityUtils.isNull(activity)) {
      return
    }
    if (UserInfoManager.getInstance().getPersonalInfo().isMainAccount()) {//主账号 直接选择订阅激活
      choiceUserSub(activity!!)
    } else {//用户子账号
      handleSubAccount(activity!!)
    }
  }

  private fun handleSubAccount(activity: Activity) {
    // A non-leader sub-account gets a single OK dialog and nothing more.
    if (!UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO.leader) {//切换主账号 进行激活订阅
      showSubAccountTip(activity)
    } else {
      val dialog = BaseLoadingDialog(activity)
      dialog.show()
      // The loading dialog is dismissed on both outcomes, and errors are shown as a toast.
      CommonRepository.getSubList(object : LoginAwareSubscriber<List<UserSubscription>>() {

        override fun onSuccess(t: List<UserSubscription>?) {
          super.onSuccess(t)
          // The tips go to the activity that is current when the reply arrives, which may differ
          // from the activity passed in.
          DeviceConnectHelper.getInstance().showUserSubUnActiveTips(AppManager.getAppManager().currentActivity(),
            null)
          dialog.dismiss()
        }

        override fun onError(errorCode: String?, errorMsg: String?) {
          super.onError(errorCode, errorMsg)
          ToastUtils.showToast(errorMsg)
          dialog.dismiss()
        }
      })
    }
  }

  private fun showSubAccountTip(activity: Activity) {
    val builder = CommonDialog.Builder(activity)
    builder.setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
      .setContent(R.string.sub_account_expired_tip)
      .setPositiveButton(R.string.common_ok, object : DialogMenu.DialogClickListener {
        override fun onClick(dialog: CommonDialog) {
          dialog.dismiss()
        }

      }).show()
  }

  private fun choiceUserSub(activity: Activity) {
    // Declared before construction so the click listener can dismiss the popup it belongs to.
    var choiceSubPop: ChoiceSubscriptionDialog? = null
    choiceSubPop = ChoiceSubscriptionDialog(activity, object : ChoiceSubscriptionDialog.OnBtnClickListener {
      override fun onBtnClick(subscription: UserSubscription?) {
        // The activation page is started first, and then the popup is dismissed.
        goActiveSubPage(activity, subscription)
        choiceSubPop?.dismiss()
      }
    })

    // isDestroyOnDismiss(true) makes XPopup destroy the popup when it closes, so each call builds
    // a new one.
    XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(choiceSubPop).show()
  }

  private fun goActiveSubPage(activity: Activity, subscription: UserSubscription?) {
    val intent = Intent(activity, ActiveSubscriptionActivity::class.java).run {
      putExtra("KeyExtras", subscription)
      // The chosen subscription goes under "KeyExtras", tagged with the "become_member" type.
      putExtra("type", "become_member")
      this
    }
    activity.startActivity(intent)
  }

}
