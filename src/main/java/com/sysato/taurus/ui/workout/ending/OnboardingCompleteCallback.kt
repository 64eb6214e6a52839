/*
 * Completion callback for marking plan onboarding done, with its toast turned off.
 */
package com.sysato.taurus.ui.workout.ending

import unnamed.LoginAwareSubscriber

/**
 * 设置引导完成的回调，不弹出提示
 */
class OnboardingCompleteCallback : LoginAwareSubscriber<Void>() {
    override fun isShowToast(): Boolean {
        return false
    }
}
