/*
 * Snapshot of a playing course's progress: the current movement and segment, score, calories,
 * live, plan and learning data, and a state string. The helper methods classify that snapshot.
 * state and segmentType are matched with exact case, while measureType and courseType ignore case.
 */
package com.sysato.taurus.entity;

import com.sysato.taurus_common.socket.bean.Cal;
import com.sysato.taurus_common.socket.bean.PlayPlan;

import java.io.Serializable;

public class CoursePlayProgress implements Serializable {

  public String      cid;      //当前movement的id
  public boolean preparing = false;
  public long        progress; // 当前movement总共的进度,倒计时
  public long        duration; // 当前movement的时长,倒计时
  public String      state;    //training_completed:运动完成; paused:已暂停; playing:播放中; reporting:上报中; report_failed:上报失败; loading:加载中  ;stopped:停止，未加载
  public String      rank;     //着色等级
  public String      inviteId; //挑战id
  public int         score;
  /**
   * Boxed Booleans such as this one and isExperienceContent stay null when unset, so unboxing them
   * needs a null check.
   */
  public Boolean     hasReachedLowestTime;
  public String      cntId;
  public int         segmentIndex;
  public int         childSegmentIndex;
  public int         sensorStatus;
  public String      tips;
  public Cal         cal;
  public LiveProgress live;
  public String      measureType;       // normal、experience
  public CourseExplain explain;
  public String        type;
  public boolean hasHrb;             // 是否出现了非0心率趋势
  public String        recordId;
  public PlayPlan      plan;
  public String        courseType;
  public Boolean       isExperienceContent;
  public String        rankName;//前端等级氛围
  public LearnInfo     learn;
  public String        segmentType;
  public long          segmentProgress;
  public String        periodName;
  public String specialTopicID;

  public boolean isMeasure() {
    // True for either measured mode, so every experience measure is also a measure.
    return "normal".equalsIgnoreCase(measureType) || "experience".equalsIgnoreCase(measureType);
  }

  public boolean isExperienceMeasure() {
    return "experience".equalsIgnoreCase(measureType);
  }

  public boolean isOnBoarding() {
    return "ON_BOARDING".equalsIgnoreCase(courseType);
  }

  public boolean isCompleted() {
    // Exact match: "Training_Completed" would not count, and a null state makes every state check
    // false.
    return "training_completed".equals(state);
  }

  public boolean isPaused() {
    return "paused".equals(state);
  }

  public boolean isPlaying() {
    return "playing".equals(state);
  }

  public boolean isReporting() {
    return "reporting".equals(state);
  }

  public boolean isReporteFail() {
    return "report_failed".equals(state);
  }

  public boolean isStoped() {
    return "stopped".equals(state);
  }

  public boolean isLoading() {
    return "loading".equals(state);
  }

  public boolean isCancel() {
    return "training_canceled".equals(state);
  }

  /**
   * 是否是Ai课程
   *
   * @return
   */
  public boolean isAICourse() {
    return "COMBINATION_MOVEMENT".equalsIgnoreCase(courseType);
  }

  /**
   * 是否是训练课程
   *
   * @return
   */
  public boolean isTrainingMovement() {
    return "TRAINING_MOVEMENT".equalsIgnoreCase(courseType);
  }

  public boolean isSensorException() {
    // Only the three codes 10, 20 and 30 count; any other value, including 0, returns false.
    return sensorStatus == 10 || sensorStatus == 20 || sensorStatus == 30;
  }

  public boolean isIntro() {
    // INTRO and OUTRO are exclusive; any other segment type, or null, makes both false.
    return "INTRO".equals(segmentType);
  }

  public boolean isOutro() {
    return "OUTRO".equals(segmentType);
  }
}
