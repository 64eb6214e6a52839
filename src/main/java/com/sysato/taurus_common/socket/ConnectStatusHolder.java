/*
 * One shared instance starts at NO_CONNECT. Writers call post, and readers either poll getStatus
 * or add observers.
 */
package com.sysato.taurus_common.socket;

import java.util.Observable;

/**
 * 保存当前连接状态，状态变化时通知观察者。
 */
public class ConnectStatusHolder extends Observable {
    private volatile ConnectStatus status;
    private static ConnectStatusHolder INSTANCE = new ConnectStatusHolder();

    private ConnectStatusHolder() {
        status = ConnectStatus.NO_CONNECT;
    }

    public static ConnectStatusHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void post(ConnectStatus status) {
        if (this.status != status) {
            this.status = status;
            // setChanged is needed because Observable.notifyObservers does nothing unless the
            // changed flag is set. Posting the current status again notifies no one.
            setChanged();
            notifyObservers(status);
        }
    }

    public ConnectStatus getStatus() {
        return status;
    }
}
