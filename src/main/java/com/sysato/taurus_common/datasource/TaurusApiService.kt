/*
 * Declares the Retrofit endpoints used by the common data layer. Every call is a POST whose result
 * is an HttpResponse wrapped in Observable. Almost all methods take their address as a @Url argument, so
 * their @POST annotations carry no path and the caller gives the endpoint at call time, with the
 * request data in a JsonRequestBody. The last three methods fix a relative path in @POST and carry
 * a ConfigLabel tag, so they take only a body.
 */
package com.sysato.taurus_common.datasource

import com.sysato.networklib.config.ConfigLabel
import com.sysato.networklib.entity.HttpResponse
import com.sysato.networklib.entity.JsonRequestBody
import com.sysato.taurus_base.base.data.HookBean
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
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface TaurusApiService {
    @Multipart
    @POST
    fun upload(
        @Url url: String, @Part imageOrVideo: MultipartBody.Part
    ): Observable<HttpResponse<UploadResult>>

    /**
     * Returns a list of CommonConfigBean entries instead of a single object.
     */
    @POST
    fun getTaurusCommonConfig(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<List<CommonConfigBean>>>

    /**
     * Endpoints typed HttpResponse<Void>, like this one, expose no payload, so callers learn only
     * the outcome carried by HttpResponse itself.
     */
    @POST
    fun updateUserInfo(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    @POST
    fun getSysatoLabSetting(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<SysatoLabSetting>>

    @POST
    fun getUserSportSetting(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<UserSettingBean>>

    @POST
    fun checkAppUpdate(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<AppUpdateInfo>>

    /**
     * addFavorite and cancelFavorite have the same shape, so which server action runs depends only
     * on the url passed.
     */
    @POST
    fun addFavorite(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    @POST
    fun cancelFavorite(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    @POST
    fun connectDeviceSucc(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    @POST
    fun registerPush(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    @POST
    fun logoutPush(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    /**
     * Returns every saved device as a list, while getSubDeviceInfo below returns a single
     * DeviceListInfo.
     */
    @POST
    fun getSavedDeviceListInfo(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<List<DeviceListInfo>>>

    @POST
    fun getSubDeviceInfo(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<DeviceListInfo>>

    /**
     * Posts with no body at all: the url alone identifies the request, and the result is a
     * GuidBean.
     */
    @POST
    fun checkNeedGuide(
        @Url url: String
    ): Observable<HttpResponse<GuidBean>>

    @POST
    fun setOnboardingDeviceConnect(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    @POST
    fun requestPlanProgressInfo(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<PlanProgressEntity>>

    @POST
    fun getHookData(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<List<HookBean>>>

    /**
     * Also sent without a body, and the answer is a bare Boolean.
     */
    @POST
    fun checkImageAnalysis(
        @Url url: String
    ): Observable<HttpResponse<Boolean>>

    @POST
    fun dialogCallback(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    @POST
    fun anonymousSetting(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<AnonymousBean>>

    @POST
    fun getDialogByCode(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<List<DialogData>>>

    /**
     * The payload is typed Any, so callers must check and cast the data themselves.
     */
    @POST
    fun getRedirectContentId(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Any>>

    /**
     * The payload is typed Void, so only the HttpResponse envelope reaches the caller.
     */
    @POST
    fun getCourseDetail(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    @POST
    fun getMemberInfo(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<MemberExchangeInfo>>

    @POST
    fun redeem(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<RedeemResult>>

    @POST
    fun getMyUserPageInfo(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<PersonalInfo>>

    @POST
    fun getSubList(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<List<UserSubscription>>>

    @POST
    fun activateSubscription(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    @POST
    fun switchSubscription(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    @POST
    fun subscriptionDetail(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<UserSubscription>>

    /**
     * The status comes back as a plain String, and the caller must interpret it.
     */
    @POST
    fun getMemberStatus(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<String>>

    @POST
    fun updateTrainInfo(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Void>>

    /**
     * Returns a bare Boolean computed by the server from the posted body.
     */
    @POST
    fun isAmazonDevice(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<Boolean>>

    @POST
    fun createMembership(
        @Url url: String, @Body body: JsonRequestBody
    ): Observable<HttpResponse<CreateMembershipResult>>

    /**
     * Takes no url argument because the path is fixed here. This method and getCertificateInfo
     * share the IOT label.
     */
    @ConfigLabel("IOT")
    @POST("connection/session/establish")
    fun getMqttServerInfo(@Body body: JsonRequestBody): Observable<HttpResponse<IotConfig>>

    /**
     * Returns the certificate as a plain String.
     */
    @ConfigLabel("IOT")
    @POST("connection/get-certificate")
    fun getCertificateInfo(@Body body: JsonRequestBody): Observable<HttpResponse<String>>

    /**
     * Uses the ALDEBARAN label instead of IOT and returns a SessionInfo.
     */
    @ConfigLabel("ALDEBARAN")
    @POST("member/connect-device")
    fun getDeviceSid(@Body body: JsonRequestBody): Observable<HttpResponse<SessionInfo>>

}
