/*
 * Membership details for an account, with helpers that read memberType.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class MemberExchangeInfo implements Serializable {
    public String accountId;
    public String phoneNumber;
    public boolean isMainAccount;
    public String mainUsername;
    public String mainPhoneNumber;
    public long expireTime;
    public String rank;
    public String memberType;
    public String regionName;
    public MemberGuideStep guideStep;

    /**
     * True only when memberType is NONE, ignoring case.
     */
    public boolean noMemberRight() {
        return "NONE".equalsIgnoreCase(memberType);
    }

    /**
     * True for a SUB member, or for a FAMILY member who is not the main account; a FAMILY main
     * account returns false.
     */
    public boolean isFamilySub() {
        return "SUB".equalsIgnoreCase(memberType) || ("FAMILY".equalsIgnoreCase(memberType) && !isMainAccount);
    }
}
