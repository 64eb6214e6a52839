/*
 * Parser used for empty or unregistered actions; it ignores the data and returns the shared
 * failing command.
 */
package com.sysato.urlcommand.parser;

import com.sysato.urlcommand.command.UnknownUrlCommand;
import com.sysato.urlcommand.command.UrlCommand;

public enum  DefaultCommandParser implements UrlCommandParser {
    INSTANCE;
    @Override
    public UrlCommand parse(String data) {
        return UnknownUrlCommand.DEFAULT_INSTANCE;
    }
}
