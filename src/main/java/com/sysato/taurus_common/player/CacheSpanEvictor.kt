/*
 * Keeps a string-keyed LruCache whose values are sets of cache spans; when the LRU pushes an entry
 * out, entryRemoved hands the set to removeSpans, which deletes each of its spans from the
 * assigned Cache.
 */
package com.sysato.taurus_common.player

import android.util.LruCache
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import java.util.TreeSet

// LRU index of cache spans; the spans of evicted entries are removed from [cache].
internal class CacheSpanEvictor(maxBytes: Int) : LruCache<String, TreeSet<CacheSpan>>(maxBytes) {

        // Has to be assigned before the first eviction.
        lateinit var cache: Cache

        /**
         * LruCache calls this both for size eviction and for explicit remove or replacement;
         * evicted is true only in the first case.
         */
        public override fun entryRemoved(
            evicted: Boolean,
            key: String?,
            oldValue: TreeSet<CacheSpan>?,
            newValue: TreeSet<CacheSpan>?,
        ) {
            this.removeSpans(
           evicted,
              key,
              oldValue,
              newValue
           )
        }

        protected fun removeSpans(
            evicted: Boolean,
            key: String?,
            cacheSpans: TreeSet<CacheSpan>?,
            newCacheSpans: TreeSet<CacheSpan>?,
        ) {
            // Replaced or explicitly removed entries keep their spans in the cache, and a null set
            // has nothing to delete.
            if (evicted && cacheSpans != null) {
                val cache = this.cache
                val it: Iterator<CacheSpan> = cacheSpans.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        break
                    }
                    val value = it.next()
                    cache.removeSpan(value)
                }
            }
        }
   }
