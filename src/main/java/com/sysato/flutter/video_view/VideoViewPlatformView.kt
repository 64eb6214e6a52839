/*
 * Hosts an Android VideoView inside a centered LinearLayout as a Flutter platform view, configured
 * once from its creation parameters. The init block opens a per-view method channel, reads url,
 * autoPlay, looping and volume, and wires MediaPlayer listeners that report onPrepared,
 * onCompleted and onError back over that channel. Incoming play and pause calls drive the same
 * VideoView, and dispose stops playback and detaches the channel handler.
 */
package com.sysato.flutter.video_view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.VideoView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.platform.PlatformView

class VideoViewPlatformView(
    val context: Context,
    messenger: BinaryMessenger,
    id: Int?,
    params: Any?
) : MethodCallHandler, PlatformView {

    val mLinearLayout = LinearLayout(context)
    val videoView = VideoView(context)
    /**
     * The channel name carries the view id, so each view instance gets its own channel and several
     * views never share a handler.
     */
    private val channel = MethodChannel(messenger, "plugins.flutter.views/video_view_$id")

    init {
        channel.setMethodCallHandler(this)
        // id must be non-null here; a null id throws before any listener is set.
        mLinearLayout.id = id!!

        // Every key is optional: a missing map or key leaves the value null, while a value of
        // another type fails its cast and throws.
        val attributes = params as Map<String, Any>?
        val url = attributes?.get("url") as String?
        val autoPlay = attributes?.get("autoPlay") as Boolean?
        val looping = attributes?.get("looping") as Boolean?
        val volume = attributes?.get("volume") as Double?

        if (url != null) {
            videoView.setVideoURI(Uri.parse(url))
        }
        videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer?) {
                Log.d("video_view", "on prepared")
                channel.invokeMethod("onPrepared", null)

                // Playback is muted unless a volume was given; a volume of 0.5 becomes 0.5F on
                // both the left and the right channel.
                if (volume == null) {
                    mp?.setVolume(0F, 0F)
                } else {
                    val floatVolume = volume.toFloat()
                    mp?.setVolume(floatVolume, floatVolume)
                }
                // Looping and autoplay stay off unless the flag is exactly true, so a null flag
                // counts as false.
                mp?.isLooping = looping == true
                if (autoPlay == true) {
                    Log.d("video_view", "start play")
                    mp?.start()
                }
            }
        })
        videoView.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer?) {
                Log.d("video_view", "on completed")
                channel.invokeMethod("onCompleted", null)
            }
        })
        videoView.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                Log.d("video_view", "on error")
                channel.invokeMethod("onError", mutableMapOf<String, Int>("what" to what, "extra" to extra))
                // Returning true marks the error as handled, so VideoView does not run its own
                // error handling after this callback.
                return true
            }
        })
        mLinearLayout.gravity = Gravity.CENTER
        mLinearLayout.addView(videoView, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    override fun getView(): View = mLinearLayout

    override fun dispose() {
        videoView.stopPlayback()
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "play" -> {
                startPlay()
                result.success(null)
            }
            "pause" -> {
                pause()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    private fun startPlay() {
        videoView.start()
    }

    private fun pause() {
        videoView.pause()
    }
}
