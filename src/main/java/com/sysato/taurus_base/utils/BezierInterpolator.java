/*
 * Maps an animation's time fraction to a progress value along a cubic Bezier curve that starts at
 * (0,0) and ends at (1,1), with two control points. getInterpolation searches in 4096 steps for
 * the curve parameter whose x reaches the input, then returns that parameter's y.
 */
package com.sysato.taurus_base.utils;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class BezierInterpolator implements Interpolator {
    private final PointF controlPoint1;
    private final PointF controlPoint2;
    /**
     * Step index where the last search stopped. The next search starts here, or from step 0 when
     * an earlier step already reaches the input. It resets to 0 once the output reaches the end.
     */
    private int lastIndex = 0;

    public BezierInterpolator(float c1x, float c1y, float c2x, float c2y) {
        controlPoint1 = new PointF();
        controlPoint1.x = c1x;
        controlPoint1.y = c1y;
        controlPoint2 = new PointF();
        controlPoint2.x = c2x;
        controlPoint2.y = c2y;
    }

    @Override
    public float getInterpolation(float input) {
        float t = input;
        // When no step's x reaches the input, t keeps the last value tried, 4095/4096.
        if (lastIndex > 0 && cubicCurves((lastIndex - 1) * 1.0f / 4096, 0.0, controlPoint1.x,
                controlPoint2.x, 1.0) >= input) {
            lastIndex = 0;
        }
        for (int i = lastIndex; i < 4096; i++) {
            t = i * 1.0f / 4096;
            double x = cubicCurves(t, 0.0, controlPoint1.x, controlPoint2.x, 1.0);
            if (x >= input) {
                lastIndex = i;
                break;
            }
        }
        double y = cubicCurves(t, 0.0, controlPoint1.y, controlPoint2.y, 1.0);
        // Outputs above 0.999 snap to exactly 1, and the search restarts from step 0 for the next
        // run.
        if (y > 0.999) {
            y = 1.0;
            lastIndex = 0;
        }
        return (float) y;
    }

    /**
     * Bernstein form of a cubic: with c0=0, c1=c2=0.25 and c3=1 at t=0.5, the result is
     * 0.09375+0.09375+0.125=0.3125.
     */
    public static double cubicCurves(double t, double c0, double c1, double c2, double c3) {
        double dt = 1 - t;
        return c0 * dt * dt * dt + 3 * c1 * t * dt * dt + 3 * c2 * t * t * dt + c3 * t * t * t;
    }
}
