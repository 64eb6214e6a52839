/*
 * Pushes app-side login, user, session, client and server environment data to the Flutter side,
 * and asks its router to close the game result page, both through ScheduleRouter.
 */
package unnamed

import android.text.TextUtils
import com.sysato.taurus.ui.flutter.helper.FlutterParamsBuilder
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.log.NetworkConfig

object FlutterBridge {

    //APP->Flutter 同步通用信息
    fun update() {
        val map = HashMap<String, Any?>().apply {
            put("isLoginSlim", LoginManager.getInstance().accountInfo?.loginSlim)
            // isLogin is true only when both token and account id are non-empty; isLoginSlim stays
            // null without account info.
            put("isLogin", !TextUtils.isEmpty(LoginManager.getInstance().token) && !TextUtils.isEmpty(LoginManager.getInstance().accountId))
            put("userInfo", FlutterParamsBuilder.generateUserMap())
            put("session", FlutterParamsBuilder.generateSessionMap())
            put("client", FlutterParamsBuilder.generateClientMap())
            put("serverEnv", NetworkConfig.getEnv().name)
        }
        ScheduleRouter.update(map)
    }

    //APP->Flutter 关闭游戏结果页
    fun closeGameResultPage(){
        ScheduleRouter.call("FlutterRouter",
            "closePage", "gameResult")
    }


}
