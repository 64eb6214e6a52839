/*
 * Suspending storage operations for log records: reads by type or overall up to a limit, inserts,
 * deletes by IDs or by age, and counts.
 */
package unnamed

interface LogDao {
    suspend fun getLogsByType(type: String, limit: Int): List<LogEntity>

    suspend fun getLogs(limit: Int): List<LogEntity>

    suspend fun getAllTypes(): List<String>

    suspend fun insertAll(vararg logs: LogEntity)

    suspend fun deleteByIds(ids: List<Long>)

    suspend fun getCount(): Long

    suspend fun deleteAll()

    suspend fun deleteOlderLogs(type: String, days: Int)

    suspend fun deleteOlderLogs(days: Int)
}
