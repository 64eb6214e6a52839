/*
 * Turns a command URL into a UrlCommand and runs it: the action segment picks a parser from
 * CommandParserRegistry, that parser builds the command from the data segment, and execute gives
 * the status.
 */
package com.sysato.urlcommand;

import android.content.Context;
import android.util.Log;

import com.sysato.urlcommand.command.UnknownUrlCommand;
import com.sysato.urlcommand.command.UrlCommand;
import com.sysato.urlcommand.parser.UrlCommandParser;

public enum CommandDispatcher {
    INSTANCE;

    private static final String TAG = "CommandDispatcher";

    public UrlCommand.CommandStatus dispatch(Context context, final String uri) {

        UrlCommand urlCommand = parseUrl(uri);

        return urlCommand.execute(context);
    }

    private UrlCommand parseUrl(final String url) {
        Log.d(TAG, "parseUrl: " + url);
        if (UrlCommandUtils.isCommandUrlFormat(url)) {
            try {
                UnknownUrlCommand unknownUrlCommand = UrlCommandUtils.dismantlingUrl(url);
                UrlCommandParser parser = CommandParserRegistry.INSTANCE.findCommandParser(unknownUrlCommand.getAction());
                // The registry never returns null, so an unregistered or empty action reaches
                // DefaultCommandParser and yields the failing command.
                return  parser.parse(unknownUrlCommand.getData());
            } catch (Exception e) {
                Log.e(TAG, "error parseUrl: " + url, e);
            }
        }
        // Reached for URLs without the scheme prefix and after any exception while splitting or
        // parsing; its execute returns Failure.
        return UnknownUrlCommand.DEFAULT_INSTANCE;
    }
}
