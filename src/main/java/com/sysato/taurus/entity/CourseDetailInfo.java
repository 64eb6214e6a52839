/*
 * Serializable detail record for one course, holding content, coach, movement, equipment, plan,
 * ranking and progress fields, with two checks on measure type and membership.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class CourseDetailInfo implements Serializable {


  public String  id;
  public String  name;
  public long    period;
  /**
   * Compared ignoring case; isExperienceMeasure is true only for "experience", so a null value
   * gives false.
   */
  public String measureType;
  public String overview;
  public String  type;
  public String                 desc;
  public String                 description;
  public int                    intensity;
  public String                 calories;
  public String                 coachShortName;
  public String                 coachAvatarUrl;
  public long                   contentId;
  public boolean                ai;
  public List<Coach>            coaches;
  public List<Sections>         sections;
  public List<NewCourseDetailInfo.Equipments> equipmentList;
  public NewCourseDetailInfo.TrainingPlan plan;
  public List<String>           devices;
  public List<ChallengeRank>    ranks;
  /**
   * May be null; isMemberCourse then returns false instead of throwing.
   */
  public CourseMemberInfo member;
  public String                 skin;
  public ActivityPro   activityPro;
  public List<String>           tags;
  public String                 courseType;
  public boolean    trained;//训练记录，是否有训练记录或者完成训练的内容
  public boolean    favorite;
  public int nowMovmentIndex;
  public String aim;
  public boolean complete; //未完成返回false 完成返回true
  public long target;
  public String scoreUnit;
  public boolean progressBlock;
  public ContentDataDTO   contentDataDTO;

  public boolean isExperienceMeasure(){
    return "experience".equalsIgnoreCase(measureType);
  }

  /***
   * 是否是会员内容
   * @return
   */
  public boolean isMemberCourse(){
      return member != null && member.isMember;
  }
}
