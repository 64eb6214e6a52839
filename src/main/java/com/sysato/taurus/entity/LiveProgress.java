/*
 * Status string, plus a message field carrying the live data text.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class LiveProgress implements Serializable {
  public String status;
  public String msg;// 实时数据
}
