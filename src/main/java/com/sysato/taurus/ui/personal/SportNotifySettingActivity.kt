/*
 * Settings screen for workout reminders on the phone and on a mirror device. It lets the user pick
 * which device gets them, set the reminder time and snooze, and preview the reminder sound.
 * onResume asks the view model for member info, and the view model answers through LiveData
 * events, mainly mSportConfigEvent. That event's list of field/value settings fills the switches,
 * texts and view model fields such as mRemindTime and mCurrentDeviceSN. User taps go the other
 * way: switch handlers check reminder time, notification permission and device choice, then build
 * field/value lists for requestSetSportTip or requestSportNotify. An ExoPlayer plays the reminder
 * audio while a Lottie view animates; it is stopped on pause and released on destroy.
 */
package com.sysato.taurus.ui.personal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.ble.BleSetupContentActivity
import com.sysato.taurus.ui.personal.dialog.NotifyDeviceDialog
import com.sysato.taurus.ui.personal.model.SportNotifySettingViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.log.PageTracker
import com.sysato.utils.StringUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.player.MediaManager
import com.sysato.taurus_common.widget.SafeClickListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import unnamed.SportNotifyEvent
import unnamed.RouteNavigator
import unnamed.SportNotifySettingBinding
import unnamed.gone
import unnamed.inVisible
import unnamed.isNotNull
import unnamed.visible
import java.lang.ref.WeakReference

/**
 * Reads and writes remote reminder settings through SportNotifySettingViewModel and keeps the
 * switch UI in step with them.
 */
class SportNotifySettingActivity : BaseActivity<SportNotifySettingBinding, SportNotifySettingViewModel>() {

    /**
     * Built in initData, used by playNoticeVoice and stopPlayer, and released in onDestroy; stays
     * null before initData runs.
     */
    private var mPlayer: SimpleExoPlayer? = null
    /**
     * Set to true just before an observer changes phoneNoticeSwitch from code. The checked-change
     * listener then calls startAnimate once and clears the flag, so only changes that come from
     * the view model animate.
     */
    private var mAnimPhoneNotice = false
    /**
     * Same one-shot role as mAnimPhoneNotice, for mirrorNoticeSwitch.
     */
    private var mAnimMirrorNotice = false
    /**
     * Tracks whether the next tap on trainVoiceLayout should start (true) or stop (false)
     * playback; stopPlayer puts it back to false.
     */
    private var mTrainPlayingStatus = false
    private var mCurrentVolumePosition = 0
    /**
     * Set when the reminder guide is opened. It is consumed once by the mSportConfigEvent observer
     * to show a toast if the user came back still without a reminder time.
     */
    private var isShowFlutterGuide = false

    /**
     * Held weakly so the activity does not keep a dismissed dialog alive; onActivityResult uses it
     * only if the dialog still exists.
     */
    private var mNotifyDeviceDialog: WeakReference<NotifyDeviceDialog>? = null

    /**
     * Setting field keys shared by the parser in mSportConfigEvent and the request lists built in
     * requestSetNotifyOpen and the notify event handler.
     */
    private val REMINDDAYOFWEEK = "remindDayOfWeek"
    private val SUBSCRIPTION = "subscription"

    /**
     * True on the first resume and again after jumpToReminderGuide, so getMemberInfo gets true
     * only on those resumes and false on later ones.
     */
    private var needRefreshSwitch = true

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_sport_notify_setting

    override fun initVariableId(): Int = BR.viewModel

    /**
     * Wires the "how it works" link and creates the player; the view model observers are set up
     * separately in initViewObservable.
     */
    override fun initData() {
        initNotifyTip()
        initPlayer()
    }

    override fun pageName(): String = "couOrse_alert_setting"

    override fun onResume() {
        super.onResume()
        // The current flag is passed before it is cleared, so the refresh request only applies to
        // this one resume.
        viewModel.getMemberInfo(needRefreshSwitch)
        if (needRefreshSwitch) {
            needRefreshSwitch = false
        }
    }

    /**
     * mEventListener is a property initialised when the activity is constructed, so it already
     * exists when this runs.
     */
    private fun initPlayer() {
        mPlayer = SimpleExoPlayer.Builder(this).build()
        mPlayer?.addListener(mEventListener)
    }

    /**
     * Drives the Lottie view from playback state. It starts the animation when the audio is ready
     * and the stored position is 0, and resets it to frame 0 when playback ends.
     */
    private val mEventListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_READY && mCurrentVolumePosition == 0) {
                binding.trainLottie.playAnimation()
            }
            if (playbackState == Player.STATE_ENDED) {
                resetLottie()
            }
        }
    }

    /**
     * Opens the reminder guide route and marks that the next resume should refresh and the next
     * config result may need the "reminder off" toast.
     */
    private fun jumpToReminderGuide() {
        RouteNavigator.open(
            this,
            "sysato://flutter/remind/guide?hiddenGuideSwitch=1"
        )
        isShowFlutterGuide = true
        needRefreshSwitch = true
    }

    override fun initViewObservable() {
        // Retry on the error view re-requests member info with the method's default argument.
        binding.errorRetryView.binding.retryButton.setOnClickListener(
            SafeClickListener {
                viewModel.getMemberInfo()
            }
        )

        // Non-member state. Unchecking comes before disabling because the unchecks can fire the
        // checked-change listeners, whose checkSubAccount may re-enable the switches; disabling
        // last leaves them off.
        viewModel.mSwitchDisableEvent.observe(
            this,
            {
                binding.llNotification.visible()
                binding.phoneNoticeSwitch.isChecked = false
                binding.mirrorNoticeSwitch.isChecked = false
                binding.phoneNoticeSwitch.isEnabled = false
                binding.mirrorNoticeSwitch.isEnabled = false
                binding.noneMemberTip.visible()
            }
        )

        // Runs for both user and code changes. The layouts follow the two switches: noticeLayout
        // shows while either switch is on, and the repeat and voice rows show only while the
        // mirror switch is on.
        binding.mirrorNoticeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (mAnimMirrorNotice) {
                mAnimMirrorNotice = false
                binding.mirrorNoticeSwitch.startAnimate()
            }

            if (isChecked) {
                checkSubAccount()
                binding.noticeLayout.visible()
                binding.mirrorRepeatNoticeLayout.visible()
                binding.voiceNoticeLayout.visible()
            } else {
                checkSubAccount()
                binding.mirrorRepeatNoticeLayout.gone()
                binding.voiceNoticeLayout.gone()
            }

            // Both switches off: hides the whole notice block, including noticeLayout, which the
            // branch above leaves untouched.
            if (!isChecked && !binding.phoneNoticeSwitch.isChecked) {
                checkSubAccount()
                binding.noticeLayout.gone()
                binding.mirrorRepeatNoticeLayout.gone()
                binding.voiceNoticeLayout.gone()
            }

            setMirrorTips()
        }

        // Phone counterpart of the mirror listener; turning the phone switch on only reveals
        // noticeLayout, not the mirror-only rows.
        binding.phoneNoticeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (mAnimPhoneNotice) {
                mAnimPhoneNotice = false
                binding.phoneNoticeSwitch.startAnimate()
            }
            if (isChecked) {
                checkSubAccount()
                binding.noticeLayout.visible()
            }

            if (!isChecked && !binding.mirrorNoticeSwitch.isChecked) {
                checkSubAccount()
                binding.noticeLayout.gone()
                binding.mirrorRepeatNoticeLayout.gone()
                binding.voiceNoticeLayout.gone()
            }
            setMirrorTips()
        }

        // The handler reads isChecked as the state the tap just produced. Turning on needs a
        // reminder time, system notification permission and a device; turning off is reverted at
        // once and left to a confirmation dialog.
        binding.phoneNoticeSwitch.setOnClickListener {
            sportEvent("click_app_push_toggle", "toggle_state", if (binding.phoneNoticeSwitch.isChecked) "1" else "0")
            // With no reminder time set, enabling is undone and the user is sent to the guide
            // instead; needRefreshSwitch makes the next resume reload settings.
            if (StringUtils.isEmpty(viewModel.mRemindTime) && binding.phoneNoticeSwitch.isChecked) {
                binding.phoneNoticeSwitch.isChecked = false
                jumpToReminderGuide()
                return@setOnClickListener
            }
            if (binding.phoneNoticeSwitch.isChecked) {
                if (NotificationManagerCompat.from(application).areNotificationsEnabled()) {
                    // No "deviceName" in the settings means no device has been chosen yet. With
                    // exactly one device in the list it is used directly; with zero, several or a
                    // null list, the chooser opens.
                    if (!checkMainRemindDevice()) {
                        val notifyDevices = viewModel.mSportNotificationDeviceEntity
                        if (notifyDevices != null && notifyDevices.size == 1) {
                            val notifyDevice = notifyDevices[0]
                            binding.phoneNoticeSwitch.startAnimate()
                            // requestSetNotifyOpen does nothing if the name, SN or subscription is
                            // null or empty, so a lone device without an SN sends no request.
                            requestSetNotifyOpen(notifyDevice?.deviceName, notifyDevice?.deviceSn, notifyDevice?.subscription)
                        } else {
                            showChooseNotifyDeviceDialog()
                        }
                    } else {
                        binding.phoneNoticeSwitch.startAnimate()
                        requestSetNotifyOpen(viewModel.mDeviceName, viewModel.mCurrentDeviceSN, viewModel.mCurrentSub)
                    }
                } else {
                    // Notifications are blocked at system level, so the switch goes back off and
                    // the dialog offers to open the notification settings via the view model.
                    binding.phoneNoticeSwitch.isChecked = false
                    CommonDialog.Builder(this@SportNotifySettingActivity)
                        .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
                        .setTitle(R.string.permission_notify_un_open)
                        .setContent(R.string.permission_notify_open_tip)
                        .setPositiveButton(
                            R.string.permission_setting_btn,
                            object : DialogMenu.DialogClickListener {
                                override fun onClick(dialog: CommonDialog) {
                                    viewModel.openNotification()
                                }
                            }
                        )
                        .setNegativeButton(R.string.cancel)
                        .show()
                }
            } else {
                // The switch is put back on; turning it off is left to the confirm button, which
                // sends mobileRemind=false.
                binding.phoneNoticeSwitch.isChecked = true
                CommonDialog.Builder(this@SportNotifySettingActivity)
                    .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
                    .setTitle(R.string.close_phone_notice)
                    .setContent(R.string.close_phone_notice_tip)
                    .setPositiveButton(
                        R.string.close_notice,
                        object : DialogMenu.DialogClickListener {
                            override fun onClick(dialog: CommonDialog) {
                                viewModel.requestSportNotify("mobileRemind", false)
                            }
                        }
                    )
                    .setNegativeButton(R.string.current_none_close)
                    .show()
                return@setOnClickListener
            }
        }

        // Mirror counterpart of the phone handler, without the notification permission check.
        // startAnimate at the end runs on every path that gets past the guide and close-dialog
        // returns.
        binding.mirrorNoticeSwitch.setOnClickListener {
            sportEvent("click_device_notification_toggle", "toggle_state", if (binding.mirrorNoticeSwitch.isChecked) "1" else "0")
            if (StringUtils.isEmpty(viewModel.mRemindTime) && binding.mirrorNoticeSwitch.isChecked) {
                binding.mirrorNoticeSwitch.isChecked = false
                jumpToReminderGuide()
                return@setOnClickListener
            }
            if (!binding.mirrorNoticeSwitch.isChecked) {
                binding.mirrorNoticeSwitch.isChecked = true
                CommonDialog.Builder(this@SportNotifySettingActivity)
                    .setDialogType(DialogType.TAURUS_MULTI_DIALOG)
                    .setTitle(R.string.close_slim_notice)
                    .setContent(R.string.close_slim_notice_tip)
                    .setPositiveButton(
                        R.string.close_notice,
                        object : DialogMenu.DialogClickListener {
                            override fun onClick(dialog: CommonDialog) {
                                viewModel.requestSportNotify("slimRemind", false)
                            }
                        }
                    )
                    .setNegativeButton(R.string.current_none_close)
                    .show()
                return@setOnClickListener
            } else {
                if (!checkMainRemindDevice()) {
                    val notifyDevices = viewModel.mSportNotificationDeviceEntity
                    if (notifyDevices != null && notifyDevices.size == 1) {
                        val notifyDevice = notifyDevices[0]
                        requestSetNotifyOpen(notifyDevice?.deviceName, notifyDevice?.deviceSn, notifyDevice?.subscription)
                    } else {
                        showChooseNotifyDeviceDialog()
                    }
                } else {
                    // A device is already chosen, so its stored name, SN and subscription are
                    // re-sent and the mirror rows are shown right away.
                    requestSetNotifyOpen(viewModel.mDeviceName, viewModel.mCurrentDeviceSN, viewModel.mCurrentSub)
                    binding.noticeLayout.visible()
                    binding.mirrorRepeatNoticeLayout.visible()
                    binding.voiceNoticeLayout.visible()
                }
            }
            binding.mirrorNoticeSwitch.startAnimate()
        }

        binding.mirrorRepeatNoticeSwitch.setOnClickListener {
            sportEvent("click_snooze_toggle", "toggle_state", if (binding.mirrorRepeatNoticeSwitch.isChecked) "1" else "0")
            // Sends the snooze switch's new state along with the current mirror switch state.
            viewModel.requestSportNotify("retrySlimRemind", binding.mirrorRepeatNoticeSwitch.isChecked, binding.mirrorNoticeSwitch.isChecked)
        }

        // toggles playback of the workout reminder audio
        binding.trainVoiceLayout.setOnClickListener(
            SafeClickListener {
                // Keeps the listener's position check true, so the Lottie animation starts when
                // the new audio becomes ready.
                mCurrentVolumePosition = 0
                // Each tap flips between play and stop; playNoticeVoice always resets and stops
                // first, so a stop tap just leaves it stopped.
                mTrainPlayingStatus = !mTrainPlayingStatus
                playNoticeVoice(viewModel.mCalendarRemindAudio, mTrainPlayingStatus)
            }
        )

        viewModel.mPhoneNoticeEvent.observe(
            this,
            {
                // Only a real change is applied. Setting the animate flag first makes the
                // checked-change listener run startAnimate for this change.
                if (it != binding.phoneNoticeSwitch.isChecked) {
                    mAnimPhoneNotice = true
                    binding.phoneNoticeSwitch.isChecked = it
                }
            }
        )

        viewModel.mMirrorNoticeEvent.observe(
            this,
            {
                if (it != binding.mirrorNoticeSwitch.isChecked) {
                    mAnimMirrorNotice = true
                    binding.mirrorNoticeSwitch.isChecked = it
                }
            }
        )

        viewModel.mMirrorRepeatNoticeEvent.observe(
            this,
            {
                // Snooze switch has no animate flag and is set directly.
                binding.mirrorRepeatNoticeSwitch.isChecked = it
            }
        )

        // Opens the time picker preset with the stored time and weekdays; either may still be
        // null.
        binding.trainNoticeLayout.setOnClickListener(
            SafeClickListener {
                showTimeSelect(viewModel.mRemindTime, viewModel.mRemindDayOfWeek)
            }
        )

        binding.notifyDeviceLayout.setOnClickListener(
            SafeClickListener {
                // The arrow doubles as the enable flag: it is hidden when only one device is
                // available or when the account is not the main one, and then tapping does
                // nothing.
                if (binding.arrowSetting.visibility == View.VISIBLE) {
                    showChooseNotifyDeviceDialog()
                }
            }
        )

        // Handles the settings load result. On success the settings list is parsed into
        // temporaries and view model fields, and the switches are applied after the loop. On
        // failure the error view replaces the scroll view.
        viewModel.mSportConfigEvent.observe(
            this,
            { success ->
                if (success) {
                    binding.noneMemberTip.gone()
                    binding.errorRetryView.gone()
                    binding.sportSettingScrollView.visible()
                    // Defaults used when a field is missing: both switches off, snooze 3 and gap
                    // 10, which show as 10 and 3 in tvSnoozeTip.
                    var tempPhoneNotice = false
                    var tempMirrorNotice = false
                    var tempSnoozeTime = 3.0
                    var tempSnoozeGap = 10.0
                    viewModel.mSportNotificationEntity?.settings?.forEach { item ->
                        if (!(item == null || item.value == null)) {
                            when (item.field) {
                                "remindTime" -> {
                                    if (item.value.isNotNull()) {
                                        val time = item.value as String
                                        viewModel.mRemindTime = time
                                        binding.tvTip.text = getString(R.string.train_notice_time, getTimeStr(time))
                                    }
                                }
                                "retrySlimRemindTime" -> {
                                    // Numeric settings are read as Double, so a value stored as
                                    // any other type fails this cast.
                                    tempSnoozeTime = item.value as Double
                                }
                                "retrySlimRemindInterval" -> {
                                    tempSnoozeGap = item.value as Double
                                }
                                "slimRemind" -> tempMirrorNotice = item.value as Boolean
                                "retrySlimRemind" -> binding.mirrorRepeatNoticeSwitch.isChecked = item.value as Boolean
                                "mobileRemind" -> tempPhoneNotice = item.value as Boolean
                                "workoutRemindAudio" -> viewModel.mCalendarRemindAudio = item.value as String

                                // 镜子提示音设备信息
                                "deviceSN" -> {
                                    viewModel.mCurrentDeviceSN = item.value as String
                                }
                                SUBSCRIPTION -> {
                                    viewModel.mCurrentSub = item.value as String
                                }
                                "deviceName" -> {
                                    // An empty name clears the stored name but leaves tvDeviceName
                                    // with whatever text it already had.
                                    val name = item.value as String
                                    if (name.isEmpty()) {
                                        viewModel.mDeviceName = ""
                                    } else {
                                        viewModel.mDeviceName = name
                                        binding.tvDeviceName.text = name
                                    }
                                }
                                REMINDDAYOFWEEK -> {
                                    // Day numbers are copied into a fresh Int list. For example
                                    // [1.0, 3.0] becomes [1, 3] and is shown through
                                    // getWeekDaysStr.
                                    val remindDayOfWeek = item.value as MutableList<Number>
                                    viewModel.mRemindDayOfWeek = ArrayList()
                                    remindDayOfWeek.map {
                                        viewModel.mRemindDayOfWeek?.add(it.toInt())
                                    }
                                    binding.tvTipDay.text = getWeekDaysStr(viewModel.mRemindDayOfWeek!!)
                                }
                            }
                        }
                    }
                    // Switch states from the server apply only when a reminder time exists;
                    // without one both are forced off with the animate flags cleared, so no
                    // animation plays.
                    if (!StringUtils.isEmpty(viewModel.mRemindTime)) {
                        binding.phoneNoticeSwitch.isChecked = tempPhoneNotice
                        binding.mirrorNoticeSwitch.isChecked = tempMirrorNotice
                        binding.phoneNoticeSwitch.invalidate()
                        binding.mirrorNoticeSwitch.invalidate()
                    } else {
                        mAnimPhoneNotice = false
                        binding.phoneNoticeSwitch.isChecked = false
                        mAnimMirrorNotice = false
                        binding.mirrorNoticeSwitch.isChecked = false
                        // Shows the "reminder off" toast only once, on the first load after
                        // returning from the guide without a time.
                        if (isShowFlutterGuide) {
                            ToastUtils.showToast(R.string.tv_tip_reminder_off)
                            isShowFlutterGuide = false
                        }
                    }
                    binding.tvSnoozeTip.text = resources.getString(R.string.mirror_notice_repeat_tip, tempSnoozeGap.toInt(), tempSnoozeTime.toInt())
                    // Runs after parsing so it can fill in a device from the user's own device SN
                    // when the settings named none.
                    getPrivateUniqueDevice()
                } else {
                    val errorRetryView = binding.errorRetryView
                    errorRetryView.binding.titleBar.gone()
                    binding.errorRetryView.visible()
                    binding.sportSettingScrollView.gone()
                }
                // Shown after both outcomes so the content area appears once the first answer
                // arrives.
                binding.llNotification.visible()
            }
        )

        viewModel.mSportDeviceListEvent.observe(
            this,
            { refresh ->
                if (refresh) {
                    // Example: a list with one entry that has an SN and one without counts as 1,
                    // so the arrow becomes invisible but still takes its space.
                    val availableSize = checkConnectedDevices()
                    if (availableSize == 1) {
                        binding.arrowSetting.inVisible()
                    } else {
                        binding.arrowSetting.visible()
                    }
                    // Re-runs because the device count it depends on has just changed.
                    checkSubAccount()
                }
            }
        )

        viewModel.mDeviceNoticeEvent.observe(
            this,
            { deviceName ->
                binding.tvDeviceName.text = deviceName
            }
        )

        viewModel.mDeviceRemindNoticeEvent.observe(
            this,
            { remindTime ->
                if (!remindTime.isNullOrEmpty()) {
                    binding.tvTip.text = getString(R.string.train_notice_time, getTimeStr(remindTime))
                    // Assumes mRemindDayOfWeek was filled, for example by the config parser,
                    // before this event arrives.
                    binding.tvTipDay.text = getWeekDaysStr(viewModel.mRemindDayOfWeek!!)
                }
            }
        )

        // Bus event carrying a device choice and, optionally, a reminder time and weekdays. The
        // device request goes first; the time request follows only when notifyTime is present.
        LiveEventBus.get(
            "sport_notify_event",
            SportNotifyEvent::class.java
        ).observe(
            this,
            { notifyDeviceEvent ->
                requestSetNotifyOpen(notifyDeviceEvent.deviceName, notifyDeviceEvent.deviceSN, notifyDeviceEvent.subscription)
                if (!notifyDeviceEvent.notifyTime.isNullOrEmpty()) {
                    // The time request always carries remindTime. It adds remindDayOfWeek only
                    // when non-empty and the two switches only when they are on, so for example
                    // time plus mirror on gives two entries.
                    val apolloConfigs = ArrayList<HashMap<String, Any>>()
                    apolloConfigs.add(
                        hashMapOf(
                            "field" to "remindTime",
                            "value" to notifyDeviceEvent.notifyTime
                        )
                    )

                    if (!notifyDeviceEvent.remindDayOfWeek.isNullOrEmpty()) {
                        apolloConfigs.add(
                            hashMapOf(
                                "field" to REMINDDAYOFWEEK,
                                "value" to notifyDeviceEvent.remindDayOfWeek
                            )
                        )
                    }

                    if (binding.mirrorNoticeSwitch.isChecked) {
                        apolloConfigs.add(
                            hashMapOf(
                                "field" to "slimRemind",
                                "value" to true
                            )
                        )
                    }

                    if (binding.phoneNoticeSwitch.isChecked) {
                        apolloConfigs.add(
                            hashMapOf(
                                "field" to "mobileRemind",
                                "value" to true
                            )
                        )
                    }
                    viewModel.requestSetSportTip(apolloConfigs, "remindTime", notifyDeviceEvent.notifyTime, notifyDeviceEvent.remindDayOfWeek)
                }

                // A non-null closeNotify sets both switches to its opposite, with animation. true
                // turns both off and shows the "connect mirror undone" toast.
                notifyDeviceEvent.closeNotify?.let {
                    mAnimMirrorNotice = true
                    binding.mirrorNoticeSwitch.isChecked = !it
                    mAnimPhoneNotice = true
                    binding.phoneNoticeSwitch.isChecked = !it
                    if (it) {
                        ToastUtils.showToast(R.string.connect_mirror_undone)
                    }
                }
            }
        )

        // The user has no personal device, so the chooser opens together with a hint to connect a
        // mirror.
        viewModel.mHasNoPersonDeviceEvent.observe(
            this,
            {
                showChooseNotifyDeviceDialog()
                ToastUtils.showToast(R.string.sport_notify_connect_public_mirror_tip)
            }
        )
    }

    /**
     * Picks the device hint text: the "none connected" text when no device name is stored,
     * otherwise a text that depends on whether the mirror switch is on.
     */
    private fun setMirrorTips() {
        if (viewModel.mDeviceName.isNullOrEmpty()) {
            binding.tvMirrorTip.text = this.getString(R.string.current_none_connected_slim)
        } else {
            binding.tvMirrorTip.text = if (binding.mirrorNoticeSwitch.isChecked) getString(R.string.tv_device_tip) else getString(R.string.tv_device_tip_for_app)
        }
    }

    /**
     * Locks both switches for a non-main account only when the mirror switch is off and no listed
     * device has an SN; in every other case they are unlocked. Non-main accounts also always lose
     * the chooser arrow, which disables the device row.
     */
    private fun checkSubAccount() {
        if (!viewModel.isMainAccount() && !binding.mirrorNoticeSwitch.isChecked && checkConnectedDevices() == 0) {
            binding.childAccountTip.visible()
            binding.mirrorNoticeSwitch.isEnabled = false
            binding.phoneNoticeSwitch.isEnabled = false
        } else {
            binding.mirrorNoticeSwitch.isEnabled = true
            binding.phoneNoticeSwitch.isEnabled = true
            binding.childAccountTip.gone()
        }
        if (!viewModel.isMainAccount()) {
            binding.arrowSetting.gone()
        }
    }

    /**
     * Builds the device selection request. Every entry is a field/value map: deviceSN and
     * subscription always, then slimRemind and mobileRemind set to true only for switches that are
     * on. Example: mirror on and phone off gives three entries.
     */
    private fun requestSetNotifyOpen(deviceName: String?, deviceSN: String?, subscription: String?) {
        if (deviceName.isNullOrEmpty() || deviceSN.isNullOrEmpty() || subscription.isNullOrEmpty()) {
            return
        }
        // The label is updated before the request is sent, so it shows the new device whatever the
        // result.
        binding.tvDeviceName.text = deviceName

        val apolloConfigs = ArrayList<HashMap<String, Any>>()
        apolloConfigs.add(
            hashMapOf(
                "field" to "deviceSN",
                "value" to deviceSN
            )
        )
        apolloConfigs.add(
            hashMapOf(
                "field" to SUBSCRIPTION,
                "value" to subscription
            )
        )

        if (binding.mirrorNoticeSwitch.isChecked) {
            apolloConfigs.add(
                hashMapOf(
                    "field" to "slimRemind",
                    "value" to true
                )
            )
        }

        if (binding.phoneNoticeSwitch.isChecked) {
            apolloConfigs.add(
                hashMapOf(
                    "field" to "mobileRemind",
                    "value" to true
                )
            )
        }
        viewModel.requestSetSportTip(apolloConfigs, "deviceName", deviceName, null, deviceSN)
    }

    /**
     * Each call creates a new dialog over the current device list. Its connect button starts
     * device setup with request code 1003, which onActivityResult handles, and any reminder audio
     * is stopped while the dialog shows.
     */
    private fun showChooseNotifyDeviceDialog() {
        val notifyDeviceDialog = NotifyDeviceDialog(
            this,
            viewModel.mSportNotificationDeviceEntity,
            object : NotifyDeviceDialog.OnConnectMirrorClickListener {
                override fun onConnectClick() {
                    startActivity(BleSetupContentActivity::class.java, 1003)
                }
            }
        )
        mNotifyDeviceDialog = WeakReference(notifyDeviceDialog)
        notifyDeviceDialog.show()
        stopPlayer()
    }

    /**
     * Counts entries that are non-null and have a non-empty deviceSn; a null list gives 0.
     */
    private fun checkConnectedDevices(): Int {
        var availableSize = 0
        if (viewModel.mSportNotificationDeviceEntity != null) {
            viewModel.mSportNotificationDeviceEntity?.forEach { `object` ->
                if (!(`object` == null || StringUtils.isEmpty(`object`.deviceSn)))
                    availableSize++
            }
        }
        return availableSize
    }

    /**
     * Fallback device choice. When the stored SN or name is missing, it adopts the listed device
     * whose SN equals the user's personal device SN, copying its SN, name and subscription. With
     * no match nothing changes.
     */
    private fun getPrivateUniqueDevice() {
        if (!viewModel.mCurrentDeviceSN.isNullOrEmpty() && !viewModel.mDeviceName.isNullOrEmpty()) return

        val notifyDevices = viewModel.mSportNotificationDeviceEntity
        notifyDevices?.forEach {
            val deviceSn = UserInfoManager.getInstance().personalInfo.deviceVO.deviceSn
            if (deviceSn == it?.deviceSn) {
                viewModel.mCurrentDeviceSN = it?.deviceSn
                viewModel.mDeviceName = it?.deviceName
                binding.tvDeviceName.text = it?.deviceName
                viewModel.mCurrentSub = it?.subscription
            }
        }
    }

    /**
     * True when the loaded settings hold a non-null "deviceName" entry, even an empty string,
     * which the click handlers take to mean a device is already chosen.
     */
    private fun checkMainRemindDevice(): Boolean {
        if (viewModel.mSportNotificationEntity?.settings != null) {
            for (item in viewModel.mSportNotificationEntity!!.settings) {
                if (!(item == null || item.value == null)) {
                    if ("deviceName" == item.field) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @Suppress("SameParameterValue")
    private fun playNoticeVoice(noticeUrl: String?, check: Boolean) {
        resetLottie()
        mPlayer?.stop()
        if (check && noticeUrl != null) {
            val uri = Uri.parse(noticeUrl)
            val mediaSource = MediaManager.getInstance().buildMediaSource(uri, null)
            mPlayer?.prepare(mediaSource, true, true)
            mPlayer?.seekTo(0)
            mPlayer?.playWhenReady = true
        }
    }

    /**
     * Puts the Lottie view back to its first frame so the next playback starts the animation from
     * the beginning.
     */
    private fun resetLottie() {
        binding.trainLottie.cancelAnimation()
        binding.trainLottie.frame = 0
        binding.trainLottie.progress = 0F
    }

    private fun initNotifyTip() {
        binding.notifyTipLayout.setOnClickListener(SafeClickListener {
            PageTracker.track("click_how_it_works_button") {
                it.put("modal_name", "popover_how_it_works")
            }
            RouteNavigator.open(
                this,
                "sysato://flutter/remind/principle"
            )
        })
    }

    /**
     * Result of device setup started from the chooser. On RESULT_OK the device list is reloaded
     * and the dialog is dismissed with false; any other result dismisses it with the method's
     * default argument.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.getSportDeviceListAfterConnected()
                mNotifyDeviceDialog?.get()?.dismissWithCloseMirrorNotifyIfNeed(false)
            } else {
                mNotifyDeviceDialog?.get()?.dismissWithCloseMirrorNotifyIfNeed()
            }
        }
    }

    /**
     * isDestroyOnDismiss makes every tap build a fresh picker with the current values.
     */
    private fun showTimeSelect(time: String? = null, list: List<Int>? = null) {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                ReminderTimeSelectPop(
                    time,
                    list,
                    this
                )
            )
            .show()
    }

    override fun onDestroy() {
        // The listener is removed before release so no state callbacks reach the activity's views
        // during teardown.
        mPlayer?.removeListener(mEventListener)
        mPlayer?.release()
        super.onDestroy()
    }

    /**
     * Tracks an event and adds the key/value pair only when a key is given; the value may still be
     * null.
     */
    private fun sportEvent(event: String, key: String? = null, value: String? = null) {
        PageTracker.track(event) {
            if (key != null) {
                it.put(key, value)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping here also resets mTrainPlayingStatus, so after returning to the screen the next
        // tap starts playback.
        stopPlayer()
    }

    private fun stopPlayer() {
        resetLottie()
        mPlayer?.stop()
        mTrainPlayingStatus = false
    }

    //[1,2,3,4,5,6,7]
    private fun getWeekDaysStr(weekList: List<Int>): String {
        // Turns day numbers 1 to 7 into a label. Each number indexes select_week_simp at number
        // minus one, so values outside 1 to 7 throw. Seven days, the pair 6 and 7, and five days
        // without 6 or 7 return fixed keys; other lists that contain both 6 and 7 end with " &
        // weekends".
        val weekArray = this.resources.getStringArray(R.array.select_week_simp)
        if (weekList.size == 7) {
            return "every_day"
        }

        if (weekList.size == 2 && weekList.contains(6) && weekList.contains(7)) {
            return "weekends"
        }

        if (weekList.size == 5 && !weekList.contains(6) && !weekList.contains(7)) {
            return "weekdays"
        }

        if (weekList.size > 2 && weekList.contains(6) && weekList.contains(7)) {
            val stringBuilder = StringBuilder()
            weekList.map {
                if (it != 6 && it != 7) {
                    stringBuilder.append(weekArray[it - 1])
                    stringBuilder.append(", ")
                }
            }
            return stringBuilder.removeRange(stringBuilder.length - 1, stringBuilder.length).toString() + " & weekends"
        }

        // Six-day lists that lack exactly one of days 6 and 7 get a "weekdays & " label with a
        // single day name.
        if (weekList.size == 6 && !(weekList.contains(6) && weekList.contains(7))) {
            if (!weekList.contains(6)) {
                return "weekdays & " + weekArray[6]
            }
            // 不含有7, 含有6
            return "weekdays & " + weekArray[5]
        }

        // Fallback list: names are joined with ", " and the last two with "&". For example [1, 3,
        // 5] gives name 1, ", ", name 3, "&", name 5. An empty list gives "".
        val stringBuilder = StringBuilder()
        for (index in weekList.indices) {
            if (index != weekList.size - 1) {
                stringBuilder.append(weekArray[weekList[index] - 1])
                if (index < weekList.size - 2) {
                    stringBuilder.append(", ")
                } else {
                    stringBuilder.append("&")
                }
            } else {
                stringBuilder.append(weekArray[weekList[index] - 1])
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Converts "HH:mm" to 12-hour text: "13:05" gives "1:05 PM", "00:30" gives "12:30 AM" and
     * "12:00" gives "12:00 PM". Text without a colon is returned unchanged, and a non-numeric hour
     * makes toInt throw.
     */
    private fun getTimeStr(time: String): String {
        val timeItem = time.split(":")
        if (timeItem.size < 2) {
            return time
        }

        var hour = timeItem[0].toInt()
        val minute = timeItem[1]
        val type: String
        if (hour > 11) {
            hour -= 12
            type = "PM"
        } else {
            type = "AM"
        }
        return "${if (hour < 1) 12 else hour}:$minute $type"
    }
}
