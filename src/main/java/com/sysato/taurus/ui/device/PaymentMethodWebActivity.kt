/*
 * Hosts the payment-method web page and decides whether it needs to be shown at all. start fetches
 * the subscription detail. If a payment method already exists, the callback gets true at once.
 * Otherwise processToPayment opens this activity and registers a one-shot observer on
 * KEY_FINISHED. Inside the activity, the replaced page API sets closedNormally when the page calls
 * closeWindow, and onStop posts that flag for the observer to pass to the callback.
 */
package com.sysato.taurus.ui.device

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import com.sysato.taurus.web.PageApi
import com.sysato.taurus.web.TWebActivity
import com.sysato.taurus.web.WebApi
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.UserSubscription
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.sysato.utils.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject
import unnamed.BaseLoadingDialog
import unnamed.EnvManager
import unnamed.LoginAwareSubscriber
import wendu.dsbridge.CompletionHandler

class PaymentMethodWebActivity : TWebActivity() {

    /**
     * Stays false unless the page calls closeWindow, so leaving the page any other way reports
     * false.
     */
    var closedNormally: Boolean = false

    // Replaces the default "page" API so that closing the window is recorded
    override fun initApi(apiList: ArrayList<WebApi>) {
        // Dropping every existing "page" namespace API before adding this one leaves a single
        // handler for that namespace.
        apiList.removeAll { it.namespace == "page" }
        apiList.add(myPageApi)
    }

    val myPageApi: PageApi = object : PageApi() {
        @JavascriptInterface
        override fun closeWindow(data: Any?, handler: CompletionHandler<JSONObject>?) {
            // The inherited close runs first, then the flag is set before the activity stops.
            super.closeWindow(data, handler)
            closedNormally = true
        }
    }

    override fun onStop() {
        // Posted only when the activity is finishing; the observer removes itself after the first
        // value, so only the first post reaches the callback.
        if (isFinishing) {
            LiveEventBus.get<Boolean>(KEY_FINISHED).post(closedNormally)
        }
        super.onStop()
    }

    companion object {

        internal const val KEY_FINISHED = "com.sysato.taurus.ui.device.KEY_FINISHED"

        fun start(context: Context, code: String, callback: (Boolean)->Unit) {
            val loadingDialog = BaseLoadingDialog(context)
            loadingDialog.show()
            CommonRepository.subscriptionDetail(code, object : LoginAwareSubscriber<UserSubscription?>() {
                override fun onSuccess(data: UserSubscription?) {
                    super.onSuccess(data)
                    loadingDialog.dismiss()

                    LogUtils.d(JSON.toJSONString(data, SerializerFeature.PrettyFormat))
                    // A null detail and a detail without a paymentMethod both lead to the payment
                    // page.
                    if (data?.paymentMethod == null) {
                        processToPayment(context, code, callback)
                    } else {
                        callback(true)
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    super.onError(errorCode, errorMessage)
                    loadingDialog.dismiss()
                    // Only this error code opens the payment page; any other error just closes the
                    // loading dialog.
                    if (errorCode == "SUBSCRIPTION_100004") {
                        processToPayment(context, code, callback)
                    }
                }

                // No toast is shown, since errors are handled above.
                override fun isShowToast(): Boolean {
                    return false
                }
            })
        }

        internal fun processToPayment(context: Context, subscriptionCode: String, callback: (Boolean) -> Unit) {
            val memberPaymentH5 = EnvManager.instance.env.memberPaymentH5
            val intent = Intent(context, PaymentMethodWebActivity::class.java).also {
                it.putExtra("url", memberPaymentH5)
                it.putExtra("title", "vendor.example")
                it.putExtra("subscriptionCode", subscriptionCode)
            }
            context.startActivity(intent)
            // One-shot listener for the result posted when the payment page stops
            LiveEventBus.get(KEY_FINISHED, Boolean::class.java).observeForever(object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    LiveEventBus.get(KEY_FINISHED, Boolean::class.java).removeObserver(this)
                    callback(t == true)
                }
            })
        }
    }

}
