/*
 * Serializable holder of the account and session fields returned at login; isCoach reports whether
 * its roles include the coach role.
 */
package com.sysato.taurus_base.base.data;

import java.io.Serializable;
import java.util.List;

public class LoginResponse implements Serializable {

    public String openId;
    public String wechatUnionId;
    public String email;
    public String countryCode;
    public String phoneNumber;
    public String username;
    public String avatarUrl;
    public String accountId;
    public String sessionToken;
    public String sessionId;
    public String resultType;
    public long registerTime;
    public List<String> roles;

    public boolean isCoach() {
        if (roles == null) return false;

        // The match is exact and case-sensitive on "COACH", and a null roles list gives false.
        for (String role : roles) {
            if ("COACH".equals(role)) {
                return true;
            }
        }
        return false;
    }
}
