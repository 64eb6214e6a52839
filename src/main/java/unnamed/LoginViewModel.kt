/*
 * Drives email sign-in. checkEmail records the address and either sends a registration email for
 * an unknown address or publishes the status for the UI. signIn and resetPassword reuse that
 * stored address, so checkEmail must run first. A successful login saves account and session data,
 * tags crash reports with the account id, refreshes common config, registers push and fetches
 * onboarding info. That info picks either the main screen or the next onboarding step. Each
 * request gets a fresh inner observer that writes results into the SingleLiveEvent fields the UI
 * observes.
 */
package unnamed

import android.app.Application
import androidx.databinding.ObservableField
import com.alibaba.fastjson.JSON
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.base.data.IterableHelper
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.base.data.LoginResult
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.data.CommonConfigCache
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_login.datasource.entity.EmailCheck
import com.sysato.taurus_login.datasource.entity.EmailStatus
import com.sysato.taurus_login.ui.LoginActivity
import com.sysato.taurus_login.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tencent.mmkv.MMKV
import com.alibaba.android.arouter.launcher.ARouter

class LoginViewModel(application: Application) : BaseViewModel(application) {

    inner class EmailCheckObserver(private val email: String)
        : LoginAwareSubscriber<EmailCheck>(this@LoginViewModel) {
        override fun onSuccess(t: EmailCheck?) {
            super.onSuccess(t)
            // For NOT_FOUND, the code page is opened once the email is sent. Any other status,
            // including a null result, is posted as is (null included).
            if (t?.status == EmailStatus.NOT_FOUND) {
                sendEmail(email, true)
            } else {
                emailStatusEvent.value = t?.status
            }
        }
    }

    inner class SendEmailObserver(private val gotoCodePage:Boolean)
        : LoginAwareSubscriber<Void>(this@LoginViewModel) {
        override fun onSuccess(t: Void?) {
            super.onSuccess(t)
            // With the default false, a successful send emits no event.
            if (gotoCodePage) {
                sendEmailSuccessEvent.value = true
            }
        }
    }

    inner class LoginResultObserver
        : LoginAwareSubscriber<LoginResult>(this@LoginViewModel) {
        override fun onSuccess(t: LoginResult?) {
            super.onSuccess(t)
            // A null result is ignored silently, so onboarding is never fetched.
            t?.apply {
                loginOperate(this)
            }
        }
    }

    inner class ResetPasswordObserver
        : LoginAwareSubscriber<Void>(this@LoginViewModel) {
        override fun onSuccess(t: Void?) {
            super.onSuccess(t)
            resetStatusEvent.value = true
        }
    }

    inner class OnboardingInfoObserver
        : LoginAwareSubscriber<OnboardingInfo>(this@LoginViewModel) {
        override fun onSuccess(t: OnboardingInfo?) {
            // Unlike the other observers, super.onSuccess is not called here. The info is saved as
            // JSON under "OnboardingInfo" before any navigation.
            t?.apply {
                MMKV.defaultMMKV().encode("OnboardingInfo", JSON.toJSONString(this))
                if (complete()) {
                    ARouter.getInstance().build("/taurusMain/MainActivity").navigation()
                } else {
                    OnboardingManager.continueOnboardStep(
                        AppManager.getAppManager().currentActivity(),
                        t
                    )
                }
                // Runs after either navigation branch has started, but not when the result is
                // null.
                finish()
                AppManager.getAppManager().finishActivity(LoginActivity::class.java)
            } ?: run {
                ToastUtils.showToast(getApplication<Application>().getString(R.string.login_fail_error))
            }
        }

        override fun onError(code: String?, message: String?) {
            super.onError(code, message)
        }
    }

    var currentPwd: String? = null
    /**
     * lateinit means calling signIn or resetPassword before checkEmail throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentEmail: String

    val emailStatusEvent: SingleLiveEvent<EmailStatus> = SingleLiveEvent()
    val sendEmailSuccessEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val resetStatusEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val emailField: ObservableField<Boolean> = ObservableField()


    fun checkEmail(email: String) {
        currentEmail = email
        AccountRepository.checkEmail(email, EmailCheckObserver(email))
        PageTracker.track("click_next_button")
    }

    fun sendEmail(email: String, gotoCodePage: Boolean = false) {
        AccountRepository.sendEmail(email, SendEmailObserver(gotoCodePage))
    }

    fun signIn(password: String) {
        AccountRepository.emailLogin(currentEmail, password, LoginResultObserver())
        PageTracker.track("click_sign_in_button")
    }

    fun resetPassword() {
        AccountRepository.resetPassword(currentEmail, ResetPasswordObserver())
    }

    fun getOnboardingInfo() {
        AccountRepository.getOnboardingInfo(OnboardingInfoObserver())
    }

    fun loginOperate(loginResult: LoginResult) {
        // Account and session are saved before the later calls, so getOnboardingInfo runs after
        // the login data is stored.
        LoginManager.getInstance().saveAccountInfo(loginResult)
        LoginManager.getInstance().saveSession(loginResult)
        // Tags crash reports with the account id from the login result.
        FirebaseCrashlytics.getInstance().setUserId(loginResult.authentication.accountId)
        com.sensorsdata.analytics.android.sdk.SharedAnalyticsApi.sharedInstance().login(loginResult.authentication.accountId)

        CommonConfigCache.getInstance().getTaurusCommonConfig(false, false, null)
        registerPush()
        getOnboardingInfo()
    }

    fun registerPush() {
        IterableHelper.register()
    }
}
