/*
 * Shows one device passed in through the intent and lets the user connect to it, disconnect it,
 * take it over from another user or switch to a different device, and adjust its sound,
 * brightness, heart-rate monitor, network check and standby screen over the socket link.
 * setConnectBtnBg works out the connect button's look and its Boolean tag from the helper's
 * connecting device, the logged-in user and mDeviceListInfo.localStatus, and handleClickConnectBtn
 * reads that tag to choose an action. Connection changes come in through the
 * ConnectStatusObserver, the EventBus DeviceListInfo and BindDeviceEvent streams and the preempt
 * listener. Each of these ends in handleConnectedDevice, handleDisconnectedDevice or
 * setConnectBtnBg. Once connected, getDeviceInfo fetches get_device_info, copies its JSON fields
 * into mDeviceListInfo and moves the three StepRowView rows forward. The subscriptions made in
 * initData are removed in onDestroy, which also drops any connection that is still pending or
 * retrying.
 */
package com.sysato.taurus.ui.ble

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.data.AudioDeviceSync
import com.sysato.taurus.log.HrmTracker
import com.sysato.taurus.socket.bean.Brightness
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus.ui.course.dialog.BrightnessDialog
import com.sysato.taurus.ui.course.dialog.HrmControllerDialog
import com.sysato.taurus.ui.course.dialog.VolumeControlDialog
import com.sysato.taurus.utils.DialogManager
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ActivityUtils
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.DeviceIdentityChecker
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.DeviceTimeZone
import com.sysato.taurus_common.socket.ConnectInfoFactory
import com.sysato.taurus_common.socket.ConnectStatus
import com.sysato.taurus_common.socket.ConnectStatusHolder
import com.sysato.taurus_common.socket.ConnectStatusObserver
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.socket.SocketSender
import com.sysato.taurus_common.socket.bean.Upgrade
import com.sysato.taurus_common.socket.connect.PreemptListenerManager
import com.sysato.taurus_common.socket.connect.SocketConnectManager
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject
import unnamed.BindDeviceEvent
import unnamed.CommonDialog.DialogActionCallback
import unnamed.DataCallback
import unnamed.DeviceManageBinding
import unnamed.DisposableManager
import unnamed.EventBus
import unnamed.JsonParser
import unnamed.VirgoConnectTracker
import unnamed.WifiUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.autosize.internal.CustomAdapt

/**
 *
 * 设备管理主页
 */

@Route(path = "/taurus/DeviceManageActivity")
class DeviceManageActivity : BaseActivity<DeviceManageBinding, DeviceStatusViewModel>(),
    DeviceConnectHelper.OpenCallback, CustomAdapt {
    /**
     * Subscription to DeviceListInfo events. It is registered with DisposableManager in
     * initSubscription and removed in disposeAllSubscribe.
     */
    private var mDeviceInfoUpdate: Disposable? = null
    /**
     * Subscription to BindDeviceEvent. Each non-null event calls setConnectBtnBg(true), which puts
     * the button back to "connect now" as if the page were closing. startConnect failures,
     * resetConnectFail and getDeviceInfo errors all post this event.
     */
    private var mResetBtn: Disposable? = null
    /**
     * Cached volume. It stays null until get_volume answers, so showVolumeDialog queries the
     * device only on the first open. getDeviceInfo updates its volume only when it is already
     * non-null.
     */
    private var mNowVolume: Volume? = null    //音量
    /**
     * The device this page shows, read from the "KeyExtras" extra. initData finishes the page when
     * it is absent, so every later `!!` relies on initData having passed that check. Its
     * localStatus is this page's own view of the connection, and many handlers rewrite it.
     */
    internal var mDeviceListInfo: DeviceListInfo? = null
    /**
     * Cached result of brightness/get. Once it is set, later taps open the brightness dialog
     * without asking the device again.
     */
    private var mNowBrightness: Brightness? = null
    /**
     * Set from the hasHrb flag in the get_device_info reply, and it picks step 2 or 1 for the
     * heart row.
     */
    private var mHasHrb = false//是否有心率
    /**
     * Records which action asked for permissions, so that onOpen resumes that action.
     * handleClickAddDevice sets it to true and handleClickStartConnect sets it to false.
     */
    private var mIsSwitchDevice = false ///切换设备的时候，弹窗的方法
    /**
     * Created in initData on the current looper. Only the delayed refresh in the audio sync
     * callback uses it, and that call goes through ?., so nothing is posted before it exists.
     */
    private var uiHandler: Handler? = null
    /**
     * The three rows are built in initViewObservable and are null before that, which is why every
     * use of them is a safe call.
     */
    private var btnSound: StepRowView? = null
    private var btnLight: StepRowView? = null
    private var btnHeart: StepRowView? = null
    /**
     * NO_CONNECT is ignored while ConnectRetryManager reports a retry, so a drop during automatic
     * reconnection does not reset the page. CONNECTING only hides the update badge and redraws the
     * button. CONNECTED either closes the page, when the helper asks to finish on success, or
     * clears the dialog state and applies the helper's connected device.
     */
    private val mConnectObserver =
        ConnectStatusObserver { connectStatus ->
            if (connectStatus == ConnectStatus.NO_CONNECT && !ConnectRetryManager.getInstance()
                    .isRetryConnect()
            ) {
                //连接断开
                binding.ivUpdateNotify.visibility = View.GONE
                handleDisconnectedDevice()
            } else if (connectStatus == ConnectStatus.CONNECTING) {
                binding.ivUpdateNotify.visibility = View.GONE
                setConnectBtnBg(false)
            } else if (connectStatus == ConnectStatus.CONNECTED) {
                if(DeviceConnectHelper.getInstance().isNeedConnectedSuccFinish) {
                    handleFinishActivity()
                }else {
                    DialogManager.getInstance().resetDialog()
                    handleConnectedDevice(DeviceConnectHelper.getInstance().connectedDevice)
                }
            }
        }

    //其他手机-抢设备
    private val mOnDevicePreempted = PreemptListenerManager.PreemptListener { handleDisconnectedDevice() }

    /**
     * 初始化数据
     */
    override fun initData() {
        // A missing extra gives null, and the page closes at once without registering anything.
        mDeviceListInfo = intent.getSerializableExtra("KeyExtras") as DeviceListInfo?
        if (mDeviceListInfo == null) {
            finish()
            return
        }
        // Lets a takeover by another phone reset this page to the disconnected state. It is
        // removed again in onDestroy.
        PreemptListenerManager.getInstance().add(mOnDevicePreempted)
        // Lottie loads the images that the device animation refers to from this assets folder.
        binding.lottieDevice.imageAssetsFolder = "images/"
        // The view model computes status text, colours, the device image and the animation flags
        // from this same object, so localStatus changes made here show up through its getters.
        viewModel.setDeviceListInfo(mDeviceListInfo)
        // 添加订阅事件
        initSubscription()
        // Assumes the view's background is an AnimationDrawable. The frame animation is started
        // once, and updateAni only shows or hides the view.
        val animationDrawable = binding.ivDeviceAni.background as AnimationDrawable
        animationDrawable.start()
        initRightBtn()
        // updateUI ends in setConnectBtnBg, which sets the Boolean tag on btnConnect that
        // handleClickConnectBtn casts later.
        updateUI()
        uiHandler = Handler(Looper.myLooper()!!)
    }

    /**
     * 更新UI
     */
    internal fun updateUI() {
        // Name and Wi-Fi come from the intent data until get_device_info or a connect event
        // replaces them.
        binding.tvDeviceName.text = mDeviceListInfo!!.deviceName
        binding.tvWifi.text = mDeviceListInfo!!.deviceWifi
        // CONNECTED takes the connected path, which also requests device info. Any other status
        // takes its text and dot drawable from the view model.
        if (mDeviceListInfo!!.localStatus === ConnectStatus.CONNECTED) {
            initConnectedData()
        } else {
            binding.tvStatus.text = viewModel.getStatusTips()
            binding.viewStatus.background = viewModel.getStatusBg()
        }
        // false means normal display. Only BindDeviceEvent passes true.
        setConnectBtnBg(false)
    }

    /**
     * 初始化右侧按钮
     */
    private fun initRightBtn() {
        val userInfo = UserInfoManager.getInstance()
        val personalInfo = userInfo.personalInfo
        // The switch button shows only when a member subscription exists and marks the user as
        // leader. Otherwise it is hidden.
        binding.tvSwitch.visibility = if (personalInfo.memberSubscriptionInfoVO != null && personalInfo.memberSubscriptionInfoVO.leader) View.VISIBLE else View.GONE
        binding.tvSwitch.setText(R.string.tv_switch)
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setColor(
            this,
            ContextCompat.getColor(this, R.color.color_F4F5FA),
            0
        )
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_device_manage
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The same "current_device" name is passed to the heart-rate dialog and to
     * DeviceConnectHelper.getInstance.
     */
    override fun pageName(): String {
        return "current_device"
    }

    override fun pageLogParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        // Adds the device's English status to page logs. This assumes mDeviceListInfo was set,
        // which initData guarantees for a page that stays open.
        params["device_state"] = mDeviceListInfo!!.statusEn
        return params
    }

    /**
     * 处理设备管理窗口结束事件
     */
    private fun handleFinishActivity() {
        // Closes any of these sub-pages that may be open above this one, then reports RESULT_OK so
        // the caller knows the flow ended.
        AppManager.getAppManager().finishActivity(
            VirgoDeviceUpdateActivity::class.java)
        AppManager.getAppManager().finishActivity(
            VirgoUpdateTipsActivity::class.java)
        AppManager.getAppManager().finishActivity(
            BleUpateDeviceNameActivity::class.java)
        AppManager.getAppManager().finishActivity(
            SlimNetworkInfoActivity::class.java)
        AppManager.getAppManager().finishActivity(
            DeviceInfoActivity::class.java)
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * 点击管理按钮
     */
    internal fun showDeviceManager() {
        // Tracked as a switch click, but it runs the same path as adding a device.
        PageTracker.track("click_switch", null)
        handleClickAddDevice()
    }

    /**
     * 已连接状态的数据
     */
    private fun initConnectedData() {
        // Green dot and connected text. All rows sit at step 1 until the get_device_info reply
        // moves them to step 2.
        binding.viewStatus.background =
            ContextCompat.getDrawable(this, R.drawable.circle_solid_30f36b)
        binding.tvStatus.setText(R.string.connected)
        btnSound?.step = 1
        btnLight?.step = 1
        btnHeart?.step = 1
        // Shows the loading dialog and keeps error toasts on.
        getDeviceInfo(true, false)
        // Shows the update badge only if an update is flagged for this very device.
        displayArrowAndCircle()
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes when returning from another page while this device is connected. The loading
        // dialog shows, but no error toast does; a failed reply still disconnects.
        if (mDeviceListInfo?.localStatus == ConnectStatus.CONNECTED) {
            getDeviceInfo(true, true)
        }

    }

    override fun onStart() {
        super.onStart()
        // Replaces the sync callback each time the page starts. Every progress report posts
        // "audio_device_connected" at once. One second later it refreshes device info, if the page
        // is at least CREATED, and posts "audio_device_connected_delayed".
        AudioDeviceSync.getInstance().setSyncPlayProgress { progress ->
            uiHandler?.postDelayed({
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    getDeviceInfo(true, true)
                }
                LiveEventBus.get<Any>("audio_device_connected_delayed").post(progress)
            }, 1000)
            // Success is tracked only when the report carries a non-empty address and the status
            // is "connected".
            if (!progress.address.isNullOrEmpty() && progress.status == "connected") {
                PageTracker.track("trigger_connect_success") { }
            }
            LiveEventBus.get<Any>("audio_device_connected").post(progress)
        }
    }

    /**
     * 设置连接按钮状态背景
     */
    private fun setConnectBtnBg(isClosePage: Boolean) {
        // The device image and animation are updated first, then the button, then the sections and
        // titles below.
        binding.ivDevice.background = viewModel.getDeviceImage()
        updateAni()
        // A non-null connecting device means a connect attempt is under way. It takes priority
        // over this page's localStatus.
        val bleDevice = DeviceConnectHelper.getInstance().connectingDevice
        if (bleDevice != null) {
            binding.tvConnect.setTextColor(resources.getColor(R.color.color_FFFFFF))
            // A false tag makes handleClickConnectBtn ignore taps while a connection is in
            // progress.
            binding.btnConnect.tag = false
            // When the attempt targets this page's device, the button shows a spinner with
            // "connecting" and localStatus becomes CONNECTING. When it targets another device, the
            // button turns grey and this device is marked NO_CONNECT.
            if (DeviceIdentityChecker.getInstance()
                    .isSameDevice(
                        bleDevice.deviceId,
                        mDeviceListInfo!!.deviceId,
                        bleDevice.deviceSn,
                        mDeviceListInfo!!.deviceSn
                    )
            ) {
                binding.btnConnect.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.common_btn_main_r8_un_touch
                    )
                mDeviceListInfo!!.localStatus = ConnectStatus.CONNECTING
                binding.pbConnecting.visibility = View.VISIBLE
                binding.tvConnect.setText(R.string.connecting)
            } else {
                binding.btnConnect.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.bg_solid_99999_radius_4
                    )
                mDeviceListInfo!!.localStatus = ConnectStatus.NO_CONNECT
                binding.pbConnecting.visibility = View.GONE
                binding.tvConnect.setText(R.string.connecting)
            }
            // The BindDeviceEvent path overrides both cases above: back to "connect now",
            // NO_CONNECT, and a tappable button.
            if (isClosePage) {
                mDeviceListInfo!!.localStatus = ConnectStatus.NO_CONNECT
                binding.pbConnecting.visibility = View.GONE
                binding.tvConnect.setText(R.string.connect_now)
                binding.btnConnect.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.common_btn_main_r8_un_touch
                    )
                binding.btnConnect.tag = true
            }
        } else {
            // With no attempt in flight, the code first checks whether another account is using
            // this device.
            val name = LoginManager.getInstance().getUserName()
            val info = mDeviceListInfo
            // This is the preempt case: the device is not connected here, not offline, in use, and
            // held by a username that differs from the logged-in one, ignoring case. For example,
            // "abc" against "ABC" counts as the same user and does not show preempt. A tap still
            // goes through localStatus in handleClickConnectBtn.
            if ((info != null &&
                    info.localStatus != ConnectStatus.CONNECTED
                    && !info!!.isDisconnected
                    && info.isDeviceUsing && name != null)
                && !name!!.equals(info.connectedUsername, ignoreCase = true)
            ) {
                binding.pbConnecting.visibility = View.GONE
                binding.tvConnect.setText(R.string.preempt_now)
                binding.tvConnect.setTextColor(resources.getColor(R.color.color_374D9D))
                binding.btnConnect.tag = true
                binding.btnConnect.background =
                    ContextCompat.getDrawable(this, R.drawable.common_btn_second_r8)
            } else {
                binding.tvConnect.setTextColor(resources.getColor(R.color.color_FFFFFF))
                // The close-page reset is the same as in the branch above.
                if (isClosePage) {
                    mDeviceListInfo!!.localStatus = ConnectStatus.NO_CONNECT
                    binding.pbConnecting.visibility = View.GONE
                    binding.tvConnect.setText(R.string.connect_now)
                    binding.btnConnect.tag = true
                    binding.btnConnect.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.common_btn_main_r8_un_touch
                    )
                } else {
                    // Otherwise the button mirrors localStatus. CONNECTING disables it and shows a
                    // spinner. CONNECTED offers a secondary-styled disconnect. NO_CONNECT offers
                    // connect, with a grey background when the device is marked offline. Any other
                    // status leaves the button as it is.
                    when (mDeviceListInfo!!.localStatus) {
                        ConnectStatus.CONNECTING -> {
                            binding.btnConnect.tag = false
                            binding.pbConnecting.visibility = View.VISIBLE
                            binding.tvConnect.setText(R.string.connecting)
                            binding.btnConnect.background = ContextCompat.getDrawable(
                                this,
                                R.drawable.common_btn_main_r8_un_touch
                            )
                        }

                        ConnectStatus.CONNECTED -> {
                            binding.btnConnect.tag = true
                            binding.pbConnecting.visibility = View.GONE
                            binding.tvConnect.setText(R.string.disconnect_device)
                            binding.tvConnect.setTextColor(getColor(R.color.color_374D9D))
                            binding.btnConnect.background =
                                ContextCompat.getDrawable(this, R.drawable.common_btn_second_r8)
                        }

                        ConnectStatus.NO_CONNECT -> {
                            binding.btnConnect.tag = true
                            binding.pbConnecting.visibility = View.GONE
                            binding.tvConnect.setText(R.string.connect_now)
                            if (mDeviceListInfo!!.isDisconnected) {
                                binding.btnConnect.background = ContextCompat.getDrawable(
                                    this,
                                    R.drawable.bg_solid_99999_radius_4
                                )
                            } else {
                                binding.btnConnect.background = ContextCompat.getDrawable(
                                    this,
                                    R.drawable.common_btn_main_r8_un_touch
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
        // The connected sections show only when the helper has a live link and this device is
        // marked CONNECTED. The helper may be linked to a different device while this one is
        // NO_CONNECT.
        var isCurrentDevice = false
        if (DeviceConnectHelper.getInstance().isConnected()) {
            if (mDeviceListInfo!!.localStatus == ConnectStatus.CONNECTED) {
                isCurrentDevice = true
            }
        }
        // Colours are read after localStatus has been settled above, so they match the final
        // state.
        binding.tvTitleFirst.setTextColor(viewModel.getTextColorTitle())
        binding.tvTitleSecond.setTextColor(viewModel.getTextColorTitle())
        binding.tvTitleThird.setTextColor(viewModel.getTextColorTitle())
        binding.tvWifi.setTextColor(viewModel.getTextColorValue())
        binding.tvDeviceName.setTextColor(viewModel.getTextColorValue())
        binding.connectedSectionTop.visibility = if (isCurrentDevice) View.VISIBLE else View.GONE
        binding.connectedSectionBottom.visibility = if (isCurrentDevice) View.VISIBLE else View.GONE
        binding.connectedSectionMiddle.visibility = if (isCurrentDevice) View.VISIBLE else View.GONE
        // Status text is set last, so it reflects every localStatus write made in this method.
        binding.tvStatus.text = viewModel.getStatusTips()
    }

    /**
     * 添加订阅事件
     */
    private fun initSubscription() {
        // observeOn moves delivery to AndroidSchedulers.mainThread() before the handlers, which touch views.
        mDeviceInfoUpdate = EventBus.getDefault()
            .toObservable(DeviceListInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { deviceInfoUpdate -> initSubscriptionOnInfo(deviceInfoUpdate) })
        mResetBtn = EventBus.getDefault()
            .toObservable(BindDeviceEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { event -> if (event != null) setConnectBtnBg(true) })
        // Both disposables go to DisposableManager here and are removed in disposeAllSubscribe.
        DisposableManager.add(mDeviceInfoUpdate)
        DisposableManager.add(mResetBtn)
        // The status observer is added here and deleted in disposeAllSubscribe from onDestroy.
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver)
    }

    /**
     * 处理事件发过来的是信息
     */
    private fun initSubscriptionOnInfo(info: DeviceListInfo) {
        // Uses the same finish-or-apply choice as the CONNECTED branch of mConnectObserver.
        if(DeviceConnectHelper.getInstance().isNeedConnectedSuccFinish) {
            handleFinishActivity()
        }else {
            DialogManager.getInstance().resetDialog()
            handleConnectedDevice(info)
        }
    }


    /**
     * 处理断开的设备
     */
    private fun handleDisconnectedDevice() {
        // NO_CONNECT is forced before the view-model getters are read, so the dot, text and image
        // all show the disconnected state.
        mDeviceListInfo!!.localStatus = ConnectStatus.NO_CONNECT
        binding.viewStatus.background = viewModel.getStatusBg()
        binding.tvStatus.text = viewModel.getStatusTips()
        binding.ivDevice.background = viewModel.getDeviceImage()
        // Puts the rows back to the initial steps used in initViewObservable: sound at 3 with the
        // default audio name, light and heart at 0.
        btnSound?.name = getString(R.string.slim_audio)
        btnSound?.step = 3
        btnLight?.step = 0
        btnHeart?.step = 0
        //开始连接按钮设置为可按状态
        binding.tvConnect.setText(R.string.connect_now)
        binding.pbConnecting.visibility = View.GONE
        // A true tag lets the next tap start a connection. setConnectBtnBg then checks the state
        // again and may override this.
        binding.btnConnect.tag = true
        setConnectBtnBg(false)
    }


    /**
     * 处理连接的设备
     */
    private fun handleConnectedDevice(connetedDeviceTemp: DeviceListInfo?) {
        // Skips null events and events that arrive while the helper reports no live link, so the
        // page is not marked connected by mistake.
        if (connetedDeviceTemp == null || !DeviceConnectHelper.getInstance().isConnected) {
            return
        }
        dismissDialog()
        // Only an event for this page's device updates its data. Events for other devices only
        // redraw the button below.
        if (DeviceIdentityChecker.getInstance().isSameDevice(
                connetedDeviceTemp.deviceId,
                mDeviceListInfo!!.deviceId,
                connetedDeviceTemp.deviceSn,
                mDeviceListInfo!!.deviceSn
            ) == true
        ) {
            mDeviceListInfo!!.localStatus = ConnectStatus.CONNECTED
            // Copies only non-empty fields, so a partial event cannot blank known values. For
            // example, an event with deviceSn "" keeps the stored serial.
            if (connetedDeviceTemp.deviceSn?.isNotEmpty() == true) {
                mDeviceListInfo!!.deviceSn = connetedDeviceTemp.deviceSn
            }
            if (connetedDeviceTemp.deviceId?.isNotEmpty() == true) {
                mDeviceListInfo!!.deviceId = connetedDeviceTemp.deviceId
            }
            if (connetedDeviceTemp.deviceName?.isNotEmpty() == true) {
                mDeviceListInfo!!.deviceName = connetedDeviceTemp.deviceName
            }
            if (connetedDeviceTemp.deviceIp?.isNotEmpty() == true) {
                mDeviceListInfo!!.deviceIp = connetedDeviceTemp.deviceIp
            }
            if (connetedDeviceTemp.deviceWifi?.isNotEmpty() == true) {
                mDeviceListInfo!!.deviceWifi = connetedDeviceTemp.deviceWifi
            }
            binding.tvDeviceName.text = mDeviceListInfo!!.deviceName
            binding.tvWifi.text = mDeviceListInfo!!.deviceWifi
            // Marks the rows connected and starts get_device_info for the remaining fields.
            initConnectedData()
        }
        // Runs for both matching and non-matching devices.
        setConnectBtnBg(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper's open callback, which points at this activity.
        DeviceConnectHelper.getInstance().clearOpenCallBack()
        PreemptListenerManager.getInstance().remove(mOnDevicePreempted)
        dismissDialog()
        disposeAllSubscribe()
        // Leaving while a connection is retrying or still being set up drops the socket and clears
        // the helper's connected device. An established, idle connection is kept.
        if (ConnectRetryManager.getInstance()
                .isRetryConnect() || DeviceConnectHelper.getInstance().connectingDevice != null
        ) {
            PageTracker.log("DeviceManageActivity onDestroy disconnect")
            SocketConnectManager.getInstance().client.disconnect()
            DeviceConnectHelper.getInstance().connectedDevice = null
        }
        // The retry flag is always cleared when the page goes away.
        ConnectRetryManager.getInstance().isRetryConnect = false
    }

    /**
     * 注销所有订阅事件
     */
    private fun disposeAllSubscribe() {
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver)
        DisposableManager.remove(mDeviceInfoUpdate)
        DisposableManager.remove(mResetBtn)
    }

    /**
     * 更新动画
     */
    private fun updateAni() {
        // The view model decides which of the two animations is visible. Both can be hidden.
        binding.lottieDevice.visibility = if (viewModel.isShowAni()) View.VISIBLE else View.GONE
        binding.ivDeviceAni.visibility = if (viewModel.isShowImgAni()) View.VISIBLE else View.GONE
        if (binding.lottieDevice.visibility == View.VISIBLE) {
            // The Lottie animation is cleared and reloaded from getAniPath each time, so every
            // state change plays it from the start.
            binding.lottieDevice.clearAnimation()
            binding.lottieDevice.setAnimation(getAniPath())
            binding.lottieDevice.playAnimation()
            binding.lottieDevice.postInvalidate()
        }
    }

    override fun initViewObservable() {
        // The sound row gets four icons, and this page sets it to steps 0 through 3. The light row
        // gets two icons, and the heart row gets three. Each trailing lambda runs when its row is
        // tapped.
        btnSound = StepRowView(
            this,
            binding.layoutSound as ViewGroup,
            R.string.sound,
            arrayOf(
                R.mipmap.ic_volume_controller_gray,
                R.mipmap.ic_volume_controller2,
                R.mipmap.ic_volume_controller2,
                R.mipmap.ic_volume_controller_gray,
            )
        ) {
            // Opens only when connected. The click is tracked regardless.
            showVolumeDialog()
            PageTracker.track("click_configure_volume", null)
        }

        btnLight = StepRowView(
            this,
            binding.layoutLight as ViewGroup,
            R.string.virgo_brightness,
            arrayOf(
                R.mipmap.ic_light_controller_gray,
                R.mipmap.ic_light_controller2
            )
        ) {
            beforeShowBrightnessDialog()
            PageTracker.track("click_configure_brightness", null)
        }

        btnHeart = StepRowView(
            this,
            binding.layoutHeart as ViewGroup,
            R.string.heart_rate_monitor,
            arrayOf(
                R.mipmap.ic_heart_beat_controller_gray,
                R.mipmap.ic_heart_beat_controller2,
                R.mipmap.ic_heart_beat_controller_green2
            )
        ) {
            showHrmDialog()
        }

        // Starting steps are the same as those set by handleDisconnectedDevice.
        btnSound?.name = getString(R.string.slim_audio)
        btnSound?.step = 3
        btnLight?.step = 0
        btnHeart?.step = 0

        //返回按钮
        binding.ivBack.setOnClickListener(SafeClickListener { //销毁界面
            finish()
        })
        //设备名称
        binding.layoutDeviceName.setOnClickListener(SafeClickListener { handleClickDeviceName() })
        //显示WIFI信息
        binding.layoutWifi.setOnClickListener(SafeClickListener { handleClickWifi() })
        //设备信息
        binding.layoutMoreInfo.setOnClickListener(SafeClickListener { //设备信息
            // Passes the whole device object under the same "KeyExtras" key that this page reads.
            val bundle = Bundle()
            bundle.putSerializable("KeyExtras", mDeviceListInfo)
            startActivity(DeviceInfoActivity::class.java, bundle)
            PageTracker.track("click_more_info", null)
        })
        //显示设备管理列表
        binding.tvSwitch.setOnClickListener(SafeClickListener {
            // Fetches the sub-device list. SubListCallback gets this activity and the view model
            // to act on the result.
            CommonRepository.getSubList(SubscriptionObserver(this, viewModel))
        })
        //connect 按钮
        binding.btnConnect.setOnClickListener(SafeClickListener { handleClickConnectBtn() })
        //添加指长按监听
        binding.layoutLongPress.setFingerLongClickListener { //获取当前显示状态
            // A long press opens the standby-screen choice, and only when connected.
            getCurrentSlimStatus()
            return@setFingerLongClickListener
        }
        //网络状态测试
        binding.layoutNetworkCheck.setOnClickListener(SafeClickListener { startNetworkCheck() })

        // Any DEVICE_STATUS_CHANGED event refreshes info without a loading dialog, but error
        // toasts still show.
        LiveEventBus.get<Any?>("DEVICE_STATUS_CHANGED")
            .observe(this) { getDeviceInfo(false, false) }
    }

    private fun startNetworkCheck() {
        // Like most device actions, this requires the page's device to be CONNECTED.
        if (mDeviceListInfo!!.localStatus != ConnectStatus.CONNECTED) {
            ToastUtils.showToast(R.string.connect_device_after_operation)
            return
        }
        showDialog()
        // No payload is sent. The result toast depends only on result.isSucc, and a transport
        // error shows the failure toast.
        SocketManager.startSendData(
            "settings/check_network",
            null, object : DataCallback {
                override fun onSucc(result: BaseRes) {
                    dismissDialog()
                    ToastUtils.showToast(if (result.isSucc) R.string.send_succ else R.string.send_fail)
                }

                override fun onError(code: String?, msg: String?) {
                    dismissDialog()
                    ToastUtils.showToast(R.string.send_fail)
                }
            })
    }

    /**
     * 点击添加设备按钮
     */
    private fun handleClickAddDevice() {
        // Does nothing while a connection attempt is pending and being retried.
        if (DeviceConnectHelper.getInstance().connectingDevice != null && ConnectRetryManager.getInstance()
                .isRetryConnect
        ) {
            return
        }
        // Makes onOpen come back here after permissions instead of connecting.
        mIsSwitchDevice = true
        // With a live link, the user must confirm. Confirming disconnects, clears retry and opens
        // setup with request code 1003. Otherwise the permission check must pass before setup
        // opens. Setup returning data under 1003 closes this page in onActivityResult.
        if (DeviceConnectHelper.getInstance().isConnected) {
            CommonDialog.Builder(this)
                .setTitle(R.string.disconnect_device_tips)
                .setPositiveButton(
                    R.string.ensure,
                    object : DialogMenu.DialogClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            PageTracker.track("click_disconnect_button") { }
                            PageTracker.log("DeviceManageActivity addDevice with disconnect")
                            SocketManager.disconnect()
                            ConnectRetryManager.getInstance().isRetryConnect = false
                            startActivityForResult(Intent(this@DeviceManageActivity, BleSetupContentActivity::class.java), 1003)
                        }
                    })
                .show()
            PageTracker.track("display_popover") { }
        } else {
            // When checkPermission returns false, nothing more happens here. onActivityResult and
            // onRequestPermissionsResult pass results on to the helper, and onOpen picks the
            // action again from mIsSwitchDevice.
            if (DeviceConnectHelper.getInstance("current_device")
                    .checkPermission(this, this)
            ) {
                ConnectRetryManager.getInstance().isRetryConnect = false
                startActivityForResult(Intent(this@DeviceManageActivity, BleSetupContentActivity::class.java), 1003)
            }
        }
    }

    /**
     * 点击开始连接按钮
     */
    private fun handleClickStartConnect() {
        // Drops any current link before the offline check, so a tap on an offline device still
        // disconnects.
        if (DeviceConnectHelper.getInstance().isConnected) {
            SocketManager.disconnect()
        }
        if (mDeviceListInfo != null) {
            // A device marked offline stops here with a toast.
            if (mDeviceListInfo!!.isDisconnected) {
                ToastUtils.showToast(R.string.device_offline)
                return
            }
        }
        mIsSwitchDevice = false
        if (DeviceConnectHelper.getInstance("current_device")
                .checkPermission(this, this)
        ) {
            // Retry is set before connecting. Success and non-timeout errors clear it again.
            ConnectRetryManager.getInstance().isRetryConnect = true
            VirgoConnectTracker.connectV2Start("manager")
            // Normal, non-forced connect with the loading dialog shown.
            startConnect(false, true)
        }
    }

    /**
     * 点击停止连接按钮
     */
    private fun handleClickStartDisConnecte() {
        // On confirm: clear retry, disconnect, forget the helper's connected device, and mark both
        // the page's and the view model's device info idle. The status observer then redraws the
        // page.
        CommonDialog.Builder(this)
            .setTitle(R.string.ble_is_disconnect_device)
            .setContentImg(R.mipmap.dialog_disconnect_device)
            .setPositiveButton(R.string.disconnect_device, object : DialogMenu.DialogClickListener {
                override fun onClick(dialog: CommonDialog) {
                    PageTracker.track("click_disconnect_button") { }
                    PageTracker.log("DeviceManageActivity disconnect current device")
                    ConnectRetryManager.getInstance().isRetryConnect = false
                    SocketManager.disconnect()
                    DeviceConnectHelper.getInstance().connectedDevice = null
                    mDeviceListInfo!!.setDeviceIdle()
                    viewModel.deviceInfo.setDeviceIdle()
                }
            }).show()
        PageTracker.track("display_popover") { }
    }

    /**
     * 点击连接设备按钮
     */
    private fun handleClickConnectBtn() {
        // Serial and subscription are both sent in startSendConnect, so a missing one stops here
        // with a raw toast.
        if (mDeviceListInfo!!.deviceSn == null) {
            ToastUtils.showToast("deviceSn is null!")
            return
        }
        if (mDeviceListInfo!!.subscription == null) {
            ToastUtils.showToast("subscription is null!")
            return
        }
        // The tag is always written by setConnectBtnBg, which initData calls through updateUI.
        // True with NO_CONNECT connects. True with CONNECTED asks to disconnect. A false tag, or
        // any other status, does nothing.
        val isDisconnect = binding.btnConnect.tag as Boolean
        if (isDisconnect) {
            if (mDeviceListInfo!!.localStatus == ConnectStatus.NO_CONNECT) {
                handleClickStartConnect()
                PageTracker.track("click_connect_device") { track ->
                    if (mDeviceListInfo != null) {
                        track["target_device_sn"] = mDeviceListInfo!!.deviceSn
                    }
                }
            } else if (mDeviceListInfo!!.localStatus == ConnectStatus.CONNECTED) {
                handleClickStartDisConnecte()
                PageTracker.track("click_disconnect_device") { track ->
                    if (mDeviceListInfo != null) {
                        track["target_device_sn"] = mDeviceListInfo!!.deviceSn
                    }
                }
            }
        }
    }

    /**
     *  wifi 是否打开
     */
    private fun isWifiOpen(): Boolean {
        // When WifiUtils reports Wi-Fi off, this shows a dialog whose button asks WifiUtils to
        // open Wi-Fi with request code 1006, and returns false. Callers connect only on true.
        if (!WifiUtils.isOpenWifi()) {
            CommonDialog.Builder(this)
                .setTitle(R.string.wifi_open_tips)
                .setContentImg(R.mipmap.dialog_bluetooth)
                .setPositiveButton(
                    R.string.go_setting,
                    object : DialogMenu.DialogClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            WifiUtils.openWifi(
                                this@DeviceManageActivity,
                                1006
                            )
                        }
                    }).show()
            return false
        }
        return true
    }

    internal fun startConnect(isForce: Boolean, isShowDialog: Boolean) {
        // Returns quietly without device data or when ActivityUtils.isNotNull rejects the
        // activity.
        if (mDeviceListInfo == null || !ActivityUtils.isNotNull(this)) {
            return
        }
        if (isShowDialog) {
            showDialog()
        }
        // Marked CONNECTING before the request, so any redraw in the meantime shows the connecting
        // state.
        mDeviceListInfo!!.localStatus = ConnectStatus.CONNECTING
        // Sends request_connect as a direct connect with the device's id, IP, serial and
        // subscription. The payload is ConnectInfoFactory's info for isForce, turned into JSON. A
        // takeover passes isForce true.
        SocketManager.startSendConnect(mDeviceListInfo!!.deviceId, mDeviceListInfo!!.deviceIp,
            null,
            mDeviceListInfo!!.deviceSn, mDeviceListInfo!!.subscription,
            "request_connect", JsonParser.getParser()
                .toJson(ConnectInfoFactory.getConnectInfo(isForce)),
            "direct_connect",
            object :
                DataCallback {
                override fun onSucc(result: BaseRes) {
                    handleWifiConnectSucc(result)
                }

                override fun onError(msg: String?, code: String?) {
                    CoroutinesUtils.runOnUiThreadActivity(this@DeviceManageActivity,
                        WifiConnectErrorAction(code, this@DeviceManageActivity, isForce, isShowDialog, msg))
                }
            })
    }

    /**
     * 处理wifi 连接成功
     */
    private fun handleWifiConnectSucc(result: BaseRes) {
        // Both outcome handlers run their work through CoroutinesUtils.runOnUiThreadActivity
        // before touching views.
        CoroutinesUtils.runOnUiThreadActivity(this) {
            ConnectRetryManager.getInstance().isRetryConnect = false
            dismissDialog()
            if (mDeviceListInfo == null) {
                return@runOnUiThreadActivity
            } else {
                // A business failure (isSucc false) sets NO_CONNECT, drops the socket, posts
                // BindDeviceEvent so the button resets, and shows the reconnect dialog.
                if (result.isSucc) {
                    PageTracker.log("DeviceManageActivity connect virgo success")
                    mDeviceListInfo!!.localStatus = ConnectStatus.CONNECTED
                    VirgoConnectTracker.connectV2Succ()
                    binding.ivDevice.background = viewModel.getDeviceImage()
                    updateAni()
                } else {
                    PageTracker.log("DeviceManageActivity connect virgo failed")
                    mDeviceListInfo!!.localStatus = ConnectStatus.NO_CONNECT
                    SocketConnectManager.getInstance().client.disconnect()
                    EventBus.getDefault().post(BindDeviceEvent())
                    connectFailedDialog(getString(R.string.failed_to_load_data_from_devices))
                    VirgoConnectTracker.connectV2Fail(result.errorMsg, result.errorCode, "business")
                }
            }
        }
    }

    /**
     * 处理wifi连接错误
     */
    private fun handleWifiConnectError(
        errorCode: String?,
        errorMsg: String?,
        isForce: Boolean,
        isShowDialog: Boolean
    ) {
        CoroutinesUtils.runOnUiThreadActivity(this) {
            dismissDialog()
            // A "req_time_out" message, in any case, starts the same connect again, non-forced and
            // with the same dialog setting. Each further timeout repeats this.
            if ("req_time_out".equals(errorMsg, ignoreCase = true)) {
                ConnectRetryManager.getInstance().isRetryConnect = true
                startConnect(false, isShowDialog)
            } else {
                // Failure is tracked here only for forced attempts whose code is none of
                // PREEMPTED, LIMIT_USER or NETWORK_UNAVAILABLE.
                if (isForce && "PREEMPTED" != errorCode && "LIMIT_USER" != errorCode && !"NETWORK_UNAVAILABLE".equals(
                            errorCode, ignoreCase = true)
                ) {
                    //如果不是抢占失败
                    VirgoConnectTracker.connectV2Fail("",
                        getString(R.string.failed_to_load_data_from_devices), "business")
                }
                // PREEMPT offers a takeover, with the message formatted into the dialog text.
                // PREEMPTED asks the user to acknowledge and then resets. Any other code marks the
                // device offline, clears retry, toasts for NETWORK_UNAVAILABLE, and, for forced
                // attempts, drops the socket and the helper's device.
                when (errorCode) {
                    "PREEMPT" -> {
                        PageTracker.log("DeviceManageActivity connect virgo failed device taken")
                        preemptEquipmentDialog(errorMsg)
                    }

                    "PREEMPTED" -> DialogManager.getInstance()
                        .showDialog(this@DeviceManageActivity, R.string.preempted, R.string.taken_each_other, R.string.ensure, object :
                            DialogActionCallback {
                            override fun onConfirm() {
                                resetConnectFail()
                            }

                            override fun onCancel() {}
                            override fun onSingleConfirm() {
                                resetConnectFail()
                            }
                        }, 1, false, false, false)
                    else -> {
                        mDeviceListInfo!!.setDisconnected()
                        ConnectRetryManager.getInstance().isRetryConnect = false
                        if ("NETWORK_UNAVAILABLE".equals(errorCode, ignoreCase = true)) {
                            val tip = getString(R.string.ap_connect_wrong_tips)
                            VirgoConnectTracker.connectV2Fail(tip, errorCode, "connect_wrong")
                            ToastUtils.showToast(tip)
                        }
                        if (isForce) {
                            PageTracker.log("DeviceManageActivity connect virgo failed disconnect device")
                            SocketConnectManager.getInstance().client.disconnect()
                            DeviceConnectHelper.getInstance().connectedDevice = null
                            EventBus.getDefault().post(BindDeviceEvent())
                        }
                    }
                }
            }
        }
    }

    /**
     * 重置连接失败
     */
    internal fun resetConnectFail() {
        // Clears retry, drops the socket, and posts BindDeviceEvent, which mResetBtn turns into
        // setConnectBtnBg(true).
        ConnectRetryManager.getInstance().isRetryConnect = false
        SocketConnectManager.getInstance().client.disconnect()
        EventBus.getDefault().post(BindDeviceEvent())
    }

    /**
     * 设备名称
     */
    private fun handleClickDeviceName() {
        dismissDialog()
        // Renaming is allowed only when connected. REQUEST_CODE is what onActivityResult checks to
        // read a returned name.
        if (mDeviceListInfo!!.localStatus === ConnectStatus.CONNECTED) {
            val bundle = Bundle()
            bundle.putSerializable("KeyExtras", mDeviceListInfo)
            startActivityForResult(
                Intent(this, BleUpateDeviceNameActivity::class.java).putExtras(bundle),
                REQUEST_CODE
            )
        } else {
            ToastUtils.showToast(R.string.connect_device_after_operation)
        }
        PageTracker.track("click_alias", null)
    }


    /**
     * 显示WIFI 相关
     */
    private fun handleClickWifi() {
        dismissDialog()
        // Wi-Fi details need a live link because goSlimWifiInfo asks the device.
        if (mDeviceListInfo!!.localStatus === ConnectStatus.CONNECTED) {
            goSlimWifiInfo()
        } else {
            ToastUtils.showToast(R.string.connect_device_after_operation)
        }
        PageTracker.track("click_wifi", null)
    }

    /**
     * 显示箭头和线圈
     */
    private fun displayArrowAndCircle() {
        // The badge shows when the helper flags an update and its connected device matches this
        // one. If an update is flagged for another device, the badge is left as it was.
        val connectedDevice = DeviceConnectHelper.getInstance().connectedDevice
        if (DeviceConnectHelper.getInstance()
                .isVirgoHasUpdateNotify && connectedDevice != null
        ) {
            if (DeviceIdentityChecker.getInstance()
                    .isSameDevice(
                        connectedDevice.deviceId,
                        mDeviceListInfo!!.deviceId,
                        connectedDevice.deviceSn,
                        mDeviceListInfo!!.deviceSn
                    ) == true
            ) {
                binding.ivUpdateNotify.visibility = View.VISIBLE
            }
        } else {
            binding.ivUpdateNotify.visibility = View.GONE
        }
    }

    /**
     * 获取设备信息
     *
     * @param isShowDialog 是否显示加载框
     * @param suppressError 出错时是否不提示
     */
    private fun getDeviceInfo(isShowDialog: Boolean, suppressError: Boolean = false) {
        // Skipped when ActivityUtils.isNull reports this page as gone.
        if (ActivityUtils.isNull(this)) {
            return
        }
        if (isShowDialog) {
            showDialog()
        }
        // Builder-style request: a success handler, an error handler, and connect() at the end of
        // the chain.
        SocketSender.startSendData("get_device_info", null)
            .success { result ->
                try {
                    // The page may have gone away before the reply arrives. The check is repeated
                    // in both handlers.
                    if (ActivityUtils.isNull(this)) {
                        return@success
                    }
                    dismissDialog()
                    // Light and sound move to step 2. The heart row stays at 1 until hasHrb is
                    // read.
                    btnSound?.step = 2
                    btnLight?.step = 2
                    btnHeart?.step = 1
                    val jsonObject = JSONObject(result.content)
                    // btName always overwrites the name. optString gives "" when the key is
                    // missing. Serial and versionName, by contrast, change only when non-empty.
                    val deviceName = jsonObject.optString("btName")
                    mDeviceListInfo!!.deviceName = deviceName
                    val serial = jsonObject.optString("serial", "")
                    if (!serial.isEmpty()) {
                        mDeviceListInfo!!.deviceSn = serial
                    }

                    val versionName = jsonObject.optString("versionName", "")
                    if (!versionName.isEmpty()) {
                        mDeviceListInfo!!.versionName = versionName
                    }
                    mHasHrb = jsonObject.optBoolean("hasHrb", false)
                    btnHeart?.step = if (mHasHrb) 2 else 1

                    //获取设备当前时间
                    val time = jsonObject.optLong("time", 0L)
                    // A time of 0, whether missing or sent as 0, keeps the previous systemTime.
                    if (time != 0L) {
                        mDeviceListInfo!!.systemTime = time
                    }
                    //获取设备时区偏移时间
                    val timeZone = jsonObject.optJSONObject("timeConfig")
                    // getLong throws when offset or dst is missing. The catch below then skips the
                    // name label, upgrade, volume, brightness and audio name, and timeConfig stays
                    // partly filled.
                    if (timeZone != null) {
                        mDeviceListInfo!!.timeConfig = DeviceTimeZone()
                        mDeviceListInfo!!.timeConfig.set = timeZone.optBoolean("set")
                        mDeviceListInfo!!.timeConfig.offset = timeZone.getLong("offset")
                        mDeviceListInfo!!.timeConfig.dst = timeZone.getLong("dst")
                        mDeviceListInfo!!.timeConfig.inDst = timeZone.optBoolean("inDst")
                        // The time stored in timeConfig is the top-level device time, not a field
                        // inside timeConfig.
                        mDeviceListInfo!!.timeConfig.time = jsonObject.optLong("time", 0L)
                    }

                    if (mDeviceListInfo!!.deviceName != null) {
                        binding.tvDeviceName.text = mDeviceListInfo!!.deviceName
                    }

                    val upgrade = jsonObject.optJSONObject("upgrade")
                    if (upgrade != null) {
                        // A new Upgrade is created whenever the key exists. Silent defaults to
                        // false.
                        mDeviceListInfo!!.upgrade = Upgrade()
                        mDeviceListInfo!!.upgrade.silent = upgrade.optBoolean("silent", false)
                    }

                    //hrb
                    val hrbName = jsonObject.optString("hrbName", "")
                    // An empty hrbName keeps the row's current label.
                    if (!hrbName.isEmpty()) {
                        btnHeart?.name = hrbName
                    }

                    //audio
                    val volume = jsonObject.optInt("volume", -1)
                    // -1 means absent. Volume runs 0–100 and maps to a fraction: 45 gives 0.45.
                    if (volume != -1) {
                        val soundValue = volume / 100.0
                        btnSound?.value = soundValue
                        mNowVolume?.volume = volume
                    }

                    //brightness
                    val brightness = jsonObject.optInt("brightness", -1)
                    if (brightness != -1) {
                        // Brightness runs 0–255: 128 gives about 0.502 and 255 gives 1.0.
                        val lightValue = brightness / 255.0
                        btnLight?.value = lightValue
                    }
                    val audioDeviceName = jsonObject.optString("audioDeviceName")
                    // An empty or missing audioDeviceName falls back to the default audio label.
                    btnSound?.name = if (audioDeviceName.isEmpty()) resources.getString(R.string.slim_audio) else audioDeviceName
                } catch (e: JSONException) {
                    // A parse error is only logged. The loading dialog was already dismissed.
                    e.printStackTrace()
                }
            }
            .error { _, _ ->
                if (ActivityUtils.isNull(this)) {
                    return@error
                }
                // Every failure disconnects: NO_CONNECT, retry cleared, socket dropped, and
                // BindDeviceEvent posted. suppressError only hides the toast.
                dismissDialog()
                if (!suppressError) {
                    ToastUtils.showToast(R.string.get_device_error)
                }
                PageTracker.log("DeviceManageActivity getDeviceInfo error disconnect device")
                mDeviceListInfo!!.localStatus = ConnectStatus.NO_CONNECT
                ConnectRetryManager.getInstance().isRetryConnect = false
                SocketConnectManager.getInstance().client.disconnect()
                EventBus.getDefault().post(BindDeviceEvent())
            }
            .connect()
    }

    /**
     * 前往wifi信息内容
     */
    private fun goSlimWifiInfo() {
        showDialog()
        SocketManager.startSendData(
            "get_network_info",
            null, object : DataCallback {
                override fun onSucc(result: BaseRes) {
                    dismissDialog()
                    // The raw network-info string is passed on as the "KeyExtras" extra. An empty
                    // or failed reply shows the device's errorMsg instead.
                    if (result.isSucc &&
                        !StringUtils.isEmpty(result.content)
                    ) {
                        val bundle = Bundle()
                        bundle.putSerializable("KeyExtras", result.content)
                        startActivity(SlimNetworkInfoActivity::class.java, bundle)
                    } else {
                        ToastUtils.showToast(result.errorMsg)
                    }
                }

                override fun onError(code: String?, msg: String?) {
                    ToastUtils.showToast(R.string.get_device_error)
                    dismissDialog()
                }
            })
    }


    //权限回调
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so that DeviceConnectHelper can finish its own permission flow.
        DeviceConnectHelper.getInstance().onRequestPermissionsResult(requestCode, this)
    }

    //页面结果回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The helper sees every result first. A successful setup reloads sub-device info through
        // DeviceInfoCallback.
        DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data)
        if (DeviceConnectHelper.getInstance().isSetupSucc(requestCode, resultCode)) {
            CommonRepository.getSubDeviceInfo(DeviceInfoCallback(this, viewModel))
        }
        // Results without data skip both branches, including the 1003 close.
        if (data != null) {
            when (requestCode) {
                // The rename page returns the new name under "KeyExtras".
                REQUEST_CODE -> {
                    val deviceName = data.getStringExtra("KeyExtras")
                    mDeviceListInfo!!.deviceName = deviceName
                    binding.tvDeviceName.text = mDeviceListInfo!!.deviceName
                }

                // Setup returning data closes this page and its sub-pages with RESULT_OK.
                1003 -> handleFinishActivity()
            }
        }
    }


    /**
     * 显示心率设备控制弹窗
     */
    private fun showHrmDialog() {
        // The dialog opens only when connected, and dismissing it rechecks hasHrb. The click is
        // tracked either way.
        if (mDeviceListInfo!!.localStatus === ConnectStatus.CONNECTED) {
            val hrmDialog = HrmControllerDialog(this)
            hrmDialog.pageName = "current_device"
            hrmDialog.mDismissCallback = object : HrmControllerDialog.DismissCallback {
                override fun onDismiss() {
                    refreshDeviceInfo()
                }

            }
            hrmDialog.show()
        }
        HrmTracker.clickHrmDevice()
    }

    /**
     * 显示音量控制器
     */
    private fun showVolumeDialogShow(activity: DeviceManageActivity) {
        // The dialog starts from the cached volume. Non-null updates are stored, so the next open
        // shows the last value set.
        VolumeControlDialog(activity, mNowVolume, object : VolumeControlDialog.VolumeListener {
            override fun updateVolume(volume: Volume?) {
                if (volume != null) {
                    mNowVolume = volume
                }
            }
        }).show()
    }

    /**
     *  显示音量控制器
     */
    private fun showVolumeDialog() {
        if (mDeviceListInfo!!.localStatus !== ConnectStatus.CONNECTED) {
            return
        }
        if (mNowVolume != null) {
            showVolumeDialogShow(this)
        } else {
            // The first open fetches volume. Failure, error and null results are all ignored, so
            // the dialog then simply does not appear.
            SocketSender.startSendData("get_volume", null)
                .success { result: BaseRes ->
                    mNowVolume = JsonParser.getParser()
                        .fromJson(result.content, Volume::class.java)
                    showVolumeDialogShow(this)
                }
                .errorResult { }
                .nullResult { }
                .error { _, _ -> }.connect()
        }
    }

    /**
     * 显示亮度控制器之前
     */
    private fun beforeShowBrightnessDialog() {
        if (mDeviceListInfo!!.localStatus === ConnectStatus.CONNECTED) {
            // The first open fetches brightness. An unsuccessful or empty reply, or a transport
            // error, shows a toast and no dialog.
            if (mNowBrightness == null) {
                SocketManager.startSendData("brightness/get", null, object : DataCallback {
                    override fun onSucc(result: BaseRes) {
                        if (result.isSucc && !StringUtils.isEmpty(result.content)) {
                            mNowBrightness = JsonParser.getParser()
                                .fromJson(result.content, Brightness::class.java)
                            showBrightnessDialog()
                        } else {
                            ToastUtils.showToast(R.string.get_brightness_fail)
                        }
                    }

                    override fun onError(code: String?, msg: String?) {
                        ToastUtils.showToast(R.string.get_brightness_fail)
                    }
                })
            } else {
                showBrightnessDialog()
            }
        }
    }

    /**
     * 显示亮度控制器
     */
    private fun showBrightnessDialog() {
        // The dialog gets the cached value, which may have been fetched by an earlier tap.
        BrightnessDialog(this, mNowBrightness).show()
    }

    /**
     * 刷新设备信息
     */
    private fun refreshDeviceInfo() {
        // A lighter refresh after the heart-rate dialog closes. Only the heart row's step is
        // updated from the reply.
        SocketManager.startSendData("get_device_info", null, object : DataCallback {
            override fun onSucc(result: BaseRes) {
                try {
                    if (result.isSucc) {
                        val configJSONObject = JSONObject(result.content)
                        val hasHrb = configJSONObject.optBoolean("hasHrb", false)
                        btnHeart?.step = if (hasHrb) 2 else 1
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(code: String?, msg: String?) {
                ToastUtils.showToast(R.string.get_device_error)
            }
        })
    }

    /**
     * connect Fail
     */
    internal fun connectFailedDialog(failReason: String?) {
        dismissDialog()
        // Forgets the helper's connected device before showing the dialog.
        DeviceConnectHelper.getInstance().connectedDevice = null
        var title: String? = getString(R.string.connect_failed_check)
        var content: String?
        if (!StringUtils.isEmpty(failReason)) {
            if (failReason!!.contains("NOTFOUND")) {
                content = getString(R.string.virgo_networ_reseted)
                mDeviceListInfo!!.setDisconnected()
                title = null
            } else {
                content = getString(R.string.connect_failed_content)
            }
        } else {
            content = getString(R.string.connect_failed_content)
        }
        // Offers reconnect, back and ensure. Only onConfirm acts: it reconnects non-forced, with
        // retry set, when Wi-Fi is on.
        DialogManager.getInstance().showDialog(this,
            title,
            content,
            getString(R.string.reconnect),
            getString(R.string.back),
            getString(R.string.ensure),
            object : DialogActionCallback {
                override fun onConfirm() {
                    if (isWifiOpen()) {
                        ConnectRetryManager.getInstance().isRetryConnect = true
                        VirgoConnectTracker.connectV2Start("manager")
                        startConnect(false, true)
                    }
                }

                override fun onCancel() {}
                override fun onSingleConfirm() {

                }
            },
            3,
            false,
            false,
            false
        )
    }

    /**
     * 抢占设备
     */
    internal fun preemptEquipmentDialog(s: String?) {
        dismissDialog()
        // Content stays empty when s is empty. Otherwise s is formatted into the force-connect
        // text.
        var username = ""
        if (!StringUtils.isEmpty(s)) {
            val format = getString(R.string.force_connect_slim_user)
            username = String.format(format, s)
        }
        // Forgets the helper's connected device before offering the takeover.
        DeviceConnectHelper.getInstance().connectedDevice = null
        CommonDialog.Builder(this)
            .setDialogType(DialogType.TAURUS_UP_DOWN)
            .setTitle(R.string.force_connect_slim_tips)
            .setContent(username)
            .setContentImg(R.mipmap.dialog_break_connect)
            .setPositiveButton(R.string.preempt_now, object : DialogMenu.DialogClickListener {
                override fun onClick(dialog: CommonDialog) {
                    if (isWifiOpen()) {
                        ConnectRetryManager.getInstance().isRetryConnect = true
                        // isForce true sends the force flag through ConnectInfoFactory. The click
                        // is tracked even when Wi-Fi is off.
                        startConnect(true, true)
                    }
                    PageTracker.track("click_takeover_device") {
                        if (mDeviceListInfo != null) {
                            it["target_device_sn"] = mDeviceListInfo!!.deviceSn
                        }
                    }
                }
            }).show()
    }

    /**
     * 长按获取主页屏幕的状态
     */
    private fun getCurrentSlimStatus() {
        // Requires CONNECTED. Otherwise the long press does nothing.
        if (mDeviceListInfo!!.localStatus != ConnectStatus.CONNECTED) {
            return
        }
        SocketManager.startSendData("settings/get_standby_video", null, object : DataCallback {
            override fun onSucc(result: BaseRes) {
                if (result.isSucc &&
                    !StringUtils.isEmpty(result.content)
                ) {
                    try {
                        val resultObject = JSONObject(result.content)
                        // getBoolean throws when auto_play is missing, which leads to the error
                        // toast below.
                        val autoPlay = resultObject.getBoolean("auto_play")
                        showSlimCoverControlDialog(autoPlay)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtils.showToast(R.string.get_slim_status_error)
                    }
                } else {
                    ToastUtils.showToast(R.string.get_slim_status_error)
                }
            }

            override fun onError(code: String?, msg: String?) {
                ToastUtils.showToast(R.string.get_slim_status_error)
            }
        })
    }


    private fun showSlimCoverControlDialog(autoPlay: Boolean) {
        // Index 0 is the breathing animation and index 1 is the looping video. The preselected
        // item follows auto_play: true selects 1.
        val list = arrayOf(
            getString(R.string.switch_breath_anim),
            getString(R.string.loop_video)
        )
        AlertDialog.Builder(this)
            .setTitle(R.string.choose_device_standby_screen)
            .setSingleChoiceItems(list, if (autoPlay) 1 else 0) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                // Choosing an item closes the list and sends the matching auto_play value.
                if (which == 0) {
                    setLoopVideoOrBreathAnim(false)
                } else if (which == 1) {
                    setLoopVideoOrBreathAnim(true)
                }
            }
            .create()
            .show()
    }

    /**
     * 设置显示呼吸动画还是视频 auto_play
     */
    private fun setLoopVideoOrBreathAnim(isLoopVideoAnim: Boolean) {
        try {
            showDialog()
            val body = JSONObject()
            // The body is a JSON object with one key, for example {"auto_play":true} for the
            // looping video.
            body.put("auto_play", isLoopVideoAnim)
            SocketManager.startSendData("settings/set_standby_video",
                body.toString(), object : DataCallback {
                    override fun onSucc(result: BaseRes) {
                        // Success needs both isSucc and non-empty content. Otherwise the error
                        // toast shows.
                        if (result.isSucc &&
                            !StringUtils.isEmpty(result.content)
                        ) {
                            showSettingToast(true, isLoopVideoAnim)
                        } else {
                            showSettingToast(false, isLoopVideoAnim)
                        }
                        dismissDialog()
                    }

                    override fun onError(code: String?, msg: String?) {
                        showSettingToast(false, isLoopVideoAnim)
                        dismissDialog()
                    }
                })
        } catch (e: Exception) {
            // Catches exceptions thrown while building or sending the request, and closes the
            // loading dialog.
            e.printStackTrace()
            dismissDialog()
        }
    }

    /**
     * Picks one of four toasts from success and the chosen mode.
     */
    private fun showSettingToast(isSucc: Boolean, isLoopVideoAnim: Boolean) {
        if (isSucc) {
            if (isLoopVideoAnim) {
                ToastUtils.showToast(R.string.set_loop_video_success)
            } else {
                ToastUtils.showToast(R.string.set_breath_anim_success)
            }
        } else {
            if (isLoopVideoAnim) {
                ToastUtils.showToast(R.string.set_loop_video_error)
            } else {
                ToastUtils.showToast(R.string.set_breath_anim_error)
            }
        }
    }


    override fun onOpen() {
        // Resumes whichever action mIsSwitchDevice says asked for permissions.
        if (mIsSwitchDevice) {
            handleClickAddDevice()
        } else {
            handleClickStartConnect()
        }
    }


    /**
     * 获取Ani路径
     */
    private fun getAniPath(): String {
        // The Lottie asset that updateAni loads whenever the animation is visible.
        return "ani/device/online.json"
    }

    /**
     * CustomAdapt: screen sizing uses an 812 dp reference, and isBaseOnWidth false makes AutoSize
     * scale by height.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    companion object {
        /**
         * The request code checked in onActivityResult for a returned device name.
         */
        private const val REQUEST_CODE = 1001
    }
}
