/*
 * Mutable holder for the current and previous page's name and properties. It has no logic of its
 * own: any of the four values may be null.
 */
package com.sysato.android.logger.info;

import org.json.JSONObject;

/**
 * 页面信息
 */

public class PageInfo {

  private String currentPageName;

  private JSONObject currentPageProperties;

  /**
   * No setter moves the current page into the previous slot. Whoever records a page change must
   * copy the name and properties across before overwriting the current ones.
   */
  private String prevPageName;

  private JSONObject prevPageProperties;

  public void setCurrentPageName(String currentPageName) {
    this.currentPageName = currentPageName;
  }

  /**
   * 获取当前页面名称
   *
   * @return 可能为 null
   */
  public String getCurrentPageName() {
    return currentPageName;
  }

  /**
   * 获取当前页面属性
   *
   * @return 可能为 null
   */
  public JSONObject getCurrentPageProperties() {
    return currentPageProperties;
  }

  public void setCurrentPageProperties(JSONObject currentPageProperties) {
    this.currentPageProperties = currentPageProperties;
  }

  public void setPrevPageName(String prevPageName) {
    this.prevPageName = prevPageName;
  }

  /**
   * 获取上一个页面名称
   *
   * @return 可能为 null
   */
  public String getPrevPageName() {
    return prevPageName;
  }

  /**
   * 获取上一个页面属性
   *
   * @return 可能为 null
   */
  public JSONObject getPrevPageProperties() {
    return prevPageProperties;
  }

  public void setPrevPageProperties(JSONObject prevPageProperties) {
    this.prevPageProperties = prevPageProperties;
  }
}
