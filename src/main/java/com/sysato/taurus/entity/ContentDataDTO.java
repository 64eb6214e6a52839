/*
 * Content-data part of CourseDetailInfo. The app reads none of its values; it only keeps the
 * object when a course detail is parsed.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class ContentDataDTO implements Serializable {
}
