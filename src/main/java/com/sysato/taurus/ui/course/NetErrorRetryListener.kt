/*
 * Handles the confirm click on a network-error dialog: it logs, dismisses the dialog, then either
 * shows the reconnect overlay and starts a reconnect through the view model, or opens Wi-Fi
 * settings.
 */
package com.sysato.taurus.ui.course

import android.view.View
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import unnamed.WifiUtils

class NetErrorRetryListener(private val reconnect: Boolean, private val activity: CoursePlayActivity) : DialogMenu.DialogClickListener {

    override fun onClick(dialog: CommonDialog) {
        PageTracker.log("initNetErrorDialog waiting")
        dialog.dismiss()
        // The flag is fixed at construction, so one instance always takes the same branch.
        if (reconnect) {
            activity.binding.connectErrorView.visibility = View.VISIBLE
            activity.binding.reconnectText.visibility = View.VISIBLE
            activity.viewModel.startReConnectVirgo()
        } else {
            WifiUtils.openWifi(activity, 1006)
        }
    }
}
