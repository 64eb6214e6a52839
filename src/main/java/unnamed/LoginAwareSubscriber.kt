/*
 * The app's request observer: a ResponseObserver that, given a view model, shows its loading
 * dialog while the request runs when isShowDialog is true (default false) and dismisses it in
 * onEnd. The default onError ends the session through SessionManager when the code is one of the
 * session codes, and toasts the server message unless isShowToast returns false.
 */
package unnamed

import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils

open class LoginAwareSubscriber<T> @JvmOverloads constructor(private val viewModel: BaseViewModel? = null) :
    ResponseObserver<T>() {

    override fun onStart() {
        super.onStart()
        if (isShowDialog()) {
            viewModel?.showDialog()
        }
    }

    override fun onEnd() {
        if (isShowDialog()) {
            viewModel?.dismissDialog()
        }
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        if (SessionManager.needUserLogout(errorCode)) {
            SessionManager.handleLogout()
        }
        if (isShowToast()) {
            ToastUtils.showToast(errorMsg)
        }
    }

    open fun isShowDialog(): Boolean {
        return false
    }

    open fun isShowToast(): Boolean {
        return true
    }
}
