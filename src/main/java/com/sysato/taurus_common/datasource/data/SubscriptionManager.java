/*
 * Caches, on a lazily created singleton and in memory only, the user's subscription list, a flag
 * for whether the network-setup flow is running, and the user's USB device info. initSubList
 * refreshes the list asynchronously from CommonRepository. getActiveSubList builds a filtered copy
 * from whatever list is cached when it is called.
 */
package com.sysato.taurus_common.datasource.data;

import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.UserSubscription;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginAwareSubscriber;

public class SubscriptionManager {

    private static SubscriptionManager sInstance;

    /**
     * 用户的订阅列表
     */
    private List<UserSubscription> subList = null;

    public boolean isOnboarding() {
        return onboarding;
    }

    public void setOnboarding(boolean onboarding) {
        this.onboarding = onboarding;
    }

    // 是否在配网流程中
    private boolean onboarding = false;

    // 用户已有的 Usb 设备信息
    private DeviceListInfo userUsbDeviceInfo = null;



    private SubscriptionManager (){}

    public static synchronized SubscriptionManager getInstance(){
        if(sInstance == null){
            sInstance = new SubscriptionManager();
        }

        return sInstance;
    }

    /**
     * Returns null until initSubList succeeds with a non-empty result or setSubList is called.
     */
    public List<UserSubscription> getSubList() {
        return subList;
    }

    /**
     * 获取已激活或未激活的订阅
     * @return 订阅列表，不为 null
     */
    public List<UserSubscription> getActiveSubList(){
        // Always returns a new list, possibly empty, and keeps subscriptions that are either
        // activated or not yet activated.
        List<UserSubscription> activeSubList = new ArrayList<>();
        if (subList != null) {
            for (UserSubscription sub : subList) {
                if (sub.isActivated() || sub.isUnActivated()){
                    activeSubList.add(sub);
                }
            }
        }
        return activeSubList;
    }

    public void initSubList() {

        CommonRepository.INSTANCE.getSubList(new LoginAwareSubscriber<List<UserSubscription>>() {
            @Override
            public void onSuccess(List<UserSubscription> subscriptionList) {
                super.onSuccess(subscriptionList);
                // A null or empty response leaves the previous list in place, so the cache is
                // never emptied by a refresh.
                if (subscriptionList != null && subscriptionList.size() > 0) {
                    // The existing list is cleared and refilled rather than replaced, so a
                    // reference obtained earlier from getSubList sees the new contents.
                    if (subList == null) {
                        subList = new ArrayList<>();
                    } else {
                        subList.clear();
                    }

                    for (UserSubscription sub : subscriptionList) {
                        subList.add(sub);
                    }
                }
            }
        });
    }

    public DeviceListInfo getUserUsbDeviceInfo() {
        return userUsbDeviceInfo;
    }

    public void setUserUsbDeviceInfo(DeviceListInfo userUsbDeviceInfo) {
        this.userUsbDeviceInfo = userUsbDeviceInfo;
    }

    /**
     * Stores the caller's list reference directly; a later initSubList clears and refills that
     * same list.
     */
    public void setSubList(List<UserSubscription> subList) {
        this.subList = subList;
    }
}
