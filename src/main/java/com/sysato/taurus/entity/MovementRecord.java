/*
 * Result of one movement; getResult formats result through TimeUtils.formatToHourMin when
 * movementType is exactly TIME, and otherwise prints it as a plain number.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

import unnamed.TimeUtils;

public class MovementRecord implements Serializable {
  public long movementId;
  public String movementType;
  public long result;
  public String movementName;

  public String getResult(){
    if("TIME".equals(movementType)){
      return TimeUtils.formatToHourMin(result);
    }
    return String.valueOf(result);
  }
}
