/*
 * Redeems a code for one subscription. start shows an edit dialog, and its confirm button reads
 * the typed code and calls doRedeem, which shows a loading dialog while CommonRepository.redeem
 * runs. On success, RedeemCallback hides the loading dialog, runs the callback that closes the
 * edit dialog and calls the caller's onSuccess, and then shows how many days were added. The edit
 * dialog stays open after confirm, so a rejected code can be corrected and sent again.
 */
package com.sysato.taurus.ui.member

import android.app.Activity
import android.util.Log
import android.widget.EditText
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.RedeemResult
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import unnamed.BaseLoadingDialog
import unnamed.LoginAwareSubscriber

object RedeemHelper {
    fun start(activity: Activity, subscription: String, onSuccess: () -> Unit) {
        Log.d(REDEEM_TAG, "start! subscription: '" + subscription + "'")

        CommonDialog.Builder(activity)
            .setDialogType(DialogType.TAURUS_EDIT_DIALOG)
            .setTitle(R.string.redeem_your_code)
            .setInputHint(R.string.enter_your_redeem_code_hint)
            .setPositiveButton(R.string.confirm,
                RedeemClickListener(activity, subscription, onSuccess)
            )
            .setPositiveButtonAutoDismiss(false) // 不自动关闭
            .create()
            .show()
    }

    /**
     * callback runs only on success; on error only the loading dialog is hidden.
     */
    fun doRedeem(activity: Activity, subscription: String, redeemCode: String, callback: () -> Unit) {
        val dialog = BaseLoadingDialog(activity)
        dialog.show()

        CommonRepository.redeem(
            redeemCode,
            subscription,
            RedeemCallback(
                dialog,
                callback,
                activity
            )
        )
    }

    private class RedeemClickListener(
        private val activity: Activity,
        private val subscription: String,
        private val onSuccess: () -> Unit
    ) : DialogMenu.DialogClickListener {
        override fun onClick(dialog: CommonDialog) {
            val redeemCodeEdit = dialog.findViewById<EditText>(R.id.et_common)
            // Only the length of the code is logged, not the code itself.
            Log.d(REDEEM_TAG, "redeem code length: " + redeemCodeEdit?.text?.length)
            doRedeem(
                activity,
                subscription,
                redeemCodeEdit!!.text.toString()
            ) {
                dialog.dismiss()
                onSuccess()
            }
        }
    }

    private class RedeemCallback(
        private val loading: BaseLoadingDialog,
        private val callback: () -> Unit,
        private val activity: Activity
    ) : LoginAwareSubscriber<RedeemResult?>() {
        override fun onSuccess(t: RedeemResult?) {
            super.onSuccess(t)
            // The loading dialog is hidden before callback, so the edit dialog closes and
            // onSuccess runs before the toast appears.
            loading.dismiss()
            callback()
            // Days are summed over every sku of every item, and any null level counts as 0; for
            // example, skus of 30 and 7 days plus one with null content give 37.
            val duration = t?.items?.sumOf {
                it.skus?.sumOf {
                    it.content?.durationDays ?: 0
                } ?: 0
            } ?: 0
            showDurationToast(activity, duration)
        }

        override fun onError(code: String?, message: String?) {
            // Two promotion codes get their own toasts; every other error falls back to
            // LoginAwareSubscriber's handling. The loading dialog is hidden in all cases, while
            // the edit dialog stays open.
            when {
                code == "PROMOTION_100002" -> {
                    ToastUtils.showToast(R.string.redeem_code_used)
                }
                code == "PROMOTION_100003" -> {
                    ToastUtils.showToast(R.string.invalid_redeem_code)
                }
                else -> {
                    super.onError(code, message)
                }
            }
            loading.dismiss()
        }
    }

    private const val REDEEM_TAG = "Acme-Redeem"

    private fun showDurationToast(activity: Activity, days: Int) {
        // The successfully_redeemed string is filled with the day count as text.
        ToastUtils.showToast(String.format(activity.getString(R.string.successfully_redeemed), days.toString()))
    }
}
