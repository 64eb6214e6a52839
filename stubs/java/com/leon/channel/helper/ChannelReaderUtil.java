/* Stand-in for the channel reader com.leon.channel.helper.ChannelReaderUtil (not served by the registry): only the
 * members this app calls. No channel is written into this build's package, so there is none to read: null. */
package com.leon.channel.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
