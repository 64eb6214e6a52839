/*
 * Tries to reattach the app to a fitness device over a socket whenever the network changes or the
 * device list arrives, and keeps the shared connect status in DeviceConnectHelper in step. The
 * receiver from wifiReceiveListener first posts the network type, then marks the link offline when
 * Wi-Fi drops and retries the remembered device when Wi-Fi returns. requestAutoConnectDevice
 * fetches the device list and retries when the device is idle or in use by this account. Both
 * paths go through autoConnectDevice, which bails out unless conditions fit, then reuses a live
 * client or sends a connect request whose callback sets CONNECTED or NO_CONNECT.
 */
package com.sysato.taurus_common.datasource.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.DevMode
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.socket.ConnectInfoFactory
import com.sysato.taurus_common.socket.ConnectStatus
import com.sysato.taurus_common.socket.ConnectStatusHolder
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.socket.connect.SocketConnectManager
import com.sysato.utils.LogUtils
import com.sysato.utils.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import unnamed.BleDeviceUtils
import unnamed.DataCallback
import unnamed.JsonParser
import unnamed.LoginAwareSubscriber
import unnamed.TcpClient
import unnamed.WifiUtils

object AutoConnectHelper {
    //创建BroadcastReceiver
    fun wifiReceiveListener(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                val connectionManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                LogUtils.i("HomeFragment mWifiReceiver action=$action")
                NetworkChangeNotifier.checkNetWork(connectionManager)
                //网络连接状态变化
                if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                    // Under forced control all automatic reconnect handling is skipped, including
                    // marking the link offline.
                    if (SocketManager.isForceControl()) {
                        return
                    }
                    // Without a Wi-Fi NetworkInfo there is nothing to decide, so the broadcast is
                    // ignored.
                    val mWifiNetworkInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                        ?: return
                    if (!mWifiNetworkInfo.isConnected) {
                        //断开连接
                        setConnectOffLine()
                    } else {
                        val isConnect = DeviceConnectHelper.getInstance().isConnected()
                        val device = DeviceConnectHelper.getInstance().getConnectedDevice()
                        LogUtils.i("HomeFragment mWifiReceiver isConnect = $isConnect")
                        // A retry needs a remembered device that the helper reports as not
                        // connected, so an already live link is not reconnected.
                        if (device != null && !isConnect) {
                            LogUtils.i("HomeFragment mWifiReceiver deviceName = " + device.deviceName)
                            LogUtils.i("HomeFragment mWifiReceiver deviceIp = " + device.deviceIp)
                            autoConnectDevice(device)
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts 0 for mobile, 1 for Wi-Fi and -1 for no usable network on "NetWorkChanged"; other
     * available types post nothing.
     */
    fun checkNetWork(connectionManager: ConnectivityManager) {
        val networkInfo = connectionManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            //有网络
            when (networkInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> LiveEventBus.get<Any>("NetWorkChanged").post(0) //移动网络
                ConnectivityManager.TYPE_WIFI -> LiveEventBus.get<Any>("NetWorkChanged").post(1) //WIFI
            }
        } else {
            //无网络
            LiveEventBus.get<Any>("NetWorkChanged").post(-1)
        }
    }

    fun requestAutoConnectDevice() {
        CommonRepository.getSubDeviceInfo(object : LoginAwareSubscriber<DeviceListInfo>() {
            override fun onSuccess(deviceListInfo: DeviceListInfo?) {
                super.onSuccess(deviceListInfo)
                if (deviceListInfo == null) {
                    return
                }
                // An idle device, or one in use under this same account, is retried; a device in
                // use by another account is left alone.
                if (deviceListInfo.isDeviceIdle()) {
                    autoConnectDevice(deviceListInfo)
                } else if (deviceListInfo.isDeviceUsing() && deviceListInfo.isMineAccount()) {
                    autoConnectDevice(deviceListInfo)
                }
            }
        })
    }

    /**
     * 自动连接健身设备
     */
    fun autoConnectDevice(deviceListInfo: DeviceListInfo) {
        if (SocketManager.isForceControl()) {
            return
        }
        // Only NO_CONNECT proceeds, so a trigger during connecting or connected states cannot
        // start a second attempt.
        if (ConnectStatusHolder.getInstance().status != ConnectStatus.NO_CONNECT) {
            //不是未连接状态 不需要处理
            return
        }
        // With Wi-Fi off nothing happens and the status stays NO_CONNECT.
        if (WifiUtils.isOpenWifi()) {
            val wifiInfo = WifiUtils.getNowWifiInfo()
            // The SSID match applies only when a real SSID is readable; an empty or "<unknown
            // ssid>" value skips it and the connect goes ahead.
            if (wifiInfo != null && !StringUtils.isEmpty(wifiInfo.ssid) && !"<unknown ssid>".equals(wifiInfo.ssid, ignoreCase = true)) {
                if (!StringUtils.isEmpty(deviceListInfo.deviceWifi)) {
                    // Android reports the SSID wrapped in double quotes, so "\"Home\"" becomes
                    // Home before comparing.
                    val nowssid = wifiInfo.ssid.replace("\"".toRegex(), "")
                    // An empty or unknown stored SSID does not block; a real mismatch such as Home
                    // against Gym logs and aborts.
                    if (!"<unknown ssid>".equals(deviceListInfo.deviceWifi, ignoreCase = true) &&
                        !deviceListInfo.deviceWifi.equals(nowssid, ignoreCase = true)
                    ) {
                        //当前wifi不是健身设备的wifi
                        PageTracker.log("autoConnectDevice fail nowssid=" + nowssid + ",wifi=" + deviceListInfo.deviceWifi)
                        return
                    }
                }
            }
            //尝试连接
            if (SocketConnectManager.getInstance().client.hasConnect()) {
                setDeviceConnected(deviceListInfo)
            } else {
                sendConnectCommand(deviceListInfo)
            }
        }
    }

    private fun sendConnectCommand(deviceListInfo: DeviceListInfo) {
        // The client type is chosen from lastConnectType before the request is sent, so the
        // request goes over that client.
        SocketConnectManager.getInstance().setClient(deviceListInfo.lastConnectType)
        // connectTime() is called with its default, which gives 3000 ms outside dev mode.
        SocketManager.startSendConnect(deviceListInfo.deviceId, deviceListInfo.deviceIp, deviceListInfo.ct, deviceListInfo.deviceSn, deviceListInfo.subscription, "request_connect", JsonParser.getParser().toJson(ConnectInfoFactory.getConnectInfo(false, "auto")), connectTime(), "auto", object : DataCallback {
            override fun onSucc(baseRes: BaseRes) {
                if (baseRes.isSucc) {
                    setDeviceConnected(deviceListInfo)
                    VirgoUpdateChecker.showUpdateVirgoNotify(baseRes.content)
                } else {
                    // Falling back to NO_CONNECT reopens the gate in autoConnectDevice for the
                    // next trigger.
                    setConnectFlag(ConnectStatus.NO_CONNECT)
                }
            }

            override fun onError(msg: String?, code: String?) {
                PageTracker.log("Home自动连接 onError ip:" + deviceListInfo.deviceIp + ",name=" + deviceListInfo.deviceName + ",code=" + code + ",msg=" + msg)
                setConnectFlag(ConnectStatus.NO_CONNECT)
            }
        })
    }

    /**
     * 设备已连接
     * @param deviceListInfo 设备info
     */
    private fun setDeviceConnected(deviceListInfo: DeviceListInfo) {
        //设置当前设备已经连接
        val wifiInfo = WifiUtils.getNowWifiInfo()
        // If no Wi-Fi info is readable, nothing is saved and the status is not set to CONNECTED.
        if (wifiInfo != null) {
            val nowssid = wifiInfo.ssid.replace("\"".toRegex(), "")
            // The stored SSID is replaced with the network in use, so later SSID checks compare
            // against it.
            deviceListInfo.deviceWifi = nowssid
            WifiUtils.saveLastConnectedWiFiSSID(deviceListInfo.deviceWifi)
            BleDeviceUtils.saveLastConnectedDeviceName(deviceListInfo.deviceName)
            setConnectFlag(ConnectStatus.CONNECTED)
            //刷新设备状态
            DeviceConnectHelper.getInstance().setConnectedDevice(deviceListInfo)
        }
    }

    /**
     * JvmOverloads lets Java callers call connectTime() without the flag.
     */
    @JvmOverloads
    fun connectTime(isUserInit: Boolean = false): Long {
        // Dev builds read the "connect_time" value from MMKV, defaulting to 5000; otherwise a
        // user-started connect gets 5000 ms and an automatic one 3000 ms.
        return if (DevMode.forDev()) {
            MMKV.defaultMMKV().decodeLong("connect_time", 5000)
        } else {
            if (isUserInit) 5000 else 3000
        }
    }


    private fun setConnectOffLine() {
        // The socket is dropped before the status is set, so a later autoConnectDevice sees no
        // open client and sends a fresh connect request.
        TcpClient.getInstance().setSocket(null)
        setConnectFlag(ConnectStatus.NO_CONNECT)
    }

    private fun setConnectFlag(status: ConnectStatus) {
        DeviceConnectHelper.getInstance().setConnectStatus(status)
    }
}
