/*
 * Plays a loading animation, then marks onboarding complete and moves on to the main screen.
 * initData attaches a listener to the Lottie view inside the loading layout and then starts
 * playback. When the animation repeats, the listener sends the completion request, routes to the
 * main activity and finishes this screen without waiting for the reply. On success, the nested
 * callback stores a completed OnboardingInfo locally.
 */
package com.sysato.taurus_login.ui

import android.animation.Animator
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_login.BR
import com.sysato.taurus_login.R
import com.tencent.mmkv.MMKV
import unnamed.AccountRepository
import unnamed.ActivityAllSetBinding
import unnamed.LoginAwareSubscriber
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/taurusLogin/AllSetActivity")
class AllSetActivity : BaseActivity<ActivityAllSetBinding, BaseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_all_set
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()

        binding.loadingAnimation.findViewById<SafeLottieAnimationView>(R.id.ani_matching)?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {}

            override fun onAnimationCancel(p0: Animator) {}

            // Only the repeat event drives navigation, so the handoff happens when the first pass
            // ends and the animation starts again. Start, end and cancel do nothing.
            override fun onAnimationRepeat(p0: Animator) {
                setOnboardingComplete()
                ARouter.getInstance().build("/taurusMain/MainActivity")
                    .withBoolean("keyTag", true)
                    .navigation()
                finish()
            }
        })

        binding.loadingAnimation.playAnimation()

    }

    fun setOnboardingComplete() {
        AccountRepository.setOnboardingComplete(OnboardingCompleteCallback(viewModel))
    }

    /**
     * This is a nested class, not an inner one, so it keeps no reference to the already-finished
     * activity. On success it writes an OnboardingInfo with completed set to true, as JSON, under
     * the "OnboardingInfo" key in the default MMKV store. Dialogs and toasts are turned off for
     * this request.
     */
    class OnboardingCompleteCallback(viewModel: BaseViewModel) :
        LoginAwareSubscriber<Void>(viewModel) {
        override fun onSuccess(data: Void?) {
            super.onSuccess(data)
            val onboardingInfo = OnboardingInfo()
            onboardingInfo.completed = true
            MMKV.defaultMMKV().encode("OnboardingInfo", JSON.toJSONString(onboardingInfo))
        }

        override fun isShowDialog(): Boolean {
            return false
        }

        override fun isShowToast(): Boolean {
            return false
        }
    }
}
