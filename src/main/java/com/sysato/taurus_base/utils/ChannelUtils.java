/*
 * Reads the install channel name through ChannelReaderUtil and falls back to a caller-supplied
 * default when none is found.
 */
package com.sysato.taurus_base.utils;

import android.content.Context;
import android.util.Log;

import com.leon.channel.helper.ChannelReaderUtil;

/**
 * 获取渠道名称的工具类
 * */
public class ChannelUtils {

    private ChannelUtils() {
        throw new AssertionError("Don't instance! ");
    }

    /**
     * 获取渠道名称, 获取不到时返回空字符串
     */
    public static String getChannel(Context context) {
        return getChannel(context, "");
    }

    /**
     * 获取渠道名称
     * @param context 用于获取渠道的上下文
     * @param defaultChannelName 默认的渠道名称
     * */
    public static String getChannel(Context context, String defaultChannelName) {
        // The application context is passed, so any Activity may be given without being held by
        // the reader.
        String channelName = ChannelReaderUtil.getChannel(context.getApplicationContext());
        Log.i("PackerNg", "getChannel: " + channelName);
        // Only null triggers the default; an empty name is returned as it is.
        return (channelName == null) ? defaultChannelName : channelName;
    }

}
