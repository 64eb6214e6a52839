/*
 * Rank data for one course or challenge, built from a NewCourseDetailInfo. Its checks combine the
 * course's membership flag with the current user's profile from UserInfoManager.
 */
package com.sysato.taurus.entity;

import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.io.Serializable;
import java.util.List;

public class CommonCourseRankInfo implements Serializable {
  public String id;
  public String scoreUnit;
  public String name;
  public RankRecordTraining rankRecordTraining;
  public List<ChallengeRank> ranks;
  public boolean isChallengeType;
  public NewCourseDetailInfo.ContentMember member;
  public long contentId;

  /**
   * Falls back to 0 when no rankRecordTraining is attached; the constructor never sets it.
   */
  public Long getMyPosition(){
    if(rankRecordTraining != null){
      return rankRecordTraining.getMyPosition();
    }
    return 0L;
  }

  public Long getParticipantCount(){
    if(rankRecordTraining != null){
      return rankRecordTraining.getParticipantCount();
    }
    return 0L;
  }

  /***
   * 会员课程
   * @return
   */
  public boolean isMemberCourse(){
    return member != null && member.isMember();
  }

  /***
   * 是否展示vip购买引导
   * @return
   */
  public boolean isShowMemberNavi(){
    final PersonalInfo personalInfo  = UserInfoManager.getInstance().getPersonalInfo();
    // False when no profile is loaded, while needBuyVip returns true in that case.
    return !isMemberCourse() && personalInfo != null && !personalInfo.isUserMember();
  }

  /***
   * 需要购买会员
   * @return
   */
  public boolean needBuyVip(){
    if(!isMemberCourse()){
      return false;
    }
    final PersonalInfo personalInfo  = UserInfoManager.getInstance().getPersonalInfo();
    // A missing profile is treated as a non-member.
    if(personalInfo == null){
      return true;
    }
    return !personalInfo.isUserMember();
  }

  public CommonCourseRankInfo(NewCourseDetailInfo info) {
    // Requires info and its content info to be non-null. The content id is stored both as a string
    // in id and as a long in contentId.
    this.isChallengeType = NewCourseDetailInfoKt.isChallenge(info);
    this.id = String.valueOf(info.getContentInfo().getContentId());
    this.scoreUnit = info.getContentInfo().getScoreUnit();
    this.name = info.getContentInfo().getName();
    this.member = info.getContentMember();
    this.contentId = info.getContentInfo().getContentId();
  }
}
