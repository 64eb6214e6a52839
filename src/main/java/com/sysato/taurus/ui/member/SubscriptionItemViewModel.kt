/*
 * Wraps one UserSubscription as a row model for the subscription card layout. It turns the
 * subscription's flags, payment card and expiry time into display strings, visibility booleans,
 * widths, colors and icon resources. The parent view model is kept so that the more-button command
 * can call back into whichever screen created the row. Labels and colors are resolved through the
 * application context on each getter call, but isMainAccount is read once when the row is built,
 * so a change of account needs new rows. isListPage turns off the in-use badge and the member info
 * on pages other than the list.
 */
package com.sysato.taurus.ui.member

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.base.BaseViewModelHolder
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.PaymentMethod
import com.sysato.taurus_common.datasource.entity.UserSubscription
import com.sysato.utils.AppContextHolder
import unnamed.BindingCommand
import unnamed.isNotNull
import unnamed.TimeUtils

class SubscriptionItemViewModel(
    val viewModel: BaseViewModel,
    val userSubscription: UserSubscription,
    val isListPage: Boolean = true
) : BaseViewModelHolder<BaseViewModel>(viewModel) {

    val paymentMethod: PaymentMethod? = userSubscription.paymentMethod

    val expires: String = AppContextHolder.getContext().getString(R.string.common_expires)

    val expired: String = AppContextHolder.getContext().getString(R.string.common_expired)

    val isMainAccount = UserInfoManager.getInstance().personalInfo.isMainAccount

    val dateFormat = "MM/dd/yyyy"

    /**
     * Forwards a tap to the owning screen's onOnItemClick; when the parent is neither
     * SubscriptionListViewModel nor MemberManageViewModel, the tap does nothing.
     */
    val onMoreClickCommand: BindingCommand<Any> = BindingCommand<Any>({
        if (viewModel is SubscriptionListViewModel) {
            viewModel.onOnItemClick(userSubscription)
        }
        if (viewModel is MemberManageViewModel) {
            viewModel.onOnItemClick(userSubscription)
        }
    })

    /**
     * A null or empty device name shows as "--".
     */
    fun getDeviceName(): String = userSubscription.deviceName.let {
        if (it.isNullOrEmpty()) {
            "--"
        } else {
            userSubscription.deviceName
        }
    }

    /**
     * Widths are in dp and are converted to pixels at the end. A selected row on the list page
     * starts at 254 and any other row at 311, and an in-process subscription loses 78 more, so a
     * selected in-process row gets 254 - 78 = 176 dp.
     */
    fun getSubscriptionMaxWidth(): Int {
        var width = if (showInUse()) {
            254
        } else {
            311
        }
        if (userSubscription.inProcess) {
            width -= 78
        }
        return ScreenUtils.dp2px(AppContextHolder.getContext(), width)
    }
    /**
     * The in-use badge needs both the selected flag and the list page, so a selected subscription
     * shows no badge elsewhere.
     */
    fun showInUse(): Boolean {
        return userSubscription.selected && isListPage
    }

    /**
     * Unactivated is checked before expired, so a subscription with both flags reads as inactive.
     */
    fun getSubscriptionStatus(): String = if (userSubscription.isUnActivated) {
        AppContextHolder.getContext().getString(R.string.common_inactive)
    } else {
        if (userSubscription.isExpired) {
            AppContextHolder.getContext().getString(R.string.common_expired)
        } else {
            AppContextHolder.getContext().getString(R.string.common_active)
        }
    }

    /**
     * Returns 1 for unactivated or expired and 0 otherwise, matching the two non-active branches
     * of getSubscriptionStatus.
     */
    fun getSubscriptionTagStyle() = if (userSubscription.isUnActivated || userSubscription.isExpired) {
        1
    } else {
        0
    }

    /**
     * Card details appear only for the main account, on an activated and subscribed item that has
     * a payment method.
     */
    fun showCardInfo(): Boolean {
        return isMainAccount && userSubscription.isActivated && userSubscription.isSubscribed && paymentMethod.isNotNull()
    }

    fun getCardInfo(): String {
        if (paymentMethod == null) return ""
        // A one-digit month is zero-padded, so "3" becomes "03"; a null month stays null.
        val expireMonth = if (paymentMethod.expireMonth?.length == 1) {
            "0" + paymentMethod.expireMonth
        } else {
            paymentMethod.expireMonth
        }
        // A year longer than two characters keeps only its last two, so "1234" becomes "34";
        // shorter or null years pass through unchanged.
        val expireYear = if ((paymentMethod.expireYear?.length ?: 0) > 2) {
            paymentMethod.expireYear?.substring((paymentMethod.expireYear?.length ?: 0) - 2, (paymentMethod.expireYear?.length ?: 0))
        } else {
            paymentMethod.expireYear
        }
        return "${paymentMethod.cardNoEnding}  Expires $expireMonth/$expireYear"
    }

    /**
     * Shown for activated-but-unsubscribed or expired items, but never when expireTime is 0, which
     * getExpireInfo would otherwise format as a date.
     */
    fun showExpireInfo(): Boolean {
        return ((userSubscription.isActivated && userSubscription.isUnSubscribed) || userSubscription.isExpired) && userSubscription.expireTime != 0L
    }

    /**
     * Activated is tested first, so an item flagged both activated and expired gets the Expires
     * label; every other item yields null.
     */
    fun getExpireInfo(): String? {
        return if (userSubscription.isActivated) {
            "Expires  ${TimeUtils.format(userSubscription.expireTime, dateFormat)}"
        } else if (userSubscription.isExpired) {
            "Expired  ${TimeUtils.format(userSubscription.expireTime, dateFormat)}"
        } else {
            null
        }
    }

    @ColorInt
    fun getExpireInfoColor(): Int {
        // Uses the same activated test as getExpireInfo, so the text and its color agree.
        return if (userSubscription.isActivated) {
            ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_FF6554)
        } else {
            ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_777777)
        }
    }

    fun showMemberInfo(): Boolean {
        return isListPage
    }

    /**
     * Formats as current/total, for example 2/5.
     */
    fun getSubMemberCount() = "${userSubscription.currentFollowCount}/${userSubscription.totalFollowCount}"

    /**
     * The more icon, and with it the entry point for onMoreClickCommand, is hidden while a
     * subscription is in process and for accounts that are not the main account.
     */
    fun showMoreIcon(): Boolean {
        return !userSubscription.inProcess && isMainAccount
    }

    /**
     * Matches the payment brand by exact lowercase string; a null payment method or an unknown
     * brand gets the default card icon.
     */
    fun getBankImage(): Int {
        return when (userSubscription.paymentMethod?.brand) {
            "visa" -> {
                R.mipmap.icon_credit_card_visa
            }
            "mastercard" -> {
                R.mipmap.icon_credit_card_master
            }
            "amex" -> {
                R.mipmap.icon_credit_card_amex
            }
            "diners" -> {
                R.mipmap.icon_credit_card_diners
            }
            "unionpay" -> {
                R.mipmap.icon_credit_card_union_pay
            }
            "jcb" -> {
                R.mipmap.icon_credit_card_jcb
            }
            "discover" -> {
                R.mipmap.icon_credit_card_discord
            }
            else -> {
                R.mipmap.icon_credit_card_default
            }
        }
    }
}
