/*
 * Detects two fingers held inside the view for five seconds and reports it once, on the UI thread,
 * through FingerLongClickListener. Touch events arm a one-shot java.util.Timer when both pointers
 * lie within bounds that dispatchDraw captures. Lifting a finger, a new down, or a two-pointer
 * move outside the bounds cancels it. After the timer fires, longPressFired latches so moves and
 * pointer events are ignored until ACTION_DOWN or ACTION_UP clears it. timerActive keeps a move
 * from scheduling the timer a second time.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sysato.taurus_base.utils.ThreadUtils;

import java.util.Timer;
import java.util.TimerTask;

public class FingersPressView extends View {

    /**
     * Bounds snapshot refreshed on every dispatchDraw; the area checks read these instead of
     * querying the view.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * screenX is the view's left edge on screen; screenY is always set to 0 in dispatchDraw.
     */
    private int screenX;
    private int screenY;

    /**
     * Position of the first finger from ACTION_DOWN, in view-local coordinates from
     * event.getX()/getY().
     */
    private int downX;
    private int downY;

    /**
     * Position of the finger that went down on ACTION_POINTER_DOWN (its action index), view-local.
     */
    private int pointerX;
    private int pointerY;

    /**
     * Set on the timer thread before the UI callback is posted, so touch events that arrive in
     * between stop re-arming.
     */
    private boolean longPressFired;
    private boolean timerActive;

    private Timer timer;
    private TimerTask timerTask;

    private FingerLongClickListener longClickListener;

    public void setFingerLongClickListener(FingerLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface FingerLongClickListener {
        void onFingerLongClick();
    }

    public FingersPressView(Context context) {
        super(context);
    }

    public FingersPressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FingersPressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking removes the pointer index bits, so ACTION_POINTER_DOWN/UP match whichever finger
        // triggered them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Drops any timer left from an earlier gesture before the new gesture starts.
                resetTimer();
                timerActive = false;
                longPressFired = false;
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                resetTimer();
                timerActive = false;
                longPressFired = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (longPressFired) {
                    break;
                }
                // A move arms the timer only while exactly two pointers are inside the bounds; a
                // third finger fails the check and cancels.
                if (checkMoveArea(event)) {
                    // Without this guard every MOVE would call initTimer, which would schedule the
                    // same TimerTask again and throw IllegalStateException.
                    if (!timerActive) {
                        initTimer();
                    }
                } else {
                    resetTimer();
                    timerActive = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (longPressFired) {
                    break;
                }
                resetTimer();
                timerActive = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (longPressFired) {
                    break;
                }
                resetTimer();
                timerActive = false;
                pointerX = (int) event.getX(event.getActionIndex());
                pointerY = (int) event.getY(event.getActionIndex());
                if (needInitTimer() && !timerActive) {
                    initTimer();
                }
                break;

        }
        // Consuming every event keeps later MOVE, POINTER and UP events coming to this view.
        return true;
    }

    /**
     * Both objects are cancelled and nulled because a cancelled Timer or TimerTask cannot be
     * scheduled again; initTimer then builds fresh ones.
     */
    private void resetTimer() {
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    private void initTimer() {
        if (null == timer) {
            timer = new Timer();
        }
        if (null == timerTask) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    longPressFired = true;
                    ThreadUtils.postToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != longClickListener) {
                                // The timer is discarded only when a listener is set; with no
                                // listener it stays until the next reset.
                                longClickListener.onFingerLongClick();
                                longPressFired = true;
                                resetTimer();
                            }
                        }
                    });
                }
            };
        }
        // Single-shot delay of 5000 ms; timerActive marks it pending so callers skip re-arming.
        timer.schedule(timerTask, 5000);
        timerActive = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending timer so the callback cannot fire after the view has left the window.
        resetTimer();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int[] location = new int[2];
        // Only the x offset is kept; width and height come from the last measure pass.
        getLocationOnScreen(location);
        screenX = location[0];
        screenY = 0;
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * 检测两个手指是否都按在区域内
     */
    private boolean needInitTimer() {
        // Each coordinate must lie in [0, viewWidth] horizontally and [screenY, viewHeight]
        // vertically. For example, with width 1080, an x of 500 passes and 1100
        // fails.
        if (downX < 0 || downX > viewWidth) {
            return false;
        }
        if (downY < screenY || downY > viewHeight) {
            return false;
        }
        if (pointerX < 0 || pointerX > viewWidth) {
            return false;
        }
        if (pointerY < screenY || pointerY > viewHeight) {
            return false;
        }
        return true;
    }

    /**
     * 检测移动事件中是否包含两指按在区域内
     */
    private boolean checkMoveArea(MotionEvent event) {
        // Any pointer count other than two returns false, which cancels the timer in the MOVE
        // branch.
        if (event.getPointerCount() == 2) {
            if (event.getX(0) < 0 || event.getX(0) > viewWidth) {
                return false;
            }
            if (event.getY(0) < screenY || event.getY(0) > viewHeight) {
                return false;
            }
            if (event.getX(1) < 0 || event.getX(1) > viewWidth) {
                return false;
            }
            if (event.getY(1) < screenY || event.getY(1) > viewHeight) {
                return false;
            }
            return true;
        }
        return false;
    }

}
