/*
 * Passes a click on to onDebouncedClick only when more than 1000 ms of elapsedRealtime have passed
 * since the last click that was passed on. Dropped clicks do not restart the window.
 */
package com.sysato.taurus.widget;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        long timeDiff = Math.abs(currentTime - lastClickTime);
        if (timeDiff > 1000) {
            onDebouncedClick();
            lastClickTime = currentTime;
        }
    }

    protected abstract void onDebouncedClick();
}
