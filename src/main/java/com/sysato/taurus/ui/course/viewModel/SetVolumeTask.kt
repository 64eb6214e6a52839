/*
 * Sends a relative volume change as a set_volume socket command, then updates the view model's
 * stored volume from the reply on the UI thread. The request carries the target level and an up or
 * down direction. The reply either reports the level it applied in its content or, when the
 * content is empty, the requested level is taken as applied. After a successful reply, a toast
 * appears when the level reaches either end of the 0 to 100 range. Failures only show a toast.
 */
package com.sysato.taurus.ui.course.viewModel

import androidx.lifecycle.viewModelScope
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.utils.StringUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.DataCallback
import unnamed.JsonParser

class SetVolumeTask(
    private val volume: Int,
    private val isUp: Boolean,
    private val viewModel: CourseViewModel
) : () -> Unit {

    /**
     * Each call builds and sends one request. The reply handler expects virgoVolume to have been
     * filled by an earlier volume query.
     */
    override fun invoke() {
        val request = Volume(volume)
        if (isUp) {
            request.setAdjustUp()
        } else {
            request.setAdjustDown()
        }
        SocketManager.startSendData("set_volume", JsonParser.getParser().toJson(request), object :
            DataCallback {
            override fun onSucc(res: BaseRes?) {
                CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
                    res?.let { response ->
                        if (response.isSucc()) {
                            if (!StringUtils.isEmpty(response.content)) {
                                try {
                                    val jsonObject = JSONObject(response.content)
                                    // The -1 default makes a missing or non-numeric volume count
                                    // as no value, so only non-negative levels overwrite the
                                    // stored one: {"volume":35} stores 35, while {} keeps the old
                                    // level.
                                    if (jsonObject.optInt("volume", -1) >= 0) {
                                        viewModel.virgoVolume!!.volume = jsonObject.getInt("volume")
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            } else {
                                // The reply carries no level, so the requested volume is assumed
                                // to be applied.
                                viewModel.virgoVolume!!.volume = volume
                            }
                            // A stored 100 gives the max toast, 0 gives the min toast, and 50
                            // gives none.
                            if (viewModel.virgoVolume!!.volume >= 100) {
                                ToastUtils.showToast(R.string.toast_volume_max)
                            } else if (viewModel.virgoVolume!!.volume <= 0) {
                                ToastUtils.showToast(R.string.toast_volume_min)
                            }
                        } else {
                            ToastUtils.showToast(R.string.set_volume_fail)
                        }
                    }
                }
            }

            override fun onError(errorMsg: String?, errorCode: String?) {
                CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) { ToastUtils.showToast(R.string.set_volume_fail) }
            }
        })
    }
}
