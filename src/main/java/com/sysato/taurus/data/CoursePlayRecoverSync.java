/*
 * Resumes a course that is still playing by opening the course activity when progress arrives over
 * the connected socket. A registered listener receives each progress on the UI thread instead.
 * With no listener, recovery starts for a progress that has both cid and cntId, is neither
 * reporting nor finished, and arrives outside the two result screens. Recovery requests the course
 * detail, and a successful reply launches the course activity in a new task. The volatile
 * recovering flag stops a second request while one is pending, and the enable switch silences the
 * whole path.
 */
package com.sysato.taurus.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sysato.taurus.entity.CoursePlayProgress;
import com.sysato.taurus.entity.NewCourseDetailInfo;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.utils.AppContextHolder;
import com.sysato.utils.StringUtils;
import com.google.gson.Gson;

import unnamed.ClassResolver;
import unnamed.LoginAwareSubscriber;
import unnamed.OnboardingManager;

/**
 * 恢复课程播放同步
 **/
public class CoursePlayRecoverSync {

    private static CoursePlayRecoverSync instance = new CoursePlayRecoverSync();
    private RecoverProgressListener syncListener;
    /**
     * Raised just before the course-detail request. It is cleared on request error, after the
     * course activity starts, and whenever a listener is set. It is written from callbacks and
     * UI-thread lambdas as well as the calling thread, hence volatile.
     */
    private volatile boolean recovering = false;
    private boolean enable = true;

    private CoursePlayRecoverSync() {

    }

    public RecoverProgressListener getSyncPlayProgress() {
        return syncListener;
    }

    public void setSyncPlayProgress(RecoverProgressListener syncPlayProgress) {
        // Setting or clearing a listener also ends any pending recovery, so the next progress that
        // arrives without a listener may start a new one.
        this.recovering = false;
        this.syncListener = syncPlayProgress;
    }

    public static CoursePlayRecoverSync getInstance() {
        return instance;
    }

    public void sendProgressData(String data) {
        try {
            if (!SocketConnectManager.getInstance().getClient().hasConnect()) {//if socket disconnect,do nothing
                return;
            }
            if (!enable) {
                return;
            }
            Gson gson = new Gson();
            final CoursePlayProgress coursePlayProgress = gson.fromJson(data, CoursePlayProgress.class);
            final Activity activity = AppManager.getAppManager().currentActivity();
            if (null != coursePlayProgress) {
                // While a listener is registered, progress is only forwarded and recovery is never
                // attempted.
                if (syncListener != null) {
                    CoroutinesUtils.Companion.runOnUiThread(null, () -> {
                        // Read again on the UI thread so a listener removed after posting is
                        // skipped.
                        RecoverProgressListener listener = syncListener;
                        if (listener != null) {
                            listener.syncProgress(coursePlayProgress);
                        }
                        return null;
                    });
                } else {
                    // Both ids must be non-empty and no recovery may be pending; e.g. a second
                    // progress arriving while the detail request is in flight returns here.
                    if (StringUtils.isEmpty(coursePlayProgress.cid) || recovering || StringUtils.isEmpty(coursePlayProgress.cntId)) {
                        return;
                    }

                    if (!isPlayingState(coursePlayProgress)) {
                        return;
                    }

                    // needRecover compares the current activity's class with the classes resolved
                    // for the two result router paths.
                    if (needRecover(activity) && syncing(activity)) {
                        // Raised before the asynchronous request so that progress arriving
                        // meanwhile is dropped by the check above.
                        recovering = true;
                        //get course detail
                        LoginAwareSubscriber<NewCourseDetailInfo> loginAwareSubscriber = new LoginAwareSubscriber<NewCourseDetailInfo>() {
                            @Override
                            public void onSuccess(NewCourseDetailInfo data) {
                                goCoursePage(data, coursePlayProgress);
                            }

                            @Override
                            public void onError(String errorType, String message) {
                                super.onError(errorType, message);
                                recovering = false;
                            }

                            @Override
                            public boolean isShowDialog() {
                                return false;
                            }

                            @Override
                            public boolean isShowToast() {
                                return false;
                            }
                        };
                        // cntId is parsed as a long; a non-numeric value throws and is caught
                        // below.
                        TaurusRepository.getInstance().getCourseDetail(Long.parseLong(coursePlayProgress.cntId), loginAwareSubscriber);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //course play ,or other module contain course page
    private boolean syncing(Activity currentActivity) {
        return !CourseActivityResolver.isInstanceCourseActivity(currentActivity)//other module
                || (CourseActivityResolver.isInstanceCourseActivity(currentActivity) && syncListener == null);//course activity
    }

    private boolean needRecover(Activity activity) {
        return activity.getClass() != ClassResolver.Companion.getClassByRouterPath("/taurusLogin/AllSetActivity") && //onboarding result
                activity.getClass() != ClassResolver.Companion.getClassByRouterPath("/taurusLogin/ExperienceCourseResultActivity");//challenge result
    }

    /**
     * A progress counts as playing only when it is not in report failure, not reporting, not
     * completed and not cancelled.
     */
    private boolean isPlayingState(CoursePlayProgress coursePlayProgress) {
        return !coursePlayProgress.isReporteFail() && !coursePlayProgress.isReporting() && //is report state,do not recover
                !coursePlayProgress.isCompleted() && !coursePlayProgress.isCancel();
    }

    /**
     * Uses the application context, so FLAG_ACTIVITY_NEW_TASK is needed to start an activity from
     * outside an activity. The full course detail goes in the KeyExtras extra.
     */
    private void goCoursePage(NewCourseDetailInfo courseDetailInfo, CoursePlayProgress coursePlayProgress) {
        Context context = AppContextHolder.getContext();
        if (null == courseDetailInfo || null == context) {
            recovering = false;
            return;
        }
        CoroutinesUtils.Companion.runOnUiThread(null, () -> {
            OnboardingManager.isInOnboarding();
            Intent intent = new Intent(context, CourseActivityResolver.getCourseActivity());
            intent.putExtra("KeyExtras", courseDetailInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Cleared only after startActivity runs on the UI thread, so recovery stays blocked
            // until the launch has been issued.
            recovering = false;
            return null;
        });
    }

    public interface RecoverProgressListener {
        void syncProgress(CoursePlayProgress coursePlayProgress);
    }


    /**
     * When false, sendProgressData returns before parsing, which disables both listener delivery
     * and recovery.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
