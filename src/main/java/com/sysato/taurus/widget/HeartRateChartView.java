/*
 * Shows a heart-rate session as an average readout, a status label with icon, a target cue and a
 * smoothed MPAndroidChart line. setData and setNewData each convert their point source into
 * ChartPoint values. Both then pass through setLocalData, which thins the points in dealData and
 * rebuilds the chart. Both finish by installing a HeartChartRenderer built from the chart's
 * animator and viewport plus a target value, which replaces the default renderer on every call.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.HeartRateChart;
import com.sysato.taurus.entity.HeartRateChart.Point;
import com.sysato.taurus.utils.AverageUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.FontUtils;
import unnamed.ImageLoader;
import unnamed.SystemUtils;

public class HeartRateChartView extends ConstraintLayout {

  private final Context context;
  private final LineChart chart;
  private final TextView averageText;
  private final TextView heartLevelText;
  private final ImageView heartLevelImage;
  private final TextView burnText;
  private final View burnView;
  private final TextView heartRateTipsText;
  private final TextView heartRateUnitText;

  public HeartRateChartView(Context context) {
    this(context, null);
  }

  public HeartRateChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    // Child views are looked up right after inflation; the final fields depend on this order.
    inflate(context, R.layout.view_heart_rate_chart, this);
    chart = findViewById(R.id.chart_heart);
    averageText = findViewById(R.id.tv_average);
    heartLevelText = findViewById(R.id.tv_heart_level);
    heartLevelImage = findViewById(R.id.img_heart_level);
    burnText = findViewById(R.id.tv_burn);
    burnView = findViewById(R.id.v_burn);
    heartRateTipsText = findViewById(R.id.tv_heart_rate_tips);
    heartRateUnitText = findViewById(R.id.tv_heart_rate_unit);
    // Zoom and taps are turned off here; setLocalData also disables touch entirely on every data
    // update.
    chart.setClickable(false);
    chart.setPinchZoom(false);
    chart.setMinOffset(16);
    chart.setDoubleTapToZoomEnabled(false);
  }

  /**
   * Grouping happens in two passes: AverageUtils first regroups and averages the raw points with a
   * size of 60, then dealData may group again if 60 or more remain.
   */
  public void setData(HeartRateChart camera, int average, List<Point> points) {
    List<ChartPoint> source = new ArrayList<>();
    for (Point p : points) {
      source.add(new ChartPoint((float) p.getY()));
    }
    List<ChartPoint> data = AverageUtils.averageData(AverageUtils.averageAssign(source, 60));
    setLocalData(average, data);
    //心率指示区域
    chart.setRenderer(new HeartChartRenderer(context, chart, chart.getAnimator(), chart.getViewPortHandler(), true, camera.getTarget()));
  }

  /**
   * A null argument leaves the previous content in place. When getAverage() is missing, the status
   * label and icon are hidden.
   */
  public void setNewData(HeartRateChart data) {
    if (data == null) {
      return;
    }
    //心率判断
    if (data.getAverage() != null) {
      heartLevelText.setText(data.getAverage().getCueWord());
      String status = data.getAverage().getStatus();
      // Status codes pick the label colour: "HIG" gives the FF6554 colour, "LOW" gives 777777, and
      // any other value, including null, gives 40CE73.
      if ("HIG".equals(status)) {
        heartLevelText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF6554));
      } else if ("LOW".equals(status)) {
        heartLevelText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_777777));
      } else {
        heartLevelText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_40CE73));
      }
      ImageLoader.loadDefault(heartLevelImage, data.getAverage().getIcon());
      heartLevelText.setVisibility(VISIBLE);
      heartLevelImage.setVisibility(VISIBLE);
    } else {
      heartLevelText.setVisibility(GONE);
      heartLevelImage.setVisibility(GONE);
    }
    // The target cue and its view are shown only when both the target and its cueWord are present.
    if (data.getTarget() != null && (!TextUtils.isEmpty(data.getTarget().cueWord))) {
      burnText.setVisibility(VISIBLE);
      burnView.setVisibility(VISIBLE);
      burnText.setText(data.getTarget().cueWord);
    } else {
      burnView.setVisibility(GONE);
      burnText.setVisibility(GONE);
    }

    //折线图
    List<ChartPoint> chartPoints = new ArrayList<>();
    // A null point list gives an empty data set, and dealData still returns it empty.
    if (data.getPoints() != null) {
      for (HeartRateChart.Point p : data.getPoints()) {
        chartPoints.add(new ChartPoint((float) p.getY()));
      }
    }
    setLocalData(data.getAvgHeartRate(), chartPoints);
    //心率指示区域
    chart.setRenderer(new HeartChartRenderer(context, chart, chart.getAnimator(), chart.getViewPortHandler(), true, data.getTarget()));
  }

  /**
   * An avg of zero or less hides the number together with its caption and unit, rather than
   * showing 0.
   */
  private void setLocalData(int avg, List<ChartPoint> data) {
    if (avg > 0) {
      averageText.setVisibility(VISIBLE);
      heartRateTipsText.setVisibility(VISIBLE);
      heartRateUnitText.setVisibility(VISIBLE);
      averageText.setText(String.valueOf(avg));
    } else {
      averageText.setVisibility(GONE);
      heartRateTipsText.setVisibility(GONE);
      heartRateUnitText.setVisibility(GONE);
    }
    List<ChartPoint> mPoint = dealData(data);
    List<Entry> values = new ArrayList<>();
    float max = 0.0f;
    // min starts at Integer.MAX_VALUE and only picks up positive values, so zero readings never
    // become the minimum.
    float min = Integer.MAX_VALUE;
    for (int i = 0; i < mPoint.size(); i++) {
      ChartPoint point = mPoint.get(i);
      float y = point.value;
      if (y > max) {
        max = y;
      }
      if (y > 0 && y < min) {
        min = y;
      }
      // The x value is the list position, because the X axis is disabled and only the shape of the
      // line matters.
      Entry chartDataEntry = new Entry(i, y);
      values.add(chartDataEntry);
    }
    LineDataSet dataSet = new LineDataSet(values, null);
    dataSet.setColor(getResources().getColor(R.color.color_FF6554));
    dataSet.setLineWidth(2.0f);
    dataSet.setDrawValues(false);
    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    dataSet.setHighlightEnabled(true);
    dataSet.setDrawHighlightIndicators(true);
    dataSet.setCircleColors(
        ContextCompat.getColor(getContext(), R.color.color_374D9D),
        ContextCompat.getColor(getContext(), R.color.color_FF6554)
    );
    dataSet.setCircleRadius(3.0f);
    dataSet.setDrawCircles(true);
    dataSet.setDrawCircleHole(true);
    dataSet.setDrawFilled(true);
    // A drawable fill is used from API 18 up; older systems get a plain black fill instead.
    if (SystemUtils.getSDKInt() >= 18) {
      Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.heart_rate_line_chart_fade_red);
      dataSet.setFillDrawable(drawable);
    } else {
      dataSet.setFillColor(Color.BLACK);
    }
    LineData lineData = new LineData(dataSet);
    lineData.setHighlightEnabled(false);
    chart.setClickable(false);
    chart.setPinchZoom(false);
    chart.setTouchEnabled(false);
    chart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
    chart.getAxisLeft().setYOffset(0.0f);
    // The Y range is fixed to 0–200 with 5 forced labels, giving 0, 50, 100, 150 and 200 whatever
    // the data is. Values above 200 are drawn past the top.
    chart.getAxisLeft().setAxisMinimum(0f);
    chart.getAxisLeft().setAxisMaximum(200f);
    chart.getAxisLeft().setLabelCount(5, true);
    chart.getAxisLeft().setDrawAxisLine(true);
    chart.getAxisLeft().setGridColor(getResources().getColor(R.color.color_EEEEEE));
    chart.getAxisLeft().setTextColor(getResources().getColor(R.color.color_B3B3B3));
    chart.getAxisLeft().setTextSize(12);
    chart.getAxisLeft().setXOffset(8.0f);
    chart.getAxisLeft().setTypeface(FontUtils.getFont(getContext(), R.font.gotham_book));
    chart.getAxisLeft().setGranularity(1.0f);
    // The one-second X animation runs again on every data update.
    chart.animateX(1000);
    chart.getAxisRight().setEnabled(false);
    chart.getLegend().setEnabled(false);
    chart.getXAxis().setEnabled(false);
    chart.getDescription().setEnabled(false);
    chart.setData(lineData);
    chart.invalidate();
  }

  private List<ChartPoint> dealData(List<ChartPoint> data) {
    List<ChartPoint> result;
    // Fewer than 60 points are copied unchanged. Otherwise each group from
    // AverageUtils.averageAssign becomes one point, which is the mean of its positive values only.
    if (data.size() < 60) {
      result = new ArrayList<>(data);
    } else {
      result = new ArrayList<>();
      List<List<ChartPoint>> average = AverageUtils.averageAssign(data, 60);
      for (List<ChartPoint> ps : average) {
        int count = 0;
        int all = 0;
        for (ChartPoint p : ps) {
          if (p.value > 0) {
            // The sum is an int, so each addition truncates. For example, a group of 80.6, 0 and
            // 100.4 gives all = 80 + 100 = 180 and count = 2, so the point is 90.0. A group with
            // no positive value becomes 0.
            all = (int) (all + p.value);
            count++;
          }
        }
        result.add(new ChartPoint(count > 0 ? all * 1.0f / count : 0));
      }
    }
    // A single point is duplicated so the line has two entries to draw between.
    if (result.size() == 1) {
      result.add(result.get(0));
    }
    return result;
  }

  /**
   * Mutable holder for one Y value, passed between this view and AverageUtils.
   */
  public static class ChartPoint {
    public ChartPoint(float value) {
      this.value = value;
    }

    public float value;
  }
}
