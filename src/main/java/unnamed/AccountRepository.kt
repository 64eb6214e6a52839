/*
 * Wraps each account, sign-in, onboarding, experience-course and program endpoint in one method.
 * Each method builds a request body (a map passed to JsonRequestBody.create, or a multipart part
 * for the avatar) and resolves the full URL with NetworkConfig.getUrl from a service key and a
 * path. It then calls the matching AccountApi method and hands the result to the caller's
 * LoginAwareSubscriber through toSubscribe. The only state is the shared API service, so calls may
 * be made in any order. Results and failures reach the caller only through the subscriber passed
 * in.
 */
package unnamed

import com.sysato.networklib.entity.JsonRequestBody
import com.sysato.taurus_base.base.data.LoginResult
import com.sysato.taurus_base.log.NetworkConfig
import com.sysato.taurus_common.datasource.entity.OnboardingInfo
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import com.sysato.taurus_login.datasource.entity.EmailCheck
import com.sysato.taurus_login.datasource.entity.ExprienceCourseInfo
import com.sysato.taurus_login.datasource.entity.ExprienceCourseRecord
import com.sysato.taurus_login.datasource.entity.RecommendPlan
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object AccountRepository {

    /**
     * Created once, when the object is first accessed, and shared by every method below.
     */
    private val apiService: AccountApi = NetworkConfig.createApiService(AccountApi::class.java)

    fun emailLogin(
        email: String,
        password: String,
        apiDisposableObserver: LoginAwareSubscriber<LoginResult>
    ) {
        // The map is typed Any so that it could also hold non-string values; here both entries are
        // strings, keyed "email" and "password".
        val map = mutableMapOf<String, Any>()
        map["email"] = email
        map["password"] = password
        val body = JsonRequestBody.create(map)

        apiService.login(
            NetworkConfig.getUrl("BFS", "/sso/email/login"), body
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * The EmailCheck result carries a status that LoginViewModel uses to choose between sending a
     * registration email and reporting the status.
     */
    fun checkEmail(email: String, apiDisposableObserver: LoginAwareSubscriber<EmailCheck>) {
        val emailMap = mutableMapOf<String, Any>()
        emailMap["email"] = email
        val body = JsonRequestBody.create(emailMap)
        apiService.checkEmail(
            NetworkConfig.getUrl("BFS", "/user/email/check"), body
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * The subscriber is typed Void, so only success or failure of the send is reported, with no
     * payload.
     */
    fun sendEmail(email: String, apiDisposableObserver: LoginAwareSubscriber<Void>) {
        val emailMap = mutableMapOf<String, Any>()
        emailMap["email"] = email
        val body = JsonRequestBody.create(emailMap)
        apiService.sendEmail(
            NetworkConfig.getUrl("BFS", "/user/account/register/token/send"),
            body
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * No parameters are needed, but an empty map is still sent as the POST body.
     */
    fun getMyUserPageInfo(apiDisposableObserver: LoginAwareSubscriber<PersonalInfo>) {
        apiService.getMyUserPageInfo(
            NetworkConfig.getUrl("BFS", "/user/account/detail"),
            JsonRequestBody.create(mapOf<String, Any>())
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * The request carries only the fixed step code NICKNAME_SET; the new name itself is sent
     * separately by updateUserName.
     */
    fun setUpdatedName(apiDisposableObserver: LoginAwareSubscriber<Void>) {
        apiService.setUpdatedName(
            NetworkConfig.getUrl("ALDEBARAN", "/taurus/onboarding/user-profile/update-progress"),
            JsonRequestBody.create(mutableMapOf("stepCode" to "NICKNAME_SET"))
        ).toSubscribe(apiDisposableObserver)
    }

    fun updateUserHeadPicture(file: File, apiDisposableObserver: LoginAwareSubscriber<String>) {
        // The whole file becomes the request body with media type multipart/form-data; OkHttp
        // reads it when the request is written, so the file must still exist at that point.
        val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
        // The form field is always named "file", and the uploaded filename is the local file's own
        // name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        apiService.updateUserHeadPicture(
            NetworkConfig.getUrl("BFS", "/user/profile/avatar/update"), body
        ).toSubscribe(apiDisposableObserver)
    }

    fun updateUserName(userName: String, apiDisposableObserver: LoginAwareSubscriber<Void>) {
        apiService.updateUserName(
            NetworkConfig.getUrl("ALDEBARAN", "/taurus/user/username/modify"),
            JsonRequestBody.create(mutableMapOf("username" to userName))
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * The Int result has the same type as the contentId parameter of getExprienceCourseInfo.
     */
    fun getExprienceCourseId(apiDisposableObserver: LoginAwareSubscriber<Int>) {
        apiService.getExprienceCourseId(
            NetworkConfig.getUrl("ALDEBARAN", "/taurus/onboarding/experience-course-id/get"),
            JsonRequestBody.create(mapOf<String, Any>())
        ).toSubscribe(apiDisposableObserver)
    }

    fun getExprienceCourseInfo(
        contentId: Int,
        apiDisposableObserver: LoginAwareSubscriber<ExprienceCourseInfo>
    ) {
        apiService.getExprienceCourseInfo(
            NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content/detail"),
            JsonRequestBody.create(mutableMapOf("contentId" to contentId))
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * The record id is sent as workoutRecordId, together with the fixed queryScene
     * WORKOUT_COMPLETE.
     */
    fun getExprienceCourseRecord(
        recordId: Long,
        apiDisposableObserver: LoginAwareSubscriber<ExprienceCourseRecord>
    ) {
        apiService.getExprienceCourseRecord(
            NetworkConfig.getUrl("COURSE_DETAIL", "taurus/workout/results/get"),
            JsonRequestBody.create(
                mutableMapOf(
                    "queryScene" to "WORKOUT_COMPLETE",
                    "workoutRecordId" to recordId
                )
            )
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * Returns the same ExprienceCourseRecord type as getExprienceCourseRecord, but it is looked up
     * by a Long contentId instead of a record id.
     */
    fun recoverRecord(
        contentId: Long,
        apiDisposableObserver: LoginAwareSubscriber<ExprienceCourseRecord>
    ) {
        apiService.recoverRecord(
            NetworkConfig.getUrl("COURSE_DETAIL", "taurus/workout-statistics/results/latest-detail"),
            JsonRequestBody.create(mutableMapOf("contentId" to contentId))
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * Sends an empty body; only success or failure is reported.
     */
    fun skipOnboardingCourse(
        apiDisposableObserver: LoginAwareSubscriber<Void>
    ) {
        apiService.skipOnboardingCourse(
            NetworkConfig.getUrl("ALDEBARAN", "/taurus/onboarding/experience-course/skip"),
            JsonRequestBody.create(mapOf<String, Any>())
        ).toSubscribe(apiDisposableObserver)
    }

    fun completeExprienceCourse(
        apiDisposableObserver: LoginAwareSubscriber<Void>
    ) {
        apiService.completeExprienceCourse(
            NetworkConfig.getUrl("ALDEBARAN", "/taurus/onboarding/experience-course-result/complete"),
            JsonRequestBody.create(mapOf<String, Any>())
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * Only the email address is sent; the subscriber gets no payload.
     */
    fun resetPassword(email: String, apiDisposableObserver: LoginAwareSubscriber<Void>) {
        apiService.resetPassword(
            NetworkConfig.getUrl("BFS", "/user/password/reset/init"),
            JsonRequestBody.create(mutableMapOf("email" to email))
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * LoginViewModel stores this result and uses its complete() check to choose the next screen.
     */
    fun getOnboardingInfo(apiDisposableObserver: LoginAwareSubscriber<OnboardingInfo>) {
        apiService.getOnboardingInfo(
            NetworkConfig.getUrl("ALDEBARAN", "/taurus/onboarding/get"),
            JsonRequestBody.create(mapOf<String, Any>())
        ).toSubscribe(apiDisposableObserver)
    }

    fun setOnboardingComplete(apiDisposableObserver: LoginAwareSubscriber<Void>) {
        apiService.setOnboardingComplete(
            NetworkConfig.getUrl("ALDEBARAN", "/taurus/onboarding/complete"),
            JsonRequestBody.create(mapOf<String, Any>())
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * Calls the same setOnboardingComplete API method as above; only the join-program path in the
     * URL differs.
     */
    fun setPlanOnboardingComplete(apiDisposableObserver: LoginAwareSubscriber<Void>) {
        apiService.setOnboardingComplete(
            NetworkConfig.getUrl("ALDEBARAN", "/taurus/onboarding/join-program/complete"),
            JsonRequestBody.create(mapOf<String, Any>())
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * The id is sent as a string under the key "id", and the result is a Long.
     */
    fun joinPlan(id: String, apiDisposableObserver: LoginAwareSubscriber<Long>) {
        apiService.joinPlan(
            NetworkConfig.getUrl("ALDEBARAN", "/taurus/user-program/join"),
            JsonRequestBody.create(mutableMapOf("id" to id))
        ).toSubscribe(apiDisposableObserver)
    }

    /**
     * The fixed listProgramsType RECOMMEND_PROGRAM selects the list; no other filter is sent.
     */
    fun getRecommendPlan(apiDisposableObserver: LoginAwareSubscriber<List<RecommendPlan>>) {
        apiService.getRecommendPlan(
            NetworkConfig.getUrl("ALDEBARAN", "/taurus/user-program/program/list-by-type"),
            JsonRequestBody.create(mutableMapOf("listProgramsType" to "RECOMMEND_PROGRAM"))
        ).toSubscribe(apiDisposableObserver)
    }
}
