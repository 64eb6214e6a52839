/*
 * Requests and releases lasting media audio focus through AudioManager. It uses the
 * AudioFocusRequest API on Android 8.0 and above and the stream-based call below that. Both paths
 * register one lazily created listener, which logs every focus change and passes it on to the
 * optional audioFocusChangeListener. On 8.0+ the built request is kept, so later requests reuse it
 * and abandonFocus can return that same object. Until requestFocus has run once, abandonFocus does
 * nothing there.
 */
package com.sysato.taurus.ui.video.base

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import com.sysato.utils.LogUtils

/**
 * 音频焦点监听获取音源控制
 *
 * [requestFocus]：进行输出音源
 * [abandonFocus]：释放音源
 * [onAudioFocusChangeListener]：音频焦点状态监听
 * [audioFocusChangeListener]：自定义音频焦点状态监听回调
 */
class AudioFocusManager(context: Context) {
    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager        //系统音频管理器
    /**
     * Created once on first use, so the register and release calls get the very same instance; the
     * pre-8.0 abandon call matches on that instance.
     */
    private val onAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener by lazy {
        AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
            LogUtils.i(AudioFocusManagerTAG, "onAudioFocusChange ${focusChange}")
            // If no external callback is set, a focus change is only logged.
            audioFocusChangeListener?.invoke(focusChange)
        }
    }                                                                                       //音频获取和释放的监听会回调到此
    var audioFocusChangeListener: ((focusChange: Int) -> Unit)? =
        null                                           //用于提供给外部的音频焦点状态监听

    /**
     * Stays null until the first requestFocus on 8.0+ and is never cleared, even by abandonFocus.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private var audioFocusRequest: AudioFocusRequest? =
        null                                   //创建、持有焦点请求（仅8.0及以上使用）

    @SuppressLint("ObsoleteSdkInt")
    /**
     * 请求输出音源
     * OnAudioFocusChangeListener 音频焦点回调onAudioFocusChange()中的focusChange值（int类型）取值有以下几个：
     * AudioManager.AUDIOFOCUS_GAIN：将是为您长时间提供焦点。例如，开始播放音乐时便会出现这种获得焦点情况。
     * AudioManager.AUDIOFOCUS_GAIN_TRANSIENT：为临时焦点获得，您知道很快就会释放它。例如，开始导航时，或者在通话应用中，便会出现这种情况。
     * AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK：是一种特殊类型的临时焦点获得，在这里您必须保持安静，但可以继续播放更低层次的音频（混音）。
     * AudioManager.AUDIOFOCUS_LOSS: 失去音频焦点，如失去了整个系统的焦点，失去的时间可能会比较长，你应该停止所有的音频播放。由于你知道你要失去焦点很长时间，所以应该释放MediaPlayer等资源
     * AudioManager.AUDIOFOCUS_LOSS_TRANSIENT：失去焦点，但是是短暂失去，应该暂时暂停音频播放，等待重新获得焦点，继续播放，一般再次获得焦点以后，只有系统不再播放音频的时候，你才会收到通知，可以说就是暂时失去焦点
     * AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK：临时失去音频焦点，但是可以继续播放音频在更低的音量状态下，一般你可以继续播放，但是要减小音量
     */
    fun requestFocus() {
        val ret = if (SDK_INT >= Build.VERSION_CODES.O) {  //8.0及以上
            // A request is built only when none is held, so every later call reuses the first
            // request with its attributes and listener.
            val focusRequest = audioFocusRequest ?: AudioFocusRequest.Builder(
                AudioManager.AUDIOFOCUS_GAIN
            )
                .run {
                    setAudioAttributes(
                        AudioAttributes.Builder().run {
                            setUsage(AudioAttributes.USAGE_MEDIA)
                            setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            build()
                        }
                    )
                    // Because delayed gain is accepted, the call may return
                    // AUDIOFOCUS_REQUEST_DELAYED, and focus then arrives later through the
                    // listener.
                    setAcceptsDelayedFocusGain(true)
                    setOnAudioFocusChangeListener(onAudioFocusChangeListener)
                    build()
                }
            audioManager.requestAudioFocus(focusRequest)
                .also {
                    // Stored whatever the result, even failure, so a later abandonFocus has a
                    // request to release.
                    audioFocusRequest = focusRequest
                }
        } else { //8.0以下
            // The pre-8.0 path asks for the same lasting gain on the music stream, with no
            // delayed-gain option.
            audioManager.requestAudioFocus(
                onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
        // Failed and delayed results are logged by name and a grant needs no action; any other
        // code is logged as its number.
        when (ret) {  //焦点请求结果
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                LogUtils.i(AudioFocusManagerTAG, "requestFocus -> Failed")
            }
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                //nothing to do
            }
            AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                LogUtils.i(
                    AudioFocusManagerTAG, "requestFocus -> ${
                        "request_delayed"
                    }"
                )
            }
            else -> {
                LogUtils.i(
                    AudioFocusManagerTAG, "requestFocus -> ${
                        ret
                    }"
                )
            }
        }
    }

    /**
     * 释放音源
     */
    fun abandonFocus() {
        if (SDK_INT >= Build.VERSION_CODES.O) {  //8.0及以上
            audioFocusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
            }
        } else {
            // Below 8.0, focus is released by passing the same listener instance that requestFocus
            // registered.
            audioManager.abandonAudioFocus(onAudioFocusChangeListener)
        }
    }

    companion object {
        private const val AudioFocusManagerTAG = "AudioFocusManagerTAG"
    }
}
