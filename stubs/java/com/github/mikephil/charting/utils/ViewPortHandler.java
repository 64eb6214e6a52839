/* Stand-in for MPAndroidChart (not served by the registry): only the members this app calls; drawing is plain. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size and the content rectangle the values are drawn in. */
public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();

    /** Sets the chart size and the content rectangle inside the given offsets. */
    public void setDimens(float width, float height, float left, float top, float right, float bottom) {
        mContentRect.set(left, top, width - right, height - bottom);
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsLeft(x) && isInBoundsRight(x) && isInBoundsY(y);
    }

    public boolean isInBoundsLeft(float x) {
        return x + 1 >= mContentRect.left;
    }

    public boolean isInBoundsRight(float x) {
        return x - 1 <= mContentRect.right;
    }

    public boolean isInBoundsY(float y) {
        return y + 1 >= mContentRect.top && y - 1 <= mContentRect.bottom;
    }
}
