/*
 * Groups the app's account, device, subscription, settings, dialog, favorite, push and upload
 * requests behind one singleton object. Nearly every method builds a URL from a host key such as
 * ALDEBARAN or BFS and a path with NetworkConfig.getUrl, puts its parameters in a map given to
 * JsonRequestBody.create, calls the matching apiService method and passes the result, with the
 * caller's LoginAwareSubscriber, to toSubscribe. A few methods return the request instead, so
 * callers can chain or reuse it, and their subscribing counterparts delegate to them. The only
 * shared state is apiService; getUserSportSettings also writes its result into UserInfoManager
 * through SportSettingCallback.
 */
package com.sysato.taurus_common.datasource

import com.sysato.networklib.entity.HttpResponse
import com.sysato.networklib.entity.JsonRequestBody
import com.sysato.taurus_base.base.data.HookBean
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.log.NetworkConfig
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_common.datasource.entity.AnonymousBean
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo
import com.sysato.taurus_common.datasource.entity.CommonConfigBean
import com.sysato.taurus_common.datasource.entity.CreateMembershipResult
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.DialogData
import com.sysato.taurus_common.datasource.entity.SysatoLabSetting
import com.sysato.taurus_common.datasource.entity.GuidBean
import com.sysato.taurus_common.datasource.entity.MemberExchangeInfo
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_common.datasource.entity.PlanProgressEntity
import com.sysato.taurus_common.datasource.entity.RedeemResult
import com.sysato.taurus_common.datasource.entity.UploadResult
import com.sysato.taurus_common.datasource.entity.UserSettingBean
import com.sysato.taurus_common.datasource.entity.UserSubscription
import com.sysato.taurus_common.mqtt.entity.IotConfig
import com.sysato.taurus_common.mqtt.entity.SessionInfo

import io.reactivex.Observable
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import unnamed.LoginAwareSubscriber
import unnamed.toSubscribe

/**
 * As a Kotlin object, its apiService and methods are shared process-wide, and no per-call state is
 * kept between requests.
 */
object CommonRepository : Serializable {
  /**
   * Created once, on first access to the object, from the TaurusApiService interface; every
   * request below goes through this one instance.
   */
  private val apiService: TaurusApiService = NetworkConfig.createApiService(
      TaurusApiService::class.java
  )

  /**
   * Reports that the onboarding device connection is complete; the Void? type parameter shows that
   * no payload is expected back.
   */
  fun setOnboardingDeviceConnect(apiDisposableObserver: LoginAwareSubscriber<Void?>) {
    val url = NetworkConfig.getUrl(
      "ALDEBARAN", "/taurus/onboarding/connect-device/complete"
    )
    // An empty map is passed because the endpoint takes no parameters but the apiService method
    // still takes a body; the same pattern recurs in every parameterless request below.
    val map = Collections.EMPTY_MAP
    toSubscribe(apiService.setOnboardingDeviceConnect(url, JsonRequestBody.create(map)),
        apiDisposableObserver)
  }

  /*
    获取订阅列表
  */
  fun getSubList(apiDisposableObserver: LoginAwareSubscriber<List<UserSubscription>>) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/list/subscription")
    val map = Collections.EMPTY_MAP
    toSubscribe(apiService.getSubList(url, JsonRequestBody.create(map)), apiDisposableObserver)
  }

  /*
    获取用户上次连接的设备信息
  */
  fun getSubDeviceInfo(apiDisposableObserver: LoginAwareSubscriber<DeviceListInfo>) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/device/last-connect/get")
    val map = Collections.EMPTY_MAP
    toSubscribe(apiService.getSubDeviceInfo(url, JsonRequestBody.create(map)), apiDisposableObserver)
  }

  /*
    设备连接成功的消息回调
  */
  fun connectDeviceSucc(
    deviceSn: String, subscription: String, apiDisposableObserver: LoginAwareSubscriber<Void?>
  ) {
    val url = NetworkConfig.getUrl(
      "ALDEBARAN", "/subscription/device/connect"
    )
    // Both values are non-null Strings, so the body always carries both the deviceSn and
    // subscription keys.
    toSubscribe(apiService.connectDeviceSucc(
        url, JsonRequestBody.create(mutableMapOf<String, String>().apply {
      put("deviceSn", deviceSn)
      put("subscription", subscription)
    })
    ), apiDisposableObserver)
  }

  /*
  * 激活订阅
  * */
  fun activateSubscription(
    subscription: String, apiDisposableObserver: LoginAwareSubscriber<Void?>
  ) {
    // Activation goes to the BFS host, unlike the device-connect calls on ALDEBARAN, and the
    // activation code is sent under the key code.
    val url = NetworkConfig.getUrl("BFS", "/subscription/activate")
    toSubscribe(
        apiService.activateSubscription(
            url, JsonRequestBody.create(
            mutableMapOf<String, Any>()
                .apply { put("code", subscription) })
        ), apiDisposableObserver
    )
  }

  /*
    创建新的订阅
  */
  fun createNewMembership(
    accountId: String, apiDisposableObserver: LoginAwareSubscriber<CreateMembershipResult>
  ) {
    val url = NetworkConfig.getUrl("BFS", "/trade/subscription/create")
    toSubscribe(
        apiService.createMembership(
            url, JsonRequestBody.create(
            mutableMapOf<String, Any>()
                .apply { put("accountId", accountId) })
        ), apiDisposableObserver

    )

  }

  /*
    根据激活码 获取激活码的详情
  */
  fun subscriptionDetail(
    subscription: String, apiDisposableObserver: LoginAwareSubscriber<UserSubscription?>
  ) {
    val url = NetworkConfig.getUrl("BFS", "/subscription/detail")
    val map = mutableMapOf<String, Any>()
    // Uses the same code key as activateSubscription, so one activation code string serves both
    // the detail lookup and the activation.
    map["code"] = subscription
    toSubscribe(
        apiService.subscriptionDetail(url, JsonRequestBody.create(map)), apiDisposableObserver
    )
  }

  /*
    判断某个设备是否是Amazon的设备
  */
  fun isAmazonDevice(deviceSN: String, apiDisposableObserver: LoginAwareSubscriber<Boolean>) {
    val url = NetworkConfig.getUrl("BFS", "/device/amazon/check")
    val map = mutableMapOf<String, String>()
    // The key is spelled deviceSN here but deviceSn in connectDeviceSucc and devicesSidObservable;
    // each body keeps its own spelling.
    map["deviceSN"] = deviceSN
    toSubscribe(apiService.isAmazonDevice(url, JsonRequestBody.create(map)), apiDisposableObserver)
  }

  /*
    切换订阅
    currentConnectDevice 当前连接的设备serialNumber
  */
  fun switchSubscription(
    subscription: String, currentConnectDevice: String?, ct: String?,
    apiDisposableObserver: LoginAwareSubscriber<Void?>
  ) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/member/switch-subscription")
    // The map allows null values, so a null ct or currentConnectDevice is still put under its key
    // rather than left out.
    toSubscribe(apiService.switchSubscription(
        url, JsonRequestBody.create(mutableMapOf<String, String?>().apply {
      put("switchSubscription", subscription)
      put("ct", ct)
      put("currentConnectDevice", currentConnectDevice)
    })
    ), apiDisposableObserver)
  }

  /*
    获取账号下，已经绑定的设备列表
  */
  fun getSavedDeviceListInfo(apiDisposableObserver: LoginAwareSubscriber<List<DeviceListInfo>>) {
    // Delegates to deviceListInfoObservable, so the same request can be subscribed here or
    // returned to callers that chain it.
    toSubscribe(deviceListInfoObservable(), apiDisposableObserver)
  }

  /**
   * Builds the request and returns it instead of passing it to toSubscribe, which leaves
   * subscription to the caller.
   */
  fun deviceListInfoObservable(): Observable<HttpResponse<List<DeviceListInfo>>> {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/member/device/list")
    val map = Collections.EMPTY_MAP
    return apiService.getSavedDeviceListInfo(url, JsonRequestBody.create(map))
  }

  fun getTaurusCommonConfig(apiDisposableObserver: LoginAwareSubscriber<List<CommonConfigBean>>) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/config/get")
    val map = Collections.EMPTY_MAP
    toSubscribe(apiService.getTaurusCommonConfig(url, JsonRequestBody.create(map)),
        apiDisposableObserver)
  }

  fun getIotConfigs(serialNumber: String, apiDisposableObserver: LoginAwareSubscriber<IotConfig?>) {
    toSubscribe(iotConfigsObservable(serialNumber), apiDisposableObserver)
  }

  /**
   * No URL is built here; getMqttServerInfo receives only the body. protocolVersion 1 and
   * businessType SYSATO_APP are fixed for every call.
   */
  fun iotConfigsObservable(serialNumber: String): Observable<HttpResponse<IotConfig>> {
    return apiService.getMqttServerInfo(JsonRequestBody.create(mutableMapOf<String, String>().apply {
      put("protocolVersion", "1")
      put("businessType", "SYSATO_APP")
      // Read from LoginManager each time the method runs, so the body carries the account id
      // current at that moment.
      put("businessId", LoginManager.getInstance().getAccountId())
      put("serialNumber", serialNumber)
    }))
  }

  fun getCertificate(
    serialNumber: String, force: Boolean, apiDisposableObserver: LoginAwareSubscriber<String?>
  ) {
    // force is a Boolean, which is why the map is typed String to Any; like getMqttServerInfo,
    // getCertificateInfo is given no URL here.
    toSubscribe(apiService.getCertificateInfo(JsonRequestBody.create(mutableMapOf<String, Any>().apply {
      put("serialNumber", serialNumber)
      put("force", force)
    })), apiDisposableObserver)
  }

  fun getMyUserPageInfo(apiDisposableObserver: LoginAwareSubscriber<PersonalInfo?>) {
    toSubscribe(userPageInfoObservable(), apiDisposableObserver)
  }

  /**
   * Returned rather than subscribed, in the same way as deviceListInfoObservable, so
   * getMyUserPageInfo and other callers share one request builder.
   */
  fun userPageInfoObservable(): Observable<HttpResponse<PersonalInfo>> {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/mine")
    val map = Collections.EMPTY_MAP
    return apiService.getMyUserPageInfo(url, JsonRequestBody.create(map))
  }

  fun requestPlanProgressInfo(
    scheduleId: Long, trainingRecordId: Long, userPlanId: Long,
    apiDisposableObserver: LoginAwareSubscriber<PlanProgressEntity?>
  ) {
    val url = NetworkConfig.getUrl(
      "ALDEBARAN", "/geki/user-plan/get-course-result"
    )
    // The three Long ids travel in one Any-typed map and are always all sent, e.g. ids 1, 2 and 3
    // give scheduleId 1, trainingRecordId 2 and userPlanId 3.
    toSubscribe(apiService.requestPlanProgressInfo(
        url, JsonRequestBody.create(mutableMapOf<String, Any>().apply {
      put("scheduleId", scheduleId)
      put("trainingRecordId", trainingRecordId)
      put("userPlanId", userPlanId)
    })
    ), apiDisposableObserver)
  }

  fun getSysatoLabSetting(apiDisposableObserver: LoginAwareSubscriber<SysatoLabSetting>) {
    val url = NetworkConfig.getUrl(
      "ALDEBARAN", "/user-laboratory-setting/get"
    )
    val map = Collections.EMPTY_MAP
    toSubscribe(apiService.getSysatoLabSetting(url, JsonRequestBody.create(map)),
        apiDisposableObserver)
  }

  fun getPrivacySetting(apiDisposableObserver: LoginAwareSubscriber<SysatoLabSetting>) {
    val url = NetworkConfig.getUrl(
      "ALDEBARAN", "/taurus/user-privacy-setting/get"
    )
    val map = Collections.EMPTY_MAP
    // Reuses apiService.getSysatoLabSetting and the SysatoLabSetting result type from
    // getSysatoLabSetting; only the path differs, so both responses are read into one type.
    toSubscribe(apiService.getSysatoLabSetting(url, JsonRequestBody.create(map)),
        apiDisposableObserver)
  }

  fun getAnonymousSetting(apiDisposableObserver: LoginAwareSubscriber<AnonymousBean>) {
    val url = NetworkConfig.getUrl("BFS", "/user/setting/get")
    val map = Collections.EMPTY_MAP
    toSubscribe(apiService.anonymousSetting(url, JsonRequestBody.create(map)), apiDisposableObserver)
  }

  fun updateAnonymousSetting(
    anonymousMode: Boolean, apiDisposableObserver: LoginAwareSubscriber<AnonymousBean?>
  ) {
    val url = NetworkConfig.getUrl("BFS", "/user/setting/update")
    // The read and the update both call apiService.anonymousSetting; the get sends an empty map,
    // the update sends anonymousMode, and only the update's subscriber accepts a null
    // AnonymousBean.
    toSubscribe(apiService.anonymousSetting(
        url, JsonRequestBody.create(mutableMapOf<String, Any>().apply {
      put("anonymousMode", anonymousMode)
    })
    ), apiDisposableObserver)
  }

  fun getCourseDetail(contentId: Long, apiDisposableObserver: LoginAwareSubscriber<Void?>) {
    val url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content/detail")
    // contentId goes as a Long in an Any-typed map; the Void? subscriber means the caller receives
    // no typed detail back.
    toSubscribe(apiService.getCourseDetail(url, JsonRequestBody.create(mutableMapOf<String, Any>().apply {
      put("contentId", contentId)
    })), apiDisposableObserver)
  }

  fun checkAppUpdate(
    versionName: String?, apiDisposableObserver: LoginAwareSubscriber<AppUpdateInfo>
  ) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/update/check")
    // versionName may be null, which is why the map allows null values; a null version is still
    // put under its key.
    toSubscribe(
        apiService.checkAppUpdate(
            url, JsonRequestBody.create(
            mutableMapOf<String, Any?>().apply {
              put("appKey", "YOUR_APP_KEY")
              put("versionName", versionName)
            }
        )
        ), apiDisposableObserver
    )
  }

  fun checkImageAnalysis(apiDisposableObserver: LoginAwareSubscriber<Boolean?>) {
    val url = NetworkConfig.getUrl("ALDEBARAN",
        "/user/image-gather/is-need-set")
    // This call and checkNeedGuide pass only the URL, with no body at all, unlike the empty-map
    // requests elsewhere.
    toSubscribe(apiService.checkImageAnalysis(url), apiDisposableObserver)
  }

  fun checkNeedGuide(apiDisposableObserver: LoginAwareSubscriber<GuidBean>) {
    val url = NetworkConfig.getUrl("ALDEBARAN",
        "/calendar/workout-remind/guide")
    toSubscribe(apiService.checkNeedGuide(url), apiDisposableObserver)
  }

  fun updateTrainInfo(
    profiles: ArrayList<out HashMap<*, *>>, apiDisposableObserver: LoginAwareSubscriber<Void?>
  ) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/user-setting/set")
    // profiles is sent whole under settings; each element is an untyped HashMap, so the shape of
    // its entries is not checked here.
    toSubscribe(
        apiService.updateTrainInfo(
            url, JsonRequestBody.create(
            mutableMapOf<String, Any>().apply {
              put("settings", profiles)
            }
        )
        ), apiDisposableObserver
    )
  }

  /**
   * Chosen when a step is given: posts settings, step and completed to ALDEBARAN. completed
   * defaults to false, so updateUserInfo(list, "gender", observer) sends completed false and only
   * an explicit true marks the flow finished.
   */
  fun updateUserInfo(
    list: ArrayList<HashMap<*, *>>, step: String, apiDisposableObserver: LoginAwareSubscriber<Void?>,
    completed: Boolean = false
  ) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/user-info/complete")
    toSubscribe(
        apiService.updateUserInfo(
            url, JsonRequestBody.create(
            mutableMapOf<String, Any>().apply {
              put("settings", list)
              put("step", step)
              put("completed", completed)
            }
        )
        ), apiDisposableObserver
    )
  }

  /**
   * Kotlin picks this overload for a call with only a list and an observer, since the other needs
   * step; it posts to BFS under profiles instead of settings.
   */
  fun updateUserInfo(
    profiles: ArrayList<HashMap<*, *>>, apiDisposableObserver: LoginAwareSubscriber<Void?>
  ) {
    val url = NetworkConfig.getUrl("BFS", "/user/profile/update")
    toSubscribe(
        apiService.updateUserInfo(
            url, JsonRequestBody.create(
            mutableMapOf<String, Any>().apply {
              put("profiles", profiles)
            }
        )
        ), apiDisposableObserver
    )
  }

  fun devicesSidObservable(
    deviceSN: String, subscription: String, businessType: String, ct: String
  ): Observable<HttpResponse<SessionInfo>> {
    // Returns the session-id request without subscribing; like getMqttServerInfo it receives no
    // URL, and all four parameters are non-null Strings, so every key is always present.
    return apiService.getDeviceSid(JsonRequestBody.create(mutableMapOf<String, String>().apply {
      put("deviceSn", deviceSN)
      put("subscription", subscription)
      put("businessType", businessType)
      put("ct", ct)
    }))
  }

  fun getMemberExchangeInfo(apiDisposableObserver: LoginAwareSubscriber<MemberExchangeInfo?>) {
    val url = NetworkConfig.getUrl(
      "ALDEBARAN", "/member/redemption/get-result"
    )
    val map = Collections.EMPTY_MAP
    toSubscribe(apiService.getMemberInfo(url, JsonRequestBody.create(map)), apiDisposableObserver)
  }

  fun getMemberStatus(apiDisposableObserver: LoginAwareSubscriber<String?>) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/member/current-status/get")
    val map = Collections.EMPTY_MAP
    toSubscribe(apiService.getMemberStatus(url, JsonRequestBody.create(map)), apiDisposableObserver)
  }

  fun getHookData(apiDisposableObserver: LoginAwareSubscriber<List<HookBean>?>) {
    val url = NetworkConfig.getUrl(
      "ALDEBARAN", "/camus/app-page/batch-get-page-code-and-name"
    )
    val map = Collections.EMPTY_MAP
    // Parameterless like the other empty-map reads; the result list may be null, as the
    // subscriber's type allows.
    toSubscribe(apiService.getHookData(url, JsonRequestBody.create(map)), apiDisposableObserver)
  }

  fun getDialogByCode(
    code: String, pageCode: String, apiDisposableObserver: LoginAwareSubscriber<List<DialogData>?>
  ) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/camus/dialog/popup")
    toSubscribe(
        apiService.getDialogByCode(
            url, JsonRequestBody.create(
            mutableMapOf<String, Any>()
                .apply {
                  // The single code is wrapped in a one-element list under codes, e.g. code A1
                  // gives codes [A1].
                  put("codes", mutableListOf<Any>().apply { add(code) })
                }
        )
        ), apiDisposableObserver
    )

  }

  /**
   * This overload and the one below post to the same callback path; this one sends only id.
   */
  fun dialogCallBack(id: Int, apiDisposableObserver: LoginAwareSubscriber<Void?>) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/camus/dialog/callback")
    toSubscribe(
        apiService.dialogCallback(
            url, JsonRequestBody.create(
            mutableMapOf<String, Any>()
                .apply {
                  put("id", id)
                }
        )
        ), apiDisposableObserver
    )
  }

  fun dialogCallBack(id: Int, medalCode: String, apiDisposableObserver: LoginAwareSubscriber<Void?>) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/camus/dialog/callback")
    // medalCode goes into its own map so it is nested under businessParam, e.g. id 7 and medalCode
    // M give id 7 with businessParam holding medalCode M.
    val map = HashMap<String, String>()
    map.apply {
      put("medalCode", medalCode)
    }
    toSubscribe(apiService.dialogCallback(
        url, JsonRequestBody.create(
        mutableMapOf<String, Any>()
            .apply {
              put("id", id)
              put("businessParam", map)
            }
    )
    ), apiDisposableObserver)
  }

  fun upload(file: File, apiDisposableObserver: LoginAwareSubscriber<UploadResult?>) {
    // Sends the file as a multipart part named file, with its file name and a multipart/form-data
    // media type; asRequestBody streams the file contents when the body is written, not when this
    // method runs.
    toSubscribe(apiService.upload(
        NetworkConfig.getUrl("BFS", "/upload"),
        MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("multipart/form-data".toMediaType())
        )
    ), apiDisposableObserver)
  }

  /*
根据 contentId 获取跳转所需的内容信息
*/
  fun getRedirectContentId(contentId: Long, apiDisposableObserver: LoginAwareSubscriber<Any?>) {
    // Same contentId body and COURSE_DETAIL host as getCourseDetail, but the subscriber accepts
    // any result type.
    toSubscribe(apiService.getRedirectContentId(
        NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/live/get"),
        JsonRequestBody.create(mutableMapOf<String, Any>().apply {
          put("contentId", contentId)
        })
    ), apiDisposableObserver)
  }

  fun addFavorite(contentId: Long, apiDisposableObserver: LoginAwareSubscriber<Void?>) {
    // Favoring and cancelling send the identical contentId body and differ only in path and
    // apiService method.
    toSubscribe(apiService.addFavorite(
        NetworkConfig.getUrl("ALDEBARAN", "/taurus/user/favorite/favor"),
        JsonRequestBody.create(mutableMapOf<String, Any>().apply {
          put("contentId", contentId)
        })
    ), apiDisposableObserver)
  }

  fun cancelFavorite(contentId: Long, apiDisposableObserver: LoginAwareSubscriber<Void?>) {
    toSubscribe(apiService.cancelFavorite(
        NetworkConfig.getUrl("ALDEBARAN", "/taurus/user/favorite/cancel"),
        JsonRequestBody.create(mutableMapOf<String, Any>().apply {
          put("contentId", contentId)
        })
    ), apiDisposableObserver)
  }

  fun registerPush(registrationId: String, apiDisposableObserver: LoginAwareSubscriber<Void?>) {
    // Registering and logging out send the same registrationId key to sibling BFS push paths.
    toSubscribe(apiService.registerPush(
        NetworkConfig.getUrl("BFS", "/push/device/register"),
        JsonRequestBody.create(mutableMapOf<String, Any>().apply {
          put("registrationId", registrationId)
        })
    ), apiDisposableObserver)
  }

  fun logoutPush(registrationId: String, apiDisposableObserver: LoginAwareSubscriber<Void?>) {
    toSubscribe(apiService.logoutPush(
        NetworkConfig.getUrl("BFS", "/push/device/logout"),
        JsonRequestBody.create(mutableMapOf<String, Any>().apply {
          put("registrationId", registrationId)
        })
    ), apiDisposableObserver)
  }

  /**
   * 请求用户运动设置
   */
  fun getUserSportSettings() = getUserSportSettings(null)

  /**
   * Unlike the other methods the caller supplies no subscriber: a new SportSettingCallback is made
   * per call, and the no-argument overload above passes null, so the result is still stored but no
   * callback is run.
   */
  fun getUserSportSettings(callback: (() -> Unit)?) {
    val url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/user-workout-setting/get")
    val map = Collections.EMPTY_MAP
    toSubscribe(apiService.getUserSportSetting(url, JsonRequestBody.create(map)),
        SportSettingCallback(callback))
  }

  /**
   * 请求兑换码兑换
   */
  fun redeem(codeOrTradeNo: String, subscriptionCode: String, apiDisposableObserver: LoginAwareSubscriber<RedeemResult?>) {
    // codeOrTradeNo takes either a redemption code or a trade number; channel is always TAURUS and
    // needCreateSubscriptionPay is always true.
    val url = NetworkConfig.getUrl("BFS", "/trade/promotion/use")
    toSubscribe(apiService.redeem(
        url, JsonRequestBody.create(
        mutableMapOf<String, Any?>().apply {
          put("codeOrTradeNo", codeOrTradeNo)
          put("channel", "TAURUS")
          put("subscriptionCode", subscriptionCode)
          put("needCreateSubscriptionPay", true)
        }
    )
    ), apiDisposableObserver)
  }

  /**
   * Subscriber that stores a non-null UserSettingBean in UserInfoManager and then runs the
   * optional callback.
   */
  class SportSettingCallback(private val callback: (() -> Unit)?)
      : LoginAwareSubscriber<UserSettingBean>() {

    override fun onSuccess(bean: UserSettingBean?) {
      // super.onSuccess runs first, so the base subscriber's own handling happens before the
      // settings are stored.
      super.onSuccess(bean)
      // A null bean skips the store, but the callback below still runs, so the caller is notified
      // even when no settings came back.
      if (bean != null)
        UserInfoManager.getInstance().setSportInfo(bean)
      callback?.invoke()
    }
  }
}
