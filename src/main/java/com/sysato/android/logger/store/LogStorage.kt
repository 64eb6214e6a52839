/*
 * Defines the suspend API for storing, querying and pruning typed log entries, so callers can work
 * against any backend; every member must be called from a coroutine.
 */
package com.sysato.android.logger.store

import unnamed.LogEntity

interface LogStorage {

    /**
     * 存储
     */
    suspend fun put(type: String, content: String)

    /**
     * 查询日志
     */
    suspend fun getLogsByType(type: String, limit: Int): List<LogEntity>

    /**
     * 删除旧日志
     */
    suspend fun deleteOldLog(limit: Int)
    suspend fun deleteOldLogByType(type: String, limit: Int)

    /**
     * 删除
     */
    suspend fun deleteByIds(ids: List<Long>)

    /**
     * 缓存大小
     */
    suspend fun getCacheSize(): Long

    /**
     *  删除所有
     */
    suspend fun deleteAll()

    /**
     * 获取所有类型
     */
    suspend fun getAllType(): List<String>

}
