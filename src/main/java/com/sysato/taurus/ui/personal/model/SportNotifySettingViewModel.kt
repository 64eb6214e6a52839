/*
 * ViewModel behind a sport-reminder settings screen. It loads the reminder config and the user's
 * devices through TaurusRepository, sends setting changes back, and reports results to the UI
 * through SingleLiveEvent fields. getMemberInfo is the entry point: non-members get
 * mSwitchDisableEvent, and members load the config. A non-null config then triggers a device-list
 * load, so the config is always cached before the device list. Every repository callback moves its
 * work onto the UI thread with viewModelScope before it sets LiveData values or dismisses the
 * loading dialog.
 */
package com.sysato.taurus.ui.personal.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.sysato.taurus.R
import com.sysato.taurus.data.TaurusRepository
import com.sysato.taurus.entity.SportNotificationDeviceEntity
import com.sysato.taurus.entity.SportNotificationEntity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.utils.StringUtils
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.utils.AppContextHolder
import com.sysato.utils.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.LoginAwareSubscriber
import unnamed.NotifyCacheManager
import unnamed.SportNotifyEvent
import unnamed.SingleLiveEvent

class SportNotifySettingViewModel(application: Application) : BaseViewModel(application) {
    val mSportConfigEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val mSportDeviceListEvent = SingleLiveEvent<Boolean>()
    /**
     * Holds the last config delivered to SportConfigCallback, and is null until then. It is also
     * null after the server returns no config.
     */
    var mSportNotificationEntity: SportNotificationEntity? = null
    /**
     * Replaced by a new list on every successful device-list load. The new list holds only entries
     * whose deviceSn is non-empty.
     */
    var mSportNotificationDeviceEntity: MutableList<SportNotificationDeviceEntity>? = null
    val mPhoneNoticeEvent = SingleLiveEvent<Boolean>()
    val mMirrorNoticeEvent = SingleLiveEvent<Boolean>()
    val mMirrorRepeatNoticeEvent = SingleLiveEvent<Boolean>()
    val mDeviceNoticeEvent = SingleLiveEvent<String?>()
    val mDeviceRemindNoticeEvent = SingleLiveEvent<String?>()
    val mHasNoPersonDeviceEvent = SingleLiveEvent<Boolean?>()
    var mCalendarRemindAudio: String? = null
    var mRemindTime: String? = null
    var mRemindDayOfWeek: MutableList<Int>? = null
    /**
     * Shows a "none connected" string until a deviceName setting succeeds in UserSettingCallback.
     */
    var mDeviceName = AppContextHolder.getContext()
        .getString(R.string.current_none_connected_slim)
    var mCurrentDeviceSN: String? = null
    var mCurrentSub: String? = null
    val mSwitchDisableEvent = SingleLiveEvent<Boolean>()
    private val logTag = "SportNotifySettingViewModel"


    fun isMainAccount(): Boolean {
        return UserInfoManager.getInstance().getPersonalInfo().isMainAccount()
    }


    /**
     * The dialog opened here is closed later by a callback. SportConfigCallback closes it on a
     * null config or an error, and SportDeviceListCallback closes it when the config load chains
     * into the device list.
     */
    private fun getSportNotificationConfig(refreshSwitch: Boolean) {
        showDialog()
        TaurusRepository.getInstance().sportNotificationConfig(SportConfigCallback(refreshSwitch))
    }

    /**
     * For example, three returned devices where one has an empty deviceSn leave two devices
     * cached. With refreshSwitch false, only mSportDeviceListEvent fires, and mSportConfigEvent is
     * left alone.
     */
    fun getSportDeviceList(refreshSwitch: Boolean = true) {
        getSportDeviceListInternal { data ->
            mSportNotificationDeviceEntity = mutableListOf()
            data?.forEach {
                LogUtils.d(
                    logTag,
                    "sub:" + it?.subscriptionName + "  device:" + it?.deviceName + "  sn:" + it?.deviceSn
                )
                if (!StringUtils.isEmpty(it?.deviceSn)) {
                    mSportNotificationDeviceEntity?.add(it)
                    LogUtils.d(
                        logTag, "add device:" + mSportNotificationDeviceEntity?.size
                    )
                }
            }
            mSportDeviceListEvent.value = true
            if (refreshSwitch) {
                mSportConfigEvent.value = true
            }
        }
    }

    private fun getSportDeviceListInternal(onSuccess: (MutableList<SportNotificationDeviceEntity>?) -> Unit) {
        TaurusRepository.getInstance().sportNotificationDeviceList(SportDeviceListCallback(onSuccess))
    }


    /**
     * Non-members never reach the repository, so no dialog is shown for them.
     */
    fun getMemberInfo(refreshSwitch: Boolean = true) {
        if (UserInfoManager.getInstance().getPersonalInfo().isNotMember) {
            mSwitchDisableEvent.value = true
        } else {
            getSportNotificationConfig(refreshSwitch)
        }
    }


    fun openNotification() {
        NotifyCacheManager.openNotification(getApplication<Application>())
    }


    /**
     * With field "retrySlimRemind" and both value and retry true, two entries are sent:
     * retrySlimRemind=true and slimRemind=true. In every other case only the single field/value
     * pair is sent. The callback receives only field and value, so only the retrySlimRemind switch
     * event is updated.
     */
    fun requestSportNotify(field: String, value: Boolean, retry: Boolean = false) {
        val params: ArrayList<HashMap<String, Any>> = ArrayList()
        val mobileRemind: HashMap<String, Any> = HashMap()
        mobileRemind["field"] = field
        mobileRemind["value"] = value
        params.add(mobileRemind)

        if (field == "retrySlimRemind" && value && retry) {
            val mobileRepeatRemind: HashMap<String, Any> = HashMap()
            mobileRepeatRemind["field"] = "slimRemind"
            mobileRepeatRemind["value"] = retry
            params.add(mobileRepeatRemind)
        }
        TaurusRepository.getInstance().requestUserSettings(
            params, SwitchSettingCallback(field, value)
        )

    }

    /**
     * Fields not listed here are ignored, so no event fires for them.
     */
    fun setNotifySwitchIconStatus(field: String, value: Boolean) {
        when (field) {
            "mobileRemind" -> mPhoneNoticeEvent.value = value
            "slimRemind" -> mMirrorNoticeEvent.value = value
            "retrySlimRemind" ->  mMirrorRepeatNoticeEvent.value = value

        }
    }


    /**
     * On success the callback updates the cached name or time and then reloads the config. On
     * error it only closes the dialog and leaves the cached values unchanged.
     */
    fun requestSetSportTip(
        params: List<HashMap<String, Any>>,
        field: String,
        value: Any,
        days: List<Int>? = null,
        sn: String? = null
    ) {
        showDialog("")
        TaurusRepository.getInstance().requestUserSettings(
            params, UserSettingCallback(field, value, sn, days)
        )
    }


    inner class SwitchSettingCallback(
        private val field: String, private val value: Boolean
    ) : LoginAwareSubscriber<Void>(this@SportNotifySettingViewModel) {
        override fun onSuccess(single: Void?) {
            CoroutinesUtils.runOnUiThread(viewModelScope, uiFun = {
                setNotifySwitchIconStatus(field, value)
            })
        }

        /**
         * Sending !value puts the switch back to the state it had before the user toggled it.
         */
        override fun onError(errorCode: String?, errorMsg: String?) {
            CoroutinesUtils.runOnUiThread(viewModelScope, uiFun = {
                // 请求失败，恢复开关原有状态
                super.onError(errorCode, errorMsg)
                setNotifySwitchIconStatus(field, !value)

            })
        }

        override fun isShowDialog(): Boolean {
            return true
        }
    }


    /**
     * This callback is shared by getSportDeviceList and getSportDeviceListAfterConnected. It
     * closes the dialog before running the caller's lambda.
     */
    inner class SportDeviceListCallback(callback: (MutableList<SportNotificationDeviceEntity>?) -> Unit) :
        LoginAwareSubscriber<MutableList<SportNotificationDeviceEntity>?>() {
        private val callback: (MutableList<SportNotificationDeviceEntity>?) -> Unit

        override fun onSuccess(data: MutableList<SportNotificationDeviceEntity>?) {
            CoroutinesUtils.runOnUiThread(viewModelScope, uiFun = {
                dismissDialog()
                callback(data)

            })

        }

        override fun onError(errorCode: String?, errorMsg: String?) {
            CoroutinesUtils.runOnUiThread(viewModelScope, uiFun = {
                dismissDialog()
                super.onError(errorCode, errorMsg)
                mSportConfigEvent.value = false
            })

        }

        init {
            this.callback = callback
        }
    }

    /**
     * A null response returns early and leaves the cache and events untouched. If the response is
     * [empty sn, "A1"], the cache becomes [A1] and A1 is posted as the current device.
     */
    fun getSportDeviceListAfterConnected() {
        getSportDeviceListInternal { data ->
            if (data == null) {
                return@getSportDeviceListInternal
            }
            mSportNotificationDeviceEntity = ArrayList();
            for (sportNotificationDeviceEntity in data) {
                if (StringUtils.isEmpty(sportNotificationDeviceEntity?.deviceSn)) {
                    continue;
                }
                // 只算有序列号的设备
                mSportNotificationDeviceEntity?.add(sportNotificationDeviceEntity);
            }
            // The list was assigned just above in this same block, so it is non-null here.
            if (mSportNotificationDeviceEntity!!.size > 0) {
                val deviceEntity = mSportNotificationDeviceEntity!![0];
                mSportDeviceListEvent.value = true
                // 发送第一个有序列号的设备
                LiveEventBus.get<SportNotifyEvent>("sport_notify_event").post(
                    SportNotifyEvent(
                        null,
                        deviceEntity.deviceName,
                        deviceEntity.deviceSn,
                        null,
                        null,
                        deviceEntity.subscription
                    )
                );
            } else {
                mSportDeviceListEvent.value = false
            }
        }
    }

    inner class SportConfigCallback(private val refreshSwitch: Boolean) :
        LoginAwareSubscriber<SportNotificationEntity?>() {
        /**
         * A null config ends the flow here. A non-null config continues into the device-list load,
         * which closes the dialog and passes refreshSwitch along.
         */
        override fun onSuccess(data: SportNotificationEntity?) {
            CoroutinesUtils.runOnUiThread(viewModelScope, uiFun = {
                mSportNotificationEntity = data;
                if (data == null) {
                    mSportConfigEvent.value = true
                    dismissDialog()
                } else {
                    getSportDeviceList(refreshSwitch)
                }
            })

        }

        override fun onError(errorCode: String?, errorMsg: String?) {
            CoroutinesUtils.runOnUiThread(viewModelScope, uiFun = {
                dismissDialog()
                super.onError(errorCode, errorMsg)
                mSportConfigEvent.value = false
            })
        }

        override fun isShowDialog(): Boolean {
            return true
        }
    }


    inner class UserSettingCallback(
        private val field: String, private val value: Any, private val deviceSN: String?,
        private val days: List<Int>?,
    ) : LoginAwareSubscriber<Void?>() {
        /**
         * The value is cast to String only for the deviceName and remindTime fields. Any other
         * field skips the cache update and goes straight to the reload.
         */
        override fun onSuccess(v: Void?) {
            CoroutinesUtils.runOnUiThread(viewModelScope, uiFun = {
                if (field == "deviceName") {
                    mDeviceName = value as String
                    mCurrentDeviceSN = deviceSN
                    mDeviceNoticeEvent.value = mDeviceName
                } else if (field == "remindTime") {
                    mRemindTime = value as String
                    mRemindDayOfWeek = days?.toMutableList()
                    mDeviceRemindNoticeEvent.value = mRemindTime
                }
                getMemberInfo(false)
            })

        }

        /**
         * Only the dialog is closed here, so cached names, times and events keep their previous
         * values.
         */
        override fun onError(errorCode: String?, errorMsg: String?) {
            CoroutinesUtils.runOnUiThread(viewModelScope, uiFun = {
                dismissDialog()
                super.onError(errorCode, errorMsg)
            })

        }
    }
}
