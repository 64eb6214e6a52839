/*
 * Plays one video from the intent's videoUrl extra with ExoPlayer. onStart builds a player and
 * listener, and onStop stops it and stores the position, so returning resumes there. The listener
 * shows a replay button at the end and a dialog while buffering, and closes the screen on errors.
 * The close button, a downward swipe and errors all leave through exit.
 */
package com.sysato.taurus.ui.course

import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.StatusBarUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.utils.NetworkUtil
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import unnamed.VideoPlayerActivityBinding

class VideoPlayerActivity : BaseActivity<VideoPlayerActivityBinding, BaseViewModel>() {
    /**
     * Position in milliseconds kept across onStop and onStart; zeroed when playback ends so that
     * replay starts over.
     */
    private var current: Long = 0
    private var videoUrl: String? = null
    private var player: ExoPlayer? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_video_player
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null)
    }

    override fun initData() {
        super.initData()
        videoUrl = intent.getStringExtra("videoUrl")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.closeImage.setOnClickListener(SafeClickListener { exit() })

        // While the replay button is visible, the controller is hidden again, so playback controls
        // do not cover it.
        binding.videoView.setControllerVisibilityListener { visibility ->
            if (visibility == View.VISIBLE && binding.replayImage.visibility == View.VISIBLE) {
                binding.videoView.hideController()
            }
            binding.closeImage.visibility = visibility
        }

        binding.replayImage.setOnClickListener(SafeClickListener {
            videoUrl?.let {
                initializePlayer(it)
                addListener()
            }
            binding.replayImage.visibility = View.GONE
            binding.closeImage.visibility = View.GONE
        })
    }


    /**
     * Saves the position that the next initializePlayer call seeks to.
     */
    override fun onStop() {
        super.onStop()
        player?.stop()
        player?.let {
            current = it.currentPosition
        }
    }

    override fun onStart() {
        super.onStart()
        videoUrl?.let {
            initializePlayer(it)
            addListener()
        }
    }

    /**
     * Shared exit path for the close button, the swipe and playback errors.
     */
    private fun exit() {
        player?.stop()
        player?.release()
        binding.videoView.player = null
        finish()
    }

    private fun initializePlayer(url: String) {
        player?.release()
        player = SimpleExoPlayer.Builder(this).build()
        val uri = Uri.parse(url)
        val mediaSource = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory()
                .setUserAgent("user-agent"))
                .createMediaSource(MediaItem.fromUri(uri))
        player?.prepare(mediaSource)
        // For example, leaving at 42000 ms resumes at 42 s, but after the video ends current is 0,
        // so no seek happens.
        if (current > 0) {
            player?.seekTo(current)
        }
        player?.playWhenReady = true
        binding.videoView.player = player
        binding.videoView.showController()
    }


    /**
     * Must run after initializePlayer, because the listener attaches to whichever player is
     * current.
     */
    private fun addListener() {
        player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        current = 0L
                        binding.replayImage.visibility = View.VISIBLE
                        binding.videoView.hideController()
                    }
                    // Buffering shows a dialog that STATE_READY dismisses; idle is not handled.
                    Player.STATE_BUFFERING -> showDialog()
                    Player.STATE_READY -> {
                        dismissDialog()
                        binding.replayImage.visibility = View.GONE
                    }
                }
            }

            // The toast depends on the network: with none, the connection error is shown,
            // otherwise a generic play error; either way the screen closes.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                if (!NetworkUtil.isNetworkAvailable(this@VideoPlayerActivity)) {
                    ToastUtils.showToast(R.string.network_connect_error)
                } else ToastUtils.showToast(R.string.tv_video_play_err)
                exit()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    private var downY = 0f
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
            }

            // For example, down at y=100 and up at y=350 gives 250 > 200, so the screen exits and
            // the event is consumed; upward or short moves pass through.
            MotionEvent.ACTION_UP -> {
                // a downward swipe closes the player
                if (ev.y - downY > 200) {
                    exit()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
