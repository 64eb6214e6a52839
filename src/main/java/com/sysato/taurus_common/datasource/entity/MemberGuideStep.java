/*
 * Membership guide step of an account (part of MemberExchangeInfo); the app reads none of its
 * fields.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class MemberGuideStep implements Serializable {
}
