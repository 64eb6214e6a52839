/*
 * Converts JSON through the shared JsonParser parser, in both directions.
 */
package com.sysato.taurus_main.home.model

import java.lang.reflect.Type
import unnamed.JsonParser

object JsonUtils {
    /**
     * 获取json字符串
     */
    fun getJsonStr(params: Map<String, Any>, key: String?): String? {
        // A null or empty key returns null without reading the map.
        if (key == null || key.isEmpty()) {
            return null
        }
        return JsonParser.getParser().toJson(params[key])
    }

    fun <T> parseJson(json: String, type: Type): T {
        return JsonParser.getParser().fromJson(json, type)
    }
}
