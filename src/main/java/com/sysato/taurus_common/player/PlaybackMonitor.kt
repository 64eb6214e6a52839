/*
 * Reports one player session's lifecycle, seek, frame-drop, rebuffer and error events to
 * LogRouter.monitor as string maps. Each on* method builds a fresh map with phti set to the
 * caller's time and adds its own fields. It then passes the map to monitor, which stamps the
 * session id and, once onInit has stored params, the media details. onInit must come first: it
 * stores params, clears playbackCompleted and starts the clock that onRelease reads. onPrepare
 * starts the clock that onFirstFrame reads, and onRebufferBegin stores the value that
 * onRebufferEnd subtracts.
 */
package com.sysato.taurus_common.player

import android.os.SystemClock
import com.sysato.utils.LogRouter
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.analytics.AnalyticsListener
import java.util.UUID

class PlaybackMonitor {

    companion object {

        private const val EVENT_INIT = "player_init"
        private const val EVENT_PREPARE = "player_prepare"
        private const val EVENT_COMPLETE = "player_complete"
        private const val EVENT_RELEASE = "player_release"

        private const val EVENT_FIRST_FRAME = "player_first_frame"
        private const val EVENT_SEEK_STARTED = "player_seek_started"
        private const val EVENT_SEEK_PROCESSED = "player_seek_processed"
        private const val EVENT_DROPPED_VIDEO_FRAMES = "player_dropped_video_frames"
        private const val EVENT_REBUFFER_BEGIN = "player_rebuffer_begin"
        private const val EVENT_REBUFFER_END = "player_rebuffer_end"

        private const val EVENT_ERROR = "player_error"
        private const val EVENT_ERROR_FATAL = "player_error_fatal"


    }

    private var params: PlayerController.PlaybackParams? = null

    /**
     * Fixed for the monitor's lifetime; onInit does not renew it, so repeated inits share one sid.
     */
    private val sessionId = UUID.randomUUID().toString()

    private var initTime = 0L

    private var prepareTime = 0L

    private var rebufferBeginTime = 0L

    private var playbackCompleted = false

    fun onInit(params: PlayerController.PlaybackParams) {
        this.params = params
        playbackCompleted = false
        initTime = SystemClock.elapsedRealtime()
        monitor(EVENT_INIT, params(0))
    }

    fun onPrepare() {
        prepareTime = SystemClock.elapsedRealtime()
        val scheme = params?.uri?.scheme ?: "unknown"
        monitor(EVENT_PREPARE, params(0) +
                ("scheme" to scheme))
    }

    fun onPlaybackComplete(time: Long) {
        playbackCompleted = true
        monitor(EVENT_COMPLETE, params(time))
    }

    /**
     * ppe is true only if onPlaybackComplete ran since the last onInit; wcti is milliseconds since
     * onInit, e.g. init at 5000 and release at 65000 gives 60000.
     */
    fun onRelease(time: Long) {
        monitor(EVENT_RELEASE, params(time) +
                ("ppe" to "$playbackCompleted") +
                ("wcti" to "${SystemClock.elapsedRealtime() - initTime}"))
    }

    fun onFirstFrame() {
        // phti is sent as 0 here instead of a player time, and ppti is the milliseconds elapsed
        // since onPrepare.
        monitor(EVENT_FIRST_FRAME, mutableMapOf(
                "ppti" to "${SystemClock.elapsedRealtime() - prepareTime}",
                "phti" to "0"))
    }

    fun onSeekStarted(time: Long) {
        monitor(EVENT_SEEK_STARTED, params(time))
    }

    fun onSeekProcessed(time: Long) {
        monitor(EVENT_SEEK_PROCESSED, params(time))
    }

    fun onDroppedVideoFrames(time: Long, droppedFrames: Int, elapsedMs: Long) {
        monitor(EVENT_DROPPED_VIDEO_FRAMES, params(time) +
                ("df" to "$droppedFrames") +
                ("ems" to "$elapsedMs"))
    }

    fun onRebufferBegin(eventTime: AnalyticsListener.EventTime) {
        rebufferBeginTime = eventTime.realtimeMs
        monitor(EVENT_REBUFFER_BEGIN, params(eventTime.currentPlaybackPositionMs))
    }

    fun onRebufferEnd(eventTime: AnalyticsListener.EventTime) {
        // prbti is the difference of the two eventTime.realtimeMs values, e.g. 1000 at begin and 1750 at
        // end gives 750.
        monitor(EVENT_REBUFFER_END, params(eventTime.currentPlaybackPositionMs) +
                ("prbti" to "${eventTime.realtimeMs - rebufferBeginTime}"))
    }

    fun onError(fatal: Boolean, eventTime: AnalyticsListener.EventTime, exception: PlaybackException) {
        // Exceptions other than ExoPlaybackException are reported with type 0 and code 0.
        if (exception is ExoPlaybackException) onExoError(fatal, eventTime, exception)
        else internalError(0, exception.javaClass.simpleName, 0, exception.detailedMessage, eventTime.currentPlaybackPositionMs, fatal)
    }

    private fun onExoError(fatal: Boolean, eventTime: AnalyticsListener.EventTime, exception: ExoPlaybackException) {
        when (exception.type) {
            // code carries the HTTP status only when the source failure is
            // InvalidResponseCodeException, e.g. 404; any other source error gives 0.
            ExoPlaybackException.TYPE_SOURCE -> internalError(
                exception.type,
                exception.sourceException.javaClass.simpleName,
                (exception.sourceException as? HttpDataSource.InvalidResponseCodeException)?.responseCode ?: 0,
                exception.detailedMessage,
                eventTime.currentPlaybackPositionMs,
                fatal
            )
            ExoPlaybackException.TYPE_RENDERER -> with(exception.rendererException) {
                // Only decoder-initialization failures produce an event; other renderer exceptions
                // are dropped without a report.
                if (this is MediaCodecRenderer.DecoderInitializationException) {
                    // Without codecInfo the message says why no decoder was found, e.g. a
                    // secure-decoder miss for video/avc gives "No secure decoder for video/avc";
                    // with codecInfo a decoder was found but could not be started.
                    val message = if (codecInfo == null) when {
                        cause is MediaCodecUtil.DecoderQueryException -> "Unable to query device decoders"
                        secureDecoderRequired -> "No secure decoder for $mimeType"
                        else -> "No decoder for $mimeType"
                    } else "Unable to instantiate decoder for $mimeType"
                    internalError(
                        exception.type,
                        exception.rendererException.javaClass.simpleName,
                        0,
                        message,
                        eventTime.currentPlaybackPositionMs,
                        fatal
                    )
                }
            }
            // The error name comes from the wrapped unexpected exception, while msg walks the
            // outer exception's cause chain.
            ExoPlaybackException.TYPE_UNEXPECTED -> internalError(
                exception.type,
                exception.unexpectedException.javaClass.simpleName,
                0,
                exception.detailedMessage,
                eventTime.currentPlaybackPositionMs,
                fatal
            )
            else -> internalError(
                exception.type,
                exception.javaClass.simpleName,
                0,
                exception.detailedMessage,
                eventTime.currentPlaybackPositionMs,
                fatal
            )
        }
    }

    private val Throwable.detailedMessage: String
        get() = with(StringBuilder()) {
            // Walks the cause chain from this throwable, writing simpleName:message and a trailing
            // | for each, e.g. "IOException:read failed|SocketTimeoutException:timeout|"; a null
            // message prints as null.
            var e: Throwable? = this@detailedMessage
            while (e != null) {
                append("${e.javaClass.simpleName}:${e.message}")
                append("|")
                e = e.cause
            }
            toString()
        }

    private fun internalError(type: Int, name: String, code: Int, message: String, time: Long, fatal: Boolean) {
        // fatal only selects the event name; the fields are the same either way.
        monitor(if (fatal) EVENT_ERROR_FATAL else EVENT_ERROR, params(time) +
                ("type" to "$type") +
                ("error" to name) +
                ("code" to "$code") +
                ("msg" to message))
    }

    private fun monitor(event: String, params: MutableMap<String, String>) {
        // Session fields are written after the caller's entries, so they replace same-named keys;
        // before onInit only sid is added.
        params["sid"] = sessionId
        this.params?.let { p -> params.run {
            put("url", p.uri.toString())
            put("mstyp", p.mediaSourceType)
            p.contentId?.let { put("content_id", "$it") }
            p.useType?.let { put("use_type", it) }
        }}
        LogRouter.monitor(event, params)
    }

    /**
     * Each use builds a new map, so chained + calls never alter an earlier map, and the pair
     * replaces an existing key of the same name.
     */
    private operator fun Map<String, String>.plus(pair: Pair<String, String>): MutableMap<String, String> = mutableMapOf<String, String>().apply {
        putAll(this@plus)
        put(pair.first, pair.second)
    }

    private fun params(time: Long) = mutableMapOf(
        "phti" to "$time")

}
