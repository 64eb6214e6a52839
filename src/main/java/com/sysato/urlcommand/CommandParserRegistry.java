/*
 * Process-wide table from action names to the parsers that build commands, filled through register
 * and read by CommandDispatcher for every dispatched URL.
 */
package com.sysato.urlcommand;

import android.text.TextUtils;

import com.sysato.urlcommand.parser.DefaultCommandParser;
import com.sysato.urlcommand.parser.UrlCommandParser;

import androidx.collection.ArrayMap;

public enum  CommandParserRegistry {
    INSTANCE;

    private ArrayMap<String, UrlCommandParser> mParsers = new ArrayMap<>();

    public void register(String action, UrlCommandParser commandParser) {
        mParsers.put(action, commandParser);
    }

    /**
     * Null or empty actions and actions with no registered parser both fall back to
     * DefaultCommandParser, so the result is never null.
     */
    public UrlCommandParser findCommandParser(String action) {
        if (TextUtils.isEmpty(action)) {
            return DefaultCommandParser.INSTANCE;
        }
        UrlCommandParser parser = mParsers.get(action);
        return parser == null ? DefaultCommandParser.INSTANCE : parser;
    }
}
