/*
 * Serializable audio device record; connected() and connecting() match status ignoring case, so a
 * null or other status makes both false.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class AudioDevice implements Serializable {

  public String  address;
  public boolean bonded;
  public String name;

  public String    status;
  public boolean isSelect = false;

  public boolean connected() {
    return "connected".equalsIgnoreCase(status);
  }

  public boolean connecting() {
    return "connecting".equalsIgnoreCase(status);
  }


}
