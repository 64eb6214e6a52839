/*
 * Gathers the string constants of the message protocol: message types, close reasons, destination
 * types, tags, app name parts and the rule-engine business type. DEFAULT_DEST_APP and
 * SRC_APP_TAURUS begin with a dot and MSG_TARGET_PREFIX ends without one, so joining the two
 * leaves exactly one dot between the parts. MSG_TARGET_COMPARE_PREFIX keeps a trailing dot, so a
 * startsWith test against it fails for a name that merely continues the last word without a dot.
 */
package com.sysato.taurus_common.mqtt.entity

object MsgConstant {

    /**
     * 消息目标前缀
     */
    const val MSG_TARGET_PREFIX = "com.sysato"

    /**
     * 消息目标校验前缀
     */
    const val MSG_TARGET_COMPARE_PREFIX = "com.sysato."

    /**
     * 默认的消息目的地
     */
    const val DEFAULT_DEST_APP = ".virgo.intl"

    /**
     * 系统消息目的地
     */
    const val SYSTEM_DEST_APP = "system_app"

    /**
     * 源目的地
     */
    const val SRC_APP_TAURUS = ".taurus.intl"

    /**
     * 消息类型-客户端初始化请求消息
     */
    const val TYPE_HI = "HI"

    /**
     * 消息类型-服务端响应消息
     */
    const val TYPE_ACK = "ACK"

    /**
     * 消息类型-关闭会话
     */
    const val TYPE_CLOSE = "CLOSE"

    /**
     * 消息类型-心跳
     */
    const val TYPE_HB = "HB"

    /**
     * 消息应答
     */
    const val TYPE_FINISH = "FIN"

    /**
     * 关闭类型-终止
     */
    const val TYPE_TERMINATED = "TERMINATED"

    /**
     * 关闭类型-没有发现
     */
    const val TYPE_NOT_FOUND = "NOTFOUND"

    /**
     * 消息发送目标地址-会话
     */
    const val DEST_TYPE_SESSION = "SESSION"

    /**
     * 消息发送目标地址-SLIM
     */
    const val DEST_TYPE_SLIM = "SLIM"


    /**
     * 业务消息消息类型
     */
    const val TYPE_MSG = "MSG"

    /**
     * initPayload tag: 指令发送标签
     */
    const val TAG_COMMAND = "COMMAND"

    /**
     * 发送INIT参数消息时的payload
     */
    const val TAG_INIT = "INIT"

    /**
     *  规则引擎业务类型
     **/
    const val RULE_ENGINE_BUSINESS_TYPE = "SYSATO_APP"
}
