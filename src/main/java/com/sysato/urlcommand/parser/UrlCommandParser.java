/*
 * Builds a UrlCommand from the data part of a command URL.
 */
package com.sysato.urlcommand.parser;

import com.sysato.urlcommand.command.UrlCommand;

public interface UrlCommandParser {
    UrlCommand parse(String data);
}
