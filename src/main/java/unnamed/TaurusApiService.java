/*
 * Declares the app's backend HTTP calls for Retrofit. Every method is a POST with no path of its
 * own, so the caller passes the full target address in the @Url string at call time. Most requests
 * send a JsonRequestBody as the serialized body. startWorkout and endWorkout send their own typed
 * request objects instead, and updateUserHeadPicture uploads one multipart part. Each response is
 * wrapped in HttpResponse, whose type argument tells the converter which payload to build; Void
 * marks calls whose payload is ignored.
 */
package unnamed;

import com.sysato.networklib.entity.HttpResponse;
import com.sysato.networklib.entity.JsonRequestBody;
import com.sysato.taurus.entity.BasicWorkoutRecord;
import com.sysato.taurus.entity.CourseComment;
import com.sysato.taurus.entity.CourseMoreDetail;
import com.sysato.taurus.entity.CurrentSubscriptionBean;
import com.sysato.taurus.entity.EndWorkoutReq;
import com.sysato.taurus.entity.EndWorkoutRes;
import com.sysato.taurus.entity.EvaluationLabel;
import com.sysato.taurus.entity.MemberChildAccountInfo;
import com.sysato.taurus.entity.MemberEntity;
import com.sysato.taurus.entity.MessageCountEntity;
import com.sysato.taurus.entity.MessageInfo;
import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.entity.RankRecordTraining;
import com.sysato.taurus.entity.RecordData;
import com.sysato.taurus.entity.RecordTotalData;
import com.sysato.taurus.entity.RemarkListInfo;
import com.sysato.taurus.entity.RemoteDeviceStatus;
import com.sysato.taurus.entity.ShareResInfo;
import com.sysato.taurus.entity.SportNotificationDeviceEntity;
import com.sysato.taurus.entity.SportNotificationEntity;
import com.sysato.taurus.entity.StartWorkoutReq;
import com.sysato.taurus.entity.StartWorkoutRes;
import com.sysato.taurus.entity.UserNotificationConfigInfo;
import com.sysato.taurus.entity.UserPageInfo;
import com.sysato.taurus.entity.UserSettings;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus_common.datasource.entity.BenefitTypeInfo;
import com.sysato.taurus_common.datasource.entity.SysatoLabSetting;
import com.sysato.taurus_common.datasource.entity.FollowsFollowingLiksInfo;
import com.sysato.taurus_common.datasource.entity.PersonalDetailsInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import io.reactivex.Observable;

public interface TaurusApiService {
    /**
     * The payload is a Long, so adding a favorite hands a number back to the caller, while
     * cancelFavorite below returns Void.
     */
    @POST
    Observable<HttpResponse<Long>> addFavorite(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> addNewAppraise(@Url String str, @Body JsonRequestBody jsonRequestBody);

    /**
     * Returns a full SysatoLabSetting after agreeing, whereas getAgreementStatus only reports the
     * state as a Boolean.
     */
    @POST
    Observable<HttpResponse<SysatoLabSetting>> agreeServiceAgreement(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> authUnbindPhoneSmsCode(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> bookLiveCourse(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> cancelFavorite(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> cancelLiveCourse(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> challengeLikeSubmit(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> commentLike(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> courseLikeSubmit(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> deleteBindMirror(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<RequestBody>> deleteMessage(@Url String str, @Body JsonRequestBody jsonRequestBody);

    /**
     * Takes an EndWorkoutReq rather than a JsonRequestBody, so the converter serializes that
     * object's own fields as the body; it mirrors startWorkout, which uses StartWorkoutReq and
     * StartWorkoutRes.
     */
    @POST
    Observable<HttpResponse<EndWorkoutRes>> endWorkout(@Url String str, @Body EndWorkoutReq endWorkoutReq);

    /**
     * The payload is plain text, as it is for removeSubAccount, sendChildMemberCode,
     * withdrawMemberGroup and the head picture upload, so callers read a String rather than an
     * entity.
     */
    @POST
    Observable<HttpResponse<String>> followSubmit(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Boolean>> getAgreementStatus(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<List<BenefitTypeInfo>>> getBenefitTypeList(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<NewCourseDetailInfo>> getCourseDetail(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<CourseMoreDetail>> getCourseMoreInfo(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<CurrentSubscriptionBean>> getCurrentSubscription(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<RemoteDeviceStatus>> getDeviceStatus(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<FollowsFollowingLiksInfo>> getFollowsFollowingLikes(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<List<EvaluationLabel>>> getLabel(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<MemberEntity>> getMemberInfo(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<List<MessageInfo>>> getMessageList(@Url String str, @Body JsonRequestBody jsonRequestBody);

    /**
     * Week and month graphs share the List<RecordData> payload, so one list-handling path can
     * serve both; the totals come from getTotalGraphData as a single RecordTotalData.
     */
    @POST
    Observable<HttpResponse<List<RecordData>>> getMonthGraphData(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<PersonalInfo>> getPersonalInfo(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<PersonalDetailsInfo>> getPersonalInfoDetails(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<RankRecordTraining>> getRankRecord(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<ShareResInfo>> getShareInfo(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<List<MemberChildAccountInfo>>> getSubAccount(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<RecordTotalData>> getTotalGraphData(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<List<MessageCountEntity>>> getUnReadMsg(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<UserPageInfo>> getUserPageInfo(@Url String str, @Body JsonRequestBody jsonRequestBody);

    /**
     * Fetches the settings as a UserSettings entity. The later requestUserSettings has a Void
     * payload, so any settings data in its response is discarded.
     */
    @POST
    Observable<HttpResponse<UserSettings>> getUserSettings(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<List<RecordData>>> getWeekGraphData(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<BasicWorkoutRecord>> getWorkoutRecord(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<WorkoutResult>> getWorkoutResult(@Url String str, @Body JsonRequestBody jsonRequestBody);

    /**
     * The payload is typed only as Object, so callers get whatever untyped structure the converter
     * produces and must not assume an entity; removeChild and revokeInvite behave the same way.
     */
    @POST
    Observable<HttpResponse<Object>> inviteSubAccount(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> logout(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> modifyUserSetting(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> remarkAccuse(@Url String str, @Body JsonRequestBody jsonRequestBody);

    /**
     * Returns the new comment as a CourseComment, the same type singleCommentInfo fetches, so the
     * caller can show the added comment without a second request.
     */
    @POST
    Observable<HttpResponse<CourseComment>> remarkAdd(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> remarkDelete(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<RemarkListInfo>> remarkList(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Object>> removeChild(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<String>> removeSubAccount(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> requestUserSettings(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Object>> revokeInvite(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<String>> sendChildMemberCode(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> sendUnbindSmsCode(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<Void>> setFamilyDevice(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<ResponseBody>> setPushConfig(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<CourseComment>> singleCommentInfo(@Url String str, @Body JsonRequestBody jsonRequestBody);

    /**
     * Returns one SportNotificationEntity for the configuration, while sportNotificationDeviceList
     * below returns a list with an entry per device.
     */
    @POST
    Observable<HttpResponse<SportNotificationEntity>> sportNotificationConfigList(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<List<SportNotificationDeviceEntity>>> sportNotificationDeviceList(@Url String str, @Body JsonRequestBody jsonRequestBody);

    /**
     * The typed counterpart of endWorkout: a StartWorkoutReq is serialized as the body and a
     * StartWorkoutRes is built from the payload.
     */
    @POST
    Observable<HttpResponse<StartWorkoutRes>> startWorkout(@Url String str, @Body StartWorkoutReq startWorkoutReq);

    @POST
    Observable<HttpResponse<Void>> submitLike(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    @Multipart
    Observable<HttpResponse<String>> updateUserHeadPicture(@Url String str, @Part MultipartBody.Part part);

    @POST
    Observable<HttpResponse<Void>> updateUserName(@Url String str, @Body JsonRequestBody jsonRequestBody);

    /**
     * Returns a list of UserNotificationConfigInfo entries in one response, rather than a single
     * configuration object.
     */
    @POST
    Observable<HttpResponse<List<UserNotificationConfigInfo>>> userNotificationConfigList(@Url String str, @Body JsonRequestBody jsonRequestBody);

    @POST
    Observable<HttpResponse<String>> withdrawMemberGroup(@Url String str, @Body JsonRequestBody jsonRequestBody);
}
