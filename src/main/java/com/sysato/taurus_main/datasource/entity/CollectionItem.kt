/*
 * Holds one collection card's server data plus the card's position and module for tracking.
 * Helpers derive the first course, a "count · period" caption and a parsed theme colour, and track
 * sends the analytics event.
 */
package com.sysato.taurus_main.datasource.entity

import android.graphics.Color
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import java.io.Serializable

data class CollectionItem(
    val id: Long = 0,
    val name: String? = null,
    val description: String? =null,
    val coverImage: String? =null,
    val themeColor: String? =null,
    val previewImage: String? =null,
    val quantity: Int? =null,
    val newContent: Boolean =false,
    val updateStatus: String? =null,
    val updatePeriod: String? =null,
    val contents: List<HomeIndex>? = null
) : Serializable {
    /**
     * These are declared outside the constructor, so equals, hashCode, toString and copy of the
     * data class ignore them.
     */
    var moduleName: String? = null
    var seqNum: Int = 0

    val course : HomeIndex?
        get() {
            // Returns the first content, or null when contents is null or empty.
            contents?.takeIf {
                it.isNotEmpty()
            }?.firstOrNull()?.also {
                return it
            }
            return null
        }

    fun countClassAndUpdatePeriod(): String {
        // Quantity 3 with period "Weekly" gives "3 Classes · Weekly"; quantity 1 gives "1 Class";
        // null quantity gives "0 Class"; an empty or "Not Shown" period adds nothing.
        return ((if ((quantity ?: 0) > 1) "$quantity Classes" else "${quantity ?: 0} Class") +
                (updatePeriod?.takeIf {
                    it.isNotEmpty() && "Not Shown" != it
                }?.let {
                    return@let " · $it"
                } ?: ""))
    }

    /**
     * "FF0000" becomes "#FF0000", and a null colour becomes "#FFFFFF"; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    fun themeColorInt(): Int =
        Color.parseColor(themeColor?.let { color ->
            if (!color.startsWith("#")) {
                "#$color"
            } else {
                color
            }
        } ?: "#FFFFFF")




    fun track(eventType: String) {
        PageTracker.track(eventType) {
            it.put(
                "module_name",
                moduleName
            )
            it.put(
                "modal_name",
                "collection_card"
            )
            it.put(
                "connect_state",
                DeviceConnectHelper.getInstance().isConnectedStr
            )
            // seqNum is zero-based, so the first card reports "1".
            it.put(
                "seq_num",
                (seqNum + 1).toString()
            )
            it.put(
                "collection_id",
                id.toString()
            )
            it.put(
                "collection_name",
                name
            )
        }
    }
}
