/*
 * Holds one process-wide set of lazily built download objects and reads back the stored download
 * records. The first access of downloadManager forces databaseProvider, downloadCache and
 * httpDataSourceFactory to be built, and getDownloads reads its records through downloadManager.
 */
package com.sysato.taurus_common.player

import android.content.Context
import android.os.Environment
import com.google.android.exoplayer2.database.a
import com.google.android.exoplayer2.database.b
import com.google.android.exoplayer2.offline.c
import com.google.android.exoplayer2.offline.f
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.n
import com.google.android.exoplayer2.upstream.o
import com.google.android.exoplayer2.util.ak
import java.io.IOException
import java.util.concurrent.Executor

class DownloadHub private constructor(context: Context) {

    companion object {
        private var instance: DownloadHub? = null
        @Synchronized
        fun newInstance(context: Context): DownloadHub {
            // The first call's context is kept for every lazy member; later calls return the same
            // instance and ignore their context.
            return instance ?: DownloadHub(context).also { instance = it }
        }
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, so files then go to
     * internal app storage.
     */
    private val cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir

    val databaseProvider: a by lazy { b(context) }
    val downloadCache: Cache by lazy { n(cacheDir, DownloadCacheEvictor(1), databaseProvider) }
    val httpDataSourceFactory: HttpDataSource.a by lazy {
        o.a().apply { setUserAgent(ak.getUserAgent(context, "SamplePlayer")) }
    }

    val downloadManager: f by lazy {
        // Executor(Runnable::run) runs each submitted task directly on the calling thread.
        f(
            context,
            databaseProvider,
            downloadCache,
            httpDataSourceFactory,
            Executor(Runnable::run)
        ).apply {
            maxParallelDownloads = 3
        }
    }

    fun getDownloads(): HashMap<String, c> {
        val out = HashMap<String, c>()
        try {
            // use closes the cursor whether the loop finishes or throws.
            downloadManager.downloadIndex.downloads.use { cursor ->
                while (cursor.moveToNext()) {
                    val download = cursor.download
                    // Records are keyed by download.a.id, so when two share an id the later one
                    // read replaces the earlier.
                    out[download.a.id] = download
                }
            }
        } catch (e: IOException) {
            // An unreadable index yields the downloads read so far.
        }
        return out
    }

}
