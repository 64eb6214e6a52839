/*
 * Fallback command that always reports Failure; new instances also carry the action and data split
 * out by dismantlingUrl.
 */
package com.sysato.urlcommand.command;

import android.content.Context;

public class UnknownUrlCommand extends UrlCommand {

    public static final UnknownUrlCommand DEFAULT_INSTANCE = new UnknownUrlCommand();

    @Override
    public CommandStatus execute(Context context) {
        return CommandStatus.Failure;
    }
}
