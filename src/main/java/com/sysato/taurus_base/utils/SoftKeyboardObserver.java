/*
 * Watches an Activity's visible window frame to infer when the soft keyboard opens or closes, and
 * reports the height change to a listener. setListener creates an observer that registers a global
 * layout callback on the decor view and then attaches the listener. Every layout pass compares the
 * visible height with the stored baseline. A static helper also hides the keyboard for the focused
 * view.
 */
package com.sysato.taurus_base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 软键盘显示和隐藏监听帮助类
 */

public class SoftKeyboardObserver {

    private View decorView;
    /**
     * A value of 0 means no baseline has been recorded yet. The first layout pass only stores it.
     */
    int previousHeight;
    private SoftKeyboardListener listener;
    private static final Map<View, WeakReference<SoftKeyboardObserver>> observers = new WeakHashMap<>();

    public SoftKeyboardObserver(Activity activity) {

        decorView = activity.getWindow().getDecorView();
        // The anonymous callback holds this observer, so it stays alive through the view tree
        // without setListener keeping a strong reference.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();
                // The visible frame shrinks when the keyboard covers part of the window.
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                System.out.println("" + height);
                if (previousHeight == 0) {
                    //如果是第一次调用，直接储存现在的height
                    previousHeight = height;
                    return;
                } else {
                    //高度未变化则不处理
                    if (previousHeight == height) {
                        return;
                    }

                    // A drop from 2000 to 1200 reports keyBoardShow(800). Changes of 200 pixels or
                    // less leave the baseline unchanged, so small shifts pile up against the old
                    // height.
                    if (previousHeight - height > 200) {
                        //如果高度差值大于200个像素，可以认为，軟件盘被打开了
                        if (listener != null) {
                            listener.keyBoardShow(previousHeight - height);
                        }
                        previousHeight = height;
                    } else if (height - previousHeight > 200) {
                        //当前的values大于之前的value，高度变大，软件盘关闭
                        if (listener != null) {
                            listener.keyBoardHide(height - previousHeight);
                        }
                        previousHeight = height;
                    }
                }
            }
        });
    }

    /**
     * 设置键盘显示隐藏监听
     * @param listener
     */
    private void setSoftKeyBoardChangeListener(SoftKeyboardListener listener) {
        // This is private, so setListener is the only way a listener gets set.
        this.listener = listener;
    }


    /**
     * 软键盘显示和隐藏的监听接口
     */
    public interface SoftKeyboardListener {

        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * 软键盘显示隐藏监听需要调用的方法
     * @param activity
     * @param listener
     */
    public static void setListener(Activity activity, SoftKeyboardListener listener) {

        View decor = activity.getWindow().getDecorView();
        WeakReference<SoftKeyboardObserver> ref = observers.get(decor);
        SoftKeyboardObserver softKeyboardObserver = ref != null ? ref.get() : null;
        if (softKeyboardObserver == null) {
            softKeyboardObserver = new SoftKeyboardObserver(activity);
            observers.put(decor, new WeakReference<>(softKeyboardObserver));
        }
        softKeyboardObserver.setSoftKeyBoardChangeListener(listener);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyBoardForce(Activity context){

        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the call when no view has focus, because the window token comes from the focused
        // view.
        if (imm.isActive() && context.getCurrentFocus() != null) {
            if (context.getCurrentFocus().getWindowToken() != null) {
                // The flag 2 equals InputMethodManager.HIDE_NOT_ALWAYS.
                imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 2);
            }
        }
    }
}
