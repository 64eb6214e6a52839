/*
 * Lets callers drop repeated actions that come within a time window, 1000 ms by default.
 */
package com.sysato.taurus.utils;

import android.os.SystemClock;

public class Throttler {
    private long interval = 1000;
    private long lastTime = 0;

    public Throttler() {

    }

    public Throttler(long interval) {
        this.interval = interval;
    }

    /**
     * Returns false, meaning the action may proceed, and restarts the window when more than
     * interval ms have passed since the last accepted call. Otherwise it returns true. It reads
     * the elapsed-since-boot clock, which wall-clock changes do not affect.
     */
    public boolean invalid() {
        long current = SystemClock.elapsedRealtime();
        if (Math.abs(current - lastTime) > interval) {
            lastTime = current;
            return false;
        }
        return true;
    }
}
