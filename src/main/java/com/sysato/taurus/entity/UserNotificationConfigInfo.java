/*
 * One notification setting per businessType, with a closed flag. Each helper compares businessType
 * ignoring case, so a null type makes all four false.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class UserNotificationConfigInfo implements Serializable {
  public long    id;
  public long    accountId;
  public String businessType;
  public boolean closed;

  public boolean isFollow(){
    return "followUser".equalsIgnoreCase(businessType);
  }

  public boolean isComment(){
    return "addComment".equalsIgnoreCase(businessType);
  }

  public boolean isLike(){
    return "like".equalsIgnoreCase(businessType);
  }

  public boolean isSubscribe(){
    return "subscribe".equalsIgnoreCase(businessType);
  }
}
