/*
 * Serializable command describing a course to play or control: content id, command name, index and
 * target, plus optional room, plan, sales and AI settings. The main constructor takes a snapshot
 * of the AI switches and any shared sales text when it runs, so later changes to those settings do
 * not reach an existing instance.
 */
package com.sysato.taurus_common.socket.bean;

import com.sysato.taurus_common.datasource.data.SysatoLabManager;
import com.sysato.utils.StringUtils;

import java.io.Serializable;

import unnamed.SharedState;

public class CoursePlayCommand implements Serializable {
    public static final String SHORT_TO_STOP = "time_too_short_to_stop";
    //课程唯一标识
    public String cntid;
    public String command;
    public int assignIndex;
    public long target;
    /**
     * Default 10000, the same value as CommandConstant.TIME.
     */
    public int time = 10000;
    public String courseType = "";

    public String roomId;
    public String inviteId;
    public String roomType;
    public String specialTopicID;
    public String measureType;

    public boolean forceStop = false;
    //控制大屏是否退出课程之后自动跳到预览界面
    public boolean isExitCourseGoPreview = false;
    //销售信息
    public SalesInfo sales = null;

    public PlayPlan plan;
    /**
     * 包名
     */
    public String pkg;

    //AI功能配置
    public AiConfig aiConfig;

    public Cal cal;

    public CoursePlayCommand() {
    }

    public CoursePlayCommand(String cntid, String command, int assignIndex, boolean isLive) {
        this(cntid, command, assignIndex, isLive, 0L);
    }

    public CoursePlayCommand(String cntid, String command, int assignIndex) {
        this(cntid, command, assignIndex, false, 0L);
    }

    public CoursePlayCommand(String cntid, String command, int assignIndex, boolean isLive, long target) {
        this.cntid = cntid;
        this.command = command;
        this.assignIndex = assignIndex;
        this.target = target;
        // Four switches are copied from the lab manager singleton at construction. A live course
        // then forces playbackControl and speechControl off but keeps aPR and shadowMode as read.
        aiConfig = new AiConfig();
        aiConfig.playbackControl = SysatoLabManager.getInstance().getEnableAiControl();
        aiConfig.speechControl = SysatoLabManager.getInstance().getEnableVoiceControl();
        aiConfig.aPR = SysatoLabManager.getInstance().getEnablePushPoseData();
        aiConfig.shadowMode = SysatoLabManager.getInstance().getEnableShadowMode();
        if (isLive) {
            courseType = "live";
            //体感控制不用在直播中触发
            aiConfig.playbackControl = false;
            aiConfig.speechControl = false;
        }
        // sales stays null unless SharedState.sharedText is non-empty.
        if (!StringUtils.isEmpty(SharedState.sharedText)) {
            sales = new SalesInfo(SharedState.sharedText);
        }
    }

    public void setForceStop() {
        this.forceStop = true;
    }

    public void setExitCourseGoPreview(boolean exitCourseGoPreview) {
        isExitCourseGoPreview = exitCourseGoPreview;
    }

    /**
     * Returns a PlayPlan only when both ids are non-null and positive, so (5, 0) gives null. The
     * result is not stored in plan, so the caller must assign it.
     */
    public PlayPlan setPlanCommand(Long id, Long scheduleId) {
        PlayPlan plan = null;
        if (id != null && id > 0 && scheduleId != null && scheduleId > 0) {
            plan = new PlayPlan();
            plan.id = id;
            plan.scheduleId = scheduleId;
        }
        return plan;
    }
}
