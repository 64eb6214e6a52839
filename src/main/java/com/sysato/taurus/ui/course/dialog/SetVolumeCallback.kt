/*
 * Reply handler for volume set requests. It shows a toast on any failure, and when updateVolume is
 * set it copies the level the device reports into the sent Volume and stores that object back on
 * the dialog.
 */
package com.sysato.taurus.ui.course.dialog

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus_base.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.DataCallback

internal class SetVolumeCallback(
    private val updateVolume: Boolean,
    private val volume: Volume,
    private val dialog: CourseGameSettingDialog
) : DataCallback {
    override fun onSucc(data: BaseRes?) {
        if (data == null) {
            ToastUtils.showToast(R.string.set_volume_fail)
            return
        }
        if (!data.isSucc()) {
            ToastUtils.showToast(R.string.set_volume_fail)
            return
        }
        if (updateVolume) {
            try {
                val obj = JSONObject(data.content)
                // optInt with -1 skips a missing or negative volume before getInt reads it;
                // content that is not JSON throws JSONException, which is only logged, so the
                // dialog keeps the volume as sent.
                if (obj.optInt("volume", -1) >= 0) {
                    volume.volume = obj.getInt("volume")
                    dialog.volume = volume
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onError(cmd: String?, data: String?) {
        ToastUtils.showToast(R.string.set_volume_fail)
    }
}
