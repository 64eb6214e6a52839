/*
 * Collects the signed-in user's profile, training statistics, lab switches, membership and device
 * data, plus client and session details, into maps with string keys and nullable values. Each
 * generate method works independently and reads the singleton managers at call time, so a map
 * shows the state at the moment it is built. generateUserMap returns null when no one is logged
 * in. Its sections fill only from sub-objects that exist, so any section can come back as an empty
 * map.
 */
package com.sysato.taurus.ui.flutter.helper

import android.os.Build
import com.sysato.networklib.ContextManager
import com.sysato.networklib.SessionManager
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_common.datasource.data.SysatoLabManager
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.utils.ChannelUtils
import com.sysato.utils.AppVersionUtil
import com.sysato.utils.DeviceFingerprint
import com.sysato.utils.MetaDataUtil

object FlutterParamsBuilder {

    /**
     * Returns null only when there is no account info. Otherwise all four section keys are always
     * present.
     */
    fun generateUserMap(): Map<Any, Any?>? {
        val accountInfo = LoginManager.getInstance().accountInfo ?: return null
        val personalInfo = UserInfoManager.getInstance().personalInfo
        val labManager = SysatoLabManager.getInstance()

        val account = HashMap<Any, Any?>().apply {
            put("usernameModified", accountInfo.usernameModified)
            put("avatarModified", accountInfo.avatarModified)
            // Without userInfo these keys are left out instead of being set to null. roles is
            // turned into a List with toList.
            accountInfo.userInfo?.let {
                put("roles", it.roles?.toList())
                put("wechatId", it.wechatUnionId)
                put("phoneNumber", it.phoneNumber)
                put("registerTime", it.registerTime)
            }
            personalInfo?.let {
                put("userId", it.accountId)
                put("username", it.username)
                put("avatar", it.avatarUrl)
                put("gender", it.personalDetailsInfo.gender)
                put("birthday", it.personalDetailsInfo.birthday)
                put("height", it.personalDetailsInfo.height)
                put("weight", it.personalDetailsInfo.weight)
                put("provinceId", it.personalDetailsInfo.provinceId)
                put("cityId", it.personalDetailsInfo.cityId)
                put("description", it.description)
                val location = getLocation(it.personalDetailsInfo.provinceId, it.personalDetailsInfo.cityId)
                put("abodeText", location)
                put("requiredInfoIsReady", it.personalDetailsInfo.profileIntact)
            }
        }

        // Left empty when there is no personal info or no details object.
        val trainInfo = HashMap<Any, Any?>().apply {
            personalInfo?.personalDetailsInfo?.let {
                put("newRecord", it.newRecord)
                put("totalTrainingDuration", it.totalTrainingDuration)
                put("totalTrainingCount", it.totalTrainingCount)
                put("totalBurnedCalories", it.totalBurnedCalories)
                put("totalEffectiveTrainingDays", it.totalEffectiveTrainingDays)
                put("bestContinuedEffectiveTrainingDays", it.bestContinuedEffectiveTrainingDays)
                put("highestBurnedCalories", it.highestBurnedCalories)
                put("thisWeekTrainingDays", it.thisWeekTrainingDays)
                // These two values come from the userSportSetting map, not from the details
                // object. A key that is missing there is stored as null.
                put("weeklyTrainingDays", personalInfo.userSportSetting["weeklyWorkoutDays"])
                put("dailyTrainingTime", personalInfo.userSportSetting["dailyWorkoutTime"])
            }
        }

        // If there is no SysatoLabManager instance, slimControl stays empty. mainsControl takes
        // its value from sysatoLabEnable.
        val slimControl = HashMap<Any, Any?>().apply {
            labManager?.let {
                put("aiModel", it.aiModel)
                put("aiControl", it.enableAiControl)
                put("voiceControl", it.enableVoiceControl)
                put("mainsControl", it.sysatoLabEnable)
                put("pushPoseData", it.enablePushPoseData)
            }
        }

        // Membership fields and the device serial share one map. Each block is skipped when its
        // object is null.
        val member = HashMap<Any, Any?>().apply {
            personalInfo?.memberSubscriptionInfoVO?.let {
                put("expired", it.expired)
                put("expireTime", it.expireTime)
                put("accountId", it.accountId)
                put("leader", it.leader)
                put("leaderAccountId", it.leaderAccountId)
                put("subscription", it.subscription)
                put("subscriptionName", it.subscriptionName)
                put("inviteLimit", it.inviteLimit)
                put("removeLimit", it.removeLimit)
            }
            personalInfo?.deviceVO?.let {
                put("deviceSn", it.deviceSn)
            }
        }

        // The top-level keys are set even when their sections are empty, so a reader can always
        // look them up.
        return HashMap<Any, Any?>().apply {
            put("account", account)
            put("trainInfo", trainInfo)
            put("slimControl", slimControl)
            put("member", member)
        }
    }

    /**
     * Reads app and device details through the context held by ContextManager. Unlike
     * generateUserMap, this never returns null.
     */
    fun generateClientMap(): Map<Any, Any?> {
        val context = ContextManager.context
        return HashMap<Any, Any?>().apply {
            put("appChannel", ChannelUtils.getChannel())
            put("appKey", MetaDataUtil.getMetaData(context, "APP_KEY"))
            put("packageName", context.packageName)
            put("versionName", AppVersionUtil.getCurrentVersion(context))
            put("versionValue", AppVersionUtil.getCurrentVersionCode(context))
            put("deviceId", DeviceFingerprint.getFingerprint(context))
            // Brand and model are joined with a single space.
            put("deviceModel", "${Build.BRAND} ${Build.MODEL}")
            put("osVersion", Build.VERSION.RELEASE)
        }
    }

    /**
     * Reads the current session on every call. mapOf gives a read-only map, unlike the HashMaps
     * above.
     */
    fun generateSessionMap(): Map<Any, Any?> {
        val session = SessionManager.getSession()
        return mapOf<Any, Any?>(
            "accountId" to session.accountId,
            "sessionId" to session.sessionId,
            "sessionToken" to session.sessionToken
        )
    }

    private fun getLocation(provinceId: Long, cityId: Long): String {
        return ""
    }

}
