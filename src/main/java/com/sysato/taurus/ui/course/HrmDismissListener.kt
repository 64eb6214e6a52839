/*
 * When the HrmControllerDialog is dismissed, this callback makes the activity's controller view
 * refresh its Hrm device status.
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus.ui.course.dialog.HrmControllerDialog

class HrmDismissListener(private val activity: CoursePlayActivity) : HrmControllerDialog.DismissCallback  {

    override fun onDismiss() {
        activity.binding.bottomTabView.refreshHrmDeviceStatus()
    }
}
