/*
 * Static entry point that turns URL strings into dispatched commands. init registers a page parser
 * under "page" and the route table, once. Every open variant ends in open(Context, String), which
 * throws until init has run and then passes the URL to CommandDispatcher. The overloads carry
 * extra options as query parameters: "_rc" for the request code and "_if" for
 * addToStackIfWrongTask.
 */
package com.sysato.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.sysato.router.parser.ActivityRouterCommandParser;
import com.sysato.urlcommand.CommandDispatcher;
import com.sysato.urlcommand.CommandParserRegistry;
import com.sysato.urlcommand.command.UrlCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.RouterPage;
import unnamed.RouterPageRegistry;

/**
 * command router
 */
public class CommandRouter {

    /**
     * Set only by init; later init calls return early, so the first route map registered here is
     * the one kept.
     */
    private static boolean initialized = false;

    private CommandRouter() {
    }

    public static void init(Map<String, RouterPage> params) {
        if (initialized) {
            return;
        }

        CommandParserRegistry.INSTANCE.register("page", ActivityRouterCommandParser.INSTANCE);
        RouterPageRegistry.map(params);

        // Set after registration, so if registering throws the flag stays false and a later init
        // tries again.
        initialized = true;
    }

    public static UrlCommand.CommandStatus open(Context context, String url) {
        if (!initialized) {
            throw new IllegalStateException("init should be called before call this method");
        }

        return CommandDispatcher.INSTANCE.dispatch(context, url);
    }

    public static UrlCommand.CommandStatus open(Context context, String url, int addToStackIfWrongTask) {
        List<Pair<String, String>> extraParams = new ArrayList<>(1);
        // A URL with no query gains "?_if=1" for a value of 1; one that already has a query gains
        // "&_if=1" after its existing parameters.
        extraParams.add(new Pair<>("_if", String.valueOf(addToStackIfWrongTask)));
        return open(context, appendQueryParameter(url, extraParams));
    }

    /**
     * @param context     an android activity
     * @param url         command
     * @param requestCode request code
     * @return command status
     * @see #openForResult(Activity, String, int, int)
     */
    public static UrlCommand.CommandStatus openForResult(Activity context, String url, int requestCode) {
        // Passes 0, so "_if=0" is always appended next to "_rc".
        return openForResult(context, url, requestCode, 0);
    }

    /**
     * use this method to open a activity command which want to return some result to caller
     *
     * @param context               an android activity
     * @param url                   command
     * @param requestCode           request code
     * @param addToStackIfWrongTask value appended as the "_if" query parameter
     * @return command status
     */
    public static UrlCommand.CommandStatus openForResult(Activity context, String url, int requestCode, int addToStackIfWrongTask) {
        List<Pair<String, String>> extraParams = new ArrayList<>(2);
        extraParams.add(new Pair<>("_rc", String.valueOf(requestCode)));
        extraParams.add(new Pair<>("_if", String.valueOf(addToStackIfWrongTask)));
        return open(context, appendQueryParameter(url, extraParams));
    }

    /**
     * Parses and rebuilds the URL, appending pairs in list order; appendQueryParameter encodes the
     * values and never replaces an existing parameter, so a URL that already has "_rc" ends up
     * with two.
     */
    private static String appendQueryParameter(String url, List<Pair<String, String>> extraParams) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        for (Pair<String, String> pair : extraParams) {
            builder.appendQueryParameter(pair.first, pair.second);
        }

        return builder.build().toString();
    }
}
