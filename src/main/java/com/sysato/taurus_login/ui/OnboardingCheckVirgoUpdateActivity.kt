/*
 * Makes sure the connected device is up to date before onboarding goes on. It asks the device for
 * its version over the socket and moves to the profile guide as soon as the version meets the
 * threshold. Otherwise it shows VirgoUpdateCheckDialog: code 1 when there is no connection or the
 * check fails, and code 2 with the parsed update info when an update exists. A connection
 * observer, registered in initData and removed in onDestroy, restarts the check or drops back to
 * code 1 as the connection changes. Every path to success, whether from the dialog or directly,
 * ends in checkDeviceVersionSucc.
 */
package com.sysato.taurus_login.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.VirgoUpdateChecker
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo
import com.sysato.taurus_common.socket.ConnectStatusHolder
import com.sysato.taurus_common.socket.ConnectStatusObserver
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_login.BR
import com.sysato.taurus_login.R
import com.sysato.utils.LogUtils
import com.sysato.utils.StringUtils
import org.json.JSONObject
import unnamed.DataCallback
import unnamed.JsonParser
import unnamed.LoginAwareSubscriber
import unnamed.OnboardingCheckUpdateBinding
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/taurusLogin/OnboardingCheckVirgoUpdateActivity")
class OnboardingCheckVirgoUpdateActivity : BaseActivity<OnboardingCheckUpdateBinding,BaseViewModel>() {
    var mUpdateDialog: VirgoUpdateCheckDialog?=null
    /**
     * The observer ignores events once ActivityUtils reports the activity as null, or after the
     * dialog reports a successful update. On reconnect it restarts the check only if a dialog
     * already exists.
     */
    private val mConnectObserver = ConnectStatusObserver { status ->
        if(ActivityUtils.isNull(this@OnboardingCheckVirgoUpdateActivity)) return@ConnectStatusObserver
        if (mUpdateDialog != null && mUpdateDialog!!.isUpdateSucc) {
            return@ConnectStatusObserver
        }
        if (DeviceConnectHelper.getInstance().isConnected) {
            if(mUpdateDialog!=null){
                mUpdateDialog!!.startCheck()
            }
        } else {
            showCheckDialog(1, null)
        }
    }
    override fun pageName(): String {
        return "onboarding_check_update"
    }

    override fun initData() {
        // Automatic update checks stay off while this screen runs its own check.
        VirgoUpdateChecker.setAutoCheckUpdate(false)
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
        if (DeviceConnectHelper.getInstance().isConnected) {
            checkVirgoVersion()
        } else {
            showCheckDialog(1, null)
        }
    }

    fun checkVirgoVersion () {
        val jsonParams = JSONObject()
        jsonParams.put("check",true)
        // The request sends {"check": true} with a 30000 ms timeout.
        SocketManager.startSendData("update/get_info",
            jsonParams.toString(), 30000, object : DataCallback {
                override fun onSucc(res: BaseRes) {
                    try {
                        if (res.isSucc){
                            var cv = -1L
                            if (res.extraInfo != null) {
                                val deviceVC=res.extraInfo.get("vn")
                                // The first two characters of "vn" are dropped and the rest is
                                // parsed as hexadecimal. For example, "0x3f5" becomes "3f5", which
                                // is 0x3f5. A missing or short value throws and falls into the
                                // catch, which shows code 1.
                                val newVC=deviceVC!!.substring(2)
                                cv=newVC.toLong(16)
                                LogUtils.i("OnboardVirgoCheckDialog virgo vc = $cv")
                            }
                            // cv stays at -1 when the response has no extraInfo, so the update
                            // path is taken.
                            if (cv >= 0x3f2) {
                                checkDeviceVersionSucc()
                            }else{
                                // An empty response content means there is no update to offer. A
                                // toast is shown and the dialog falls back to code 1.
                                if (StringUtils.isEmpty(res.content)) {
                                    ToastUtils.showToast(R.string.no_device_for_update)
                                    showCheckDialog(1, null);
                                    return
                                }
                                val info = JsonParser.getParser().fromJson(res.content, VirgoUpdateInfo::class.java)
                                if (info == null) {
                                    showCheckDialog(1, null);
                                    return
                                }
                                showCheckDialog(2, info);
                            }

                        }else{
                            showCheckDialog(1, null);
                        }
                    } catch (e: Exception) {
                        e.printStackTrace();
                        showCheckDialog(1, null);
                    }
                }
                // A socket error marks the device as disconnected before the code 1 dialog is
                // shown.
                override fun onError(errCode: String?, errMsg: String?) {
                    DeviceConnectHelper.getInstance().setConnected(false);
                    showCheckDialog(1, null);
                }
            })
    }

    fun showCheckDialog(code: Int, info: VirgoUpdateInfo?) {
        // A dialog that is already showing is updated in place, so repeated results never stack
        // dialogs.
        if (mUpdateDialog != null && mUpdateDialog!!.isShowing) {
            if (mUpdateDialog == null) return
            mUpdateDialog!!.updateStatus(code, info)
            return
        }
        // Any dialog that is not showing is dismissed and released before a new one is built.
        dismissCheckDialog()
        mUpdateDialog = VirgoUpdateCheckDialog(this, code, info)

        // Both the confirm listener and the update-success listener lead to
        // checkDeviceVersionSucc.
        mUpdateDialog?.setListener(VirgoUpdateCheckDialog.DeviceUpdatedListener {
            checkDeviceVersionSucc()
        })

        mUpdateDialog?.setUpdateSuccListener {
            checkDeviceVersionSucc()
        }
        mUpdateDialog?.show()
    }

    /**
     * Navigation to the profile guide and finishing this screen wait until the server accepts the
     * device-connect step.
     */
    fun checkDeviceVersionSucc () {
        CommonRepository.setOnboardingDeviceConnect(object :
            LoginAwareSubscriber<Void?>(viewModel) {
            override fun onSuccess(data: Void?) {
                super.onSuccess(data)
                ARouter.getInstance().build("/taurusLogin/CompletePrefileGuideActivity").navigation()
                finish()
            }
        })
    }

    fun dismissCheckDialog() {
        if (mUpdateDialog != null) {
            mUpdateDialog!!.dismiss()
            mUpdateDialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissCheckDialog()
        // The observer is removed here so that connection events never reach a destroyed activity.
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_onboarding_check_update
    }

    /**
     * Back presses are swallowed, so this screen is left only through a successful version check.
     */
    override fun onBackPressed() {

    }

    override fun initVariableId(): Int {
       return BR.viewModel
    }
}
