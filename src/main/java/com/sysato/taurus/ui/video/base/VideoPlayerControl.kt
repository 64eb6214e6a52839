/*
 * Adds access to the progress bar (which may be null) and the loading view, plus commands to
 * start, pause, stop and release playback and set interruption recovery.
 */
package com.sysato.taurus.ui.video.base

import android.widget.SeekBar
import com.sysato.taurus.widget.VideoLoadingView

interface VideoPlayerControl : VideoPlayerListener {

    /* Property */
    val progressBar: SeekBar
    val loadingView: VideoLoadingView

    /* Method */
    fun releasePlay()
    fun pausePlay()
    fun startPlay()
    fun tryToStopPlay()
    fun setInterruptRecovery(interruptRecovery: Boolean)
}
