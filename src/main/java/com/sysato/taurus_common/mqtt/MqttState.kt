/*
 * Holds one process-wide connection progress value that MqttServerManager moves through IDLE,
 * STARTING, STARTED and ERROR, and logs every transition.
 */
package com.sysato.taurus_common.mqtt

import com.sysato.taurus_base.log.PageTracker

object MqttState {
    /**
     * 连接中台进度状态，默认空闲状态
     */
    @Volatile
    var status: State = State.IDLE

    enum class State {
        // 待启动
        IDLE,

        // 开始连接
        STARTING,

        // 连接成功，可以收发消息了
        STARTED,

        // 连接失败，连接出错
        ERROR
    }

    /**
     * 设置连接中台进度状态：空闲、连接中、连接成功、连接失败
     */
    fun setState(newState: State) {
        PageTracker.log("MqttState，setState - old: $status ,new:$newState")
        status = newState
    }
}
