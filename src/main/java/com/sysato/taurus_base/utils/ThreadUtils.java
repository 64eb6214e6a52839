/*
 * Main-thread helpers built on one shared Handler bound to the main Looper. They run or post
 * Runnables, show dialogs while dropping errors, toggle enabled state down a view tree, measure
 * how much text fits on the first line, and clear everything posted through the shared Handler.
 */
package com.sysato.taurus_base.utils;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

/**
 * ui线程工具类
 */
public final class ThreadUtils {
    private ThreadUtils() {
        throw new AssertionError("Don't instance! ");
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Captured once at class load. isUiThread compares thread ids against it.
     */
    private static final long mainThreadId = mainHandler.getLooper().getThread().getId();

    /**
     * 如果当前线程为UI线程，则直接在当前线程执行。否则post到UI线程中执行
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns. Elsewhere it
        // is queued and runs later.
        if (isUiThread()) {
            runnable.run();
        } else {
            postToUiThread(runnable);
        }
    }

    public static boolean isUiThread() {
        return Thread.currentThread().getId() == mainThreadId;
    }

    public static void postToUiThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postToUiThreadDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     *  显示dialog, 忽略显示时抛出的异常
     */

    public static void safelyShowDialog(Dialog dialog) {
        try {
            // Any exception from show, for example when the window is already gone, is dropped.
            // The dialog then simply does not appear.
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     *  设置布局里面的所有view为可执行或不可执行状态
     */

    public static void setViewEnabled(ViewGroup vp, boolean enabled) {
        vp.setEnabled(enabled);
        // Recurses into nested groups, so every descendant gets the same state as the root group.
        for (int i = 0, len = vp.getChildCount(); i < len; i++) {
            View view = vp.getChildAt(i);
            if (view instanceof ViewGroup) {
                setViewEnabled(((ViewGroup) view), enabled);
            } else {
                view.setEnabled(enabled);
            }
        }

    }

    /**
     * 计算文本内容在给定宽度下一行能显示的最大文字个数
     *
     * @param content
     * @param tv
     * @param maxWidth  页宽度<---注意TextView必须按照设计稿中处理好文字边距格式之后的宽度
     * @return 第一行的结束位置, 内容为空时返回0
     */

    public static int getLineMaxNumber(String content, TextPaint tv, int maxWidth) {
        if (content != null && !"".equals(content)) {
            // Lays the text out at maxWidth with normal line spacing. getLineEnd(0) is the
            // character offset where the first line ends, so "abcdefgh" with five characters
            // fitting gives 5.
            StaticLayout staticLayout = new StaticLayout(content, tv, maxWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            return staticLayout.getLineEnd(0);
        }
        return 0;
    }

    /**
     * 停止所有定时任务,消息等
     */
    public static void clearMsgAndCallback() {
        Handler handler = mainHandler;
        if(handler != null){
            // Removes only messages and runnables posted through mainHandler, including delayed
            // ones from postToUiThreadDelayed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
