/*
 * Runs a base video screen that drives a PlayerController through the activity lifecycle, audio
 * focus, a seek bar and a loading view. Subclasses supply the views and react to the progress,
 * play-complete and exit callbacks. initVideo must run first: it prepares and starts the player,
 * sets isInit, requests focus and attaches the state listener, and the lifecycle callbacks only
 * touch playback after that. PlayerListener shows or hides the loading view and its timeout, and
 * each startPlay spawns a ProgressThread that samples the position every 100 ms on the UI thread.
 * That thread and releasePlay post to syncHandler, which sums play time and reports the totals
 * once on release.
 */
package com.sysato.taurus.ui.video.base

import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.view.WindowManager
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.sysato.taurus.R
import com.sysato.taurus.widget.VideoLoadingView
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.player.MediaManager
import com.sysato.taurus_common.player.PlayerController
import com.sysato.taurus.utils.NetworkSpeedFormatter
import com.sysato.utils.LogUtils
import com.sysato.utils.NetworkUtil
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import java.util.Formatter
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseVideoActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity<V, VM>(),
    VideoPlayerControl {

    companion object {
        private const val TAG = "BaseVideoActivity"
        /**
         * Time after which a still-buffering player is treated as failed by setupTimeOutJob.
         */
        private const val TIME_OUT_MILL = 30 * 1000L
        /**
         * Message codes for syncHandler: START stamps playTime, UPDATE adds the time since that
         * stamp to effectiveDuration, and END computes the total stay and reports it.
         */
        private const val WHAT_UPDATE = 0
        private const val WHAT_START = 1
        private const val WHAT_END = 2
        private const val MAX_UPDATE_INTERVAL_MS: Long = 100
        const val TYPE_TRAVEL_MODE = "travel_mode"
        const val TYPE_COURSE_DETAIL = "trailer"

        private const val P_DEFAULT = 0
        /**
         * Compared with a value of each video track format in onTracksInfoChanged to choose which
         * bitrate field to fill.
         */
        private const val P_720 = 720
        private const val P_1080 = 1080
    }

    /**
     * Created on first access. onResume logs playbackState unconditionally, so the controller
     * exists from the first resume even before initVideo runs.
     */
    val player: PlayerController by lazy {
        PlayerController(
            this,
            DefaultTrackSelector(DefaultTrackSelector.ParametersBuilder().build(), AdaptiveTrackSelection.Factory()),
            DefaultLoadControl()
        )
    }

    /**
     * Set by initVideo and cleared by releasePlay. It gates the restart in onResume and the
     * release in onDestroy.
     */
    protected var isInit = false

    private var progressThread: ProgressThread? = null
    /**
     * formatBuilder and formatter are reused by every getFormatTime call instead of being
     * allocated per call.
     */
    private val formatBuilder: StringBuilder by lazy {
        StringBuilder()
    }
    private val formatter: Formatter by lazy {
        Formatter(formatBuilder, Locale.getDefault())
    }

    /**
     * While true, buffering and ready transitions leave the loading view alone, so seeks never
     * flash the full loading overlay.
     */
    protected var seekFromUser = false

    private var timeOutJob: Job? = null

    private val playerListener: PlayerListener by lazy {
        PlayerListener()
    }

    private var seekListener: ProgressSeekListener? = null

    private val audioFocusManager: AudioFocusManager by lazy {
        AudioFocusManager(this)
    }

    /**
     * Set when focus is lost with recovery enabled, so the onPause that follows does not overwrite
     * needResumePlay. onResume clears it.
     */
    private var isAudioFocusFlag = false

    /**
     * Decides whether onResume restarts playback. It is copied from playWhenReady on pause or
     * seek, or forced true on focus loss.
     */
    private var needResumePlay = true

    // 外部控制onPause / onResume 接口
    private var interruptRecoveryFlag = true

    /**
     * Start point for the total stay computed when syncHandler handles WHAT_END.
     */
    protected var createTime: Long = 0

    // 播放时长(包含停留, 单位毫秒)
    protected var duration: Long = 0
    // 有效播放时长（单位毫秒）
    protected var effectiveDuration: Long = 0
    // 开始播放时间戳
    protected var playTime: Long = 0
    // ready状态后，对应的是否有效播放数，每秒一个
    protected val playPointMap: HashMap<Long, Boolean> by lazy {
        HashMap<Long, Boolean>()
    }
    /**
     * Counts the distinct whole seconds of position seen while playing, times 1000. Watching 0 to
     * 4.9 s gives keys 0..4 and 5000 ms, and replaying those seconds adds nothing.
     */
    protected val playDuration: Long
        get() {
            return playPointMap.size * 1000L
        }

    // 视频长度
    protected var videoDuration: Long = 0

    /**
     * Filled from the track list in onTracksInfoChanged. The 720 value caps the bitrate when not
     * on Wi-Fi.
     */
    var videoBitrate1080: Int? = null
    var videoBitrate720: Int? = null

    /**
     * showLoadingView only shows the view while this is true.
     */
    private var isLoading = false

    // 加载视频是否超时
    private var isTimeOutFlag = false

    /**
     * Last value reported by onVideoSizeChanged. It stays 0 until the first report, so no tip
     * appears the first time.
     */
    private var lastVideoBitrate = 0

    /**
     * Makes releasePlay run once and turns pausePlay into a no-op after release.
     */
    protected var isReleased = false
    private var isResume = true

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initStatusMode() {
        StatusBarUtils.setLightMode(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createTime = SystemClock.elapsedRealtime()
        // Keeps the display on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initViewWithHand() {
        super.initViewWithHand()
        // Makes the loading view show the current bandwidth estimate as its message.
        loadingView?.setDelegate(LoadingMessageProvider())
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i(TAG, "onResume " + "needResumePlay " + needResumePlay + " playbackState:"+ player.playbackState)
        isResume = true
        isAudioFocusFlag = false
        // Restarts only if playback was wanted before leaving and initVideo has run. Loading is
        // shown unless the player is already ready, which also arms the timeout.
        if (needResumePlay && isInit) {
            // 3: 播放器已就绪
            if (player.playbackState != 3) {
                showLoading()
            }
            startPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.i(TAG, "onPause")
        // 焦点释放流程里也会过来，不用保存当前状态
        if (!isAudioFocusFlag) {
            // Captures playWhenReady here, before onStop calls pausePlay, so the next onResume
            // only restarts playback that was running.
            updatePlayReady()
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtils.i(TAG, "onStop")
        isResume = false
        // Pauses and releases audio focus whenever the screen is no longer visible. needResumePlay
        // decides on return.
        pausePlay()
    }

    override fun onDestroy() {
        if (isInit) {
            // Releases the player before the base class tears down. A screen whose initVideo never
            // ran skips this.
            releasePlay()
        }
        super.onDestroy()
    }

    protected open fun initVideo(
        videoView: StyledPlayerView,
        params: PlayerController.PlaybackParams
    ) {
        // Prepares with params before the view is attached and playback started. isInit is set
        // only after startPlay, so lifecycle callbacks ignore the player until here.
        player.prepare(params, false, true)
        player.setPlayerView(videoView)
        startPlay()
        isInit = true
        showLoading()
        setUpAudioFocus()
        addVideoListener()
    }

    private fun setUpAudioFocus() {
        // Gain restarts playback, and loss or transient loss pauses it. Any other focus change is
        // ignored.
        audioFocusManager.audioFocusChangeListener = {
            when (it) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    LogUtils.i(TAG, "onAudioFocusGain ")
                    startPlay()
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    lossAudioFocus()
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    lossAudioFocus()
                }
            }
        }
        audioFocusManager.requestFocus()
    }

    private fun lossAudioFocus() {
        // With recovery on, forces needResumePlay true so the next onResume resumes, and flags the
        // following onPause to leave it alone. With recovery off, needResumePlay keeps its value.
        if (interruptRecoveryFlag) {
            isAudioFocusFlag = true
            updatePlayReady(true)
        }
        pausePlay()
    }

    private fun addVideoListener() {
        player.addListener(playerListener)
    }

    private fun addSeekListener() {
        // Attached once, on the first ready state, so the bar cannot seek before the player has a
        // duration.
        if (seekListener == null) {
            seekListener = ProgressSeekListener(getOnSeekBarChangeListener())
            progressBar.setOnSeekBarChangeListener(seekListener)
        }
    }

    /**
     * Optional listener that ProgressSeekListener forwards every bar event to after handling it.
     */
    open fun getOnSeekBarChangeListener(): SeekBar.OnSeekBarChangeListener? {
        return null
    }

    override fun onPausePlay() {
        hiddenLoading()
    }

    override fun onError() {
        LogUtils.i(TAG, "showError")
        onPausePlay()
        ToastUtils.showToast(R.string.travel_mode_player_error_msg)
    }

    protected open fun enableProgress(enabled: Boolean) {
        progressBar.isEnabled = enabled
    }

    protected fun getFormatTime(progress: Float): String {
        // Only values above 1 are clamped. For example, 0.5 of a 120000 ms duration passes 60000
        // ms to ak.getStringForTime.
        val percent = if (progress > 1F) {
            1F
        } else {
            progress
        }
        val positionMs = player.duration * percent
        return Util.getStringForTime(formatBuilder, formatter, positionMs.toLong())
    }

    protected fun getFormatTime(time: Long): String {
        return Util.getStringForTime(formatBuilder, formatter, time)
    }

    open fun needShowBitrateTips(currentBitrate: Int): Boolean {
        // True only after an earlier report, for a new value that differs and is not P_1080. For
        // example, 720 after 1080 gives true, while any value after 0 gives false.
        return (lastVideoBitrate != 0 && currentBitrate != P_1080 && currentBitrate != lastVideoBitrate)
    }

    private fun setupTimeOutJob() {
        // Cancels any pending check so only one timer runs. lifecycleScope also cancels it when
        // the activity is destroyed.
        timeOutJob?.cancel()
        timeOutJob = lifecycleScope.launch {
            delay(TIME_OUT_MILL)
            LogUtils.d(TAG, "onPlayerStateChanged loading check playstate=" + player.playbackState)
            // 2: 仍在缓冲
            if (player.playbackState == 2) {
                // Reports the error, marks the timeout, then tells the player to time out, in that
                // order.
                onError()
                isTimeOutFlag = true
                timeout()
            }
        }
    }

    protected fun showLoading() {
        LogUtils.i(TAG, "showLoading")
        isLoading = true
        showLoadingView()
        // Every showLoading re-arms the 30 s timeout from now.
        setupTimeOutJob()
    }

    protected fun showLoadingView() {
        if (isLoading) {
            loadingView?.show(true)
        }
    }

    protected fun hiddenLoading() {
        LogUtils.i(TAG, "hiddenLoading")
        // Cancels the timeout first, so a hidden loader never fires a late error.
        timeOutJob?.cancel()
        hiddenLoadingView()
        isLoading = false
    }

    protected fun hiddenLoadingView() {
        loadingView?.hide(true)
    }

    override fun startPlay() {
        LogUtils.i(TAG, "startPlay isPlayingStop:" + isPlayStop())
        // Clears user-seek mode so the state transitions that follow drive the loading view again.
        seekFromUser = false
        enableProgress(true)
        isTimeOutFlag = false
        player.playWhenReady = true
        when (player.playbackState) {
            // 空闲
            1 -> {
                player.prepare()
            }
            // 已结束，回到开头
            4 -> {
                player.seekTo(-9223372036854775807L)
            }
        }
        player.play()
        audioFocusManager.requestFocus()
        // Interrupts the previous progress thread before starting a new one, so only one samples
        // the position.
        progressThread?.interrupt()
        progressThread = ProgressThread()
        progressThread?.start()
    }

    override fun pausePlay() {
        LogUtils.i(TAG, "pausePlay")
        // After release the player must not be touched, so this returns early.
        if (isReleased) return
        player.pause()
        audioFocusManager.abandonFocus()
        onPausePlay()
    }

    override fun tryToStopPlay() {
        onTriggerExit(false)
    }

    protected fun gotoFirstFrame() {
        // Marks the jump as user-driven so the buffering it causes shows no loading overlay.
        seekFromUser = true
        player.seekTo(-9223372036854775807L)
    }

    private fun timeout() {
        LogUtils.i(TAG, "timeout")
        player.timeout()
    }

    // 1: 空闲, 4: 已结束
    protected fun isPlayStop(): Boolean {
        return player.playbackState == 1 || player.playbackState == 4
    }

    override fun releasePlay() {
        if (isReleased) return
        try {
            audioFocusManager.abandonFocus()
            // Removes the listener before stopping, so the stop's state change does not trigger
            // onPausePlay or an exit.
            player.removeListener(playerListener)
            player.stop(true)
            timeOutJob?.cancel()
            player.release()
            // UPDATE is queued before END, so the last play span is added to effectiveDuration
            // before the totals are reported. If any step throws, both flags stay unchanged and a
            // later call tries again.
            syncHandler.sendEmptyMessage(WHAT_UPDATE)
            syncHandler.sendEmptyMessage(WHAT_END)
            isReleased = true
            isInit = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setInterruptRecovery(enable: Boolean) {
        interruptRecoveryFlag = enable
    }

    /**
     * The default copies the player's current playWhenReady, and focus loss passes true
     * explicitly.
     */
    private fun updatePlayReady(ready: Boolean = player.playWhenReady) {
        needResumePlay = ready
        LogUtils.i(TAG, "updatePlayReady " + needResumePlay + " playbackState: " + player.playbackState)
    }

    override fun onBackPressed() {
        onTriggerExit(false)
    }

    private inner class PlayerListener : Player.Listener {

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            LogUtils.i(TAG, "onPlayerError " + error.message)
            onError()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            LogUtils.i(
                TAG,
                "onPlaybackStateChanged $playbackState seekFromUser：$seekFromUser needResumePlay:$needResumePlay"
            )
            when (playbackState) {
                // 缓冲中
                2 -> {
                    // Buffering not caused by a seek shows loading and arms the timeout.
                    if (!seekFromUser) {
                        showLoading()
                    }
                }
                // 已就绪
                3 -> {
                    // Every ready state calls this, but the listener is attached only once.
                    addSeekListener()
                    if (!seekFromUser) {
                        hiddenLoading()
                    }
                }
                // 已结束
                4 -> {
                    // Pauses first, then asks the subclass to exit with true to mark natural
                    // completion.
                    pausePlay()
                    onTriggerExit(true)
                }
                // 空闲
                1 -> {
                    onPausePlay()
                }
                else -> {
                    hiddenLoading()
                }
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            LogUtils.i(TAG, "onPlayWhenReadyChanged $playWhenReady")
        }

        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            val sb = StringBuilder()
            // Logs every event code in the batch, separated by spaces.
            for (i in 0 until events.size()) {
                sb.append((events.get(i)).toString()).append(" ")
            }
            LogUtils.i(TAG, "onEvents $sb")
        }

        override fun onTracksChanged(tracksInfo: Tracks) {
            LogUtils.i(TAG, "onTracksInfoChanged, ${System.currentTimeMillis()}")
            // Records format.bitrate into videoBitrate1080 or videoBitrate720 when format.height equals
            // P_1080 or P_720.
            for (group in tracksInfo.groups) {
                // 2: 视频轨道
                if (group.type == 2) {
                    for (i in 0 until group.mediaTrackGroup.length) {
                        val format = group.mediaTrackGroup.getFormat(i)
                        if (format.height == P_1080) {
                            videoBitrate1080 = format.bitrate
                        } else if (format.height == P_720) {
                            videoBitrate720 = format.bitrate
                        }
                    }
                }
            }
            // On a connection other than Wi-Fi, caps the maximum video bitrate at the 720 value
            // when one was found. Otherwise selection is left unchanged.
            if (NetworkUtil.isNetworkAvailable(this@BaseVideoActivity) && !NetworkUtil.isWifi(this@BaseVideoActivity)) {
                videoBitrate720?.let {
                    val parameters = player.trackSelectionParameters
                        .buildUpon()
                        .setMaxVideoBitrate(it)
                        .build()
                    player.trackSelectionParameters = parameters
                }
            }
        }

        override fun onVideoSizeChanged(videoSize: com.google.android.exoplayer2.video.VideoSize) {
            LogUtils.i(TAG, "onVideoSizeChanged, ${videoSize.height}, ${System.currentTimeMillis()}")
            // Warns centrally whenever needShowBitrateTips accepts the new value, then stores it
            // as the baseline for the next report.
            if (needShowBitrateTips(videoSize.height)) {
                ToastUtils.showToastCenter(getString(R.string.travel_mode_warning_switch_clarity, videoSize.height))
            }
            lastVideoBitrate = videoSize.height
        }

    }

    class LoadingMessageProvider : VideoLoadingView.LoadingDelegate {

        override fun getMessage(): String {
            // Shows the shared bandwidth meter's current bitrate estimate, formatted as a speed.
            return NetworkSpeedFormatter.formatNetworkSpeed(MediaManager.getInstance().bandwidthMeter.bitrateEstimate)
        }

        override fun canShow(): Boolean {
            return true
        }

    }

    /*
    * 给进度条设置监听
    * */
    private inner class ProgressSeekListener(
        val listener: SeekBar.OnSeekBarChangeListener? = null
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only drags seek. For example, progress 250 of max 1000 on a 200000 ms duration gives
            // 0.25 and seeks to 50000. The extra listener always gets the event.
            if (fromUser) {
                seekFromUser = true
                val percent = progress.toFloat() / progressBar.max
                val position = (player.duration * percent).toLong()
                onProgressSeek(percent)
                player.seekTo(position)
            }
            listener?.onProgressChanged(p0, progress, fromUser)
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {
            // Records whether playback was running before the drag pauses it, so stop-tracking
            // knows whether to resume.
            updatePlayReady()
            seekFromUser = true
            pausePlay()
            listener?.onStartTrackingTouch(p0)
        }

        override fun onStopTrackingTouch(progressSeekBar: SeekBar) {
            // Seeks again and restarts only if playback was running before the drag. A paused
            // player keeps the positions already applied while dragging.
            if (needResumePlay) {
                val percent = progressSeekBar.progress.toFloat() / progressBar.max
                val position = (player.duration * percent).toLong()
                onProgressSeek(percent)
                player.seekTo(position)
                startPlay()
                showLoading()
            }
            seekFromUser = false
            listener?.onStopTrackingTouch(progressSeekBar)
        }

    }

    private var downY: Float = 0f
    private var moveY: Float = 0f
    // 内部类，用于管理播放进度
    private inner class ProgressThread : Thread() {
        /**
         * Each pass posts a check to the UI thread and then sleeps 100 ms. An interrupt during the
         * sleep ends the loop after a final UPDATE, unless the activity is finishing or destroyed.
         */
        override fun run() {
            syncHandler.sendEmptyMessage(WHAT_UPDATE)
            syncHandler.sendEmptyMessage(WHAT_START)
            while (true) {
                runOnUiThread {
                    // 如果播放器未播放,
                    if (!player.playWhenReady || isPlayStop()) {
                        // Interrupts this thread, so the next sleep throws and sampling stops
                        // until startPlay spawns a new thread.
                        interrupt()
                    } else {
                        // For example, position 12345 ms gives key 12 in playPointMap.
                        val second = player.currentPosition / 1000
                        playPointMap[second] = true
                        // Captures the video length once, the first time the player reports a
                        // positive duration.
                        if (videoDuration == 0L && player.duration > 0) {
                            videoDuration = player.duration
                        }
                        // 2: 缓冲中
                        if (player.playbackState != 2) {
                            // Progress and play callbacks are skipped while buffering, so a stall
                            // does not look like playback.
                            onProgressUpdate()
                            onPlay()
                        }
                    }
                }
                try {
                    sleep(MAX_UPDATE_INTERVAL_MS)
                } catch (e: InterruptedException) {
                    if (!isFinishing && !isDestroyed) {
                        syncHandler.sendEmptyMessage(WHAT_UPDATE)
                    }
                    break
                }
            }
        }
    }

    private val syncHandler by lazy {
        (object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    WHAT_UPDATE -> {
                        if (playTime != 0L) {
                            // For example, playTime 10000 and now 25000 adds 15000. Resetting
                            // playTime to 0 stops the same span from being counted twice.
                            val diff = SystemClock.elapsedRealtime() - playTime
                            if (diff > 0) {
                                effectiveDuration += diff
                                playTime = 0
                            }
                        }
                    }
                    WHAT_START -> {
                        playTime = SystemClock.elapsedRealtime()
                    }
                    WHAT_END -> {
                        this@BaseVideoActivity.duration = SystemClock.elapsedRealtime() - createTime
                        LogUtils.i(TAG, "duration:$duration playDuration:$playDuration effectiveDuration:$effectiveDuration")
                        onPlayComplete()
                        // Drops any queued messages so nothing updates the counters after the
                        // final report.
                        this.removeCallbacksAndMessages(null)
                    }
                }
            }
        })
    }

}
