/*
 * List item for one piece of content, such as a course, challenge or live course. It carries
 * display fields, training flags and the id or redirect used to fetch details. The ContentType
 * constants classify type, and the helpers compare against them ignoring case, except the game
 * tag, which must match exactly.
 */
package com.sysato.taurus.entity;

import androidx.annotation.StringDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import unnamed.ListUtils;

public class CourseInfo implements Serializable {

  public String       id;
  public String       name;
  public String       title;
  public String       summary;
  public String       overview;
  /***
   * {@link ContentType#CHALLENGE,ContentType#COURSE}
   */
  public String       type;

  public String       newsType;
  public String       hotType;
  public long         onlineTime;
  public long         period;
  /**
   * 内容id，用于获取详情
   */
  public String       contentId;
  /**
   * 获取详情的api的跳转URL
   */
  public String       redirect;
  public int          intensity;
  public String       imageUrl;
  public String       ranking;
  public int          challengerCount;
  public List<String> challengerAvatars;
  public List<String> equipmentIcons;
  public String       coachShortName;
  public String       exclusiveIcon;
  public String       exclusiveDesc;
  public boolean ai;
  public String content;
  public long   scheduleId;
  public boolean isShowTrainBtn     = true;
  public boolean multiTraining;
  public boolean isTrainPlan        = false;
  public long    finishTime;
  public long    userPlanId;
  public boolean challenged;
  public boolean completed;
  public boolean favorite;
  public List<String> tags;
  public String       courseType;


  public boolean isGameCourse(){
    // Null or empty tags give false; "game_course" in lower case does not match.
    return !ListUtils.isEmpty(tags) && tags.contains("GAME_COURSE");
  }

  /**
   * SOURCE retention means the annotation only guides lint checks. It lists three of the five
   * constants, so COURSE_ZONE_LIST and NEWS fall outside the annotated set.
   */
  @Retention(RetentionPolicy.SOURCE)
  @StringDef(value = { ContentType.CHALLENGE, ContentType.LIVE_COURSE, ContentType.COURSE })
  public @interface ContentType {
    public static final String CHALLENGE = "CHALLENGE";
    public static final String COURSE = "COURSE";
    public static final String LIVE_COURSE = "LIVE_COURSE";
    public static final String COURSE_ZONE_LIST = "COURSE_ZONE_LIST";
    public static final String NEWS = "NEWS";
  }

  /***
   * 是否是挑战类型课程
   * @return
   */
  public boolean isChallengeCourse(){
    // Case is ignored, so "challenge" also matches; a null type returns false.
    return ContentType.CHALLENGE.equalsIgnoreCase(type);
  }

  /***
   * 是否是普通课程
   * @return
   */
  public boolean isCourse(){
    return ContentType.COURSE.equalsIgnoreCase(type);
  }
}
