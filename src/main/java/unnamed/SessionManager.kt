/*
 * Decides which server error codes should end the session, tears down everything tied to the
 * logged-in user, and checks whether a complete login is present. handleLogout runs its whole
 * teardown on the UI thread. It opens the login route and finishes the other screens, then clears
 * login state, the device connection, the socket, cached user data and two MMKV entries.
 * isUserLogin only reads LoginManager and the network session and changes nothing.
 */
package unnamed

import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.data.IterableHelper
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ThreadUtils
import com.sysato.taurus_common.datasource.data.DeepLinkRouter
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.SysatoLabManager
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.data.VirgoUpdateScheduler
import com.sysato.taurus_common.socket.SocketManager
import com.sysato.taurus_common.socket.connect.PreemptListenerManager
import com.sysato.networklib.enums.ErrorCode
import com.sysato.utils.StringUtils
import com.tencent.mmkv.MMKV
import com.alibaba.android.arouter.launcher.ARouter

class SessionManager {
    companion object {

        @JvmStatic
        fun needUserLogout(code: String?) = code == ErrorCode.EXPIRED_SESSION.code
                || code == ErrorCode.INVALID_SESSION.code
                || code == ErrorCode.KICKED_OUT_SESSION.code
                || code == ErrorCode.INVALID_AUTHORIZED_TOKEN.code
                || code == ErrorCode.INVALID_AUTHORIZED_ACCOUNT.code
                || code == ErrorCode.INVALID_AUTHORIZED_SESSION.code
                || code == ErrorCode.TERMINATED_SESSION.code

        fun handleLogout() {
            // Posting keeps navigation and Activity finishing on the main thread, whatever thread
            // the call comes from.
            ThreadUtils.postToUiThread {
                try {
                    IterableHelper.unregister()

                    // 跳转登录页面
                    ARouter.getInstance().build("/taurusLogin/LoginActivity").navigation()
                    // 清除除Login外的界面
                    AppManager.getAppManager().finishAllActivityIngoreCls(
                        ClassResolver
                            .getClassByRouterPath(
                                "/taurusLogin/LoginActivity"
                            )
                    )
                    DeepLinkRouter.setUri(null)
                    PreemptListenerManager.getInstance().clear()

                    LoginManager.getInstance().logout()

                    // SensorsData
                    com.sensorsdata.analytics.android.sdk.SharedAnalyticsApi.sharedInstance().logout()

                    // reset device
                    DeviceConnectHelper.getInstance().reset()

                    VirgoUpdateScheduler.getInstance().clear()
                    // disconnect current device
                    DeviceConnectHelper.getInstance().connectedDevice = null
                    DeviceConnectHelper.getInstance().setConnected(false)
                    SocketManager.disconnect()

                    // clear info
                    UserInfoManager.getInstance().clearPersonalInfo()
                    SysatoLabManager.getInstance().clearData()

                    ScheduleRouter.didLogout()
                    // These entries are blanked with empty strings rather than removed, so the
                    // keys stay present in MMKV.
                    MMKV.defaultMMKV().encode("virgo_connect_cache_key", "")
                    MMKV.defaultMMKV().encode("OnboardingInfo", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun isUserLogin(): Boolean {
            val session = com.sysato.networklib.SessionManager.getSession()
            val accountId = LoginManager.getInstance().accountId
            val userName = LoginManager.getInstance().userName
            val accountInfo = LoginManager.getInstance().accountInfo
            // True only when accountInfo and its userInfo exist and accountId, userName and the
            // session token are all non-empty; for example, a valid token with an empty userName
            // returns false.
            return !(accountInfo == null || accountInfo.userInfo == null || StringUtils.isEmpty(
                accountId
            ) || StringUtils.isEmpty(userName)
                    || StringUtils.isEmpty(
                session.sessionToken
            ))
        }
    }
}
