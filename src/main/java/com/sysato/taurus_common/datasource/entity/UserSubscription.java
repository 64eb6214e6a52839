/*
 * Describes a subscription bound to a device, with three independent status strings and predicates
 * over each. subscriptionStatus holds ACTIVATED, EXPIRED or PENDING. subscriptionActiveStatus
 * holds SUCCEED, FAILED or PENDING. providerStatus is read as SUBSCRIBED or UNSUBSCRIBED. Every
 * predicate ignores case, so a null status makes all predicates for that field false.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class UserSubscription implements Serializable {
    /**
     * Values stored in subscriptionStatus; PENDING also serves as the in-progress value of
     * subscriptionActiveStatus.
     */
    public static final String ACTIVATED = "ACTIVATED";
    public static final String EXPIRED = "EXPIRED";
    public static final String PENDING = "PENDING";
    public String deviceSn;
    public String deviceId;
    public String deviceIp;//设备的IP
    public String deviceName;
    public String subscription;
    public String subscriptionName;
    public long expireTime;
    public String marketPrice;
    public String retailPrice;
    public String totalFollowCount;
    public String currentFollowCount;
    public boolean multiSubscription;
    public boolean selected;
    public PaymentMethod paymentMethod;
    /**
     * No predicate here reads this field; the status checks use subscriptionStatus.
     */
    public String status;
    public String ct;
    public boolean choice;
    public String subManageUrl;
    public String subscriptionStatus;
    //    SUCCEED 成功 FAILED 失败 PENDING pending
    public String subscriptionActiveStatus;
    //    SUBSCRIBED 已连接 UNSUBSCRIBED 已断开
    public String providerStatus;
    /**
     * 最后提交的激活请求是否处理中
     */
    public boolean inProcess;

    /**
     * Reads subscriptionStatus; setActivated stores the uppercase constant that this check
     * accepts.
     */
    public boolean isActivated() {
        return ACTIVATED.equalsIgnoreCase(subscriptionStatus);
    }

    public void setActivated() {
        subscriptionStatus = ACTIVATED;
    }

    public boolean isExpired() {
        return EXPIRED.equalsIgnoreCase(subscriptionStatus);
    }

    /**
     * PENDING in subscriptionStatus counts as not yet activated.
     */
    public boolean isUnActivated() {
        return PENDING.equalsIgnoreCase(subscriptionStatus);
    }

    public boolean isActiveSucc() {
        return "SUCCEED".equalsIgnoreCase(subscriptionActiveStatus);
    }

    public boolean isActiveFail() {
        return "FAILED".equalsIgnoreCase(subscriptionActiveStatus);
    }

    /**
     * Uses the same PENDING value as isUnActivated but reads subscriptionActiveStatus, so the two
     * checks are independent.
     */
    public boolean isActiving() {
        return PENDING.equalsIgnoreCase(subscriptionActiveStatus);
    }

    /**
     * Both provider checks can be false at once, for example when providerStatus is null.
     */
    public boolean isSubscribed() {
        return "SUBSCRIBED".equalsIgnoreCase(providerStatus);
    }

    public boolean isUnSubscribed() {
        return "UNSUBSCRIBED".equalsIgnoreCase(providerStatus);
    }

}
