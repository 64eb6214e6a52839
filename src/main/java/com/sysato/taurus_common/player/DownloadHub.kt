/*
 * Holds one process-wide set of lazily built download objects and reads back the stored download
 * records. The first access of downloadManager forces databaseProvider, downloadCache and
 * httpDataSourceFactory to be built, and getDownloads reads its records through downloadManager.
 */
package com.sysato.taurus_common.player

import android.content.Context
import android.os.Environment
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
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

    val databaseProvider: DatabaseProvider by lazy { StandaloneDatabaseProvider(context) }
    val downloadCache: Cache by lazy { SimpleCache(cacheDir, DownloadCacheEvictor(1), databaseProvider) }
    val httpDataSourceFactory: HttpDataSource.Factory by lazy {
        DefaultHttpDataSource.Factory().apply { setUserAgent(Util.getUserAgent(context, "SamplePlayer")) }
    }

    val downloadManager: DownloadManager by lazy {
        // Executor(Runnable::run) runs each submitted task directly on the calling thread.
        DownloadManager(
            context,
            databaseProvider,
            downloadCache,
            httpDataSourceFactory,
            Executor(Runnable::run)
        ).apply {
            maxParallelDownloads = 3
        }
    }

    fun getDownloads(): HashMap<String, Download> {
        val out = HashMap<String, Download>()
        try {
            // use closes the cursor whether the loop finishes or throws.
            downloadManager.downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToNext()) {
                    val download = cursor.download
                    // Records are keyed by download.request.id, so when two share an id the later one
                    // read replaces the earlier.
                    out[download.request.id] = download
                }
            }
        } catch (e: IOException) {
            // An unreadable index yields the downloads read so far.
        }
        return out
    }

}
