/*
 * Target band from min to max, with its icon, status and cue word.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class HeartTargets implements Serializable{

  public long   min;
  public long   max;
  public String icon;
  public String status;
  public String cueWord;
}
