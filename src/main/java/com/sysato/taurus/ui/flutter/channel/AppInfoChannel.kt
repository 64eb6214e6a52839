/*
 * Answers Flutter queries under the FlutterAppBaseInfo bridge module, and each method returns a
 * map that the bridge sends back. fetchInitInfo gathers login status, user, session and client
 * maps from FlutterParamsBuilder, plus the server environment name. getNetworkType reports the
 * carrier name and connection type. getMotionEngineInfo reads two config keys and falls back to a
 * bundled string for the title only.
 */
package com.sysato.taurus.ui.flutter.channel

import android.text.TextUtils
import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.sysato.taurus.R
import com.sysato.taurus.ui.flutter.helper.FlutterParamsBuilder
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.log.NetworkConfig
import com.sysato.taurus_common.datasource.data.CommonConfigCache
import com.sysato.utils.AppContextHolder
import com.sysato.utils.NetworkUtil

@BridgeModule("FlutterAppBaseInfo")
class AppInfoChannel {

    @BridgeMethod("fetchInitInfo")
    fun fetchInit(): Map<Any, Any?> {
        val map = HashMap<Any, Any?>().apply {
            // Null when no account info is available.
            put("isLoginSlim", LoginManager.getInstance().getAccountInfo()?.loginSlim)
            // True only when both token and account id are non-empty, so a token without an
            // account id counts as logged out.
            put(
                "isLogin",
                !TextUtils.isEmpty(LoginManager.getInstance().getToken()) && !TextUtils.isEmpty(
                    LoginManager.getInstance().getAccountId()
                )
            )
            put("userInfo", FlutterParamsBuilder.generateUserMap())
            put("session", FlutterParamsBuilder.generateSessionMap())
            put("client", FlutterParamsBuilder.generateClientMap())
            // Sends the environment enum's name, not its ordinal.
            put("serverEnv", NetworkConfig.getEnv().name)
        }
        return map
    }

    @BridgeMethod("getNetworkType")
    fun getNetworkType(): Map<Any, Any?> {
        val context = AppContextHolder.getContext()
        return mapOf(
            "isp" to NetworkUtil.getNetworkOperatorName(context),
            "network" to NetworkUtil.getNetworkType(context).name
        )
    }

    @BridgeMethod("getMotionEngineInfo")
    fun getMotionEngineInfo(): Map<String, String?> {
        var title =
            CommonConfigCache.getInstance().getCommonConfigValue(KEY_MOTION_ENGINE_TITLE)
        // A missing or empty configured title uses the bundled string; the content has no fallback
        // and may be null.
        if (title.isNullOrEmpty()) {
            title = AppContextHolder.getContext()
                .getString(R.string.course_detail_motion_engine_title)
        }
        val content =
            CommonConfigCache.getInstance().getCommonConfigValue(KEY_MOTION_ENGINE_CONTENT)
        return mapOf(
            KEY_MOTION_ENGINE_TITLE to title,
            KEY_MOTION_ENGINE_CONTENT to content
        )
    }

    companion object {
        /**
         * These serve both as config lookup keys and as keys of the returned map.
         */
        private const val KEY_MOTION_ENGINE_TITLE = "motionEngine.title"
        private const val KEY_MOTION_ENGINE_CONTENT = "motionEngine.content"
    }

}
