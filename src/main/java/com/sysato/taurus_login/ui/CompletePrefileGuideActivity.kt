/*
 * Start of the "complete your profile" onboarding step (opened when the step has not begun). It
 * loads the user's profile and greets the user by name above the steps to come; a failed load
 * swaps in the error layout, whose retry button loads again. The next button opens the web
 * profile form (close and back hidden) and finishes this screen.
 */
package com.sysato.taurus_login.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_login.BR
import com.sysato.taurus_login.R
import unnamed.ActivityCompleteProfileGuideBinding
import unnamed.EnvManager
import unnamed.LoginAwareSubscriber

@Route(path = "/taurusLogin/CompletePrefileGuideActivity")
class CompletePrefileGuideActivity : BaseActivity<ActivityCompleteProfileGuideBinding, BaseViewModel>() {

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_complete_prefile_guide

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        loadProfile()
    }

    override fun initViewObservable() {
        binding.retryButton.setOnClickListener(SafeClickListener { loadProfile() })
        binding.nextButton.setOnClickListener(SafeClickListener {
            val bundle = Bundle()
            bundle.putSerializable("url", EnvManager.instance.env.fillUserProfile())
            bundle.putBoolean("showClose", false)
            bundle.putBoolean("showBack", false)
            ARouter.getInstance().build("/taurus/TWebActivity").with(bundle).navigation()
            finish()
        })
    }

    /**
     * The binding's view fields carry shuffled names: errorLayout is layout_welcome,
     * welcomeLayout is layout_step_info, stepInfoLayout is layout_error and errorTipsText is
     * tv_welcome.
     */
    private fun loadProfile() {
        showError(false)
        CommonRepository.getMyUserPageInfo(object : LoginAwareSubscriber<PersonalInfo?>() {
            override fun onSuccess(personalInfo: PersonalInfo?) {
                super.onSuccess(personalInfo)
                UserInfoManager.getInstance().setPersonalInfo(personalInfo)
                binding.errorTipsText.text = personalInfo?.username
            }

            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                showError(true)
            }
        })
    }

    private fun showError(error: Boolean) {
        binding.stepInfoLayout.visibility = if (error) View.VISIBLE else View.GONE
        binding.errorLayout.visibility = if (error) View.GONE else View.VISIBLE
        binding.welcomeLayout.visibility = if (error) View.GONE else View.VISIBLE
        binding.nextButton.visibility = if (error) View.GONE else View.VISIBLE
    }
}
