/*
 * Declares the analytics contract the logger exposes, on top of the settings it inherits from
 * AppConfig. Events come in as typed parameter objects or as separate tag, field and meta maps.
 * Alongside events it covers page naming, super properties, manual flushing, login state, server
 * environment, GPS location and leveled log output.
 */
package com.sysato.android.logger;

import java.util.Map;

import org.json.JSONObject;

import unnamed.AppConfig;
import com.sysato.android.logger.info.DynamicPropertiesSource;
import com.sysato.android.logger.param.EventParams;
import com.sysato.android.logger.param.SliParams;

/**
 * 项目事件分析接口
 */
@SuppressWarnings({"unused"})
public interface AnalyticsApi extends AppConfig {

  void track(EventParams event);

  void metric(String event, SliParams params);

  // Map-based overload of track that takes tag, field and meta maps separately instead of an
  // EventParams object.
  void track(Map<String, String> tagParams, Map<String, String> fieldParams,
             Map<String, String> metaParams);

  // Map-based overload of metric that takes the event name plus tag, field and meta maps.
  void metric(String event, Map<String, String> tagParams, Map<String, String> fieldParams,
              Map<String, String> metaParams);

  void monitor(String event, JSONObject properties);

  /**
   * 保存 Activity 的页面浏览属性
   *
   * @param pageName 页面名称
   * @param customProperties JSONObject
   */
  void setCurrentPageName(String pageName, JSONObject customProperties);

  /**
   * 保存 Activity 或者 Fragment 的页面浏览属性
   *
   * @param pageName 页面名称
   */
  void setCurrentPageName(String pageName);

  // Deprecated, but every implementation must still provide it.
  @Deprecated
  void trackLegacy(String eventName, JSONObject properties);

  @Deprecated
  void trackLegacy(String eventName);

  /**
   * 注册公共属性
   *
   * @param superProperties 待设置的属性
   */
  void registerSuperProperties(JSONObject superProperties);

  /**
   * 注册动态公共属性, 属性值由 provider 的
   * {@link DynamicPropertiesSource#getDynamicSuperProperties()} 提供
   */
  void registerDynamicSuperProperties(final DynamicPropertiesSource dynamicPropertiesSource);

  /**
   * 手动触发上报所有数据
   */
  void flush();

  // Overload of flush that takes a tag.
  void flush(String tag);

  /**
   * 登录
   *
   * @param userId 用户的唯一 Id
   */
  void login(String userId);

  /**
   * 退出当前登录用户
   */
  void logout();

  void deleteAll();

  void setServerHostEnv(String serverHostEnv);

  // Longitude comes before latitude here, so callers must not pass the pair in latitude-first
  // order.
  void setGPSLocation(double longitude, double latitude);

  void clearGPSLocation();

  JSONObject getTrackContextParam();

  // The five log methods differ only in level (verbose, debug, info, warn, error), and each takes
  // a tag and a message.
  void logV(String tag, String msg);

  void logD(String tag, String msg);

  void logI(String tag, String msg);

  void logW(String tag, String msg);

  void logE(String tag, String msg);
}
