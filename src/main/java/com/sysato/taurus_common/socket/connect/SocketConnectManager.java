/*
 * Keeps one process-wide transport client and per-key retry counts that decide when to switch
 * transports; type 1 is an AsyncSocketConnector and type 2 an MqttConnector. Callers record
 * failures with addRetryTime, ask needRetry whether to try again, and call changeClientTypeIfNeed
 * to pick the type for the next attempt. setClient then replaces the live client. Type 1 is
 * allowed only after the socket.enable config has been read as true.
 */
package com.sysato.taurus_common.socket.connect;

import com.sysato.taurus_common.datasource.data.CommonConfigCache;
import com.sysato.utils.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.AsyncSocketConnector;
import unnamed.MqttConnector;
import unnamed.SocketClient;

public class SocketConnectManager {
    private static SocketConnectManager instance = new SocketConnectManager();
    private boolean socketEnabled = false;
    // 1: socket, 2: mqtt
    private int clientType = 2;
    private SocketClient client = null;
    //重试次数，失败2次切换连接方式
    private ConcurrentHashMap<String, Integer> retryTimes = new ConcurrentHashMap<>();
    private boolean forceUseMqtt = false;

    private SocketConnectManager() {
        retryTimes.clear();
    }

    public static SocketConnectManager getInstance() {
        return instance;
    }

    public synchronized SocketClient getClient() {
        if (client == null) {
            clientType = getInitType();
            switch (clientType) {
                case 1:
                    client = new AsyncSocketConnector();
                    break;
                case 2:
                    client = new MqttConnector();
                    break;
            }
        }
        return client;
    }

    /**
     * Every path returns 2. isEnableSocket is still called here because it refreshes
     * socketEnabled, which setClient checks.
     */
    private int getInitType() {
        if (!isEnableSocket()) {
            return 2;
        }
        if (isForceUseMqtt()) {
            //需要强制mqtt
            return 2;
        }
        return 2;
    }

    public synchronized int getClientType() {
        return clientType;
    }

    public synchronized void setClient(int type) {
        // Type 1 is refused unless an earlier isEnableSocket call stored true. The old client is
        // disconnected before it is dropped. A type other than 1 or 2 leaves client null, and the
        // next getClient builds a new one.
        if (!socketEnabled && type == 1) return;
        clientType = type;
        if (client != null) {
            client.disconnect();
            client = null;
        }
        switch (clientType) {
            case 1:
                client = new AsyncSocketConnector();
                break;
            case 2:
                client = new MqttConnector();
                break;
        }
    }

    /**
     * Allows 2 tries on a first retry (empty lastKey) and 4 otherwise. An empty key always uses 2
     * and is counted under "", as addRetryTime counts it. A key with count 2 gives 2 < 4, true, when
     * lastKey is set, and 2 < 2, false, when it is empty. An unseen key is registered with 0.
     */
    public boolean needRetry(String key, String lastKey) {
        int maxRetry;
        if (StringUtils.isEmpty(lastKey)) {
            //第一次重试
            maxRetry = 2;
        } else {
            //第二次重试
            maxRetry = 4;
        }
        if (StringUtils.isEmpty(key)) {
            maxRetry = 2;
            key = "";
        }
        int retry = 0;
        if (instance.retryTimes.containsKey(key)) {
            retry = instance.retryTimes.get(key);
        } else {
            instance.retryTimes.put(key, retry);
        }
        return retry < maxRetry;
    }

    public synchronized void addRetryTime(String key) {
        if (StringUtils.isEmpty(key)) {
            key = "";   // no device id (a subscription without a mirror): counted too, so its retries end
        }
        if (instance.retryTimes.containsKey(key)) {
            instance.retryTimes.put(key, instance.retryTimes.get(key) + 1);
        } else {
            instance.retryTimes.put(key, 1);
        }
    }

    public int getRetryTime(String key) {
        if (StringUtils.isEmpty(key)) {
            return 0;
        }
        if (instance.retryTimes.containsKey(key)) {
            return instance.retryTimes.get(key);
        } else {
            return 0;
        }
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so any other text
     * disables sockets. An empty value returns false without updating socketEnabled.
     */
    private boolean isEnableSocket() {
        String value = CommonConfigCache.getInstance().getCommonConfigValue("socket.enable");
        if (StringUtils.isEmpty(value)) {
            return false;
        }
        try {
            socketEnabled = Boolean.parseBoolean(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return socketEnabled;
    }

    /**
     * Only updates clientType; the live client changes only through setClient. At 4 or more
     * failures the count resets to 0 and the type returns to the initial one. With sockets enabled
     * and MQTT not forced, a count of 0 takes the initial type and a count of exactly 2 swaps 1
     * and 2, while counts 1 and 3 keep the current type.
     */
    public synchronized int changeClientTypeIfNeed(String option, String deviceId, String deviceIp) {
        if (StringUtils.isEmpty(option)) {
            //默认
            return 2;
        }
        int retry = 0;
        if (instance.retryTimes.containsKey(option)) {
            retry = instance.retryTimes.get(option);
        }
        if (retry >= 4) {
            instance.retryTimes.put(option, 0);
            instance.clientType = getInitType();
        } else if (isEnableSocket()) {
            //socket开关打开
            if (isForceUseMqtt()) {
                clientType = 2;
            } else {
                if (retry == 0) {
                    instance.clientType = getInitType();
                } else if (retry == 2) {
                    //切换
                    instance.clientType = clientType == 1 ? 2 : 1;
                }
            }
        } else {
            //使用 mqtt
            instance.clientType = 2;
        }
        return clientType;
    }

    public boolean isForceUseMqtt() {
        return forceUseMqtt;
    }

    public void setForceUseMqtt(boolean forceUseMqtt) {
        this.forceUseMqtt = forceUseMqtt;
    }

    public void resetRetryTime(String option) {
        if (StringUtils.isEmpty(option)) {
            return;
        }
        if (instance.retryTimes.containsKey(option)) {
            instance.retryTimes.put(option, 0);
        }
    }

    public void resetRetryTime() {
        instance.retryTimes.clear();
    }

    public boolean isSocketClient() {
        return clientType == 1;
    }
}
