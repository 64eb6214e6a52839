/*
 * Base type for commands built from URLs: it carries the action and data split from the URL, and
 * execute reports Success or Failure.
 */
package com.sysato.urlcommand.command;

import android.content.Context;

public abstract class UrlCommand {

    // "sysato://".length()
    public static final int SCHEME_LENGTH = 9;

    /**
     * Set by dismantlingUrl from the text between the scheme and the first following slash.
     */
    protected String action;

    protected String data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public abstract CommandStatus execute(Context context);

    public enum CommandStatus {
        Success, Failure;
    }
}
