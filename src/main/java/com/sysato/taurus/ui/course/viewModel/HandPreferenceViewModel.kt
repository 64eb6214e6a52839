/*
 * Supports the dominant-hand setting: it opens a web page about the setting and reads the user's
 * current choice from cached personal info.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.os.Bundle
import com.sysato.taurus_common.datasource.data.UserInfoManager
import unnamed.EnvManager
import com.alibaba.android.arouter.launcher.ARouter

class HandPreferenceViewModel(application: Application) :
    CourseDetailViewModel2(application) {
    fun moreDetail() {
        ARouter.getInstance().build("/taurus/TWebActivity")
            .with(Bundle().apply {
                // The URL is the environment's trainSetting base with type=dominantHand appended.
                putSerializable(
                    "url",
                    EnvManager.instance.env.trainSetting + "?type=dominantHand"
                )
            })
            .navigation()
    }

    fun whichHand(): String {
        // A null anywhere along the chain, or no dominantHand entry, yields an empty string.
        UserInfoManager.getInstance().personalInfo?.userSportSetting?.get("dominantHand")?.let {
            return it.toString()
        }
        return ""
    }

}
