/*
 * Checks whether a part number belongs to an Amazon device, then opens a web page where the
 * subscription code is verified, and reports a Boolean back to the caller. start moves to the UI
 * thread, and _start shows a loading dialog while it queries CommonRepository. On a true answer,
 * processToVerifyCode launches this activity and registers a forever observer on the KEY_FINISHED
 * bus channel. The activity posts its per-launch hash plus "true" or "false" to that channel, or
 * the bare hash on destroy. The observer matches its hash prefix, removes itself and invokes the
 * callback at most once.
 */
package com.sysato.taurus.ui.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import com.sysato.taurus.R
import com.sysato.taurus.web.TWebActivity
import com.sysato.taurus.web.WebApi
import com.sysato.taurus_base.utils.ThreadUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.widget.SafeClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject
import unnamed.BaseLoadingDialog
import unnamed.EnvManager
import unnamed.LoginAwareSubscriber
import wendu.dsbridge.CompletionHandler

class AmazonWebActivity : TWebActivity() {

    companion object {
        private const val EXTRA_HASH = "com.sysato.taurus.ui.device.EXTRA_HASH"
        const val KEY_FINISHED = "com.sysato.taurus.ui.device.KEY_FINISHED"

        fun start(context: Context, code: String, amazonPartNumber: String?, callback: (Boolean) -> Unit) {
            ThreadUtils.runOnUiThread { _start(context, code, amazonPartNumber, callback) }
        }
        fun _start(context: Context, code: String, amazonPartNumber: String?, callback: (Boolean) -> Unit) {
            // A null part number ends the flow at once with false, with no dialog or repository
            // call.
            if (amazonPartNumber == null) {
                callback.invoke(false)
            } else {
                val loadingDialog = BaseLoadingDialog(context)
                loadingDialog.show()
                CommonRepository.isAmazonDevice(
                    amazonPartNumber,
                    AmazonDeviceCallback(
                        loadingDialog,
                        context,
                        code,
                        callback
                    )
                )
            }
        }

        /**
         * Dismisses the loading dialog on every outcome. Only a true result goes on to
         * verification, while false, null or an error all report false to the caller.
         */
        private class AmazonDeviceCallback(
            private val loadingDialog: BaseLoadingDialog,
            private val context: Context,
            private val code: String,
            private val callback: (Boolean) -> Unit
        ) : LoginAwareSubscriber<Boolean>() {
            override fun isShowToast(): Boolean {
                return false
            }

            override fun onSuccess(data: Boolean?) {
                super.onSuccess(data)
                loadingDialog.dismiss()
                if (data == true) {
                    processToVerifyCode(context, code, callback)
                } else {
                    callback.invoke(false)
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                loadingDialog.dismiss()
                callback.invoke(false)
            }
        }

        // The page reports its result as the hash followed by "true" or "false".
        private class VerifyResultObserver(
            private val hash: String,
            private val callback: (Boolean) -> Unit
        ) :
            Observer<String?> {
            override fun onChanged(value: String?) {
                // Example: with hash "1234", "1234true" gives true and "1234false" gives false. A
                // bare "1234" removes the observer without calling back. Posts carrying other
                // launches' hashes are ignored, and since the first matching post unregisters the
                // observer, later posts for the same hash do nothing.
                if (value?.startsWith(hash) == true) {
                    LiveEventBus.get(KEY_FINISHED, String::class.java).removeObserver(this)
                    val actual = value.substring(hash.length)
                    if (actual == "true") {
                        callback.invoke(true)
                    } else if (actual == "false") {
                        callback.invoke(false)
                    }
                }
            }
        }

        fun processToVerifyCode(
            context: Context,
            code: String,
            callback: (Boolean) -> Unit
        ) {
            val h5Url =
                EnvManager.instance.env.memberAmazonH5
            // The caller context's hashCode tags this launch so each observer picks out its own
            // result, so two launches from the same context share one tag.
            val hash = context.hashCode().toString()
            val intent = Intent(context, AmazonWebActivity::class.java)
                .putExtra("url", h5Url)
                .putExtra("subscriptionCode", code)
                .putExtra(EXTRA_HASH, hash)
            context.startActivity(intent)
            // observeForever has no lifecycle owner, so this observer stays registered until a
            // post starting with its hash arrives.
            LiveEventBus.get(KEY_FINISHED, String::class.java)
                .observeForever(VerifyResultObserver(hash, callback))
        }

    }

    /**
     * Exposed to the page under the "magellan" namespace. When the page calls
     * orderCodeVerifySuccess, success is posted before finishing, so the later bare-hash post from
     * onDestroy finds no observer.
     */
    val orderCodeApi: WebApi = object : WebApi {
        @JavascriptInterface
        fun orderCodeVerifySuccess(any: Any?, handler: CompletionHandler<JSONObject>?) {
            LiveEventBus.get<String>(KEY_FINISHED).post(hash + "true")
            finish()
        }

        override fun getNamespace(): String {
            return "magellan"
        }

        override fun onCreate(activity: Activity) {
        }

        override fun onDestroy() {
        }

    }

    lateinit var hash: String

    override fun initApi(apiList: ArrayList<WebApi>) {
        apiList.add(orderCodeApi)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every exit, so a waiting observer is removed even when no result was reported,
        // such as on back navigation, and in that case the callback is never invoked.
        LiveEventBus.get<String>(KEY_FINISHED).post(hash)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        setTitle("")
        // The hash extra is required, so launching this activity without it throws here.
        hash = intent.getStringExtra(EXTRA_HASH)!!
        val tip = getText(R.string.amazon_skip_tip)
        val start = getText(R.string.amazon_skip_tip_link)
        // Colors the tail of the tip on the basis that the link text is its suffix. For example, a
        // tip of length 20 with link text of length 6 colors characters 14 to 19.
        val index = tip.length-start.length
        val finalString = SpannableStringBuilder(tip)
        finalString.setSpan(ForegroundColorSpan(Color.BLUE), index, tip.length, SPAN_INCLUSIVE_EXCLUSIVE)
        val right = binding.tvCustomRightButton
        right.visibility = View.VISIBLE
        right.text = getString(R.string.skip)
        right.setOnClickListener(SafeClickListener {
            CommonDialog.Builder(this)
                .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
                .setContent(finalString)
                .setPositiveButton(R.string.confirm, object : DialogMenu.DialogClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        finish()
                        dialog.dismiss()
                        // Skipping reports false. The bare hash that onDestroy posts afterwards
                        // then finds the observer already gone.
                        LiveEventBus.get<String>(KEY_FINISHED).post(hash + "false")
                    }
                })
                .setNegativeButton(R.string.cancel, object : DialogMenu.DialogClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        dialog.dismiss()
                    }
                })
                .show()
        })
    }
}
