/*
 * Handles the reply to a volume query on the UI thread. A successful reply's content is parsed
 * into a Volume and stored on the view model. A toast reports failure when that parse yields null
 * or the request errors. A null or unsuccessful reply is ignored and leaves the stored volume
 * unchanged.
 */
package com.sysato.taurus.ui.course.viewModel

import androidx.lifecycle.viewModelScope
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.socket.bean.Volume
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import unnamed.DataCallback
import unnamed.JsonParser

class CourseVolumeQueryCallback(private val viewModel: CourseViewModel) : DataCallback {
    override fun onSucc(res: BaseRes?) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) {
            res?.let { response ->
                if (response.isSucc()) {
                    // The assignment comes before the null check, so a parse that yields null
                    // replaces any earlier volume with null.
                    viewModel.virgoVolume = JsonParser.getParser().fromJson(response.content, Volume::class.java)
                    if (viewModel.virgoVolume == null) {
                        ToastUtils.showToast(R.string.get_volume_fail)
                    }
                }
            }
        }
    }

    override fun onError(errorMsg: String?, errorCode: String?) {
        CoroutinesUtils.runOnUiThread(viewModel.viewModelScope) { ToastUtils.showToast(R.string.get_volume_fail) }

    }
}
