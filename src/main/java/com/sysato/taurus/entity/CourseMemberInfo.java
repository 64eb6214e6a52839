/*
 * Membership part of CourseDetailInfo: whether the course is members-only content.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class CourseMemberInfo implements Serializable {
  public boolean isMember;
}
