/*
 * Draws a donut chart from a list of PieData. setData totals the values and writes each entry's
 * percentage, angle and start angle. onDraw then sweeps the slices clockwise from startAngle
 * around the view centre and covers the middle with a translucent disc and a white disc.
 * PieAnimation can scale every angle from zero up to its final size over time.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.sysato.taurus.entity.PieData;

import java.util.List;

/**
 * PieChart
 * sum(sumValue)
 * |----20%(pieData)
 */
public class PieChart extends View {

    // startAngle
    private float startAngle = 0;
    // sum
    private float sumValue = 0;
    /**
     * The caller's list is kept, not copied, and its entries are changed in place by initData and
     * PieAnimation.
     */
    private List<PieData> pieData;
    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private RectF holeRect = new RectF();
    private RectF outerRect = new RectF();
    private RectF shadowRect = new RectF();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        new PieAnimation().setDuration(1000);
    }

    /**
     * onDraw reads startAngle directly, so the whole pie rotates at once. The start angles stored
     * in each PieData change only on the next setData.
     */
    public PieChart setmStartAngle(float mStartAngle) {
        this.startAngle = mStartAngle;
        invalidate();
        return this;
    }

    public void setData(List<PieData> mData) {
        setmData(mData);
    }

    public void setData(List<PieData> mData, int type) {
        setmData(mData);
    }

    private void setmData(List<PieData> mData) {
        // Reset first because initData adds to sumValue with +=; without it, repeated setData
        // calls would pile up the totals.
        sumValue = 0;
        this.pieData = mData;
        initData(mData);
        invalidate();
    }

    /**
     * Only PieAnimation reads sumValue later; the angles already stored are not recomputed here.
     */
    public PieChart setSumValue(float sumValue) {
        this.sumValue = sumValue;
        invalidate();
        return this;
    }

    private void initData(List<PieData> mData) {
        // With a null or empty list nothing is computed. A list whose values sum to 0 divides by
        // zero and gives NaN angles, so a positive total is expected.
        if (null == mData || mData.size() == 0) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            PieData data = mData.get(i);
            sumValue += data.getValue();
        }
        float currentStartAngle = startAngle;
        for (int i = 0; i < mData.size(); i++) {
            PieData data = mData.get(i);
            data.setCurrentStartAngle(currentStartAngle);
            // For example, values 1 and 3 give a total of 4. The first slice gets 0.25 × 360 = 90°
            // starting at startAngle, and the second gets 270° starting at startAngle + 90.
            float percentage = data.getValue() / sumValue;
            float angle = percentage * 360;
            data.setPercentage(percentage);
            data.setAngle(angle);
            currentStartAngle += angle;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == pieData) {
            return;
        }
        // Moves the origin to the centre so every rectangle below is symmetric around (0,0).
        canvas.translate(viewWidth / 2, viewHeight / 2);
        float currentStartAngle = startAngle;

        // For example, a 300×200 view gives radius 100, holeRadius about 83.3 and shadowRadius
        // about 58.8. The visible ring is the band between 83.3 and 100.
        final int radius = Math.min(viewWidth, viewHeight) / 2;
        final float holeRadius = (float) (radius / 1.2);
        final float shadowRadius = radius / 1.7f;

        outerRect.set(-radius, -radius, radius, radius);
        holeRect.set(-holeRadius, -holeRadius, holeRadius, holeRadius);
        shadowRect.set(-shadowRadius, -shadowRadius, shadowRadius, shadowRadius);

        for (int i = 0; i < pieData.size(); i++) {
            PieData data = pieData.get(i);
            paint.setColor(data.getColor());
            //draw item
            canvas.drawArc(outerRect, currentStartAngle, data.getAngle(), true, paint);
            paint.setColor(data.getColor());
            //changeStartAngle
            currentStartAngle += data.getAngle();
        }
        // Both discs sweep the full 360°, so their start angle does not change what is drawn. The
        // white disc is painted last.
        paint.setColor(0x11000000);
        canvas.drawArc(shadowRect, currentStartAngle, 360, true, paint);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawArc(holeRect, currentStartAngle, 360, true, paint);
    }

    /**
     * Each frame sets every angle to its full share multiplied by interpolatedTime, and the last
     * frame recomputes the exact percentage and angle. It needs pieData set and a nonzero
     * sumValue.
     */
    public class PieAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (interpolatedTime < 1.0f) {
                //changeAngel
                for (int i = 0; i < pieData.size(); i++) {
                    PieData data = pieData.get(i);
                    data.setAngle((data.getValue() / sumValue * 360) * interpolatedTime);
                }
            } else {
                //changeAngel
                for (int i = 0; i < pieData.size(); i++) {
                    PieData data = pieData.get(i);
                    float percentage = data.getValue() / sumValue;
                    data.setPercentage(percentage);
                    data.setAngle(percentage * 360);
                }
            }
            invalidate();
        }
    }
}
