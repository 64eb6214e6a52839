/*
 * Callback that supplies dynamic super properties as a JSONObject, registered through
 * registerDynamicSuperProperties.
 */
package com.sysato.android.logger.info;

import org.json.JSONObject;

public interface DynamicPropertiesSource {
    /**
     * 获取动态公共属性
     *
     * @return JSONObject
     */
    JSONObject getDynamicSuperProperties();
}
