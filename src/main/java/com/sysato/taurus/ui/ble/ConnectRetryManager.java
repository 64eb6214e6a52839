/*
 * Process-wide flag that records whether a dropped connection should be retried. The holder-class
 * idiom creates one shared instance lazily, and the flag is a plain unsynchronized field.
 */
package com.sysato.taurus.ui.ble;

/**
 * 断连重试管理器
 */
public class ConnectRetryManager {


    private boolean retryConnect;

    private ConnectRetryManager() {

    }

    public static ConnectRetryManager getInstance() {
        return SingletonHolder.instance;
    }

    public boolean isRetryConnect() {
        return retryConnect;
    }

    public void setRetryConnect(boolean retry) {
        retryConnect = retry;
    }


    private static class SingletonHolder {
        private static final ConnectRetryManager instance = new ConnectRetryManager();
    }


}
