/*
 * Shows one trial course fetched from the account backend and drives a single action button
 * through connecting to the device, checking its reported version and starting playback. Startup
 * runs initData, which loads personal info when no account id is cached, then the course id, then
 * the course detail. Only after the detail arrives does the page either check the version over the
 * socket or try a direct connect. Connection status changes arrive through an observer registered
 * in initData and removed in onDestroy, and they re-enter the same button logic. The button's text
 * and enabled flag, set only through setBtnStatus, decide what a tap does.
 */
package com.sysato.taurus_login.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.utils.StringUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.AutoConnectHelper
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.data.VirgoUpdateChecker
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo
import com.sysato.taurus_common.socket.ConnectInfoFactory
import com.sysato.taurus_common.socket.ConnectStatus
import com.sysato.taurus_common.socket.ConnectStatusHolder
import com.sysato.taurus_common.socket.ConnectStatusObserver
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_login.BR
import com.sysato.taurus_login.R
import com.sysato.taurus_login.datasource.entity.ExprienceCourseInfo
import com.sysato.utils.LogUtils
import org.json.JSONObject
import unnamed.ActivityExperienceCourseBinding
import unnamed.TimeUtils
import unnamed.ImageLoader
import unnamed.JsonParser
import unnamed.LoginAwareSubscriber
import unnamed.AccountRepository
import unnamed.ListUtils
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.DataCallback

/**
 * Routed page that also implements DeviceConnectHelper.OpenCallback, so the device helper can call
 * onOpen and repeat findDevice. The fields hold the loaded course, its content id, the device
 * record used for direct connect and the single update dialog on screen.
 */
@Route(path = "/taurusLogin/ExperienceCourseActivity")
class ExperienceCourseActivity : BaseActivity<ActivityExperienceCourseBinding, BaseViewModel>(),
    DeviceConnectHelper.OpenCallback {
    /**
     * Content id of the loaded course. It stays null until getCourseDetail succeeds, so page log
     * params and startCourse see null before then.
     */
    private var mCntId: Long? = null
    /**
     * Device record from getSubDeviceInfo. autoConnectDeviceIfNeed needs its serial, id and
     * subscription, and fetches the record again whenever any of them is empty.
     */
    var mDeviceInfo: DeviceListInfo? = null
    /**
     * At most one update dialog exists: showCheckDialog dismisses the current one before creating
     * another, and dismissCheckDialog clears the reference.
     */
    var mUpdateDialog: VirgoUpdateCheckDialog? = null
    /**
     * Full course detail, read by the start-button click tracker. It is null until the detail
     * loads.
     */
    private var mExprienceCourseInfo: ExprienceCourseInfo? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_experience_course
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Skips the profile request when UserInfoManager already holds an account id. Otherwise the
     * fetched profile is cached first and only then getCourse runs, so the course requests follow
     * a filled profile. A failure shows the content layout with the error text instead of the
     * header.
     */
    fun getUserInfoIfNeed() {
        if (StringUtils.isEmpty(UserInfoManager.getInstance().getPersonalInfo().accountId)) {
            CommonRepository.getMyUserPageInfo(object : LoginAwareSubscriber<PersonalInfo?>() {
                override fun onSuccess(info: PersonalInfo?) {
                    super.onSuccess(info)
                    UserInfoManager.getInstance().setPersonalInfo(info)
                    getCourse()
                }

                override fun onError(code: String?, message: String?) {
                    super.onError(code, message)
                    showLayoutRoot(false, message)
                }
            })
        } else {
            getCourse()
        }
    }

    override fun initData() {
        // Turns off VirgoUpdateChecker's automatic checking; this page sends its own version
        // request in checkVirgoVersion and shows its own dialog.
        VirgoUpdateChecker.setAutoCheckUpdate(false)
        // The observer is registered before any connect attempt, so status changes caused by
        // autoConnectDeviceIfNeed reach setButtonText.
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
        getUserInfoIfNeed()
    }

    override fun pageName(): String {
        return "tutorial_video"
    }

    override fun pageLogParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        // content_id and the connection state are added only after the course detail has set
        // mCntId; before that the map is empty.
        if (mCntId != null) {
            params["content_id"] = mCntId!!.toString()
            if (DeviceConnectHelper.getInstance().isConnected) {
                params["connect_state"] = "connected"
            } else {
                params["connect_state"] = "disconnected"
            }

        }
        return params
    }

    /**
     * Asks the connected device for its update info with check=true and a 30000 ms timeout,
     * expecting the caller to have locked the button in its checking state.
     */
    fun checkVirgoVersion() {
        val content = JSONObject()
        content.put("check", true)
        SocketManager.startSendData(
            "update/get_info",
            content.toString(),
            30000L,
            object : DataCallback {
                override fun onSucc(result: BaseRes) {
                    try {
                        if (result.isSucc) {
                            // -1 is kept when extraInfo is absent, which is below 1010 and so
                            // leads into the update branch.
                            var vn = -1L
                            if (result.extraInfo != null) {
                                val version = result.extraInfo.get("vn")
                                // Drops the first two characters and parses the rest as
                                // hexadecimal; for example a value "xx03F2" yields 0x03F2 = 1010.
                                // A missing key or a non-hex string throws and is caught below,
                                // which resets the button.
                                vn = version!!.substring(2).toLong(16)
                            }
                            // 1010 or more lets the user start at once, and any open update dialog
                            // is closed.
                            if (vn >= 1010L) {
                                setBtnStatus(
                                    true,
                                    getString(R.string.start_now)
                                )
                                dismissCheckDialog()
                            } else {
                                // Empty content on a low version means there is no update info: a
                                // toast is shown, the device is marked disconnected and the button
                                // is re-enabled with the checking text.
                                if (StringUtils.isEmpty(result.content)) {
                                    ToastUtils.showToast(R.string.no_device_for_update)
                                    DeviceConnectHelper.getInstance().setConnected(false)
                                    //重新可以检查升级
                                    setBtnStatus(
                                        true, getString(R.string.virgo_version_checking)
                                    )
                                    binding.progressBar.visibility = View.GONE
                                    binding.titleBarButtons.isEnabled = true
                                    return
                                }
                                // The content is parsed as VirgoUpdateInfo and shown in a type 2
                                // dialog; a null parse result shows no dialog and restores the
                                // connect text so the user can tap again.
                                val info: VirgoUpdateInfo? = JsonParser.getParser().fromJson(
                                    result.content, VirgoUpdateInfo::class.java
                                )
                                info?.let { showCheckDialog(2, it) }
                                    ?: setBtnStatus(true, getString(R.string.tv_connect_device))
                            }
                        } else {
                            // A result that is not successful restores the connect text so the
                            // user can tap again.
                            setBtnStatus(true, getString(R.string.tv_connect_device))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        setBtnStatus(true, getString(R.string.tv_connect_device))
                    }
                }

                // A socket error also marks the device disconnected for later isConnected checks,
                // such as the one in the click handler.
                override fun onError(eCode: String?, eMessage: String?) {
                    setBtnStatus(true, getString(R.string.tv_connect_device))
                    DeviceConnectHelper.getInstance().setConnected(false)
                }
            })
    }

    /**
     * Type 1 comes from a low version found while connecting and carries no info; type 2 comes
     * from checkVirgoVersion with parsed update info. The old dialog is closed first so two never
     * stack, and the new dialog's listener only restores the connect text.
     */
    fun showCheckDialog(type: Int, info: VirgoUpdateInfo?) {
        dismissCheckDialog()
        mUpdateDialog =
            VirgoUpdateCheckDialog(this@ExperienceCourseActivity, type, info)
        mUpdateDialog?.setListener(VirgoUpdateCheckDialog.DeviceUpdatedListener {
            //设置初始状态
            setBtnStatus(true, getString(R.string.tv_connect_device))
        })
        mUpdateDialog?.show()
    }

    fun dismissCheckDialog() {
        if (mUpdateDialog != null) {
            mUpdateDialog?.dismiss()
            mUpdateDialog = null
        }
    }

    /**
     * 设置按钮状态
     *
     * @param enable
     * @param text
     */

    fun setBtnStatus(enable: Boolean, text: String) {
        // Enabled pairs with a hidden spinner and the un_touch background; disabled shows the
        // spinner with the un_enabled background. The enabled flag set last is what the click
        // listener tests, so a flow has to end in an enabled call for the button to react again.
        binding.courseLevelText.text = text
        if (enable) {
            binding.progressBar.visibility = View.GONE
            binding.titleBarButtons.setBackgroundResource(
                R.drawable.common_btn_main_r8_un_touch
            )
        } else {
            binding.progressBar.visibility = View.VISIBLE
            binding.titleBarButtons.setBackgroundResource(
                R.drawable.common_btn_main_r8_un_enabled
            )
        }
        binding.titleBarButtons.isEnabled = enable
    }

    /**
     * Runs on each status change and returns early when ActivityUtils.isNull reports this
     * activity, so a late callback does not touch the binding.
     */
    private val mConnectObserver =
        ConnectStatusObserver { connectStatus: ConnectStatus ->
            if (ActivityUtils.isNull(this)) {
                return@ConnectStatusObserver
            }
            setButtonText(
                connectStatus
            )
        }

    /**
     * The helper's isConnected flag takes priority over the passed status: when connected, the
     * button is locked and a version check starts. Only NO_CONNECT resets the button. Other
     * statuses while not connected leave it unchanged, for example the Connecting... text during
     * an attempt.
     */
    fun setButtonText(connectStatus: ConnectStatus) {
        if (DeviceConnectHelper.getInstance().isConnected) {
            setBtnStatus(false, getString(R.string.virgo_version_checking))
            checkVirgoVersion()
        } else if (connectStatus === ConnectStatus.NO_CONNECT) {
            setBtnStatus(true, getString(R.string.tv_connect_device))
        }

    }

    /**
     * Fetches the trial course id and passes it to getCourseDetail. Taps on submitButton run this
     * again.
     */
    fun getCourse() {
        AccountRepository.getExprienceCourseId(object :
            LoginAwareSubscriber<Int>(viewModel) {
            override fun onSuccess(t: Int?) {
                getCourseDetail(t!!)
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                showLayoutRoot(false, message)

            }
        })
    }

    /**
     * true shows the header with the course and hides the content layout; false does the reverse.
     * With false, a non-empty message goes into courseDescText; an empty or null message keeps the
     * previous text.
     */
    fun showLayoutRoot(show: Boolean, message: String?) {
        if (show) {
            binding.headerLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.headerLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            if (!StringUtils.isEmpty(message)) {
                binding.courseDescText.text = message
            }

        }
    }

    /**
     * A null detail shows the message layout without changing its text. Otherwise the header is
     * filled with the name, the period and the first overview image as background when that list
     * is non-empty.
     */
    fun getCourseDetail(contentId: Int) {
        AccountRepository
            .getExprienceCourseInfo(contentId, object : LoginAwareSubscriber<ExprienceCourseInfo>(viewModel) {
                override fun onSuccess(exprienceCourseInfo: ExprienceCourseInfo?) {
                    if (exprienceCourseInfo == null) {
                        showLayoutRoot(false, null)
                    } else {
                        showLayoutRoot(true, null)
                        mExprienceCourseInfo = exprienceCourseInfo
                        binding.courseTimeText.text = exprienceCourseInfo.contentInfo?.name
                        // period is passed to millis2Minute as milliseconds; for example 600000
                        // becomes 10 and is shown as 10min.
                        val minute = TimeUtils.millis2Minute(exprienceCourseInfo.contentInfo?.period!!)
                        binding.courseTitleText.text = minute.toString() + "min"
                        if (!ListUtils.isEmpty(exprienceCourseInfo.contentInfo?.overviews)) {
                            ImageLoader.loadDefault(
                                binding.backImage,
                                exprienceCourseInfo.contentInfo?.overviews?.get(0)!!
                            )
                        }
                        // mCntId is set here, before any connect or start, so startCourse and the
                        // trackers send this id.
                        mCntId = exprienceCourseInfo.contentInfo?.contentId
                        // A connected device goes straight to the version check with the button
                        // locked. Otherwise the button offers connecting while a direct connect is
                        // tried in the background.
                        if (DeviceConnectHelper.getInstance().isConnected) {
                            setBtnStatus(false, getString(R.string.virgo_version_checking))
                            checkVirgoVersion()
                        } else {
                            //设置初始状态
                            setBtnStatus(true, getString(R.string.tv_connect_device))
                            autoConnectDeviceIfNeed()
                        }
                    }
                }

                override fun onError(code: String?, message: String?) {
                    super.onError(code, message)

                    showLayoutRoot(false, message)
                }

            })
    }


    /**
     * 获取设备信息
     */
    fun getDeviceInfo() {
        // Loads the user's device record quietly, with dialog and toast turned off by the
        // overrides below. A record without serial or subscription marks the device disconnected
        // and stops. Otherwise it is stored in mDeviceInfo for the next autoConnectDeviceIfNeed
        // call.
        CommonRepository.getSubDeviceInfo(object : LoginAwareSubscriber<DeviceListInfo>() {
            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                //设置初始状态
                setBtnStatus(true, getString(R.string.tv_connect_device))

            }

            override fun onSuccess(deviceListInfo: DeviceListInfo?) {
                super.onSuccess(deviceListInfo)
                if (deviceListInfo == null || StringUtils.isEmpty(deviceListInfo.deviceSn)
                    || StringUtils.isEmpty(deviceListInfo.subscription)
                ) {
                    DeviceConnectHelper.getInstance().setConnected(false)
                    //设置初始状态
                    setBtnStatus(true, getString(R.string.tv_connect_device))
                    return
                }
                mDeviceInfo = deviceListInfo
                // 设备离线时延时重试自动连接
                if ("OFFLINE" == mDeviceInfo?.onlineStatus) {
                    startAutoConnect()
                } else {
                    // Any other status tries the connect straight away with the stored record.
                    autoConnectDeviceIfNeed()
                }

            }

            /**
             * 不弹对话框
             *
             * @return
             */
            override fun isShowDialog(): Boolean {
                return false
            }

            /**
             * 不弹toast
             *
             * @return
             */
            override fun isShowToast(): Boolean {
                return false
            }
        })
    }

    /**
     * 对设备发起直连请求
     */
    fun autoConnectDeviceIfNeed() {
        // Needs serial, id and subscription from mDeviceInfo; if any is missing it fetches the
        // record through getDeviceInfo, which calls back here on success. With all three it locks
        // the button as Connecting... and sends request_connect in direct_connect mode. The
        // request carries the timeout from AutoConnectHelper.connectTime and the auto connect info
        // serialized to JSON by fastjson.
        if (mDeviceInfo != null && !StringUtils.isEmpty(mDeviceInfo!!.deviceSn)) {
            if (!StringUtils.isEmpty(mDeviceInfo!!.deviceId) && !StringUtils.isEmpty(mDeviceInfo!!.subscription)) {
                val connectTime = AutoConnectHelper.connectTime()
                val connectInfo = ConnectInfoFactory.getConnectInfo(false, "auto")
                val autoConnectInfo = JSON.toJSONString(connectInfo)
                //设置初始状态
                setBtnStatus(false, "Connecting...")

                SocketManager.startSendConnect(
                    mDeviceInfo!!.deviceId,
                    mDeviceInfo!!.deviceIp,
                    null,
                    mDeviceInfo!!.deviceSn,
                    mDeviceInfo!!.subscription,
                    "request_connect",
                    autoConnectInfo,
                    connectTime,
                    "direct_connect",
                    object : DataCallback {
                        override fun onSucc(res: BaseRes?) {
                            if (res != null) {
                                // vn is handled as in checkVirgoVersion: -1 without extraInfo,
                                // otherwise the hex part after the first two characters. Values
                                // below 1010 open the type 1 dialog without info.
                                var vn = -1L
                                if (res.extraInfo != null) {
                                    val version = res.extraInfo.get("vn")
                                    vn = try {
                                        version!!.substring(2).toLong(16)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        setBtnStatus(true, getString(R.string.tv_connect_device))
                                        return
                                    }
                                    LogUtils.i("autoConnectDeviceIfNeed virgo vc = $vn")
                                }

                                if (vn >= 1010L) {
                                    setBtnStatus(
                                        true,
                                        getString(R.string.start_now)
                                    )

                                    dismissCheckDialog()
                                } else {
                                    showCheckDialog(1, null)
                                }
                            } else {
                                // A null response resets the button without a retry.
                                setBtnStatus(
                                    true,
                                    getString(R.string.tv_connect_device)
                                )
                            }
                        }

                        override fun onError(errCode: String?, errMsg: String?) {
                            // already_connected only resets the button. Every other error,
                            // including a null message, resets it and schedules startAutoConnect
                            // ten seconds later.
                            if (errMsg != null) {
                                if ("already_connected".contentEquals(errMsg)) {
                                    setBtnStatus(
                                        true,
                                        getString(R.string.tv_connect_device)
                                    )
                                } else {
                                    setBtnStatus(
                                        true,
                                        getString(R.string.tv_connect_device)
                                    )
                                    startAutoConnect()
                                }
                            } else {
                                setBtnStatus(
                                    true,
                                    getString(R.string.tv_connect_device)
                                )
                                startAutoConnect()
                            }
                        }
                    })
            } else {
                getDeviceInfo()
            }
        } else {
            getDeviceInfo()
        }
    }

    fun startAutoConnect() {
        // Waits 10000 ms on the UI thread, then does nothing if the activity is gone or a
        // connection already exists. While another activity is in front the wait repeats, so
        // connecting resumes only once this page is current again.
        CoroutinesUtils.runOnUiThreadDelay(delayTime = 10000L) {
            if (ActivityUtils.isNull(this@ExperienceCourseActivity)) {
                return@runOnUiThreadDelay
            }
            if (!DeviceConnectHelper.getInstance()
                    .isConnected
            ) {
                if (AppManager.getAppManager()
                        .currentActivity() is ExperienceCourseActivity
                ) {
                    autoConnectDeviceIfNeed()
                } else {
                    startAutoConnect()
                }
            }
        }
    }

    /**
     * 开始课程
     */
    fun startCourse() {
        // Shows the loading dialog and sends playback_control with start_directly for mCntId at
        // index 0. The dialog is closed on both outcomes.
        showDialog()
        val parm = JSONObject()
        parm.put("cntid", mCntId);
        parm.put("assignIndex", 0);
        parm.put("command", "start_directly")
        SocketManager.startSendData(
            "playback_control",
            parm.toString(),
            object : DataCallback {
                override fun onSucc(result: BaseRes) {
                    dismissDialog()
                    // An unsuccessful result only shows its error message. On success the id goes
                    // as a string under KeyExtrasData to the course play route.
                    if (!result.isSucc) {
                        ToastUtils.showToast(result.errorMsg)
                    } else {
                        var bundle: Bundle = Bundle()
                        bundle.putSerializable("KeyExtrasData", mCntId.toString())
                        ARouter.getInstance().build("/taurus/CoursePlayActivity").with(bundle).navigation()
                    }
                }

                // Errors show eCode in a toast and mark the device disconnected, so the next tap
                // goes to findDevice.
                override fun onError(eCode: String?, eMessage: String?) {
                    ToastUtils.showToast(eCode)
                    dismissDialog()
                    DeviceConnectHelper.getInstance().setConnected(false)
                }
            })
    }

    override fun initViewObservable() {
        // The isEnabled check stops taps while setBtnStatus has the button disabled. A tap starts
        // the course when the helper reports a connection and opens the device search otherwise.
        // Tracking runs after either path.
        binding.titleBarButtons.setOnClickListener(SafeClickListener { _: View ->
            if (!binding.titleBarButtons.isEnabled) {
                return@SafeClickListener
            }
            if (DeviceConnectHelper.getInstance().isConnected) {
                startCourse()
            } else {
                findDevice()
            }
            // Tracking reads the loaded course: the first coach's shortName, period, the first
            // category name, intensity and content type, with interactive when aiMode equals AI
            // and standard otherwise. With no course loaded only content_id is sent, and it is
            // null before the detail loads.
            PageTracker.track("click_start_button") { params: MutableMap<String, String?> ->
                params["content_id"] = mCntId?.toString()
                if (mExprienceCourseInfo != null) {
                    params["content_name"] = mExprienceCourseInfo!!.contentInfo?.name
                    if (!mExprienceCourseInfo!!.contentInfo?.coaches.isNullOrEmpty()) {
                        var coaches = mExprienceCourseInfo!!.contentInfo?.coaches
                        params["content_instructor"] = coaches!![0].shortName
                    }
                    params["content_duration"] = mExprienceCourseInfo!!.contentInfo?.period.toString()
                    if ((mExprienceCourseInfo!!.contentInfo?.categories?.size ?: 0) > 0) {
                        params["content_modality"] = mExprienceCourseInfo!!.contentInfo?.categories!![0].name
                    }
                    params["content_difficulty"] = mExprienceCourseInfo!!.contentInfo?.intensity.toString()
                    params["content_format"] = mExprienceCourseInfo!!.contentInfo?.contentType
                    if ("AI".contentEquals(mExprienceCourseInfo!!.contentInfo?.aiMode)) {
                        params["content_type"] = "interactive"
                    } else {
                        params["content_type"] = "standard"
                    }
                }
            }

        })

        // Retries the whole course load from the id request onward.
        binding.submitButton.setOnClickListener(SafeClickListener { _: View ->
            getCourse()
        })
    }


    fun findDevice() {
        // checkPermission gets this activity as both context and OpenCallback. When it returns
        // false nothing opens here, and the helper can later call onOpen, which repeats
        // findDevice.
        if (DeviceConnectHelper.getInstance().checkPermission(this, this)) {
            DeviceConnectHelper.getInstance().startDeviceManager(this@ExperienceCourseActivity, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to DeviceConnectHelper so results of screens it opened
        // reach it.
        DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun onOpen() {
        findDevice()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the helper's open callback and removes the status observer so neither keeps
        // calling this finished activity.
        DeviceConnectHelper.getInstance().clearOpenCallBack()
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
    }

    override fun onBackPressed() {
        // back navigation is disabled on this page
    }
}
