/*
 * Keeps the current channel in a static field and the original channel in the default MMKV store.
 * setChannel writes the original only while the stored value is empty, so once a non-empty channel
 * is stored, later calls leave it unchanged.
 */
package com.sysato.utils;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

/**
 * 这个类用来保存当前应用的渠道名称，以及原始渠道名称。
 */
public class ChannelUtils {

    private static String channel;

    /**
     * 保存应用中配置的渠道号。
     */
    public static void setChannel(String channel) {
        ChannelUtils.channel = channel;

        // 第一次保存的时候，将渠道信息保存为原始渠道值
        setOriginalChannelIfNeeded(channel);
    }

    /**
     * 如果原始渠道为空时，保存为原始渠道值。
     */
    private static void setOriginalChannelIfNeeded(String channel) {
        if (TextUtils.isEmpty(getOriginalChannel())) {
            MMKV.defaultMMKV().encode("channel_module_original_channel", channel);
        }
    }

    /**
     * 获取当前应用的渠道号。
     *
     * @return 当前应用的渠道号。
     */
    public static String getChannel() {
        // Null until setChannel runs in this process; it is not read back from MMKV.
        return channel;
    }

    public static String getOriginalChannel() {
        return MMKV.defaultMMKV().decodeString("channel_module_original_channel", null);
    }
}
