/*
 * Reported to PlaybackMonitor when the app itself gives up waiting for playback (see
 * PlayerController.logTimeout); no ExoPlayer error accompanies it.
 */
package com.sysato.taurus_common.player

import com.google.android.exoplayer2.PlaybackException

class ExoManualTimeoutException : PlaybackException("Playback timed out (manual)", null, ERROR_CODE_TIMEOUT)
