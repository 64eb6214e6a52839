/*
 * Registers a handler with the SocketActionDispatcher singleton for each of seven socket action
 * names, covering playback control, challenge sync, audio and heart-rate device search and connect
 * results, and sync state. Each name maps to its own new handler instance.
 */
package com.sysato.taurus.task

import unnamed.CourseProgressRevHandler
import unnamed.LaunchTask
import unnamed.SocketActionDispatcher
import unnamed.RunProgressRevHandler
import unnamed.SensorDataRevHandler
import unnamed.DeviceProgressRevHandler
import unnamed.HeartRateProgressRevHandler
import unnamed.HeartRateDataRevHandler
import unnamed.ProgressDataReceiver

/**
 * 全局注册 socket action handler
 */
class DataSyncTask : LaunchTask() {
    override fun run() {
        // The result of this call is discarded; the call only makes getInstance run once before
        // any registration.
        SocketActionDispatcher.getInstance()
        SocketActionDispatcher.getInstance().register("sync_playback_control", DeviceProgressRevHandler())
        SocketActionDispatcher.getInstance().register("challenge_sync", CourseProgressRevHandler())
        SocketActionDispatcher.getInstance().register("sync_search_audio_result", HeartRateProgressRevHandler())
        SocketActionDispatcher.getInstance().register("sync_connect_audio_result", RunProgressRevHandler())
        SocketActionDispatcher.getInstance().register("sync_connect_hrb_result", SensorDataRevHandler())
        SocketActionDispatcher.getInstance().register("sync_search_hrb_result", HeartRateDataRevHandler())
        SocketActionDispatcher.getInstance().register("sync_state", ProgressDataReceiver())
    }
}
