/*
 * Draws a filled line chart of power values and reveals it from left to right. showPower sets the
 * Y range from the largest entry and hides the legend, X axis, right axis, description, grid and
 * touch. It then binds the data and starts a 1000 ms X animation. About 200 ms later it grows the
 * width of the fl_power_parent container from 1 pixel to this view's width over 1.5 seconds.
 * onLayout keeps the chart's own width equal to this view's measured width, whatever width the
 * container has during that animation.
 */
package com.sysato.taurus.ui.challenge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class PowerLineView extends FrameLayout {

    private LineChart lineChart;
    private FrameLayout powerParent;

    public PowerLineView(Context context) {
        super(context);
        init();
    }

    public PowerLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PowerLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View root = View.inflate(getContext(), R.layout.power_line_view, this);
        lineChart = root.findViewById(R.id.lineChart);
        powerParent = root.findViewById(R.id.fl_power_parent);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The chart's width is reset only when it differs from this view's width, because
        // setLayoutParams requests another layout and an unconditional call would run again on
        // every pass.
        super.onLayout(changed, left, top, right, bottom);
        int width = getMeasuredWidth();
        if (width != lineChart.getMeasuredWidth()) {
            LayoutParams params = (LayoutParams) lineChart.getLayoutParams();
            params.width = width;
            lineChart.setLayoutParams(params);
        }
    }

    public void showPower(List<Entry> entryList) {
        // The maximum starts at 0. An empty list, or one with only negative values, leaves
        // maxValue at 0, so the axis runs from 0 to 0.
        float maxValue = 0;
        for (int index = 0; index < entryList.size(); index++) {
            if (entryList.get(index).getY() > maxValue) {
                maxValue = entryList.get(index).getY();
            }
        }

        YAxis axisLeft = lineChart.getAxisLeft();
        // The top gets 15% headroom and the bottom sits the same 15% below zero. For a peak of
        // 100, the axis runs from -15 to 115.
        float topValue = 1.15f * maxValue;
        axisLeft.setAxisMaximum(topValue);
        lineChart.getAxisLeft().setAxisMinimum(maxValue - topValue);

        //关闭默认的文案展示
        lineChart.getLegend().setEnabled(false);
        lineChart.getXAxis().setEnabled(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        // Zero offsets let the plotted area fill the whole chart view, with no margins kept for
        // labels.
        lineChart.setViewPortOffsets(0, 0, 0, 0);
        lineChart.setTouchEnabled(false);

        LineDataSet lineDataSet = new LineDataSet(entryList, "");
        int color = ContextCompat.getColor(getContext(), R.color.color_FF6554);
        lineDataSet.setColor(color);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_power_fade_view);
        lineDataSet.setFillDrawable(drawable);
        //设置线宽
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawFilled(true);
        //设置连接点空心绘制
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);

        //1.设置x轴和y轴的点
        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);
        lineChart.animateX(1000);

        // The width animation starts 200 ms after this call and overlaps the 1000 ms X animation.
        // getMeasuredWidth is read when the task runs, so it uses the width at that moment.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ValueAnimator anim = ValueAnimator.ofInt(1, getMeasuredWidth());
                anim.setDuration(1500);
                anim.setInterpolator(new LinearInterpolator());
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        //设置布局参数，改变宽度
                        LayoutParams params = (LayoutParams) powerParent.getLayoutParams();
                        // ofInt yields Integer values, so the cast always holds. Each frame sets
                        // the container's width and triggers a new layout.
                        params.width = (Integer) animation.getAnimatedValue();
                        powerParent.setLayoutParams(params);
                    }
                });
                anim.start();
            }
        }, 200);
    }
}
