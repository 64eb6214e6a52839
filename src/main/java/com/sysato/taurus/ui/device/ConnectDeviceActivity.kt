/*
 * Shows the subscription passed in the intent and, when the button is pressed, asks the device
 * over a socket to accept a connection for it. startConnect sends a "request_connect" message
 * whose connect info depends on a preempt flag. A successful reply closes the activity with
 * RESULT_OK, and a failed reply shows an error dialog. An error either retries while
 * SocketConnectManager allows it or, for "already_connected", offers a takeover that calls
 * startConnect again with preempt true. The error dialog's button closes the setup screens and
 * reopens BLE setup with request code 1003.
 */
package com.sysato.taurus.ui.device

import android.app.Activity
import android.os.Bundle
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.ble.BleSetupContentActivity
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.UserSubscription
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.socket.ConnectInfoFactory
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.socket.connect.SocketConnectManager
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.StringUtils
import unnamed.ActivityConnectDeviceBinding
import unnamed.BaseLoadingDialog
import unnamed.DataCallback
import unnamed.JsonParser
import com.alibaba.android.arouter.launcher.ARouter

class ConnectDeviceActivity :
    BaseActivity<ActivityConnectDeviceBinding, BaseViewModel>() {
    /**
     * Set once in initData from the "KeyExtras" extra; every method below dereferences it with !!
     * and so relies on it being non-null.
     */
    private var userSub: UserSubscription? = null
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_connect_device
    }

    override fun initData() {
        // If the extra is missing the activity finishes before any click handler can use a null
        // subscription.
        userSub = intent.getSerializableExtra("KeyExtras") as UserSubscription?
        if(userSub == null){
            finish()
            return
        }
        binding.subName.setText(String.format(getString(R.string.active_sub_name),userSub!!.subscriptionName))
    }

    override fun initViewObservable() {
        binding.button.setOnClickListener(SafeClickListener{
            PageTracker.track("click_connect_button")
            startConnect(false)
        })
    }

    /**
     * preempt is false for a normal request and true only after the user accepts the takeover
     * dialog; retries pass the same value on unchanged.
     */
    private fun startConnect(preempt: Boolean){
        val loadingDialog = BaseLoadingDialog(this)
        loadingDialog.show()

        // Sends the device id, IP, ct, serial and subscription, then the "request_connect" action,
        // the JSON connect info and "setup".
        SocketManager.startSendConnect(
            userSub!!.deviceId,
            userSub!!.deviceIp,
            userSub!!.ct,
            userSub!!.deviceSn,
            userSub!!.subscription,
            "request_connect",
            JsonParser.getParser().toJson(ConnectInfoFactory.getConnectInfo(preempt)),
            "setup",
            object : DataCallback {
                // A delivered reply can still report failure, so res.isSucc decides between
                // closing the screen and showing an error.
                override fun onSucc(res: BaseRes) {
                    loadingDialog.dismiss()
                    if (res.isSucc()) {
                        // The toast, the result and finish are run through
                        // CoroutinesUtils.runOnUiThread, and RESULT_OK tells the caller the
                        // subscription was activated.
                        CoroutinesUtils.runOnUiThread {
                            ToastUtils.showToast(R.string.subscription_successfully_activated)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    } else {
                        CoroutinesUtils.runOnUiThread {
                            if (res.errorMsg == null)
                                showConnectError(getString(R.string.slim_wifi_connecte_fail))
                            else
                                showConnectError(res.errorMsg)
                        }
                    }
                }

                override fun onError(errorMsg: String?, errorCode: String?) {
                    loadingDialog.dismiss()
                    // The retry count for this device id is raised on every error, including
                    // "already_connected", before any decision is made.
                    SocketConnectManager.getInstance().addRetryTime(userSub!!.deviceId)
                    // A null errorCode counts as an ordinary failure, not as a connection held
                    // elsewhere.
                    if (errorCode == null || !"already_connected".contentEquals(errorCode)) {
                        // When needRetry allows it, each failure re-enters startConnect with a new
                        // loading dialog. Once it returns false, the error dialog appears instead.
                        if(SocketConnectManager.getInstance().needRetry(userSub!!.deviceId,userSub!!.deviceSn)){
                            CoroutinesUtils.runOnUiThread { startConnect(preempt) }
                            return
                        }
                        CoroutinesUtils.runOnUiThread {
                            if (errorMsg == null)
                                showConnectError(getString(R.string.slim_wifi_connecte_fail))
                            else
                                showConnectError(errorMsg)
                        }
                    } else {
                        // The device is held by another connection; offer to take it over
                        CoroutinesUtils.runOnUiThread { preemptEquipmentDialog() }
                    }
                }
            }
        )
    }

    /**
     * Records the popover display for tracking, then shows a single-button dialog whose title is
     * errorMsg.
     */
    fun showConnectError(errorMsg: String) {
        PageTracker.track("display_popover") { map: MutableMap<String, String?> ->
            map.put(
                "modal_name",
                "popover_cannot_connect "
            )
        }
        CommonDialog.Builder(this)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setTitle(R.string.slim_wifi_connecte_fail)
            .setTitle(errorMsg)
            .setPositiveButton(
                R.string.search_slim_devices,
                object : DialogMenu.DialogClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        PageTracker.track("click_search_again_button") { map: MutableMap<String, String?> ->
                            map.put(
                                "modal_name",
                                "popover_cannot_connect "
                            )
                        }
                        // Both earlier setup screens are closed before BLE setup is opened again,
                        // so the search starts from a fresh screen, and this activity then
                        // finishes too.
                        AppManager.getAppManager().finishActivity(BleSetupContentActivity::class.java)
                        AppManager.getAppManager().finishActivity(ActiveSubscriptionActivity::class.java)
                        ARouter.getInstance().build("/taurus/BleSetupContentActivity")
                            .navigation(this@ConnectDeviceActivity,1003)        // 开始搜索
                        finish()
                    }
                }).show()
    }

    /**
     * dismissDialog runs first so the takeover prompt does not stack on another dialog.
     */
    private fun preemptEquipmentDialog() {
        dismissDialog()
        var nickName = ""
        if(!StringUtils.isEmpty(nickName)) {
            nickName = String.format(getString(R.string.force_connect_slim_user),nickName)
        }
        CommonDialog.Builder(this)
            .setDialogType(DialogType.TAURUS_UP_DOWN)
            .setTitle(R.string.force_connect_slim_tips)
            .setContent(nickName)
            .setContentImg(R.mipmap.dialog_break_connect)
            .setPositiveButton(
                R.string.preempt_now,
                object : DialogMenu.DialogClickListener {
                    override fun onClick(dialog: CommonDialog) {
                        // Repeats the request with preempt true, which changes the connect info
                        // produced by ConnectInfoFactory.
                        startConnect(true)
                    }
                })
            .show()
    }

    /**
     * Page name this activity reports to its base class.
     */
    override fun pageName(): String {
        return "connect_sysato_device"
    }
}
