/*
 * Playback event callbacks for pause, play, completion, exit trigger, error, progress update and
 * seek.
 */
package com.sysato.taurus.ui.video.base

interface VideoPlayerListener {
    fun onPausePlay()
    fun onPlay()
    fun onPlayComplete()
    fun onTriggerExit(isExit: Boolean)
    fun onError()
    fun onProgressUpdate()
    fun onProgressSeek(progress: Float)
}
