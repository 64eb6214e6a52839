/*
 * FrameLayout that stops its ancestors from taking over touch gestures, so nested vertical
 * scrolling stays inside this view.
 */
package com.sysato.taurus_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 用来解决一些上下滑动冲突的问题
 */
public class SlidingConflictView extends FrameLayout {

    public SlidingConflictView(Context context) {
        super(context);
    }

    public SlidingConflictView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingConflictView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlidingConflictView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This runs on every intercept pass, so the parent chain never intercepts during the
        // gesture. The framework clears the flag again at the next ACTION_DOWN.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
