/*
 * Static helpers for screen sizes, dp/px conversion, the status bar height, font-scale reset and a
 * fold-screen check. The size helpers query the default display through WindowManager each time.
 * getScreenWidth and getScreenHeight feed isFoldScreenUnfoldStatus.
 */
package com.sysato.taurus_base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.sysato.utils.LogUtils;

import java.lang.reflect.Method;

/**
 * 屏幕相关工具函数
 * */
public final class ScreenUtils {

    private ScreenUtils() {
        throw new AssertionError("Don't instance!");
    }

    /**
     * 获取设备屏幕的真实尺寸
     * */
    private static final Point screenSize = new Point(-1, -1);
    /**
     * getRealSize fills the shared static Point. A new copy is returned, so callers never hold or
     * change the shared instance.
     */
    public static Point getScreenSize(final Context context) {
        final WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        display.getRealSize(screenSize);
        return new Point(screenSize);
    }

    /**
     * dp 转 px
     * */
    public static int dp2px(Context context, int dp) {
        // The float result is truncated: 10dp at density 2.75 gives 27.5, which becomes 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    public static float dp2pxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    public static int px2dp(Context context, int px) {
        // This also truncates: 100px at density 2.75 gives 36.36, which becomes 36.
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    public static float px2dpFloat(Context context, float px) {
        return (px / context.getResources().getDisplayMetrics().density);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取状态栏的高度, 获取不到时返回0
     * */
    public static int getStatusBarHeight(final Context context) {
        int statusBarHeight=0;
        // getIdentifier returns 0 when the system dimen is not found. That case keeps the height
        // at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 设置默认的Resources, 字体缩放比例重置为1
     * */
    public static Resources setDefaultResources(Resources resources) {
        // The given Resources object is changed in place and then returned. A null input is
        // returned unchanged.
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                configuration.fontScale = 1.f;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    /**
     * 通过反射获取默认屏幕的初始DisplayDensity, 失败时返回0
     * */
    public static int defaultDisplayDensity() {
        try {
            // Hidden framework classes are reached by reflection. Any failure along the chain,
            // such as a missing method, access denied or a null result, lands in the catch and
            // yields 0.
            Class windowManagerGlobal = Class.forName("android.view.WindowManagerGlobal");
            Method getWMS = windowManagerGlobal.getMethod("getWindowManagerService");
            getWMS.setAccessible(true);
            Object wms = getWMS.invoke(windowManagerGlobal);
            Method wmsMethod = wms.getClass().getMethod("getInitialDisplayDensity",
                    new Class[]{Integer.TYPE});
            wmsMethod.setAccessible(true);
            // The argument 0 is passed as the display id.
            return (Integer) wmsMethod.invoke(wms, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取屏幕的宽度
     * @param context
     * @return 屏幕像素宽度
     */
    public static int getScreenWidth(Context context) {
        // Uses getMetrics, not the getRealSize used by getScreenSize, so the result can differ
        // from the full physical width.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /***
     * 获取屏幕的高度
     * @param context
     * @return 屏幕像素高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;

    }

    /**
     * 根据屏幕高宽比判断是否为折叠屏展开状态, 高/宽不大于1.5时返回true
     * */
    public static boolean isFoldScreenUnfoldStatus(Context context) {
        int width = getScreenWidth(context);
        int height = getScreenHeight(context);
        // Stops a division by zero when the metrics report no width.
        if (width == 0) {
            return false;
        }

        // 1080x2340 gives a ratio of 2.17, which is false; 2200x2480 gives 1.13, which is true.
        float ratio = height / (float) width;
        LogUtils.d("ScreenUtil", "Current Metrics， Height=" + height + ", width=" + width + ", ratio=" + ratio);
        return ratio <= 1.5f ? true : false;
    }

}
