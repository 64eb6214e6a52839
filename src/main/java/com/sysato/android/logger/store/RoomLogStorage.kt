/*
 * Implements LogStorage by passing every call to the LogDao of the shared LogEntityDatabase
 * singleton, which it fetches again on each call. Only the application context is kept, so this
 * object may outlive the Context passed in. getLogs, getCount and putList exist only on this
 * class, so callers need the concrete type to use them.
 */
package com.sysato.android.logger.store

import android.content.Context
import java.io.File
import unnamed.LogEntity

class RoomLogStorage(context: Context): LogStorage {

    companion object{
        private const val TAG = "RoomLogStorage"
    }

    val appContext: Context = context.applicationContext

    override suspend fun put(type: String, content: String) {
        LogEntityDatabase.getInstance(appContext).eventDao().insertAll(LogEntity(type = type, content = content))
    }

    override suspend fun getLogsByType(type: String, limit: Int): List<LogEntity> {
        return LogEntityDatabase.getInstance(appContext).eventDao().getLogsByType(type, limit)
    }

    suspend fun getLogs(limit: Int): List<LogEntity> {
        return LogEntityDatabase.getInstance(appContext).eventDao().getLogs(limit)
    }

    override suspend fun deleteOldLogByType(type: String, limit: Int) {
        return LogEntityDatabase.getInstance(appContext).eventDao().deleteOlderLogs(type, limit)
    }

    override suspend fun deleteOldLog(limit: Int) {
        return LogEntityDatabase.getInstance(appContext).eventDao().deleteOlderLogs(limit)
    }

    override suspend fun deleteByIds(ids: List<Long>) {
        LogEntityDatabase.getInstance(appContext).eventDao().deleteByIds(ids)
    }

    override suspend fun getCacheSize(): Long {
        // Measures the file of the database named "Logger", the same name LogEntityDatabase
        // builds. Renaming one without the other makes this return 0.
        val dbFile: File? = appContext.getDatabasePath("Logger")
        return if (dbFile?.exists() == true) dbFile.length() else 0
    }

    override suspend fun deleteAll() {
        LogEntityDatabase.getInstance(appContext).eventDao().deleteAll()
    }

    override suspend fun getAllType(): List<String> {
        return LogEntityDatabase.getInstance(appContext).eventDao().getAllTypes()
    }

    suspend fun getCount(): Long{
        return LogEntityDatabase.getInstance(appContext).eventDao().getCount()
    }

    suspend fun putList(list: List<LogEntity>) {
        val db = LogEntityDatabase.getInstance(appContext)
        // Spreads the list into the DAO's vararg insert, so one call inserts every entity; an
        // empty list becomes an empty array.
        db.eventDao().insertAll(*list.toTypedArray())
    }
}
