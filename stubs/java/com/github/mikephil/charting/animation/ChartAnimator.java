/* Stand-in for MPAndroidChart (not served by the registry): only the members this app calls; drawing is plain. */
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/** Holds the animation phases (0..1) that the renderers scale x and y by. */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    /** Runs phaseX from 0 to 1 over the given time, redrawing on every step. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            listener.onAnimationUpdate(a);
        });
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
