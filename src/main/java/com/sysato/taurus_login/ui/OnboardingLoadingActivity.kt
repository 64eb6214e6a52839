/*
 * Loads the signed-in user's profile and then their onboarding progress, and routes onward: to the
 * main screen when onboarding is complete, otherwise into the next onboarding step, finishing
 * itself either way. The two requests run strictly in sequence, because the onboarding request is
 * only issued from the profile success callback. Any failure, including a null onboarding result,
 * swaps the loading layout for the error layout. The retry button reverses that swap and restarts
 * from the profile request.
 */
package com.sysato.taurus_login.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.LaunchTimeUtil
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_login.BR
import com.sysato.taurus_login.R
import com.tencent.mmkv.MMKV
import unnamed.AccountRepository
import unnamed.LoginAwareSubscriber
import unnamed.OnboardingLoadingBinding
import unnamed.OnboardingManager
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/taurusLogin/OnboardingLoadingActivity")
class OnboardingLoadingActivity : BaseActivity<OnboardingLoadingBinding, BaseViewModel>() {

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null)
    }

    override fun initData() {
        requestUserInfo()
    }

    /**
     * First stage of the load chain; on success the profile is cached in UserInfoManager before
     * the onboarding stage starts, so it is stored before any onward navigation.
     */
    private fun requestUserInfo() {
        CommonRepository.getMyUserPageInfo(object : LoginAwareSubscriber<PersonalInfo?>() {
            override fun onSuccess(personalInfo: PersonalInfo?) {
                super.onSuccess(personalInfo)
                UserInfoManager.getInstance().setPersonalInfo(personalInfo)
                requestOnboardStep()
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                binding.layoutLoading.visibility = View.GONE
                binding.layoutLoadError.visibility = View.VISIBLE
            }
        })
    }

    private fun requestOnboardStep() {
        AccountRepository.getOnboardingInfo(object : LoginAwareSubscriber<OnboardingInfo>() {
            override fun onSuccess(onboardingInfo: OnboardingInfo?) {
                // A missing result is handled the same way as a request failure, leaving the user
                // on the error layout with retry available.
                if (onboardingInfo == null) {
                    binding.layoutLoading.visibility = View.GONE
                    binding.layoutLoadError.visibility = View.VISIBLE
                    return
                }
                // The whole onboarding result is persisted as JSON under the "OnboardingInfo" key
                // before navigating, so it outlives this activity, which finishes right after in
                // both branches.
                MMKV.defaultMMKV().encode(
                    "OnboardingInfo",
                    JSON.toJSONString(onboardingInfo)
                )
                if (onboardingInfo.complete()) {
                    ARouter.getInstance().build("/taurusMain/MainActivity").navigation()
                    finish()
                } else {
                    OnboardingManager.continueOnboardStep(
                        this@OnboardingLoadingActivity,
                        onboardingInfo
                    )
                    finish()
                }
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                binding.layoutLoading.visibility = View.GONE
                binding.layoutLoadError.visibility = View.VISIBLE
            }
        })
    }

    override fun initViewObservable() {
        // Restoring the loading layout before re-requesting keeps the two layouts mutually
        // exclusive, the reverse of the state the error callbacks leave behind.
        binding.btnRetry.setOnClickListener(SafeClickListener {
            binding.layoutLoading.visibility = View.VISIBLE
            binding.layoutLoadError.visibility = View.GONE
            requestUserInfo()
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_onboarding_loading
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Launch timing is recorded and reported on every focus gain, keyed by pageName() or, when
     * that is null, by the class name.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            LaunchTimeUtil.recordRealFirstActivityStart()
            LaunchTimeUtil.report(pageName() ?: javaClass.name)
        }
    }
}
