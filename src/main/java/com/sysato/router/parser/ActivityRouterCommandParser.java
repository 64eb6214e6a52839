/*
 * Turns a router command string into a page command. The text is parsed as a URI, and its path,
 * without the leading slash, picks the target. The reserved _rc and _if query parameters become
 * the request code and intent flags, and every other query parameter is copied into the argument
 * map. The path mini_app yields a FlutterUrlCommand (a Flutter page); any other path yields a PageRouterCommand.
 */
package com.sysato.router.parser;

import android.net.Uri;

import com.sysato.urlcommand.command.UrlCommand;
import com.sysato.urlcommand.parser.UrlCommandParser;

import java.util.Set;

import unnamed.FlutterUrlCommand;
import unnamed.PageRouterCommand;
import androidx.collection.ArrayMap;
import unnamed.UriQueryHelper;

/**
 * 解析页面跳转命令。
 *
 * <p>支持以下特殊参数：</p>
 *
 * <ul>
 *     <li><code>_rc</code>：request code</li>
 *     <li><code>_if</code>：intent flags</li>
 * </ul>
 */

public enum ActivityRouterCommandParser implements UrlCommandParser {
    INSTANCE;

    public static final String ACTION = "page";
    public static final String MINI_APP_PATH = "mini_app";
    public static final String K_INTENT_FLAGS = "_if";
    public static final String K_REQUEST_CODE = "_rc";

    @Override
    public UrlCommand parse(String url) {
        // A fixed scheme and host are prefixed so Uri reads the command as path plus query; e.g.
        // "mini_app?_rc=7&id=3" gives path "/mini_app", then "mini_app", requestCode 7 and args
        // {id=3}.
        Uri uri = Uri.parse("http://tempuri.org/" + url);
        String path = uri.getPath();
        if (path != null && path.startsWith("/")) {
            path = path.substring(1);
        }

        ArrayMap<String, String> args = new ArrayMap<>();
        Set<String> argNames = UriQueryHelper.getQueryParameterNames(uri);

        // Stays Integer.MIN_VALUE when _rc is absent or not an integer; intentFlags likewise stays
        // 0 for a missing or unparseable _if.
        int requestCode = Integer.MIN_VALUE;
        int intentFlags = 0;
        for (String name : argNames) {
            String value = uri.getQueryParameter(name);
            if (K_REQUEST_CODE.equals(name)) {
                try {
                    requestCode = Integer.parseInt(value);
                } catch (Exception e) {
                    // ignore
                }
            } else if (K_INTENT_FLAGS.equals(name)) {
                try {
                    intentFlags = Integer.parseInt(value);
                } catch (Exception e) {
                    // ignore
                }
            } else {
                args.put(name, value);
            }
        }

        if (MINI_APP_PATH.equals(path)) {
            return new FlutterUrlCommand(path, args, requestCode, intentFlags);
        } else {
            return new PageRouterCommand(path, args, requestCode, intentFlags);
        }

    }
}
