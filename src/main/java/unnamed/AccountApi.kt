/*
 * Retrofit interface of the account, sign-in, onboarding, trial-course and program endpoints used
 * by AccountRepository. Every method POSTs to the absolute URL given through @Url (a JSON body, or
 * one multipart part for the avatar) and returns the HttpResponse envelope of its payload type.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.networklib.entity.JsonRequestBody
import com.sysato.taurus_base.base.data.LoginResult
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_login.datasource.entity.EmailCheck
import com.sysato.taurus_login.datasource.entity.ExprienceCourseInfo
import com.sysato.taurus_login.datasource.entity.ExprienceCourseRecord
import com.sysato.taurus_login.datasource.entity.RecommendPlan
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface AccountApi {

    @POST
    fun login(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<LoginResult>>

    @POST
    fun checkEmail(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<EmailCheck>>

    /**
     * With a Void payload only the envelope itself tells the caller whether the call worked.
     */
    @POST
    fun sendEmail(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<Void>>

    @POST
    fun getMyUserPageInfo(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<PersonalInfo>>

    @POST
    fun setUpdatedName(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<Void>>

    @POST
    @Multipart
    fun updateUserHeadPicture(@Url url: String, @Part file: MultipartBody.Part): Observable<HttpResponse<String>>

    @POST
    fun updateUserName(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<Void>>

    /**
     * The payload is a boxed Int, so an absent value reaches the caller as null rather than 0.
     */
    @POST
    fun getExprienceCourseId(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<Int>>

    @POST
    fun getExprienceCourseInfo(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<ExprienceCourseInfo>>

    @POST
    fun getExprienceCourseRecord(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<ExprienceCourseRecord>>

    /**
     * Returns the same record type as getExprienceCourseRecord.
     */
    @POST
    fun recoverRecord(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<ExprienceCourseRecord>>

    @POST
    fun skipOnboardingCourse(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<Void>>

    @POST
    fun completeExprienceCourse(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<Void>>

    @POST
    fun resetPassword(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<Void>>

    @POST
    fun getOnboardingInfo(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<OnboardingInfo>>

    @POST
    fun setOnboardingComplete(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<Void>>

    /**
     * A Long payload, boxed like the Int above.
     */
    @POST
    fun joinPlan(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<Long>>

    /**
     * The list's element type comes from the envelope's generic parameter, so the deserializer
     * builds each element as a RecommendPlan.
     */
    @POST
    fun getRecommendPlan(@Url url: String, @Body body: JsonRequestBody): Observable<HttpResponse<List<RecommendPlan>>>
}
