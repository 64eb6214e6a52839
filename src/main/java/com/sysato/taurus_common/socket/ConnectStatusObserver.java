/*
 * Adapts java.util.Observable notifications into ConnectStatusListener calls posted to the UI
 * thread, so a listener can update views directly.
 */
package com.sysato.taurus_common.socket;

import com.sysato.taurus_base.utils.ThreadUtils;

import java.util.Observable;
import java.util.Observer;

public class ConnectStatusObserver implements Observer {

    private ConnectStatusListener listener;

    public ConnectStatusObserver() {
    }

    public ConnectStatusObserver(ConnectStatusListener listener) {
        this.listener = listener;
    }

    public ConnectStatusListener getConnectListener() {
        return listener;
    }

    public void setConnectListener(ConnectStatusListener listener) {
        this.listener = listener;
    }

    /**
     * arg is cast to ConnectStatus, so this observer must only be added to an Observable that
     * passes a ConnectStatus, such as ConnectStatusHolder.post. With no listener set, the update
     * is dropped.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (listener != null) {
            ThreadUtils.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onChange((ConnectStatus) arg);
                }
            });
        }
    }
}
