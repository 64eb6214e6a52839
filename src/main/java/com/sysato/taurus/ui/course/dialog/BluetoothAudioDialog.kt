/*
 * Shows a full-height bottom sheet for choosing the audio output, with four pages picked by step:
 * the device list (0), a searching page (1), a settings hint (2) and a confirmation page (3). Scan
 * results arrive through AudioDeviceListSync into audioDevices, and refreshDeviceViewList rebuilds
 * both device containers from that list on the UI thread. Connect, unbind and search requests go
 * out through SocketSender, and their outcomes come back as LiveEventBus events and socket status
 * changes. The layoutSlim row's status is set only through updateSlimConnectedState. Everything
 * initViewObservable registers is removed again in dismiss, so the two must be kept in step.
 */
package com.sysato.taurus.ui.course.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.sysato.taurus.R
import com.sysato.taurus.data.AudioDeviceListSync
import com.sysato.taurus.entity.AudioDevice
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus.utils.Throttler
import com.sysato.taurus.widget.BluetoothAudioItemView
import com.sysato.taurus_base.base.BaseBottomSheetDialog
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.ConnectStatus
import com.sysato.taurus_common.socket.ConnectStatusHolder
import com.sysato.taurus_common.socket.ConnectStatusObserver
import com.sysato.taurus_common.socket.SocketSender
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import unnamed.DialogBluetoothAudioControlBinding
import unnamed.NavigationBarUtils
import unnamed.RouteNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
/**
 * volume is required, because initData dismisses at once when it is null. parentCallback and
 * refreshListener are told whenever onSyncConnect sees a device become connected.
 */
class BluetoothAudioDialog(
    private val mContext: Context,
    private val volume: Volume? = null,
    private val parentCallback: VolumeControlDialog? = null,
    private var refreshListener: VolumeRefreshListener? = null
    ) : BaseBottomSheetDialog<DialogBluetoothAudioControlBinding>(
    mContext,
) {

    /**
     * Index of the visible page, from 0 to 3. The close button reads it to decide whether it acts
     * as back or as dismiss.
     */
    private var step: Int = 0

    /**
     * Holds the latest synced device list. Null entries are allowed, and every reader skips them
     * with filterNotNull.
     */
    private val audioDevices: MutableList<AudioDevice?> = mutableListOf()

    private val clickThrottle = Throttler()

    /**
     * Address of the output currently in use, where null or empty means the built-in output.
     * Tapping the item whose address matches it sends nothing.
     */
    private var connectedAddress: String? = null
    /**
     * Addresses the user tapped to connect. Such devices stay in the new-device list even once
     * bonded, until the close button on page 3 clears this list.
     */
    private val pendingAddresses = mutableListOf<String>()

    /**
     * Gap in pixels that BulletSpan leaves between the bullet and the tip text.
     */
    private val bulletGapPx = 24

    /**
     * Kept so that each new scan can dispose the previous timer and start its countdown again, and
     * so that dismiss can cancel it.
     */
    private var scanDisposable: Disposable? = null

    /**
     * Rescans whenever the socket reports CONNECTED, so the list refreshes after a reconnect; all
     * other states are ignored.
     */
    private val socketObserver: ConnectStatusObserver = ConnectStatusObserver {
        when (it) {
            ConnectStatus.CONNECTED -> {
                scanVirgoAudioDevice()
            }
            else -> {}
        }
    }

    /**
     * Implemented by the caller to reload its volume display after a device becomes the connected
     * output.
     */
    interface VolumeRefreshListener {
        fun refreshVolume()
    }

    /**
     * Shows only the page whose index equals step; for example, setStep(2) makes page2 VISIBLE and
     * pages 0, 1 and 3 GONE. The search animation is cancelled on page 0 and played on page 1, and
     * left as it was on pages 2 and 3. Only page 0 gets the audio_devices title.
     */
    private fun setStep(step: Int) {
        this.step = step
        listOf(binding.page0, binding.page1, binding.page2, binding.page3).forEachIndexed { index, it ->
            it.visibility = getVisibility(step == index)
        }
        when (step) {
            0 -> binding.lottieSearch.cancelAnimation()
            1 -> binding.lottieSearch.playAnimation()
        }
        binding.commonTitleView.mTitleView.text = mContext.getString(if (step == 0) R.string.audio_devices else R.string.connect_audio_devices)
    }

    override fun getHeight(): Int {
        return (ScreenUtils.getScreenHeight(mContext) * 1.0f).toInt()
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun touchCancel(): Boolean {
        return true
    }

    override fun initContentView(): Int {
        return R.layout.dialog_bluetooth_audio_control
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData() {
        if (volume == null) {
            dismiss()
            return
        }
        // The navigation bar height is added to the existing bottom padding of the content. This
        // casts mContext to Activity, so the dialog must be built with an Activity.
        if (NavigationBarUtils.checkHasNavigationBar(mContext as Activity)) {
            mNavigationBarHeight = NavigationBarUtils.getNavigationBarHeight(mContext)
            val basePaddingBottom = binding.layoutContent.paddingBottom
            binding.layoutContent.setPadding(0, 0, 0, basePaddingBottom + mNavigationBarHeight)
        }

        binding.commonTitleView.useBackIcon()

        PageTracker.track("display_popover_sound_output") {
            it["modal_name"] = "popover_sound_output"
        }

        setStep(0)
    }

    override fun initViewObservable() {
        // Turns each tip into a bulleted paragraph by spanning its whole text with one BulletSpan.
        listOf(binding.tvTip1, binding.tvTip2).forEach { textView ->
            textView.text = SpannableString(textView.text).apply {
                setSpan(BulletSpan(bulletGapPx), 0, textView.text.length, 0)
            }
        }

        // The close button acts as back. Page 0 closes this dialog and its parent, page 1 returns
        // to 0 and page 2 to 1, and page 3 returns to the list, rescans and clears the pending
        // addresses.
        binding.commonTitleView.mCloseBtn.setOnClickListener(SafeClickListener {
            when (step) {
                0 -> {
                    parentCallback?.dismissCurrentDialog()
                    dismissCurrentDialog()
                }
                1 -> setStep(0)
                2 -> {
                    setStep(1)
                }
                3 -> {
                    setStep(0)
                    scanVirgoAudioDevice()
                    pendingAddresses.clear()
                }
                else -> {}
            }
        })

        binding.layoutSlim.setOnClickListener(SafeClickListener {
            connectToSlim()
        })
        binding.btnSearchNew.setOnClickListener {
            PageTracker.track("click_search_new_button") {
                it["modal_name"] = "popover_sound_output"
            }
            setStep(1)
        }
        binding.btnRefresh.setOnClickListener(SafeClickListener {
            PageTracker.track("click_refresh_button") {
                it["modal_name"] = "popover_connect_audio_device"
                it["device_type"] = "other"
            }
            scanVirgoAudioDevice()
        })

        // Starts a scan as soon as the listeners are set, so the list fills without any user
        // action.
        scanVirgoAudioDevice()

        binding.btnNext.setOnClickListener {
            PageTracker.track("click_next_button") {
                it["modal_name"] = "popover_connect_audio_device"
                it["device_type"] = "other"
            }
            setStep(2)
        }
        binding.btnGoToSetting.setOnClickListener {
            PageTracker.track("click_go_to_setting_button") {
                it["modal_name"] = "popover_connect_audio_device"
                it["device_type"] = "other"
            }
            (mContext as Activity).startActivityForResult(Intent(Settings.ACTION_SETTINGS), 0)
        }
        // Shows page 3 and rescans, so that any changes made in the system settings opened from
        // page 2 appear in the list.
        binding.btnAllSet.setOnClickListener {
            PageTracker.track("click_all_set_button") {
                it["modal_name"] = "popover_connect_audio_device"
                it["device_type"] = "other"
            }
            setStep(3)
            scanVirgoAudioDevice()
        }

        binding.tvCannotFind.setOnClickListener(SafeClickListener {
            PageTracker.track("click_cannot_find_button") {
                it["modal_name"] = "popover_connect_audio_device"
                it["device_type"] = "other"
            }
            RouteNavigator.open(mContext, "sysato://flutter/misc/intro/sound_device?type=android")
        })

        // An empty address means the built-in output is in use
        updateSlimConnectedState(if (volume!!.address.isNullOrEmpty()) ConnectStatus.CONNECTED else ConnectStatus.NO_CONNECT)
        // Seeding this from the volume means a tap on the item of the current device sends no
        // request.
        connectedAddress = volume.address

        // Every synced scan result replaces audioDevices. The callback is cleared again in
        // dismiss.
        AudioDeviceListSync.getInstance().setSyncPlayProgress { list ->
            onSyncScan(list)
        }

        // Observers added with observeForever stay attached regardless of lifecycle. Each one is
        // therefore removed in dismiss, and the keys used there must match these character for
        // character.
        LiveEventBus.get<Any>("audio_device_connected").observeForever(deviceConnectedObserver)
        ConnectStatusHolder.getInstance().addObserver(socketObserver)
        LiveEventBus.get<Any>("update_audio_device_list ").observeForever(refreshDeviceListObserver)
        LiveEventBus.get<Any>("forget_audio_device").observeForever(forgetDeviceObserver)
        LiveEventBus.get<Any>("disconnect_audio_device").observeForever(disconnectDeviceObserver)
    }

    /**
     * Switches the output to the built-in device. Nothing happens when the throttler rejects the
     * click, or when volume has no address, which means the built-in output is already in use. A
     * null result only shows a toast. An error result or a send error resets the row to NO_CONNECT
     * and puts the message into the toast. No success handler is set, so the final status comes
     * later from onSyncConnect or the list refresh.
     */
    private fun connectToSlim() {
        if (clickThrottle.invalid()) return
        if (TextUtils.isEmpty(volume?.address)) return

        PageTracker.track("click_device_button") {
            it["modal_name"] = "popover_sound_output"
            it["device_type"] = "buildin"
        }

        updateSlimConnectedState(ConnectStatus.CONNECTING)
        SocketSender.startSendData("connect_audio_device", AudioDevice().also {
            it.name = "slime"
            it.address = null
        })
            .nullResult {
                showToast(R.string.toast_audio_connect_error_common)
            }
            .errorResult { result ->
                updateSlimConnectedState(ConnectStatus.NO_CONNECT)
                showToast(R.string.toast_audio_connect_error, result.errorMsg)
            }
            .error { message, _ ->
                updateSlimConnectedState(ConnectStatus.NO_CONNECT)
                showToast(R.string.toast_audio_connect_error, message)
            }
            .connect()
    }

    /**
     * The event payload is expected to be an AudioDevice.
     */
    private val deviceConnectedObserver = Observer<Any> {
        onSyncConnect(it as AudioDevice)
    }

    /**
     * A device with an address updates its list item. A device that is connected also becomes the
     * current output: an empty address means the built-in output, so the slim row shows CONNECTED,
     * and any other address shows NO_CONNECT there. volume then takes the new name, with an empty
     * address stored as null, and both callbacks are notified.
     */
    private fun onSyncConnect(it: AudioDevice?) {
        if (it == null) return
        if (!it.address.isNullOrEmpty()) {
            updateItemAudioDevice(it)
        }
        if (it.connected()) {
            updateSlimConnectedState(if (it.address.isNullOrEmpty()) ConnectStatus.CONNECTED else ConnectStatus.NO_CONNECT)
            connectedAddress = it.address
            volume?.name = it.name
            volume?.address = it.address?.ifEmpty { null }
            parentCallback?.updateVolume(volume)
            refreshListener?.refreshVolume()
        }
    }

    private val refreshDeviceListObserver = Observer<Any> {
        scanVirgoAudioDevice()
    }

    /**
     * Sends an unbind request for the payload device, then rescans at once without waiting for the
     * reply.
     */
    private val forgetDeviceObserver = Observer<Any> {
        SocketSender.startSendData("unbind_audio_device", it as AudioDevice)
            .nullResult { showToast(R.string.toast_unbind_error_common) }
            .errorResult { result -> showToast(R.string.toast_unbind_error, result.errorMsg) }
            .connect()
        scanVirgoAudioDevice()
    }

    /**
     * For the disconnect event, sends connect_audio_device with no device, then rescans so the
     * statuses refresh.
     */
    private val disconnectDeviceObserver = Observer<Any> {
        SocketSender.startSendData("connect_audio_device", null)
            .nullResult { showToast(R.string.toast_unbind_error_common) }
            .errorResult { result -> showToast(R.string.toast_unbind_error, result.errorMsg) }
            .connect()
        scanVirgoAudioDevice()
    }

    /**
     * Both replacing the list and rebuilding the views happen on the UI thread, so views never see
     * a half-filled list.
     */
    private fun onSyncScan(list: List<AudioDevice>) {
        CoroutinesUtils.runOnUiThread {
            audioDevices.clear()
            audioDevices.addAll(list)
            refreshDeviceViewList()
        }
    }

    /**
     * First marks every known device disconnect, then swaps in the reported device for the entry
     * with the same name, so only that one keeps its reported status. For example, with [A
     * connected, B] and a report for B, A becomes disconnect and B is replaced. An empty list is
     * left alone, and an unknown name only resets the statuses.
     */
    private fun updateItemAudioDevice(it: AudioDevice?) {
        CoroutinesUtils.runOnUiThread {
            if (audioDevices.isEmpty() || it == null) return@runOnUiThread

            audioDevices.filterNotNull().forEach { it.status = "disconnect" }

            audioDevices.indexOfFirst { audioDevice -> audioDevice?.name == it.name }.takeIf { index -> index >= 0 }?.let { index ->
                audioDevices[index] = it
            }
            refreshDeviceViewList()
        }
    }

    /**
     * Rebuilds both containers from scratch on every call. A bonded device goes into the my-audio
     * list. An unbonded device, or one whose address is pending, goes into the new list, so a
     * bonded pending device appears in both. The slim row shows CONNECTED only when no listed
     * device is connected, and the my-audio section is hidden when nothing is bonded. An empty
     * list leaves the current views as they are.
     */
    private fun refreshDeviceViewList() {
        CoroutinesUtils.runOnUiThread {
            if (audioDevices.isEmpty()) return@runOnUiThread

            fun newBluetoothAudioItemView(device: AudioDevice): BluetoothAudioItemView {
                val bluetoothAudioItemView = BluetoothAudioItemView(mContext).also {
                    it.setDevice(device)
                }
                bluetoothAudioItemView.setOnClickListener(SafeClickListener {
                    PageTracker.track("click_device_button") {
                        it["modal_name"] = "popover_sound_output"
                        it["device_type"] = "user"
                    }
                    // Only a device other than the current output triggers a connect, with an
                    // empty connectedAddress treated as null. The spinners on the other items are
                    // stopped first, so only one item shows as connecting.
                    if ((connectedAddress?.ifEmpty { null }) != device.address) {
                        (binding.layoutMyAudioList.children + binding.layoutNewAudioList.children).forEach {
                            (it as? BluetoothAudioItemView)?.stopConnect()
                        }
                        // Recording the address keeps this item in the new list across later
                        // rebuilds.
                        pendingAddresses.add(device.address!!)
                        bluetoothAudioItemView.startConnect()
                        SocketSender.startSendData("connect_audio_device", device)
                            .nullResult {
                                stopConnectWithToast(bluetoothAudioItemView, R.string.toast_connect_error_common)
                            }
                            .errorResult { result -> stopConnectWithToast(bluetoothAudioItemView, R.string.toast_connect_error, result.errorMsg) }
                            .error { message, _ -> stopConnectWithToast(bluetoothAudioItemView, R.string.toast_connect_error, message) }
                            .connect()
                    }
                })
                return bluetoothAudioItemView
            }

            binding.layoutMyAudioList.removeAllViews()
            binding.layoutNewAudioList.removeAllViews()
            audioDevices.filterNotNull().forEach {
                if (!it.bonded || pendingAddresses.contains(it.address)) {
                    binding.layoutNewAudioList.addView(newBluetoothAudioItemView(it))
                }
                if (it.bonded) {
                    binding.layoutMyAudioList.addView(newBluetoothAudioItemView(it))
                }
            }
            updateSlimConnectedState(if (audioDevices.filterNotNull().any { it.connected() }) ConnectStatus.NO_CONNECT else ConnectStatus.CONNECTED)
            binding.layoutMyAudio.visibility = getVisibility(audioDevices.filterNotNull().any { it.bonded })
        }
    }

    /**
     * Clears the connecting state of the item, then shows the failure toast.
     */
    fun stopConnectWithToast(view: BluetoothAudioItemView, msgId: Int, msg: String? = null) {
        view.stopConnect()
        showToast(msgId, msg)
    }
    /**
     * When msg is given, it is passed as the format argument of the string resource. Without msg,
     * the plain resource text is shown.
     */
    fun showToast(msgId: Int, msg: String? = null) {
        with (AppContextHolder.getContext()) {
            ToastUtils.showToast(
                msg?.let { this.getString(msgId, it) }
                    ?: this.getString(msgId)
            )
        }
    }

    /**
     * Each status maps to five ints in the order given below, where 8 and 0 are View.GONE and
     * View.VISIBLE. CONNECTING shows only the progress bar. Text, color and drawable are applied
     * only while the status text is visible, so the zero entries for CONNECTING are never read.
     */
    private fun updateSlimConnectedState(status: ConnectStatus) {
        // progress visibility, status text visibility, status text, text color, start drawable
        hashMapOf(
            ConnectStatus.CONNECTED to arrayOf(8, 0, R.string.connected, R.color.color_777777, R.mipmap.online),
            ConnectStatus.NO_CONNECT to arrayOf(8, 0, R.string.not_connected, R.color.color_B3B3B3, 0),
            ConnectStatus.CONNECTING to arrayOf(0, 8, 0, 0, 0)
        ).get(status)!!.let {
            binding.pbSlimConnecting.visibility = it[0]
            binding.tvSlimStatus.apply {
                visibility = it[1]
                if (it[1] == View.VISIBLE) {
                    setText(it[2])
                    setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), it[3]))
                    setCompoundDrawablesWithIntrinsicBounds(it[4], 0, 0, 0)
                }
            }
        }
    }

    /**
     * The refresh button and the searching progress are shown one at a time, never together.
     */
    private fun turnOnSearchUI(open: Boolean) {
        binding.btnRefresh.visibility = getVisibility(!open)
        binding.pbSearching.visibility = getVisibility(open)
    }

    /**
     * Shows the searching state and restarts the timer, whose subscriber hides the progress again
     * after the 30-second delay even if no list arrives. An error result shows the peer's message
     * and closes the dialog, while a send error only shows a toast. No success handler is set,
     * because found devices arrive through onSyncScan.
     */
    private fun scanVirgoAudioDevice() {
        turnOnSearchUI(true)
        scanDisposable?.dispose()
        scanDisposable = Observable.just(1).delay(30L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                turnOnSearchUI(false)
            }
        SocketSender.startSendData("search_audio_device", null)
            .errorResult { result ->
                ToastUtils.showToast(result.errorMsg)
                dismiss()
            }
            .error { message, _ -> showToast(R.string.toast_search_bt_device_error, message) }
            .connect()
    }

    /**
     * Releases everything initViewObservable set up: the refresh listener, the search timer, the
     * sync callback, the socket observer and the four event-bus observers. This stops any of them
     * from updating this dialog after it has closed.
     */
    override fun dismiss() {
        super.dismiss()
        refreshListener = null
        scanDisposable?.dispose()
        AudioDeviceListSync.getInstance().setSyncPlayProgress(null)
        LiveEventBus.get<Any>("audio_device_connected").removeObserver(deviceConnectedObserver)
        ConnectStatusHolder.getInstance().deleteObserver(socketObserver)
        LiveEventBus.get<Any>("update_audio_device_list ").removeObserver(refreshDeviceListObserver)
        LiveEventBus.get<Any>("forget_audio_device").removeObserver(forgetDeviceObserver)
        LiveEventBus.get<Any>("disconnect_audio_device").removeObserver(disconnectDeviceObserver)
    }

    /**
     * Maps true to VISIBLE and false to GONE, so hidden views also take no layout space.
     */
    private fun getVisibility(it: Boolean) = if (it) View.VISIBLE else View.GONE
}
