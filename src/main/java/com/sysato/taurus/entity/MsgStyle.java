/*
 * Text style for a message: bold flag, and font size and colour as strings.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class MsgStyle implements Serializable {

  public boolean  bold;
  public String   fontSize;
  public String   fontColor;
}
