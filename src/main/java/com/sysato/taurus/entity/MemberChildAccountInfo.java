/*
 * One member account entry: ids, avatar, nickname, email, leader flag, status and subscription
 * name, all public fields.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MemberChildAccountInfo implements Serializable {

  public long id;
  public long accountId;
  public String avatarUrl;
  public String nickName;
  public String email;
  public boolean leader;
  public String status;
  public String subscriptionName;
}
