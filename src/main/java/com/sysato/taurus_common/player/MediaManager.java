/*
 * Turns a media URI into an ExoPlayer MediaSource whose data is read and written through
 * DownloadHub's download cache. The single instance owns a bandwidth meter, which is set as
 * transfer listener on every data source built here, so all playback traffic feeds its estimate.
 * Each of its samples is logged on the main thread. buildMediaSource chooses the source type,
 * buildDataSourceFactory wraps DownloadHub's HTTP factory in the cache, and
 * createCacheDataSourceFactory decides how streamed cache entries are keyed and written.
 */
package com.sysato.taurus_common.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sysato.utils.AppContextHolder;
import com.sysato.utils.LogUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Util;

public class MediaManager {
    private static final MediaManager INSTANCE = new MediaManager();
    public final DefaultBandwidthMeter bandwidthMeter;

    private MediaManager() {
        // Resetting on a network type change drops the old estimate, for example when Wi-Fi
        // switches to mobile data.
        bandwidthMeter = new DefaultBandwidthMeter.Builder(AppContextHolder.getContext()).setResetOnNetworkTypeChange(true).build();
        bandwidthMeter.addEventListener(new Handler(Looper.getMainLooper()), new BandwidthMeter.EventListener() {

            @Override
            public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
                LogUtils.d("MediaManager"
                        , String.format("elapsedMs=%1$d, bytesTransferred=%2$d, bitrateEstimate=%3$d", elapsedMs, bytesTransferred, bitrateEstimate));
            }
        });
    }

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    public DefaultBandwidthMeter getBandwidthMeter() {
        return bandwidthMeter;
    }

    public MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        Context context = AppContextHolder.getContext();
        DownloadHub downloadHub = DownloadHub.Companion.newInstance(context);

        MediaItem mediaItem = null;
        Download download = downloadHub.getDownloads().get(uri.toString());
        // Downloads are looked up by the URI's full string, so the key must match exactly. A
        // download in state 3 is treated as fully cached and is played from its download request,
        // which keeps its stream type, through the same cache-backed factory, keyed as the download
        // manager stored the data (the request's custom key, else the full URI).
        if(download != null && download.state == Download.STATE_COMPLETED) {
            //说明离线缓存了。直接走本地文件
            DataSource.Factory dataSourceFactory = ((CacheDataSource.Factory) this.buildDataSourceFactory()).setCacheKeyFactory(CacheKeyFactory.DEFAULT);
            DefaultMediaSourceFactory mediaFactory = new DefaultMediaSourceFactory(dataSourceFactory);
            mediaItem = download.request.toMediaItem();
            return mediaFactory.createMediaSource(mediaItem);

        }

        mediaItem = MediaItem.fromUri(uri);
       MediaItem sourceItem = mediaItem;
        // The override extension is used when given, otherwise the URI; for example, a path ending
        // in .m3u8 selects case 2, HLS.
        int type = Util.inferContentType(uri, overrideExtension);
        switch(type) {
            case 0:
                return (new DashMediaSource.Factory(this.buildDataSourceFactory())).createMediaSource(sourceItem);
            case 1:
                return (new SsMediaSource.Factory(this.buildDataSourceFactory())).createMediaSource(sourceItem);
            case 2:
                return (new HlsMediaSource.Factory(this.buildDataSourceFactory())).createMediaSource(sourceItem);
            // Value 3 and any unrecognised value share the DefaultMediaSourceFactory branch. Value
            // 4 is still matched by its own case, even though it is written after default.
            case 3:
            default:
                return (new DefaultMediaSourceFactory(this.buildDataSourceFactory())).createMediaSource(sourceItem);
            case 4:
                return (new ProgressiveMediaSource.Factory(this.buildDataSourceFactory())).createMediaSource(sourceItem);
        }
    }

    private DataSource.Factory buildDataSourceFactory() {

        // Each call asks DownloadHub.Companion.newInstance for the HTTP factory and the download
        // cache. This is what lets streamed playback and offline downloads use the cache that
        // DownloadHub reports.
        DownloadHub downloadHub = DownloadHub.Companion.newInstance(AppContextHolder.getContext());
        DefaultDataSource.Factory baseDataSourceFactory = new DefaultDataSource.Factory(AppContextHolder.getContext(), downloadHub.getHttpDataSourceFactory()).setTransferListener(bandwidthMeter);
        return createCacheDataSourceFactory(baseDataSourceFactory, downloadHub.getDownloadCache());
    }

    protected CacheDataSource.Factory createCacheDataSourceFactory(DataSource.Factory upstreamFactory, Cache downloadCache) {
        // A fragment size of Long.MAX_VALUE keeps each cached resource in one file instead of
        // splitting it into fragments.
        CacheDataSink.Factory cacheWriteDataSinkFactory = (new CacheDataSink.Factory()).setCache(downloadCache).setFragmentSize(9223372036854775807L);
        return (new CacheDataSource.Factory()).setCache(downloadCache).setUpstreamDataSourceFactory(upstreamFactory).setCacheReadDataSourceFactory(new FileDataSource.Factory()).setCacheWriteDataSinkFactory(cacheWriteDataSinkFactory).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR).setCacheKeyFactory(new CacheKeyFactory() {
            @Override
            public String buildCacheKey(DataSpec dataSpec) {
                // The decrypt-key path is keyed by its full URI, query included, so each distinct
                // request is cached separately. Everything else is keyed by host plus path only:
                // host h, path /v/1.ts and query t=5 give the key h/v/1.ts for any query.
                return "/vod/callback/video/decrypt-key".equals(dataSpec.uri.getPath()) ? dataSpec.uri.toString() : dataSpec.uri.getHost() + dataSpec.uri.getPath();
            }
        });
    }
}
