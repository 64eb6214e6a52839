/*
 * Handles course playback progress pushed as JSON, acting only while the socket client is
 * connected and the enable switch is on. When a listener is registered, each progress is forwarded
 * to it on the UI thread. With no listener, a progress in the challenging or preparation state can
 * instead open the course activity for its cntId on top of the current activity. The startCmdSend
 * flag, set by callers, blocks that automatic launch. The listener, flag and switch are shared
 * singleton state.
 */
package com.sysato.taurus.data;

import android.app.Activity;
import android.content.Intent;

import com.sysato.taurus.entity.CoursePlayProgress;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.utils.StringUtils;
import com.google.gson.Gson;

public class CoursePlaySync {

    private static CoursePlaySync instance = new CoursePlaySync();
    private CoursePlayListener syncListener;
    /**
     * When true, the no-listener path never opens the course page, whatever the progress state.
     */
    private boolean startCmdSend = false;
    /**
     * When false, sendProgressData returns before parsing, so neither listener delivery nor page
     * launch happens.
     */
    private boolean enable = true;

    private CoursePlaySync() {

    }

    public static CoursePlaySync getInstance() {
        return instance;
    }

    public void setSyncPlayProgress(CoursePlayListener syncPlayProgress) {
        this.syncListener = syncPlayProgress;
    }

    public boolean isSendStartCmd() {
        return startCmdSend;
    }

    public void setSendStartCmd(boolean sendStartCmd) {
        this.startCmdSend = sendStartCmd;
    }

    public void sendProgressData(String data) {
        try {
            if (!SocketConnectManager.getInstance().getClient().hasConnect()) {//if socket disconnect,do nothing
                return;
            }
            if(!enable){
                return;
            }
            Gson gson = new Gson();
            final CoursePlayProgress coursePlayProgress = gson.fromJson(data, CoursePlayProgress.class);
            // Taken before branching only so syncing can decide whether the course page may open;
            // the launch itself reads the current activity again on the UI thread.
            final Activity activity = AppManager.getAppManager().currentActivity();

            if (null != coursePlayProgress) {
                if (syncListener != null) {
                    CoroutinesUtils.Companion.runOnUiThread(null, () -> {
                        // The field is read again on the UI thread, so a listener removed after
                        // posting is not called.
                        CoursePlayListener listener = syncListener;
                        if(listener != null) {
                            listener.syncProgress(coursePlayProgress);
                        }
                        return null;
                    });
                } else {
                    // A progress without a course id, or one arriving after the start command was
                    // sent, is ignored here.
                    if (StringUtils.isEmpty(coursePlayProgress.cntId) || startCmdSend) {
                        return;
                    }

                    // Only these two states, compared case-insensitively, lead to opening the
                    // course page; e.g. "CHALLENGING" passes, while "completed" returns here.
                    if (!"challenging".equalsIgnoreCase(coursePlayProgress.state) && !"preparation".equalsIgnoreCase(coursePlayProgress.state)) {
                        return;

                    }

                    //other module contain course page
                    if (syncing(activity)) {
                        CoroutinesUtils.Companion.runOnUiThread(null, () -> {
                            Activity currentActivity = AppManager.getAppManager().currentActivity();
                            if (ActivityUtils.isNotNull(currentActivity)) {
                                // The course id travels as the KeyExtrasData extra. Nothing is
                                // started when there is no current activity at run time.
                                Intent intent = new Intent(currentActivity, CourseActivityResolver.getCourseActivity());
                                intent.putExtra("KeyExtrasData", coursePlayProgress.cntId);
                                currentActivity.startActivity(intent);
                            }
                            return null;
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    //course play ,or other module contain course page
    private boolean syncing(Activity currentActivity) {
        return !CourseActivityResolver.isInstanceCourseActivity(currentActivity)//other module
                || (CourseActivityResolver.isInstanceCourseActivity(currentActivity) && syncListener == null);//course activity
    }

    public interface CoursePlayListener {
        void syncProgress(CoursePlayProgress coursePlayProgress);
    }
}
