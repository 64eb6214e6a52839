/*
 * Front end over CommandRouter that also keeps a map from route key to path prefix. init turns
 * plain string routes into RouterPage objects, recording the part before the slash for values like
 * "a/b". initWithParam then registers the prefixes and initializes CommandRouter. Lookups go
 * through RouterPageRegistry, and the open methods forward to CommandRouter and pass the resulting
 * status to an optional callback.
 */
package com.sysato.router;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sysato.urlcommand.command.UrlCommand;

import java.util.HashMap;
import java.util.Map;

import androidx.collection.ArrayMap;
import unnamed.RouterPage;
import unnamed.RouterPageRegistry;
import unnamed.UrlPathUtils;

public class PathRouter {
    /**
     * Holds the first segment of two-segment paths, keyed by route key; created lazily, sized from
     * the first map passed in, and written by both init and registerPath.
     */
    private static ArrayMap<String, String> pathMap;
    private static boolean initialized;

    private PathRouter() {
    }

    public static void initWithParam(Map<String, RouterPage> params) {
        if (params == null) {
            return;
        }
        registerPath(params);
        initialized = true;
        // CommandRouter.init ignores every call after its first, so a second initWithParam updates
        // pathMap here but leaves the command route table unchanged.
        CommandRouter.init(params);
    }

    public static void init(Map<String, String> params) {
        if (params == null) {
            return;
        }
        if (pathMap == null) {
            pathMap = new ArrayMap<String, String>(params.size());
        }
        Map<String, RouterPage> processParams = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {

            String key = entry.getKey();
            String value = entry.getValue();

            RouterPage page = new RouterPage(value);
            // "user/detail" splits into two parts, so "user" is recorded; "detail" or "a/b/c" is
            // skipped, yet every entry still becomes a RouterPage.
            String[] splits = value.split("/");
            if (splits.length == 2) {
                pathMap.put(key, splits[0]);
            }
            processParams.put(key, page);
        }
        initWithParam(processParams);
    }

    private static void registerPath(Map<String, RouterPage> params) {
        if (params == null) {
            return;
        }
        if (pathMap == null) {
            pathMap = new ArrayMap<String, String>(params.size());
        }

        for (Map.Entry<String, RouterPage> entry : params.entrySet()) {
            String key = entry.getKey();
            RouterPage page = entry.getValue();
            String[] splits = page.path == null ? new String[0] : page.path.split("/");
            if (splits.length == 2) {
                pathMap.put(key, splits[0]);
            }
        }
    }

    public static String findPathByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // The key is treated as a URL and reduced to its path; a null or empty result at either
        // step returns null.
        String path = UrlPathUtils.exactPathFromUrl(key);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // The result is the path field of the page the registry matched, not an entry of pathMap.
        return RouterPageRegistry.findClassByPath(path).path;
    }

    public static boolean containsKey(String command) {
        return !TextUtils.isEmpty(findPathByKey(command));
    }

    public static boolean contains(String key, String path) {
        String value = findPathByKey(key);
        // True only when the key resolves to a non-empty path equal to the given one.
        if (!TextUtils.isEmpty(value) && value.equals(path)) {
            return true;
        }
        return false;
    }

    public static void open(Context context, String url, RouterCallback callback) {
        executeCallback(callback, CommandRouter.open(context, url));
    }

    public static void open(Context context, String url, int addToStackIfWrongTask, RouterCallback callback) {
        executeCallback(callback, CommandRouter.open(context, url, addToStackIfWrongTask));
    }

    public static void openForResult(Activity context, String url, int requestCode, RouterCallback callback) {
        executeCallback(callback, CommandRouter.openForResult(context, url, requestCode));
    }

    public static void openForResult(Activity context, String url, int requestCode, int addToStackIfWrongTask, RouterCallback callback) {
        executeCallback(callback, CommandRouter.openForResult(context, url, requestCode, addToStackIfWrongTask));
    }

    private static void executeCallback(RouterCallback runnable, UrlCommand.CommandStatus commandStatus) {
        // A null callback is allowed; the command is still dispatched and its status is discarded.
        if (runnable != null) {
            runnable.callback(commandStatus);
        }
    }
}
