/* Stand-in for SwipeRevealLayout (not served by the registry): only what this app uses. It is inflated from XML
 * with the secondary view (first child) under the main view (last child); a horizontal drag moves the main view
 * to the left to reveal the secondary view and it settles open or closed when released. */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private float downX;
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float tx = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getTranslationX() : 0;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX() - tx;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX - tx) > 16) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) return super.onTouchEvent(ev);
        View main = getChildAt(getChildCount() - 1);
        int reveal = getChildAt(0).getWidth();
        float x = Math.max(-reveal, Math.min(0, ev.getX() - downX));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX() - main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                main.setTranslationX(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                main.setTranslationX(x < -reveal / 2f ? -reveal : 0);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
