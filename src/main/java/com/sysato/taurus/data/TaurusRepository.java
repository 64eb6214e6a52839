/*
 * Wraps the app's backend calls behind one shared instance. Most public methods build a parameter
 * map or take a request object, resolve the endpoint with NetworkConfig.getUrl from a service key
 * and a path, get the request from TaurusApplication.getApiService(), and pass it to toSubscribe.
 * toSubscribe is the common tail for all of them: it does the work on the io scheduler and
 * delivers results to the caller's subscriber on the main thread. getMyUserPageInfo chains two
 * requests, switchCVControl hands off to CommonRepository, and remarkList and getBenefitTypeList
 * return the request unsubscribed. The only shared state is the singleton itself and the
 * PersonalInfo cached in UserInfoManager.
 */
package com.sysato.taurus.data;

import com.sysato.networklib.entity.HttpResponse;
import com.sysato.networklib.entity.JsonRequestBody;
import com.sysato.taurus.app.TaurusApplication;
import com.sysato.taurus.entity.BasicWorkoutRecord;
import com.sysato.taurus.entity.CurrentSubscriptionBean;
import com.sysato.taurus.entity.EndWorkoutReq;
import com.sysato.taurus.entity.EndWorkoutRes;
import com.sysato.taurus.entity.EvaluationLabel;
import com.sysato.taurus.entity.MemberChildAccountInfo;
import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus.entity.RankRecordTraining;
import com.sysato.taurus.entity.RecordData;
import com.sysato.taurus.entity.RecordTotalData;
import com.sysato.taurus.entity.RemarkListInfo;
import com.sysato.taurus.entity.SportNotificationDeviceEntity;
import com.sysato.taurus.entity.SportNotificationEntity;
import com.sysato.taurus.entity.StartWorkoutReq;
import com.sysato.taurus.entity.StartWorkoutRes;
import com.sysato.taurus.entity.UserNotificationConfigInfo;
import com.sysato.taurus.entity.UserSettings;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus_base.log.NetworkConfig;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.BenefitTypeInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import io.reactivex.Observable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.schedulers.Schedulers;
import unnamed.LoginAwareSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ResponseObserver;

public class TaurusRepository {

    /**
     * volatile is what makes the double-checked locking below correct: without it another thread
     * could see a non-null reference to an object whose construction has not finished.
     */
    private static volatile TaurusRepository instance;

    public static TaurusRepository getInstance() {
        // The first null check avoids taking the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both passed the first check from each creating
        // an instance.
        if (instance == null) {
            synchronized (TaurusRepository.class) {
                if (instance == null) {
                    instance = new TaurusRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 订阅
     */
    public void toSubscribe(Observable request, final ResponseObserver observer) {
        // Subscribing and unsubscribing both happen on the io scheduler, which keeps network work
        // off the main thread. observeOn moves every callback to the main thread, so observers may
        // update views. retry(0L) resubscribes zero times, so a failure reaches the observer
        // exactly once.
        request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retry(0L).subscribe(observer);
    }

    /**
     * Sends the new name as a JSON body of the form {"username": name}.
     */
    public void updateUserName(String name,LoginAwareSubscriber subscribe){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("username",name);
        Observable userPageInfo = TaurusApplication.getApiService().updateUserName(NetworkConfig
                        .getUrl("ALDEBARAN","/taurus/user/username/modify"),
                JsonRequestBody.Companion.create(hashMap));
        toSubscribe(userPageInfo, subscribe);
    }

    public void updateUserHeadPicture(File file,LoginAwareSubscriber subscribe){

        // The whole file becomes a multipart/form-data body. The next line wraps it in the form
        // field "file", using the file's own name as the upload filename.
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("file", file.getName(), photo);

        Observable responseBody = TaurusApplication.getApiService().updateUserHeadPicture(NetworkConfig
                .getUrl("BFS","/user/profile/avatar/update"),photoPart);
        toSubscribe(responseBody, subscribe);
    }

    public void getCourseDetail(long id, LoginAwareSubscriber<NewCourseDetailInfo> subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("contentId", id);
        // rankTime is fixed to ALL_TIME, so the detail response always carries the all-time
        // ranking rather than a caller-chosen period.
        params.put("rankTime","ALL_TIME");

        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content/detail");
        Observable responseZ = TaurusApplication.getApiService().getCourseDetail(url, JsonRequestBody.Companion.create(params));
        toSubscribe(responseZ, subscribe);
    }

    public void getCourseMoreDetail(String id, LoginAwareSubscriber subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is a String here, unlike the long used by getCourseDetail, so it goes into the
        // JSON as a string value.
        params.put("contentId", id);

        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content/get-detail-more");
        Observable request = TaurusApplication.getApiService().getCourseMoreInfo(url, JsonRequestBody.Companion.create(params));
        toSubscribe(request, subscribe);
    }

    /**
     * 先获取个人信息并缓存，成功后再获取账户详情并回调给调用方
     */
    public void getMyUserPageInfo(LoginAwareSubscriber subscribe) {

        // Both endpoints are resolved up front and held in final locals so the anonymous
        // subscriber below can use the details URL after the first request finishes.
        final String userPageDetailUrl = NetworkConfig.getUrl("BFS", "/user/account/detail");
        final String url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/mine");

        // The caller's subscriber is kept under a final name so the anonymous subscriber can
        // forward flags, errors and the final result to it.
        final LoginAwareSubscriber originSubscription = subscribe;

        // With a subscriber, the work is a two-step chain. First the personal info is fetched and
        // cached, then the account details are fetched and delivered to the caller.
        if (subscribe != null) {
            toSubscribe(TaurusApplication.getApiService().getPersonalInfo(url, JsonRequestBody.Companion.create(Collections.emptyMap())), new LoginAwareSubscriber<PersonalInfo>() {
                // The toast and dialog flags are copied from the caller's subscriber, so the first
                // request behaves as the caller configured even though the caller never sees that
                // request directly.
                @Override
                public boolean isShowToast() {
                    return originSubscription.isShowToast();
                }

                @Override
                public boolean isShowDialog() {
                    return originSubscription.isShowDialog();
                }

                @Override
                public void onSuccess(PersonalInfo data) {
                    super.onSuccess(data);
                    // The PersonalInfo is cached before the second request starts, so by the time
                    // the caller receives the details, UserInfoManager already holds fresh data.
                    // setFamilyDevice depends on this cache.
                    UserInfoManager.getInstance().setPersonalInfo(data);
                    // The sport-settings request through CommonRepository is only started once
                    // personal info has arrived successfully.
                    CommonRepository.INSTANCE.getUserSportSettings();

                    // The caller's subscriber is attached to this second request, so its onSuccess
                    // receives the account-detail response, not the PersonalInfo.
                    toSubscribe(TaurusApplication.getApiService().getPersonalInfoDetails(userPageDetailUrl, JsonRequestBody.Companion.create(Collections.emptyMap())), originSubscription);
                }


                @Override
                public void onError(String code, String msg) {
                    super.onError(code, msg);
                    // A failure in the first step is forwarded to the caller; otherwise the caller
                    // would never hear back, because the second request is never made. Failures in
                    // the second step reach the caller directly.
                    originSubscription.onError(code, msg);

                }
            });
        } else {
            // Only the personal-info request is made in this branch. Nothing is cached and no
            // details request follows.
            toSubscribe(TaurusApplication.getApiService().getPersonalInfo(url, JsonRequestBody.Companion.create(Collections.emptyMap())), new LoginAwareSubscriber<PersonalInfo>() {
                @Override
                public boolean isShowToast() {
                    return false;
                }

                @Override
                public boolean isShowDialog() {
                    return false;
                }
            });
        }
    }


    /**
     * ALDEBARAN
     * /follow/submit
     * 参数：followId, event
     */
    public void followSubmit(String event, String followId, LoginAwareSubscriber subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("followId", followId);
        // event is sent verbatim; this method does not check which values are allowed.
        params.put("event", event);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/follow/submit");
        Observable request = TaurusApplication.getApiService().followSubmit(url, JsonRequestBody.Companion.create(params));
        toSubscribe(request, subscribe);
    }


    public void getMessageList(int pageNumber, int pageSize, String category, LoginAwareSubscriber subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/notification/message-center/list");
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // The category string is sent under the key messageType. Paging values are passed through
        // unchanged.
        params.put("messageType", category);
        Observable commonData = TaurusApplication.getApiService().getMessageList(url, JsonRequestBody.Companion.create(params));
        toSubscribe(commonData, subscribe);
    }


    public void logout(LoginAwareSubscriber subscribe) {
        String url = NetworkConfig.getUrl("BFS", "/sso/logout");
        // Sends an empty JSON object as the body; the endpoint takes no parameters.
        Observable responseZ = TaurusApplication.getApiService().logout(url, JsonRequestBody.Companion.create(Collections.emptyMap()));
        toSubscribe(responseZ, subscribe);

    }

    public void getUnReadMsg(LoginAwareSubscriber subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/notification/message-center/count-unread-messages-by-message-type");
        Observable postData = TaurusApplication.getApiService().getUnReadMsg(url, JsonRequestBody.Companion.create(Collections.emptyMap()));
        toSubscribe(postData, subscribe);
    }



    public void switchCVControl(boolean enable,LoginAwareSubscriber subscriber){
        // Builds a list of field/value updates holding one entry. For example, enable=true yields
        // [{"field":"aiControl","value":true}]. The list goes to CommonRepository.updateTrainInfo
        // rather than toSubscribe, so scheduling and delivery are handled there.
        ArrayList<HashMap<String, Object>> req = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("field","aiControl");
        params.put("value",enable);
        req.add(params);
        CommonRepository.INSTANCE.updateTrainInfo(req,subscriber);
    }

    public void addFavorite(long id, LoginAwareSubscriber subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        // Adding and cancelling a favorite send the same {"contentId": id} body; only the path
        // differs.
        params.put("contentId", id);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/user/favorite/favor");
        Observable request = TaurusApplication.getApiService().addFavorite(url, JsonRequestBody.Companion.create(params));
        toSubscribe(request, subscribe);
    }

    public void cancelFavorite(long id, LoginAwareSubscriber subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("contentId", id);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/user/favorite/cancel");
        Observable request = TaurusApplication.getApiService().cancelFavorite(url, JsonRequestBody.Companion.create(params));
        toSubscribe(request, subscribe);
    }

    /**
     * 取消直播预约
     */
    public void cancelLiveCourse(long id, LoginAwareSubscriber subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        // Reservation calls send the id under the key "id", not "contentId" as the favorite calls
        // do.
        params.put("id", id);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/reserve/cancel");
        Observable request = TaurusApplication.getApiService().cancelLiveCourse(url, JsonRequestBody.Companion.create(params));
        toSubscribe(request, subscribe);
    }

    /**
     * 直播课预约
     */
    public void bookLiveCourse(long id, LoginAwareSubscriber subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/reserve");
        Observable request = TaurusApplication.getApiService().bookLiveCourse(url, JsonRequestBody.Companion.create(params));
        toSubscribe(request, subscribe);
    }

    public void getMemberSubAccount(LoginAwareSubscriber<List<MemberChildAccountInfo>> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/group/list");
        Observable postData = TaurusApplication.getApiService().getSubAccount(url, JsonRequestBody.Companion.create(Collections.emptyMap()));
        toSubscribe(postData, subscribe);
    }

    public void getCurrentSubscription(LoginAwareSubscriber<CurrentSubscriptionBean> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/subscription/get");
        Observable postData = TaurusApplication.getApiService().getCurrentSubscription(url, JsonRequestBody.Companion.create(Collections.emptyMap()));
        toSubscribe(postData, subscribe);
    }

    public void revokeInvite(long memberId, String subscription, LoginAwareSubscriber<Object> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/group/revoke");
        HashMap<String, Object> params = new HashMap<>();
        // Revoking an invite names both the member and the subscription it was issued under.
        params.put("memberId", memberId);
        params.put("subscription", subscription);
        Observable postData = TaurusApplication.getApiService().revokeInvite(url, JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscribe);
    }

    public void removeChild(long removeAccountId, LoginAwareSubscriber<Object> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/group/remove-follower");
        HashMap<String, Object> params = new HashMap<>();
        params.put("removeAccountId", removeAccountId);
        Observable postData = TaurusApplication.getApiService().removeChild(url, JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscribe);
    }

    public void leaveHouseHold(long followAccountId, String subscription, LoginAwareSubscriber<Object> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/group/quit");
        HashMap<String, Object> params = new HashMap<>();
        // The followAccountId argument is sent under the key followerAccountId, together with the
        // subscription being left.
        params.put("followerAccountId", followAccountId);
        params.put("subscription", subscription);
        Observable postData = TaurusApplication.getApiService().removeChild(url, JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscribe);
    }

    public void inviteMember(String email, String subscription, LoginAwareSubscriber<Object> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/member/group/invite");
        HashMap<String, Object> params = new HashMap<>();
        // The invite is addressed by email within the given subscription.
        params.put("email", email);
        params.put("subscription", subscription);
        Observable postData = TaurusApplication.getApiService().inviteSubAccount(url, JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscribe);
    }

    public void sendUnbindSmsCode(LoginAwareSubscriber<Void> subscribe) {
        String url = NetworkConfig.getUrl("BFS", "/user/account/unregister/verification-code/send");
        // Sends an empty body. The verification code this triggers is later submitted through
        // authUnbindPhoneSmsCode.
        Observable postData = TaurusApplication.getApiService().sendUnbindSmsCode(url, JsonRequestBody.Companion.create(new HashMap<String, Object>()));
        toSubscribe(postData, subscribe);
    }

    public void authUnbindPhoneSmsCode(String code, LoginAwareSubscriber<Void> subscribe) {
        String url = NetworkConfig.getUrl("BFS", "/user/account/unregister");
        HashMap<String, Object> params = new HashMap<>();
        // The code received by the user is the only parameter; no account id is sent.
        params.put("code", code);
        Observable postData = TaurusApplication.getApiService().authUnbindPhoneSmsCode(url, JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscribe);
    }

    public void deleteMessage(String messageId, LoginAwareSubscriber<RequestBody> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/notification/message-center/delete");
        HashMap<String, Object> params = new HashMap<>();
        params.put("messageId", messageId);
        Observable postData = TaurusApplication.getApiService().deleteMessage(url, JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscribe);
    }

    public void userNotificationConfigList(LoginAwareSubscriber<List<UserNotificationConfigInfo>> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/push/switch-config/list");
        Observable postData = TaurusApplication.getApiService().userNotificationConfigList(url, JsonRequestBody.Companion.create(Collections.emptyMap()));
        toSubscribe(postData, subscribe);

    }

    public void setPushConfig(String type, boolean closed, LoginAwareSubscriber<ResponseBody> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/push/switch-config/set");
        HashMap<String, Object> params = new HashMap<>();
        params.put("businessType", type);
        // closed=true turns pushes off for the given businessType, and false turns them back on.
        params.put("closed", closed);
        Observable postData = TaurusApplication.getApiService().setPushConfig(url, JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscribe);
    }

    public void deleteBindMirror(String device_sn, LoginAwareSubscriber subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/device/user/remove");
        HashMap<String, Object> params = new HashMap<>();
        // The caller's device_sn is sent under the key deviceSn.
        params.put("deviceSn", device_sn);
        Observable postData = TaurusApplication.getApiService().deleteBindMirror(url, JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscribe);
    }

    public void getRankRecord(String contentId, String rankTime, String rankType, LoginAwareSubscriber<RankRecordTraining> subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        // All three ranking filters are passed through as given; none is defaulted here, unlike
        // the fixed ALL_TIME in getCourseDetail.
        params.put("contentId", contentId);
        params.put("rankTime", rankTime);
        params.put("rankType", rankType);
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/workout/record/rank/get");
        Observable postData = TaurusApplication.getApiService().getRankRecord(url, JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscribe);
    }


    /**
     * 留言列表
     */
    public Observable<HttpResponse<RemarkListInfo>> remarkList(String urlPath, String contentId, String entityType, int pageSize, int pageNumber) {
        HashMap<String, Object> map = new HashMap<>();
        // The contentId argument is sent as entityId, so the same call can list remarks for any
        // entityType.
        map.put("entityId", contentId);
        map.put("entityType", entityType);
        map.put("pageSize", pageSize);
        map.put("pageNumber", pageNumber);

        // The path comes from the caller and is resolved under the ALDEBARAN key. This lets
        // different remark endpoints share this builder.
        String url = NetworkConfig.getUrl("ALDEBARAN", urlPath);
        // Returned without toSubscribe, so the caller decides the schedulers and subscribes
        // itself. No main-thread switch is applied.
        return TaurusApplication.getApiService().remarkList(url, JsonRequestBody.Companion.create(map));
    }


    /**
     * isUpdate 为 true 时调用更新评价的接口，为 false 时调用新增评价的接口
     */
    public void courseAppraise(Long workoutRecordId, Integer workoutStar, String intensityAppraisal, List<String> appraisalLabels, List<String> otherImpacts, String comment, boolean isUpdate, LoginAwareSubscriber<Void> subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("workoutRecordId", workoutRecordId);
        params.put("workoutStar", workoutStar);
        params.put("intensityAppraisal", intensityAppraisal);
        // The appraisalLabels list is stored under the singular key appraisalLabel. Null arguments
        // are put into the map as they are.
        params.put("appraisalLabel", appraisalLabels);
        params.put("otherImpacts", otherImpacts);
        params.put("comment", comment);

        // The same parameter map serves both endpoints; only the target path differs.
        if (isUpdate) {
            updateAppraise(params, subscribe);
        } else {
            addNewAppraise(params, subscribe);
        }
    }

    public void appraiseIneffectiveTraining(String workoutRecordId, String comment, List<String> appraisalLabels, LoginAwareSubscriber<Void> subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        // Ineffective-training feedback sends just the record id, comment and labels. It always
        // goes through the add endpoint, never update.
        params.put("workoutRecordId", workoutRecordId);
        params.put("comment", comment);
        params.put("appraisalLabel", appraisalLabels);
        addNewAppraise(params, subscribe);
    }


    /**
     * 添加课程的评价
     */
    private void addNewAppraise(Map<String, Object> params, LoginAwareSubscriber<Void> subscribe) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/workout-feedback/appraisal/add");
        Observable commonData = TaurusApplication.getApiService().addNewAppraise(url, JsonRequestBody.Companion.create(params));
        toSubscribe(commonData, subscribe);
    }

    /**
     * 更新评价
     */
    private void updateAppraise(Map<String, Object> params, final LoginAwareSubscriber<Void> subscribe) {
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/workout-feedback/appraisal/update");
        // Posts to the update path, but builds the request with the same api-service method as
        // adding, so the URL alone tells the two apart.
        Observable commonData = TaurusApplication.getApiService().addNewAppraise(url, JsonRequestBody.Companion.create(params));
        toSubscribe(commonData, subscribe);
    }


    public void getAppraiseLabels(Long workoutRecordId, LoginAwareSubscriber<List<EvaluationLabel>> subscribe) {
        Map<String, Object> params = new HashMap<>();
        params.put("workoutRecordId", workoutRecordId);
        // Asks for both the CONTENT and OTHER_IMPACT label groups in a single request.
        String[] labelGroups = new String[]{"CONTENT", "OTHER_IMPACT"};
        params.put("labelGroups", labelGroups);
        getLabels(params, subscribe);
    }

    public void getIneffectiveTraining(String workoutId, String courseEntrance, LoginAwareSubscriber<List<EvaluationLabel>> subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        // Sends courseEntrance instead of labelGroups to the same labels endpoint used by
        // getAppraiseLabels.
        params.put("workoutRecordId", workoutId);
        params.put("courseEntrance", courseEntrance);
        getLabels(params, subscribe);
    }

    private void getLabels(Map<String, Object> params, LoginAwareSubscriber<List<EvaluationLabel>> subscribe) {
        // Shared by both label queries, so a change to this path affects the course appraisal and
        // ineffective-training screens alike.
        String url = NetworkConfig.getUrl("COURSE_DETAIL", "taurus/workout-feedback/appraisal/labels/list");
        Observable commonData = TaurusApplication.getApiService().getLabel(url, JsonRequestBody.Companion.create(params));
        toSubscribe(commonData, subscribe);
    }


    /**
     * 获取训练结果
     */
    public void getWorkoutResult(String workoutRecordId, String queryScene, LoginAwareSubscriber<WorkoutResult> loginAwareSubscriber) {
        Map<String, Object> map = new HashMap<>();
        map.put("workoutRecordId", workoutRecordId);
        // queryScene is passed through unchanged alongside the record id.
        map.put("queryScene", queryScene);

        Observable responseZ = TaurusApplication.getApiService().getWorkoutResult(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/workout/results/get"),
                JsonRequestBody.Companion.create(map));
        toSubscribe(responseZ, loginAwareSubscriber);
    }

    public void getWorkoutRecord(String workoutRecordId, LoginAwareSubscriber<BasicWorkoutRecord> loginAwareSubscriber) {
        Map<String, Object> map = new HashMap<>();
        // Fetches the basic record for one workout id, without the scene parameter used by
        // getWorkoutResult.
        map.put("workoutRecordId", workoutRecordId);
        Observable responseZ = TaurusApplication.getApiService().getWorkoutRecord(NetworkConfig.getUrl("COURSE_DETAIL", "taurus/workout/record/get"),
                JsonRequestBody.Companion.create(map));
        toSubscribe(responseZ, loginAwareSubscriber);
    }

    public void sportNotificationConfig(LoginAwareSubscriber<SportNotificationEntity> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/user-remind-setting/get");
        Observable postData = TaurusApplication.getApiService().sportNotificationConfigList(url, JsonRequestBody.Companion.create(Collections.emptyMap()));
        toSubscribe(postData, subscribe);
    }

    public void sportNotificationDeviceList(LoginAwareSubscriber<List<SportNotificationDeviceEntity>> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/device/remind/list");
        Observable postData = TaurusApplication.getApiService().sportNotificationDeviceList(url, JsonRequestBody.Companion.create(Collections.emptyMap()));
        toSubscribe(postData, subscribe);
    }

    public void requestUserSettings(List<HashMap<String, Object>> options, LoginAwareSubscriber<Void> subscribe) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/user-setting/set");
        Map<String, Object> params = new HashMap<>();
        // The caller's option list is wrapped under one key. For example, [{...},{...}] becomes
        // {"settings":[{...},{...}]}.
        params.put("settings", options);
        Observable postData = TaurusApplication.getApiService().requestUserSettings(url, JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscribe);
    }

    public void setFamilyDevice(String deviceSn, LoginAwareSubscriber<Void> subscribe) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        // The subscription is read from the cached PersonalInfo, so that cache must already be
        // filled (as getMyUserPageInfo does with a subscriber) before this is called.
        params.put("subscription", UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO.getSubscription());
        Observable postData = TaurusApplication.getApiService().setFamilyDevice(NetworkConfig.getUrl("ALDEBARAN", "/member/group/set-device"),
                JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscribe);
    }


    public void getWeekGraphData(LoginAwareSubscriber<List<RecordData>> subscriber){
        // The week, month and career statistics calls all send an empty body and differ only in
        // path and result type.
        String url = NetworkConfig.getUrl("COURSE_DETAIL","taurus/workout-statistics/week-data/search");
        toSubscribe(TaurusApplication.getApiService().getWeekGraphData(url, JsonRequestBody.Companion.create(Collections.emptyMap())), subscriber);
    }

    public void getMonthGraphData(LoginAwareSubscriber<List<RecordData>> subscriber){
        String url = NetworkConfig.getUrl("COURSE_DETAIL","taurus/workout-statistics/month-data/search");
        toSubscribe(TaurusApplication.getApiService().getMonthGraphData(url, JsonRequestBody.Companion.create(Collections.emptyMap())), subscriber);
    }

    public void getTotalGraphData(LoginAwareSubscriber<RecordTotalData> subscriber){
        String url = NetworkConfig.getUrl("COURSE_DETAIL","taurus/workout-statistics/career-data/get");
        toSubscribe(TaurusApplication.getApiService().getTotalGraphData(url, JsonRequestBody.Companion.create(Collections.emptyMap())), subscriber);
    }


    public void getUserSettings(Map<String, Object> params, LoginAwareSubscriber<UserSettings> subscriber) {
        String url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/user-setting/get");
        // The caller's params map is sent as the body unchanged.
        Observable postData = TaurusApplication.getApiService().getUserSettings(url, JsonRequestBody.Companion.create(params));
        toSubscribe(postData, subscriber);
    }

    public Observable<HttpResponse<List<BenefitTypeInfo>>> getBenefitTypeList(){
        String url = NetworkConfig.getUrl("ALDEBARAN","/level-benefit/category/list");
        // Returned unsubscribed, so the caller applies its own schedulers and subscription.
        return TaurusApplication.getApiService().getBenefitTypeList(url,JsonRequestBody.Companion.create(Collections.emptyMap()));

    }


    public void startWorkout(StartWorkoutReq req,LoginAwareSubscriber<StartWorkoutRes> subscriber){
        String url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/workout/process/start");

        // The request object is passed to the api service directly rather than through
        // JsonRequestBody.
        Observable postData = TaurusApplication.getApiService().startWorkout(url, req);
        toSubscribe(postData, subscriber);
    }

    public void endWorkout(EndWorkoutReq req,LoginAwareSubscriber<EndWorkoutRes> subscriber){
        String url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/workout/process/end");
        // Like startWorkout, the request object is handed over as is, and the result is delivered
        // as EndWorkoutRes.
        Observable postData = TaurusApplication.getApiService().endWorkout(url, req);
        toSubscribe(postData, subscriber);
    }

    /**
     * 关注数据汇总
     */
    public void getFollowsFollowingLikes(String currentAccountId, LoginAwareSubscriber subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("currentAccountId", currentAccountId);
        // Uses the BIZ service key, while the other social calls here use ALDEBARAN.
        String url = NetworkConfig.getUrl("BIZ", "/community/interaction/summary");
        Observable request = TaurusApplication.getApiService().getFollowsFollowingLikes(url, JsonRequestBody.Companion.create(params));
        toSubscribe(request, subscribe);
    }

    /**
     * 点赞或取消点赞
     * @param isCancel 为 true 时取消点赞
     */
    public void submitLike(long workoutRecordId, boolean isCancel, long contentId, String likedAccountId, LoginAwareSubscriber subscribe) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("workoutRecordId", workoutRecordId);
        // isCancel picks the event: true sends "CANCEL" and false sends "LIKE". The other fields
        // are the same either way.
        params.put("event", isCancel ? "CANCEL" : "LIKE");
        params.put("contentId", contentId);
        params.put("likedAccountId", likedAccountId);
        String url = NetworkConfig.getUrl("ALDEBARAN", "/taurus/workout/like/submit");
        Observable request = TaurusApplication.getApiService().submitLike(url, JsonRequestBody.Companion.create(params));
        toSubscribe(request, subscribe);
    }
}
