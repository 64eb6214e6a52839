/*
 * Answers Flutter's FlutterUser module on login state, membership purchase and favourites, and
 * handles logouts reported by Flutter. isLogin is true only when both the session token and the
 * account id are non-empty. didLogout first calls IterableHelper.unregister. Then, unless the
 * current activity is the login screen, it shows a single-button tip dialog whose login button
 * hands control to LogoutHandler.
 */
package com.sysato.taurus.ui.flutter.channel

import android.app.Activity
import android.text.TextUtils
import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.sysato.flutter.plugin.bridge.ResponseCallback
import com.sysato.networklib.SessionManager
import com.sysato.taurus.R
import com.sysato.taurus.data.MembershipHelper
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.data.IterableHelper
import com.sysato.taurus_base.base.data.LoginManager
import unnamed.isNotNull
import com.sysato.taurus_common.dialog.CommonDialog
import com.sysato.taurus_common.dialog.DialogMenu
import com.sysato.taurus_common.dialog.DialogType
import unnamed.ClassResolver
import unnamed.SessionManager as LogoutHandler

@BridgeModule("FlutterUser")
class FlutterUserChannel {
    @BridgeMethod("isLogin")
    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(SessionManager.getSession().sessionToken) && !TextUtils.isEmpty(LoginManager.getInstance().accountId)
    }

    @BridgeMethod("isSlimLogin")
    fun isSlimLogin(): Boolean {
        return LoginManager.getInstance().accountInfo.loginSlim
    }

    @BridgeMethod("didLogout", mainThread = true)
    fun didLogout(par: Map<String, String>) {

        // 先取消Iterable登录效果
        IterableHelper.unregister()
        // par is expected to carry an errorMsg entry, and its text becomes the dialog content.
        val errMsg = par["errorMsg"]!!
        // 当前页面不是登录页时弹出登录提示
        val activity = AppManager.getAppManager().currentActivity()
        if (activity.isNotNull()) {
            // The login activity's class is looked up by its router path, and the comparison is
            // between classes; while the login page is current, no dialog is shown.
            if (activity.javaClass != ClassResolver.getClassByRouterPath("/taurusLogin/LoginActivity")) {
                showLoginTipsDialog(activity, errMsg)
            }
        }
    }

    @BridgeMethod("buyVip", mainThread = true)
    fun buyVip() {
        MembershipHelper.becomeMember()
    }

    @BridgeMethod("isFirstAddToFavorites")
    fun isFirstAddToFavorites(call: ResponseCallback<Boolean>) {
        call.onResponse(LoginManager.getInstance().isFirstAddFav)
    }

    @BridgeMethod("addToFavorites")
    fun addToFavorites() {
        LoginManager.getInstance().addFav()
    }

    private fun showLoginTipsDialog(activity: Activity, errMsg : String) {
        CommonDialog.Builder(activity)
            .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
            .setTitle(R.string.common_tips)
            .setContent(errMsg)
            .setPositiveButton(R.string.login, LoginTipsClickListener())
            .show()
    }

    /**
     * A stateless listener for the dialog's only button, which delegates all logout handling to
     * LogoutHandler.
     */
    class LoginTipsClickListener : DialogMenu.DialogClickListener {
        override fun onClick(dialog: CommonDialog) {
            LogoutHandler.handleLogout()
        }
    }
}
