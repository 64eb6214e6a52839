/*
 * Receives the status of a command dispatched through PathRouter's open methods.
 */
package com.sysato.router;

import com.sysato.urlcommand.command.UrlCommand;

public interface RouterCallback {

    void callback(UrlCommand.CommandStatus commandStatus);
}
