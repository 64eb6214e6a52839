/*
 * Builds and splits command URLs of the form scheme, action, slash, data, and checks whether a
 * string carries the scheme prefix; dismantlingUrl is the split CommandDispatcher relies on.
 */
package com.sysato.urlcommand;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.sysato.urlcommand.command.UnknownUrlCommand;
import com.sysato.urlcommand.command.UrlCommand;

public class UrlCommandUtils {

    /**
     * The action must not contain a slash, because dismantlingUrl splits at the first slash after
     * the scheme; data may contain slashes.
     */
    public static String generateUrlCommand(String action, String data) {
        StringBuffer sb = new StringBuffer();
        sb.append("sysato://")
                .append(action)
                .append("/")
                .append(data);
        return new String(sb);
    }

    public static UnknownUrlCommand dismantlingUrl(String url) {
        UnknownUrlCommand unknownUrlCommand = new UnknownUrlCommand();
        try {
            // Searching from SCHEME_LENGTH skips the slashes of the scheme itself; for the prefix
            // followed by play/a/b the split gives action play and data a/b, and with no later
            // slash the whole rest is the action.
            int endIndex = url.indexOf('/', UrlCommand.SCHEME_LENGTH);
            String action;
            String data;
            if (endIndex > 0) {
                action = url.substring(UrlCommand.SCHEME_LENGTH, endIndex);
                data = url.substring(endIndex + 1);
            } else {
                action = url.substring(UrlCommand.SCHEME_LENGTH);
                data = "";
            }
            unknownUrlCommand.setAction(action);
            unknownUrlCommand.setData(data);
        } catch (Exception e) {
            Log.e("UrlCommandUtils", "error parseUrl: " + url, e);
        }
        return unknownUrlCommand;
    }

    public static boolean validateUri(String url) {
        //url格式为fiture://
        if (TextUtils.isEmpty(url) || !isCommandUrlFormat(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        //当前uri校验只判断path
        String path = uri.getPath();
        // Passes only with a path beyond a lone slash: prefix plus host/x passes, prefix plus
        // host/ fails.
        return !TextUtils.isEmpty(path) && !"/".equals(path);
    }

    public static boolean isCommandUrlFormat(final String url) {
        return url != null && url.startsWith("sysato://");
    }
}
