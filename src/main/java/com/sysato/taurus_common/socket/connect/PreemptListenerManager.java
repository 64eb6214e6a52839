/*
 * Singleton that holds listeners for the device being taken over by someone else and notifies each
 * of them once.
 */
package com.sysato.taurus_common.socket.connect;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ListUtils;

public class PreemptListenerManager {
    public interface PreemptListener {
        /**
         * 设备被其他人抢占
         */
        void onDevicePreempted();
    }

    private static PreemptListenerManager instance = new PreemptListenerManager();
    private CopyOnWriteArrayList<PreemptListener> listeners = new CopyOnWriteArrayList<>();

    private PreemptListenerManager() {

    }

    public static PreemptListenerManager getInstance() {
        return instance;
    }

    public void clear() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Null is ignored. Adding the same listener twice makes it fire twice.
     */
    public void add(PreemptListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void remove(PreemptListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Calls each listener and then clears the list, so each registration fires at most once and
     * must be added again to hear the next preemption. The copy-on-write list lets a listener
     * remove itself during the loop.
     */
    public void notityAllPreempted() {
        if (!ListUtils.isEmpty(listeners)) {
            for (PreemptListener listener : listeners) {
                listener.onDevicePreempted();
            }
            clear();
        }
    }
}
