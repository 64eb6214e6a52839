/*
 * Posts the active network type on the "NetWorkChanged" LiveEventBus channel: 0 for mobile, 1 for
 * Wi-Fi and -1 when nothing is active or available. Other available types post nothing, so
 * listeners keep their last value.
 */
package com.sysato.taurus_common.datasource.data

import android.net.ConnectivityManager
import com.jeremyliao.liveeventbus.LiveEventBus

object NetworkChangeNotifier {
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
}
