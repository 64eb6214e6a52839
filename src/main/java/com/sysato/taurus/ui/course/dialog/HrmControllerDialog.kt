/*
 * Bottom sheet that lists heart-rate monitor devices reported over the socket and lets the user
 * connect to one. loadData registers two sync listeners and then sends a scan request. The scan
 * listener replaces the device list with the named devices, while the dispatcher listener merges
 * single-device status updates by address. Tapping an idle row marks it connecting, arms a
 * 10-second timeout and sends a connect request; a failure or the timeout resets that row's
 * status. Every change to the shared devices list is followed by notifyDataSetChanged, and dismiss
 * unregisters both listeners and clears any pending timeout.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.data.DeviceDataDispatcher
import com.sysato.taurus.data.DeviceSyncManager
import com.sysato.taurus.entity.AudioDevice
import com.sysato.taurus.log.HrmTracker
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.AppContextHolder
import com.sysato.utils.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import unnamed.DataCallback
import unnamed.DialogHrmControllerBinding
import unnamed.JsonParser
import unnamed.ListUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
class HrmControllerDialog(mContext: Context) :
    BaseBottomPopupDialog<DialogHrmControllerBinding>(mContext) {

    private val context = mContext
    /**
     * The adapter holds this same list instance, so it must be mutated in place, and rows only
     * refresh after notifyDataSetChanged.
     */
    private val devices = arrayListOf<AudioDevice>()
    private var deviceAdapter: CommonAdapter<AudioDevice>? = null
    private var subscriptions: CompositeDisposable? = null
    var pageName: String? = null

    override fun initData() {
        binding.titleView.mTitleView.text = context.getString(R.string.hrm_devices)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        deviceAdapter = HrmDeviceAdapter(context, devices)
        binding.recyclerView.adapter = deviceAdapter
        HrmTracker.displayHrmDialog()
    }

    override fun getPopupHeight(): Int {
        // The height is fixed at 47% of the screen, so a 2000 px tall screen gives a 940 px sheet.
        return (ScreenUtils.getScreenHeight(context) * 0.47f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hrm_controller
    }

    override fun initViewObservable() {
        binding.titleView.mCloseBtn.setOnClickListener(SafeClickListener {
            dismiss()
        })
        binding.tvNotFoundTips.setOnClickListener(SafeClickListener {
            XPopup.Builder(context).isDestroyOnDismiss(true)
                .asCustom(HeartRateTipDialog(context).apply {
                    this.pageName = this@HrmControllerDialog.pageName
                }).show()
            HrmTracker.clickCannotFindHrm()
        })
        deviceAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
                devices[position].apply {
                    // Rows that are already connecting or connected ignore taps, so a second tap
                    // cannot send a duplicate request or arm a second timeout.
                    if (connecting() || connected()) {
                        return
                    }
                    // The timeout is armed before the request goes out, so even an immediate
                    // failure finds a timer to fall back on. startConnecting marks this row
                    // connecting and sets every other row to none.
                    addSubscribe(this)
                    startConnecting(this)
                    startConnect(this)
                    HrmTracker.clickConnectHrmDevice()
                }
            }

            override fun onItemLongClick(view: View, viewHolder: RecyclerView.ViewHolder, position: Int): Boolean {
                // Returning false leaves long presses unhandled.
                return false
            }

        })
    }

    class HrmDeviceAdapter(context: Context, list: MutableList<AudioDevice>) :
        CommonAdapter<AudioDevice>(context, R.layout.item_hrm_device, list) {

        override fun convert(holder: ViewHolder?, device: AudioDevice?, position: Int) {
            // Both arguments are asserted non-null before binding.
            this.bindDevice(holder!!, device!!, position)
        }

        protected fun bindDevice(holder: ViewHolder, device: AudioDevice, position: Int) {
            holder.setText(R.id.tv_name, device.name)
            // The row visuals come only from connected() and connecting(), so a status changed
            // anywhere in the dialog shows on the next notify.
            holder.setVisible(R.id.view_selected, device.connected())
            holder.setVisible(R.id.progress_circular, device.connecting())
            holder.setBackgroundRes(R.id.img_device_hrb, if(device.connected()) R.mipmap.icon_heart_green else R.mipmap.icon_heart_gray)
        }

    }

    fun addSubscribe(audioDevice: AudioDevice) {
        // Only one timeout is ever pending, because the earlier timer is cleared first. If the
        // user taps device A and then device B, only B can time out.
        removeAllSubscribe()
        // Gives up on the connection attempt after 10 seconds
        val contentDisposable = Observable.just(1)
            .delay(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // This runs only if no dispatcher update for the row and no failure ended the
                // attempt within the window. The row reverts to none and a toast names the device.
                stopConnect(audioDevice)
                ToastUtils.showToast(
                    AppContextHolder.getContext().getString(R.string.tips_hrm_connect_fail, audioDevice.name)
                )
            }
        if (subscriptions == null) {
            subscriptions = CompositeDisposable()
        }
        // Timers sit in a lazily created container so that removeAllSubscribe and dismiss can
        // cancel them together.
        subscriptions?.add(contentDisposable)
    }

    var mDismissCallback: DismissCallback? = null

    var programId: String? = null
    var contentId: String? = null
    var trainingRecordId: String? = null

    override fun show(): BasePopupView {
        val bottomPopup = PopupInfo().also { this.popupInfo = it }
        bottomPopup.isDestroyOnDismiss = true
        return super.show()
    }

    override fun loadData() {
        // The listeners are registered before the scan is sent so that its results have somewhere
        // to land.
        initSyncListener()
        scanHrmDevice()
    }

    private fun scanHrmDevice() {
        SocketManager.startSendData("search_hrb_device", null, object : DataCallback {
            override fun onSucc(result: BaseRes) {
                // On a failed request the loading group is hidden and the server's error message
                // is shown.
                if (!result.isSucc()) {
                    ToastUtils.showToast(result.errorMsg)
                    binding.loadingGroup.visibility = View.GONE
                    return
                }
                // Devices arrive through the sync listener rather than this callback, so on
                // success the loading group stays visible only while nothing is listed.
                binding.loadingGroup.visibility = if (ListUtils.isEmpty(devices)) View.VISIBLE else View.GONE
            }

            override fun onError(msg: String?, detail: String?) {
                ToastUtils.showToast(context.getString(R.string.toast_search_heart_band_failed, msg))
                binding.loadingGroup.visibility = View.GONE
            }
        })
    }

    private fun initSyncListener() {
        DeviceSyncManager.getInstance().setSyncProgress {
            // 未扫描到设备
            if (it.isNullOrEmpty()) {
                // An empty result wipes the list and brings the loading group back.
                devices.clear()
                deviceAdapter?.notifyDataSetChanged()
                binding.loadingGroup.visibility = View.VISIBLE
                return@setSyncProgress
            }
            binding.loadingGroup.visibility = View.GONE
            // Each scan result replaces the whole list, including any connected device the
            // dispatcher appended. Entries with empty names are skipped, so three results with one
            // unnamed entry give two rows.
            devices.clear()
            it.forEachIndexed { _, audioDevice ->
                if (StringUtils.isEmpty(audioDevice.name)) {
                    return@forEachIndexed
                }
                devices.add(audioDevice)
            }
            deviceAdapter?.notifyDataSetChanged()
        }
        DeviceDataDispatcher.getInstance().setSyncProgress {
            if (it == null) {
                return@setSyncProgress
            }
            // Only an update that moves the connecting row out of connecting cancels the pending
            // connect timeout.
            if (it.address.isNullOrEmpty()) {
                return@setSyncProgress
            }
            if (!it.connecting()) {
                cancelConnectTimeout(it)
            }
            var isExist = false
            if (devices.isNotEmpty()) {
                for (audioDevice in devices) {
                    // Devices are matched by address only; the first match is updated in place.
                    if (it.address != audioDevice.address) {
                        continue
                    }
                    isExist = true
                    updateItemDevice(item = it)
                    break
                }
            }
            // An unknown address is appended only when it is already connected, so a device
            // connected elsewhere still appears. Unknown devices that are not connected are
            // ignored.
            if (!isExist && it.connected()) {
                devices.add(it)
                deviceAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun dismiss() {
        // The callback fires once and is dropped. The listeners are then nulled so the singletons
        // stop touching this dialog's views after it closes.
        mDismissCallback?.onDismiss()
        mDismissCallback = null
        DeviceSyncManager.getInstance().setSyncProgress(null)
        DeviceDataDispatcher.getInstance().setSyncProgress(null)
        removeAllSubscribe()
        HrmTracker.closeHrmDialog()
        super.dismiss()
        // A null payload is posted after the popup is dismissed.
        LiveEventBus.get<Any>("DEVICE_STATUS_CHANGED").post(null)
    }

    private fun hasHrb(): String {
        devices.forEachIndexed { _, audioDevice ->
            if (audioDevice.connected()) {
                return "connected"
            }
            if (audioDevice.connecting()) {
                return "connecting"
            }
        }
        return "disconnected"
    }

    private fun updateItemDevice(item: AudioDevice) {
        if (devices.isEmpty()) {
            return
        }
        for (audioDevice in devices) {
            if (item.address != audioDevice.address) {
                continue
            }
            // Fields are copied into the existing object rather than replacing it, which keeps the
            // adapter's list entry the same instance.
            audioDevice.status = item.status
            audioDevice.name = item.name
            audioDevice.address = item.address
            audioDevice.bonded = item.bonded
            break
        }
        deviceAdapter?.notifyDataSetChanged()
    }

    private fun startConnecting(audioDevice: AudioDevice) {
        if (devices.isEmpty()) {
            return
        }
        // Only the tapped address becomes connecting; every other row, including one that was
        // connected, is set to none locally.
        devices.forEachIndexed { _, it ->
            if (audioDevice.address == it.address) {
                it.status = "connecting"
            } else {
                it.status = "none"
            }
        }
        deviceAdapter?.notifyDataSetChanged()
    }

    fun removeAllSubscribe() {
        // clear() cancels the timers but leaves the container open for later adds, so connecting
        // again still works.
        subscriptions?.clear()
    }

    private fun cancelConnectTimeout(audioDevice: AudioDevice) {
        if (devices.any { d -> d.address == audioDevice.address && d.connecting() }) {
            removeAllSubscribe()
        }
    }

    fun startConnect(device: AudioDevice) {
        SocketManager.startSendData(
            "connect_hrb_device",
            JsonParser.getParser().toJson(device),
            object : DataCallback {
                override fun onSucc(res: BaseRes?) {
                    // A null response only shows a toast, so the row stays connecting until the
                    // timeout or a dispatcher update resets it.
                    if (res == null) {
                        ToastUtils.showToast(AppContextHolder.getContext().getString(R.string.toast_connect_error_common))
                        return
                    }
                    if (!res.isSucc) {
                        cancelConnectTimeout(device)
                        stopConnect(device)
                        ToastUtils.showToast(
                            AppContextHolder.getContext()
                                .getString(R.string.toast_connect_error, res.errorMsg)
                        )
                    } else {
                        // Success only records tracking. The row stays connecting until the
                        // dispatcher reports a status, which also cancels the timeout.
                        PageTracker.track("trigger_connect_hrm_success") {
                            it.put("device_type", "hrm")
                            it.put("program_id", programId)
                            it.put("content_id", contentId)
                            it.put("training_record_id", trainingRecordId)
                        }
                    }
                }

                override fun onError(msg: String?, detail: String?) {
                    ToastUtils.showToast(
                        AppContextHolder.getContext().getString(R.string.toast_connect_error, msg)
                    )
                    cancelConnectTimeout(device)
                    stopConnect(device)
                }
            })
    }

    private fun stopConnect(audioDevice: AudioDevice) {
        if (devices.isEmpty()) {
            return
        }
        for (it in devices) {
            // Only the first row with a matching address is reset. The pending timeout is not
            // cancelled here.
            if (audioDevice.address == it.address) {
                it.status = "none"
                break
            }
        }
        deviceAdapter?.notifyDataSetChanged()
    }

    interface DismissCallback {
        fun onDismiss()
    }

}
