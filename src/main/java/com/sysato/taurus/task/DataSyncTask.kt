/*
 * Registers a handler with the SocketActionDispatcher singleton for each of seven socket action
 * names, covering playback control, challenge sync, audio and heart-rate device search and connect
 * results, and sync state. Each name maps to its own new handler instance.
 */
package com.sysato.taurus.task

import unnamed.ChallengeSyncHandler
import unnamed.InitTask
import unnamed.SocketActionDispatcher
import unnamed.SyncConnectAudioResultHandler
import unnamed.SyncConnectHrbResultHandler
import unnamed.SyncPlaybackControlHandler
import unnamed.SyncSearchAudioResultHandler
import unnamed.SyncSearchHrbResultHandler
import unnamed.SyncStateHandler

/**
 * 全局注册 socket action handler
 */
class DataSyncTask : InitTask() {
    override fun run() {
        // The result of this call is discarded; the call only makes getInstance run once before
        // any registration.
        SocketActionDispatcher.getInstance()
        SocketActionDispatcher.getInstance().register("sync_playback_control", SyncPlaybackControlHandler())
        SocketActionDispatcher.getInstance().register("challenge_sync", ChallengeSyncHandler())
        SocketActionDispatcher.getInstance().register("sync_search_audio_result", SyncSearchAudioResultHandler())
        SocketActionDispatcher.getInstance().register("sync_connect_audio_result", SyncConnectAudioResultHandler())
        SocketActionDispatcher.getInstance().register("sync_connect_hrb_result", SyncConnectHrbResultHandler())
        SocketActionDispatcher.getInstance().register("sync_search_hrb_result", SyncSearchHrbResultHandler())
        SocketActionDispatcher.getInstance().register("sync_state", SyncStateHandler())
    }
}
