/*
 * Wraps a lazily built player, exposing its controls and properties as thin delegates, while an
 * internal analytics listener turns state changes into playback-monitor events: first frame,
 * rebuffer start and end, seeks, dropped frames, errors and completion. PlaybackParams, filled in
 * through a builder block, carries the URI and start options and derives a media source and a type
 * label from them. State tracking depends on prepare(params), which arms the first-frame flag and
 * initialises the monitor before the source reaches the player.
 */
package com.sysato.taurus_common.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.trackselection.TrackSelector

class PlayerController(builder: ExoPlayer.Builder) {

    class PlaybackParams private constructor(builder: PlaybackParamsBuilder) {
        val uri = builder.uri
        val repeatMode = builder.repeatMode
        val playWhenReady = builder.playWhenReady
        val enableCaching = builder.enableCaching
        val contentId = builder.contentId
        var protocol = builder.protocol
        var useType = builder.useType

        private val rtmpLive = "rtmp".equals(protocol, true) || uri.toString().startsWith("rtmp://")
        private val flvLive = "flv".equals(protocol, true)
        private val m3u8Live = "m3u8".equals(protocol, true)
        val isRtmpLiveStream get() = rtmpLive
        val isFlvLiveStream get() = flvLive
        val isM3u8LiveStream get() = m3u8Live
        val isLiveStream get() = isRtmpLiveStream || isFlvLiveStream || isM3u8LiveStream

        /**
         * Built on first read and then reused, so every prepare with the same PlaybackParams gets
         * the same source object.
         */
        private val mediaSourceLazy by lazy {
            MediaManager.getInstance().buildMediaSource(uri, null)
        }
        val mediaSource get() = mediaSourceLazy

        /**
         * Protocol flags win over the source's class, so an m3u8 protocol reports "m3u8" rather
         * than "hls"; only when no flag is set does this force the media source to be built.
         */
        private val mediaSourceTypeLazy by lazy {
            when {
                isRtmpLiveStream -> "rtmp"
                isFlvLiveStream -> "flv"
                isM3u8LiveStream -> "m3u8"
                mediaSource is HlsMediaSource -> "hls"
                mediaSource is ProgressiveMediaSource -> "progressive"
                mediaSource is ConcatenatingMediaSource -> "cat"
                else -> "unknown"
            }
        }
        val mediaSourceType get() = mediaSourceTypeLazy

        companion object {
            /**
             * Both factories run the caller's block inside the builder's init and only then set
             * uri, so a uri assigned in the block is overwritten, and reading uri inside the block
             * throws because it is still uninitialised.
             */
            operator fun invoke(url: String, block: PlaybackParamsBuilder.() -> Unit = {}): PlaybackParams {
                return PlaybackParams(PlaybackParamsBuilder(block).apply { uri = Uri.parse(url) })
            }
            operator fun invoke(uri: Uri, block: PlaybackParamsBuilder.() -> Unit = {}): PlaybackParams {
                return PlaybackParams(PlaybackParamsBuilder(block).apply { this.uri = uri })
            }
        }

        class PlaybackParamsBuilder(block: PlaybackParamsBuilder.() -> Unit) {
            internal lateinit var uri: Uri
            var repeatMode = Player.REPEAT_MODE_OFF
            var playWhenReady: Boolean = true
            var enableCaching: Boolean = false
            var contentId: Long? = null
            var protocol: String? = null
            var useType: String? = null

            /**
             * The block runs during construction, so every field is final before PlaybackParams
             * copies it.
             */
            init {
                block()
            }
        }
    }

    /**
     * Null until the first prepare(params), true while waiting for the first READY, then false;
     * isRebuffering needs false.
     */
    private var firstFramePending: Boolean? = null
    private var seeking = false
    private var rebuffering = false
    private var lastState = 0

    /**
     * Starts at 0, so unmuting a zero volume before any mute leaves it at zero.
     */
    private var volumeBeforeMute = 0f

    /**
     * Built on first access, so the builder is only consumed once and the internal listener is
     * attached before any caller can use the player.
     */
    val player: ExoPlayer by lazy {
        builder.build().apply {
            addAnalyticsListener(analyticsListener)
        }
    }

    private val monitor by lazy { PlaybackMonitor() }

    constructor(context: Context) : this(ExoPlayer.Builder(context))

    constructor(context: Context, trackSelector: TrackSelector, loadControl: LoadControl) : this(
       ExoPlayer.Builder(context)
           .setTrackSelector(trackSelector)
           .setLoadControl(loadControl)
    )

    private val analyticsListener = object : AnalyticsListener {
        override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // A READY event ends either the first-frame wait or a rebuffer, never both; the
                // first frame takes precedence.
                Player.STATE_READY -> {
                    seeking = false
                    when {
                        firstFramePending == true -> {
                            firstFramePending = false
                            monitor.onFirstFrame()
                        }
                        rebuffering -> {
                            rebuffering = false
                            monitor.onRebufferEnd(eventTime)
                        }
                    }
                }
                Player.STATE_BUFFERING -> {
                    if (isRebuffering(playbackState)) {
                        rebuffering = true
                        monitor.onRebufferBegin(eventTime)
                    }
                }
                // Errors seen through the IDLE transition are reported with true, those from
                // onPlayerError with false.
                Player.STATE_IDLE -> {
                    player.playerError?.let {
                        monitor.onError(true, eventTime, it)
                    }
                }
                Player.STATE_ENDED -> {
                    monitor.onPlaybackComplete(player.currentPosition)
                }
            }
            // This must run after the when, so isRebuffering compares against the previous state
            // rather than the one just reported.
            lastState = playbackState
        }

        override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
            seeking = true
            monitor.onSeekStarted(eventTime.currentPlaybackPositionMs)
        }

        // ExoPlayer 2.19 has no onSeekProcessed: a seek is processed with its SEEK discontinuity;
        // the seeking flag stays set until the next READY.
        override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            if (reason != Player.DISCONTINUITY_REASON_SEEK) return
            monitor.onSeekProcessed(eventTime.currentPlaybackPositionMs)
        }

        override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
            monitor.onDroppedVideoFrames(eventTime.currentPlaybackPositionMs, droppedFrames, elapsedMs)
        }

        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            monitor.onError(false, eventTime, error)
        }
    }

    /**
     * For example, lastState READY, new state BUFFERING, first frame already seen and no seek
     * gives true; the same change during a seek, or while firstFramePending is true or null, gives
     * false.
     */
    private fun isRebuffering(playbackState: Int): Boolean {
        return playbackState == Player.STATE_BUFFERING
            && lastState == Player.STATE_READY
            && firstFramePending == false
            && !seeking
    }

    var playWhenReady
        get() = player.playWhenReady
        set(value) { player.playWhenReady = value }

    val playbackState get() = player.playbackState

    val playerError get() = player.playerError
    val duration get() = player.duration
    val currentPosition get() = player.currentPosition
    val currentBufferedPosition get() = player.contentBufferedPosition

    var playbackParameters: PlaybackParameters
        get() = player.playbackParameters
        set(value) { player.playbackParameters = value }
    var trackSelectionParameters: TrackSelectionParameters
        get() = player.trackSelectionParameters
        set(value) { player.trackSelectionParameters = value }

    var volume
        get() = player.volume
        set(value) { player.volume = value }
    var mute
        get() = volume == 0f
        set(value) {
            // Muting at zero volume keeps the earlier saved value; unmuting restores
            // volumeBeforeMute only when the volume is zero, leaving a volume set directly.
            if (value) {
                if (volume == 0f) {
                    return
                }
                volumeBeforeMute = volume
                volume = 0f
            } else if (volume == 0f) {
                volume = volumeBeforeMute
            }
        }

    /**
     * Repeat mode and playWhenReady are applied before the player prepares, so it starts with
     * them; the monitor hears init and prepare first.
     */
    fun prepare(params: PlaybackParams, resetPosition: Boolean = true, resetState: Boolean = true) {
        firstFramePending = true
        monitor.onInit(params)
        monitor.onPrepare()
        player.repeatMode = params.repeatMode
        player.playWhenReady = params.playWhenReady
        player.prepare(params.mediaSource, resetPosition, resetState)
    }

    /**
     * Re-prepares the current source without resetting firstFramePending or notifying the monitor,
     * so no new first-frame event follows.
     */
    fun prepare() {
        player.prepare()
    }

    fun pause() {
        player.pause()
    }
    fun play() {
        player.play()
    }
    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }
    /**
     * The position is read for the monitor before the player stops.
     */
    fun stop(reset: Boolean = false) {
        monitor.onRelease(player.currentPosition)
        player.stop()
        if (reset) player.clearMediaItems()
    }

    /**
     * Reports a timeout error, then stops without reset; unlike stop, it does not call onRelease.
     */
    fun timeout() {
        logTimeout()
        player.stop()
    }

    /**
     * No player callback supplies an event time here, so one is built by hand around the current
     * position.
     */
    fun logTimeout() {
        monitor.onError(
           false,
           AnalyticsListener.EventTime(
              0,
              Timeline.EMPTY, 0, null,
              0, Timeline.EMPTY, 0, null,
              currentPosition, 0),
           ExoManualTimeoutException()
        )
    }

    fun retry() {
        player.prepare()
    }
    /**
     * Only stop reports onRelease to the monitor; release goes straight to the player.
     */
    fun release() {
        player.release()
    }
    fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }
    fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }
    fun addAnalyticsListener(listener: AnalyticsListener) {
        player.addAnalyticsListener(listener)
    }
    fun removeAnalyticsListener(listener: AnalyticsListener) {
        player.removeAnalyticsListener(listener)
    }

    fun setPlayerView(playerView: StyledPlayerView) {
        playerView.setPlayer(player)
    }

    fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        player.setAudioAttributes(audioAttributes, handleAudioFocus)
    }
}
