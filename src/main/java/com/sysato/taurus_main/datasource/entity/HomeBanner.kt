/*
 * Serializable banner record holding titles, image and jump URLs, a display time window and sort
 * and version fields, plus a helper that reports a banner event through PageTracker.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import java.io.Serializable

data class HomeBanner(
        val it: Long = 0,
        val tag: String? = null,
        val mainTitle: String? = null,
        val subTitle: String? = null,
        val code: String? = null,
        val imageUrl: String? = null,
        val jumpUrl: String? = null,
        val displayStartTime: String? = null,
        val displayEndTime: String? = null,
        val sort: Long = 0,
        val supportVersion: Long = 0,
        val extraData: String? = null
):Serializable {

    fun trackBanner(eventType: String,position: Int) {
        PageTracker.track(eventType) {
            it["modal_name"] = "new_banner"
            it["url_scheme"] = jumpUrl
            // position is zero-based, so the first banner (position 0) is reported as seq_num "1".
            it["seq_num"] = (position + 1).toString()
            it["connect_state"] = DeviceConnectHelper.getInstance().isConnectedStr()
        }
    }
}
