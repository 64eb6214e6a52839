/*
 * Provides one process-wide Room database named "Logger" that holds LogEntity rows and exposes its
 * LogDao. Callers reach it only through getInstance, which builds the database on first use.
 */
package com.sysato.android.logger.store

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.LogDao
import unnamed.LogEntity

@Database(
    entities = [LogEntity::class],
    version = 1,
    exportSchema = false
)
abstract class LogEntityDatabase : RoomDatabase() {
    abstract fun eventDao(): LogDao

    companion object {
        @Volatile
        private var INSTANCE: LogEntityDatabase? = null

        fun getInstance(context: Context): LogEntityDatabase {
            // The volatile read skips the lock once the database exists. The second check inside
            // the lock stops two racing threads from each building one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): LogEntityDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                LogEntityDatabase::class.java,
                "Logger"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
