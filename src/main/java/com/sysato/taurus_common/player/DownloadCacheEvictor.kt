/*
 * Cache evictor for downloaded videos that keeps the spans of at most maxCount contents (cache
 * keys). Spans are indexed per key in a CacheSpanEvictor; when a further key is added, the least
 * recently used key is evicted and its spans are removed from the cache.
 */
package com.sysato.taurus_common.player

import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import java.util.TreeSet

class DownloadCacheEvictor(maxCount: Int) : CacheEvictor {
    private val evictor = CacheSpanEvictor(maxCount)

    override fun requiresCacheSpanTouches(): Boolean = true

    override fun onCacheInitialized() {}

    override fun onStartFile(cache: Cache, key: String, position: Long, length: Long) {}

    override fun onSpanAdded(cache: Cache, span: CacheSpan) {
        evictor.cache = cache
        val spans = evictor.get(span.key) ?: TreeSet<CacheSpan>()
        spans.add(span)
        evictor.put(span.key, spans)
    }

    override fun onSpanRemoved(cache: Cache, span: CacheSpan) {
        val spans = evictor.get(span.key) ?: return
        spans.remove(span)
        if (spans.isEmpty()) evictor.remove(span.key)
    }

    override fun onSpanTouched(cache: Cache, oldSpan: CacheSpan, newSpan: CacheSpan) {
        onSpanRemoved(cache, oldSpan)
        onSpanAdded(cache, newSpan)
    }
}
