/*
 * Explanation state in a play-progress sync from the mirror: whether an explanation is playing.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class CourseExplain implements Serializable {
  public boolean playing;
}
