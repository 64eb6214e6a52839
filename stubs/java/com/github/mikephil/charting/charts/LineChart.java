/* Stand-in for MPAndroidChart (not served by the registry): only the members this app calls; drawing is plain. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Line chart: the x range is the data's, the y range each axis's custom minimum/maximum or else
 * the data's; values fill the view inside the offsets. Axes, grid and labels are not drawn (plain).
 */
public class LineChart extends Chart<LineData> implements LineDataProvider {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final XAxis mXAxis = new XAxis();
    private final Transformer mLeftAxisTransformer = new Transformer();
    private final Transformer mRightAxisTransformer = new Transformer();
    private float mMinOffset = 15f;
    private float[] mCustomOffsets;

    public LineChart(Context context) {
        super(context);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** Zoom is not supported by the plain chart. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** The space (dp) kept on every side of the values. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    /** Fixed pixel offsets of the values from the view's edges. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomOffsets = new float[]{left, top, right, bottom};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSets().isEmpty()) {
            return;
        }
        float[] o = mCustomOffsets;
        if (o == null) {
            float m = Utils.convertDpToPixel(mMinOffset);
            o = new float[]{m, m, m, m};
        }
        mViewPortHandler.setDimens(getWidth(), getHeight(), o[0], o[1], o[2], o[3]);
        float xMin = mData.getXMin();
        float xRange = mData.getXMax() - xMin;
        prepare(mLeftAxisTransformer, mAxisLeft, xMin, xRange);
        prepare(mRightAxisTransformer, mAxisRight, xMin, xRange);
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawMarkers(canvas);
    }

    private void prepare(Transformer transformer, YAxis axis, float xMin, float xRange) {
        float yMin = axis.getAxisMinimum(mData.getYMin());
        transformer.prepareMatrix(mViewPortHandler, xMin, xRange, yMin, axis.getAxisMaximum(mData.getYMax()) - yMin);
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        float[] pts = {high.getX(), high.getY()};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        return pts;
    }
}
