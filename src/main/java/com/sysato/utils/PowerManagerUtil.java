/*
 * Static wrapper around the system PowerManager taken from AppContextHolder's Context, so
 * AppContextHolder.init must run before this class is first touched. isInteractive uses the public
 * API, while userActivity and wakeUp go through a jOOR proxy that forwards each call to the
 * PowerManager method of the same name and parameter types, with the current uptime as the time
 * argument.
 */
package com.sysato.utils;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.annotation.Keep;

import org.joor.Reflect;

public class PowerManagerUtil {

    private PowerManagerUtil() {
        throw new IllegalStateException();
    }

    private static final PowerManager powerManager =
            ((PowerManager) AppContextHolder.getContext().getSystemService(Context.POWER_SERVICE));

    // 通过反射代理调用PowerManager中未公开的方法
    private static final PowerManagerProxy powerManagerProxy = Reflect.on(powerManager).as(PowerManagerProxy.class);

    public static boolean isInteractive() {
        return powerManager.isInteractive();
    }

    /**
     * 上报用户活动
     */
    public static void userActivity() {
        powerManagerProxy.userActivity(SystemClock.uptimeMillis(), 0, 0);
    }

    /**
     * 点亮屏幕
     */
    public static void wakeUp() {
        powerManagerProxy.wakeUp(SystemClock.uptimeMillis());
    }

    @Keep
    interface PowerManagerProxy {
        void userActivity(long time, int event, int flags);

        void wakeUp(long time);
    }

}
