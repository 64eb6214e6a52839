/*
 * LinearLayout that can take every touch event from its children, controlled by the
 * distribute_event XML attribute or by setDistributeEvent. When the flag is true,
 * onInterceptTouchEvent claims the gesture so the layout's own handlers respond instead of the
 * children.
 */
package com.sysato.taurus_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.sysato.taurus_base.R;

/**
 * 用来控制是否对事件进行分发 防止在 onInterceptTouchEvent 返回
 * true不响应子View的TouchEvent的 不能够关联根布局触发响应事件时 使用
 */

public class ControlDistributeLinearLayout extends LinearLayout {
    public ControlDistributeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ControlDistributeLinearLayout);
        // The default is false, so children get touches unless the attribute is set.
        distributeEvent = a.getBoolean(
                R.styleable.ControlDistributeLinearLayout_distribute_event, false);
        a.recycle();
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlDistributeLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Java runs this initializer before the constructor body, so the value read from XML is not
     * overwritten by it.
     */
    private boolean distributeEvent = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true cancels the touch for the children and routes the gesture to this
        // layout's onTouchEvent.
        return isDistributeEvent();
    }

    public boolean isDistributeEvent() {
        return distributeEvent;
    }

    /**
     * Takes effect the next time a touch event passes through onInterceptTouchEvent.
     */
    public void setDistributeEvent(boolean distributeEvent) {
        this.distributeEvent = distributeEvent;
    }
}
