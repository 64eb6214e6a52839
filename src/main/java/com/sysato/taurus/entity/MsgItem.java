/*
 * Message entry with follow status, coach flag, text style and extra data; the helpers map
 * followStatus to display keys and follow actions.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MsgItem implements Serializable {

  public String id;
  public boolean deleted;
  public String accountId;
  public String itemType;
  public String businessType;
  public String content;
  public String jump;

  public String followStatus;
  public boolean isCoach;
  public MsgStyle contentStyle;

  public String getFollowStatusStringEn(){
    // Unknown or null statuses fall through to an empty string.
    if("NON_FOLLOW".equals(followStatus)){
      return "follow";
    } else
    if("FOLLOWED".equals(followStatus)){
      return "followed";
    }else if("MUTUAL_FOLLOW".equals(followStatus)){
      return "friended";
    }else if("FANS".equals(followStatus)){
      return "follow_back";
    }
    return "";
  }

  /**
   * Exact complement of isHeight and getFollowEvent over the four known statuses: FOLLOWED and
   * MUTUAL_FOLLOW here, NON_FOLLOW and FANS there.
   */
  public boolean isFoucs(){
    return "FOLLOWED".equals(followStatus) || "MUTUAL_FOLLOW".equals(followStatus);
  }

  public MsgStyle getContentStyle(){
    // Never null; when no style is set, each call returns a fresh default MsgStyle that is not
    // stored.
    return contentStyle == null ? new MsgStyle() : contentStyle;
  }

  public ExtraData extraData;

  public boolean isCoach(){
    // Both are needed: the flag counts only for items whose itemType is ACCOUNT, in any case.
    return "ACCOUNT".equalsIgnoreCase(itemType) && isCoach;
  }

  public boolean isHeight(){
    return "NON_FOLLOW".equals(followStatus) || "FANS".equals(followStatus);
  }

  public String getFollowEvent(){
    // NON_FOLLOW and FANS yield FOLLOW; every other status, null included, yields CANCEL.
    if("NON_FOLLOW".equals(followStatus) || "FANS".equals(followStatus)){
      return "FOLLOW";
    }
    return "CANCEL";
  }

  public static final String ACCOUNT = "ACCOUNT";
  public static final String TEXT = "TEXT";
  public static final String TEXT_WITH_IMAGE = "TEXT_WITH_IMAGE";

  public static class ExtraData implements Serializable{
    public boolean isReplyComment;
    public long contentId;
    public long seriesId;
    public boolean isLiveReserved;
    public String title;
    public String liveStartTimeDisplay;
    public long liveStartTime;
  }
}
