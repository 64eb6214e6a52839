/*
 * Result of a login as the server returns it and LoginManager stores it (Gson JSON): the account
 * (userInfo), the session credentials (authentication), whether the login came from the mirror
 * (loginSlim) and whether the user has already changed the display name and avatar.
 */
package com.sysato.taurus_base.base.data;

import com.sysato.networklib.entity.Session;

import java.io.Serializable;

public class LoginResult implements Serializable {

    public LoginResponse userInfo;
    public Session authentication;
    public boolean loginSlim;
    public boolean usernameModified;
    public boolean avatarModified;
}
