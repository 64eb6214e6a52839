/*
 * Draws a heart-rate style line chart: a smoothed cubic line that can break around non-positive
 * points, a gradient band between the target minimum and maximum, and markers only at the lowest
 * nonzero and highest values. drawCircles and drawValues each rescan the entries of data set 0 for
 * those two extremes on their own, then mark the first visible entry equal to each.
 * drawCubicBezier builds its path in value space and calls drawCubicFill before the path is turned
 * into pixels. That fill step draws the library fill and then the band. Circle bitmaps are kept
 * per data set in circleBitmapCaches across frames.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.HeartTargets;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.utils.AppContextHolder;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.HashMap;
import java.util.List;

import unnamed.FontUtils;

public class HeartChartRenderer extends LineChartRenderer {

    protected LineDataProvider chart;
    /**
     * When true, drawCubicBezier lifts the pen instead of curving through points whose y is zero
     * or negative.
     */
    private boolean skipNonPositive;

    /**
     * Fill paint whose shader is replaced with a new gradient on every drawGradientBand call.
     */
    private Paint gradientPaint;
    private Paint strokePaint; // 透明渐变边界线
    private Paint textPaint;
    /**
     * Its color is set per label in drawValues just before drawArrow uses it.
     */
    private Paint arrowPaint;

    /**
     * Pixel size of 10 dp, used by textPaint and as the right margin when measuring the cue word.
     */
    private int textSize;

    /**
     * May be null, in which case drawCubicFill draws only the library fill and no band.
     */
    private HeartTargets heartTargets;

    /**
     * Keyed by the data set object, so the same set instance finds its bitmaps again on later
     * frames.
     */
    private HashMap<IDataSet, CircleBitmapCache> circleBitmapCaches = new HashMap<>();

    public HeartChartRenderer(Context context, LineDataProvider chart, ChartAnimator animator,
                              ViewPortHandler viewPortHandler, boolean skipNonPositive, HeartTargets heartTargets) {
        super(chart, animator, viewPortHandler);


        this.skipNonPositive = skipNonPositive;
        this.heartTargets = heartTargets;
        this.chart = chart;

        // Replaces the inherited highlight paint with an anti-aliased fill at alpha 120 of 255.
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setAlpha(120);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setAntiAlias(true);

        gradientPaint = new Paint();
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        textSize = ScreenUtils.dp2px(context, 10);
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(textSize);

        arrowPaint = new Paint();
        // FILL_AND_STROKE with a 4 px stroke both fills the small triangle and thickens its
        // outline.
        arrowPaint.setStrokeWidth(4);
        arrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arrowPaint.setAntiAlias(true);

    }

    @Override
    protected void drawCircles(Canvas c) {
        //获取最大值最小值
        List<ILineDataSet> iSets= chart.getLineData().getDataSets();
        // Only data set 0 is scanned for the extremes, and it must be a LineDataSet for this cast.
        // The values found are then matched against every data set below.
        LineDataSet firstDataSet = (LineDataSet) chart.getLineData().getDataSetByIndex(0);
        List<Entry> datas = firstDataSet.getValues();
        // maxData starts at 0 and minData at 10000, and zeros are left out of the minimum. For y
        // values 0, 72, 65, 90 this gives min 65 and max 90. If every value is 0, minData stays
        // 10000 and no min circle is drawn.
        float maxData = 0;
        float minData = 10000;


        for (int i = 0; i < datas.size(); i++) {
            Entry e = datas.get(i);
            if (e.getY() > maxData) {
                maxData = e.getY();
            }
            if(e.getY()!=0&&e.getY() < minData){
                minData = e.getY();
            }
        }

        // The circle bitmaps rendered below use mRenderPaint, so it must be in FILL style before
        // renderCircles runs.
        mRenderPaint.setStyle(Paint.Style.FILL);


        float phaseY = mAnimator.getPhaseY();
        // Reused buffer that pointValuesToPixel overwrites in place with pixel coordinates.
        float[] pts1={0, 0};
        // Declared outside the data-set loop, so across all sets at most one max circle (maxDrawn)
        // and one min circle (minDrawn) are drawn.
        boolean maxDrawn=false;
        boolean minDrawn=false;

        for (int i = 0; i < iSets.size(); i++) {
            ILineDataSet dataSet = iSets.get(i);

            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0)
                continue;

            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());

            Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(chart, dataSet);

            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();
            // A hole is drawn only when it is enabled and its radius lies strictly between 0 and
            // the circle radius. For example, radius 4 with hole 2 draws a hole, but hole 4 does
            // not.
            boolean drawCircleHole = dataSet.isDrawCircleHoleEnabled() && circleHoleRadius < circleRadius && circleHoleRadius > 0.f;
            // 0x112233 表示孔颜色为“无颜色”，即透明孔
            boolean drawTransparentCircleHole = drawCircleHole && dataSet.getCircleHoleColor() == 0x112233;

            CircleBitmapCache bitmapCache;
            if (circleBitmapCaches.containsKey(dataSet)){
                bitmapCache = circleBitmapCaches.get(dataSet);
            } else{
                bitmapCache = new CircleBitmapCache();
                circleBitmapCaches.put(dataSet, bitmapCache);
            }
            // Bitmaps are re-rendered only when the array is first made or the circle color count
            // changes. A new color or radius with the same count keeps the old bitmaps.
            if (bitmapCache.prepareBitmaps(dataSet)) {
                bitmapCache.renderCircles(dataSet, drawCircleHole, drawTransparentCircleHole);
            }


            // Index of the last visible entry, inclusive, as the loop bound shows.
            int boundsRangeCount = mXBounds.range + mXBounds.min;

            for (int j = mXBounds.min; j <= boundsRangeCount; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                if (e==null) break;
                // The minimum is checked first with exact float equality. For values 80, 80, the
                // first 80 gets the min circle and the second gets the max circle.
                if (e.getY() == minData&&!minDrawn){
                    pts1[0] = e.getX();
                    // Scaling y by phaseY makes the marker follow the line's animated rise.
                    pts1[1] = e.getY()*phaseY;
                    trans.pointValuesToPixel(pts1);
                    // Stops scanning once a point lies past the right edge of the content area.
                    if (!mViewPortHandler.isInBoundsRight(pts1[0]))
                        break;
                    // Skips without setting the flag, so a later entry with the same value can
                    // still receive the marker.
                    if (!mViewPortHandler.isInBoundsLeft(pts1[0]) || !mViewPortHandler.isInBoundsY(pts1[1]))
                        continue;

                    // The min uses circle color 0 and the max uses color 1. getBitmap wraps the
                    // index, so a set with one color uses it for both.
                    Bitmap circleBitmap = bitmapCache.getBitmap(0);
                    if (circleBitmap != null) {
                        // Subtracting the radius centres the bitmap, whose circle is drawn around
                        // (radius, radius), on the point.
                        c.drawBitmap(circleBitmap, pts1[0] - circleRadius, pts1[1] - circleRadius, null);
                    }
                    minDrawn=true;
                }
                else if (e.getY() == maxData&&!maxDrawn){
                    pts1[0] = e.getX();
                    pts1[1] = e.getY()*phaseY;

                    trans.pointValuesToPixel(pts1);

                    if (!mViewPortHandler.isInBoundsRight(pts1[0]))
                        break;
                    if (!mViewPortHandler.isInBoundsLeft(pts1[0]) || !mViewPortHandler.isInBoundsY(pts1[1]))
                        continue;

                    Bitmap circleBitmap = bitmapCache.getBitmap(1);
                    if (circleBitmap != null) {
                        c.drawBitmap(circleBitmap, pts1[0] - circleRadius, pts1[1] - circleRadius, null);
                    }
                    maxDrawn=true;
                }


            }
        }
    }

    /**
     * Creates a cubic path for LineChart drawing with the specified
     * DataSet.  This uses the built in bezier curves according to
     * cubicIntensity for smoothing the path.
     *
     * @param dataSet the DataSet to draw
     */
    @Override
    protected void drawCubicBezier(ILineDataSet dataSet) {

        float phaseY = mAnimator.getPhaseY();

        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());

        mXBounds.set(chart, dataSet);

        final float intensity = dataSet.getCubicIntensity();

        // cubicPath is shared across data sets, so it is cleared before each one is built.
        cubicPath.reset();

        // A curve needs at least two visible entries. Otherwise the path stays empty and only the
        // fill step and the stroke run on it.
        if (mXBounds.range >= 1) {

            int firstIndex = mXBounds.min + 1;
            int lastIndex = -1;

            // Indices are clamped at 0, so when mXBounds.min is 0 both prevPrev and prev are entry
            // 0, and the first control point sits on prev.
            Entry prevPrev = dataSet.getEntryForIndex(Math.max(firstIndex - 2, 0));
            Entry prev = dataSet.getEntryForIndex(Math.max(firstIndex - 1, 0));

            // With no starting entry, nothing is filled or stroked for this set.
            if (prev == null) return;

            cubicPath.moveTo(prev.getX(), prev.getY() * phaseY);

            Entry cur = prev;
            int followingIndex;

            // let the spline start
            for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; j = followingIndex) {

                // 上一轮已取到的点直接复用
                if (lastIndex != j) {
                    cur = dataSet.getEntryForIndex(j);
                }

                // At the last entry nextIndex stays j, so next equals cur and the end tangent uses
                // the point itself.
                followingIndex = j + 1;

                final int nextIndex;
                if (followingIndex < dataSet.getEntryCount()) {
                    nextIndex = followingIndex;
                } else {
                    nextIndex = j;
                }

                Entry next = dataSet.getEntryForIndex(nextIndex);

                //根据当前数据忽略的情况去更改
                if (skipNonPositive && (prevPrev.getY() <= 0 && prev.getY() <= 0 || cur.getY() <= 0 || next.getY() <= 0)) {
                    // next is reset to entry j, which is cur's position, and j advances so that
                    // cur becomes the following entry.
                    if (nextIndex != j) {
                        next = dataSet.getEntryForIndex(j);
                    }
                    if (followingIndex < dataSet.getEntryCount()) {
                        j = followingIndex;
                    }
                    Entry following = dataSet.getEntryForIndex(j);

                    cubicPath.moveTo(next.getX(), next.getY() * phaseY);

                    prevPrev = cur;
                    cur = following;
                    prev = next;
                } else {
                    // Control points follow the neighbours' slopes. With intensity 0.2 and x
                    // values 0, 1, 2, 3 for prevPrev, prev, cur and next, cpx = 1 + 2·0.2 = 1.4
                    // and cpx2 = 2 − 2·0.2 = 1.6.
                    float cpx = prev.getX() + (cur.getX() - prevPrev.getX()) * intensity;
                    float cpy = (prev.getY() + (cur.getY() - prevPrev.getY()) * intensity) * phaseY;
                    float cpx2 = cur.getX() - (next.getX() - prev.getX()) * intensity;
                    float cpy2 = (cur.getY()  - (next.getY() - prev.getY()) * intensity) * phaseY;

                    cubicPath.cubicTo(cpx, cpy, cpx2, cpy2, cur.getX(), cur.getY() * phaseY);

                    prevPrev = prev;
                    prev = cur;
                    // Because j and lastIndex become nextIndex, the next pass reuses next as cur
                    // without fetching it again.
                    j = nextIndex;
                    cur = next;
                }

                lastIndex = j;
            }
        }

        // The fill is built from a copy made before pathValueToPixel, so it gets the path in chart
        // values. It is drawn before the stroke, so the line lies on top.
        if (dataSet.isDrawFilledEnabled()) {

            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);

            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }

        mRenderPaint.setColor(dataSet.getColor());

        mRenderPaint.setStyle(Paint.Style.STROKE);

        // Converts cubicPath to pixels in place. This must come after the fill copy and before
        // drawing.
        trans.pathValueToPixel(cubicPath);

        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);

        // Clears any path effect so later drawing with mRenderPaint is not dashed.
        mRenderPaint.setPathEffect(null);
    }

    @Override
    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, XBounds bounds) {

        // The library fill is drawn first, so the gradient band paints over it.
        super.drawCubicFill( c,  dataSet,  spline,  trans,  bounds);

        if (null == heartTargets) return;

        Transformer transformer = chart.getTransformer(dataSet.getAxisDependency());
        Canvas renderer = c;

        // 亲 如果有虚线 再填充渐变颜色会盖掉虚线 所以要单独绘制
        if (dataSet.isDashedLineEnabled()) {
            renderer = mBitmapCanvas;
        }

        drawGradientBand(renderer, transformer);

    }

    /**
     * 渐变带
     */
    protected void drawGradientBand (Canvas c, Transformer trans) {

        // 最低的看做最小值 top值 最高的看做最大值 bottom值
        MPPointD top = trans.getPixelForValues(mViewPortHandler.contentLeft(),heartTargets.min);
        // Converts the target min and max into pixel y values. Only the y results are used for the
        // band.
        MPPointD bottom = trans.getPixelForValues(mViewPortHandler.contentWidth(),heartTargets.max);

        float minPixelY = (float) top.y;
        float maxPixelY = (float) bottom.y;

        // Three stops across the content width: the first and last use the same color resource and
        // the middle stop at 0.5 uses another, so the band is symmetric left to right. CLAMP holds
        // the edge colors beyond the ends.
        int[] linearGradientColor = new int[]{ContextCompat.getColor(AppContextHolder.getContext(),R.color.color_00FFA343),ContextCompat.getColor(AppContextHolder.getContext(),R.color.color_FFD698),ContextCompat.getColor(AppContextHolder.getContext(),R.color.color_00FFA343)};
        float[] linearGradientPos = new float[]{0f,0.5f,1f};

        LinearGradient bandGradient = new LinearGradient(mViewPortHandler.contentLeft(), 0, mViewPortHandler.contentRight(), 0, linearGradientColor, linearGradientPos, Shader.TileMode.CLAMP);

        gradientPaint.setShader(bandGradient);

        // 渲染
        RectF bandRect = new RectF(mViewPortHandler.contentLeft(), minPixelY, mViewPortHandler.contentRight(), maxPixelY);

        // The band spans the full content width, between the pixel rows of the target min and max.
        c.drawRect(bandRect, gradientPaint);

        // 计算提示文字的位置（文字本身不绘制）
        Rect rect = new Rect();
        // heartTargets.cueWord must be non-null whenever targets are set, since its length is read
        // here.
        textPaint.getTextBounds(heartTargets.cueWord, 0, heartTargets.cueWord.length(), rect);
        int textWidth = rect.width();
        int textHeight = rect.height();
        int textX = (int) (mViewPortHandler.contentRight() - textWidth -textSize);
        int textY = (int) (maxPixelY + Math.abs((minPixelY-maxPixelY) - textHeight));

        // Clears any path effect on gradientPaint.
        gradientPaint.setPathEffect(null);
    }

    /**
     * Draws a filled triangle whose base is 2·arrowWidth wide at arrowTopPointY, with its tip
     * arrowWidth above when pointsUp is true and below otherwise. With 3 dp = 6 px, centerX 100 and y 50
     * going up, the points are (94,50), (100,44) and (106,50).
     */
    private void drawArrow(Context context,Canvas canvas, Paint paint, float centerX, float arrowTopPointY,boolean pointsUp) {
        // 箭头宽度
        float arrowWidth = ScreenUtils.dp2px(context, 3);
        // 计算箭头第一个点（左边的底点）的坐标
        float startX = centerX - arrowWidth;
        float startY = arrowTopPointY;
        // 计算箭头第二个点（尖端，pointsUp 为 true 时朝上）的坐标
        float secondX = centerX;
        float secondY = pointsUp?startY - arrowWidth:startY+arrowWidth;
        // 计算箭头第三个点（右边的底点）的坐标
        float thirdX = centerX + arrowWidth;
        float thirdY = startY;
        // 路径
        Path path = new Path();
        // 设置填充类型为夹心填充
        path.setFillType(Path.FillType.EVEN_ODD);
        // 设置第一个点的坐标，路径起点
        path.moveTo(startX, startY);
        // 绘制第一个点到第二个点的直线
        path.lineTo(secondX, secondY);
        // 绘制第二个点到第三个点的直线
        path.lineTo(thirdX, thirdY);
        // 闭合路径，绘制第三个点到第一个点的直线
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void drawValues(Canvas c) {
        // Declared outside the data-set loop, so across all sets only one max label (maxDrawn) and
        // one min label (minDrawn) are drawn, matching drawCircles.
        boolean maxDrawn=false;
        boolean minDrawn=false;

        Context context = AppContextHolder.getContext();

        //获取最大值最小值
        List<ILineDataSet> dataSets= chart.getLineData().getDataSets();
        // Repeats drawCircles' scan of data set 0 with the same starting values, so labels and
        // circles land on the same entries.
        LineDataSet firstDataSet = (LineDataSet) chart.getLineData().getDataSetByIndex(0);
        List<Entry> datas = firstDataSet.getValues();
        float minData = 10000;
        float maxData = 0;
        for (int i = 0; i < datas.size(); i++) {
            Entry e = datas.get(i);
            if (e.getY() > maxData) {
                maxData = e.getY();
            }
            if(e.getY()!=0&&e.getY() < minData){
                minData = e.getY();
            }
        }

        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);

            if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1)
                continue;

            // apply the text-styling defined by the DataSet
            applyValueTextStyle(dataSet);

            Transformer trans = chart.getTransformer(dataSet.getAxisDependency());

            mXBounds.set(chart, dataSet);

            float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);

            MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
            iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
            iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

            // 先求出坐标原点 -- 这个原点是以chartView左上角为起始点 向右为横坐标正轴 向下为竖轴正轴
            float coordinateOriginX = (float)trans.getPixelForValues(0f,0f).x;
            double coordinateOriginY = trans.getPixelForValues(0f,0f).y;
            double coordinateMaxX = trans.getPixelForValues(59f,200f).x;
            double coordinateMaxY = trans.getPixelForValues(59f,200f).y;
            for (int j = 0; j < positions.length; j += 2) {

                float x = positions[j];
                float y = positions[j + 1];

                if (!mViewPortHandler.isInBoundsRight(x))
                    break;

                if (!mViewPortHandler.isInBoundsLeft(x)  || !mViewPortHandler.isInBoundsY(y))
                    continue;

                // positions holds x,y pairs for visible entries, so pair j/2 maps back to entry
                // j/2 + mXBounds.min.
                Entry entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);

                // The min label is a box 32 dp wide, from 8 to 24 dp below the point, with an
                // arrow pointing up at the point.
                if (entry.getY() == minData&&minDrawn==false){


                    // Math.round on a float returns an int, so 64.6 is shown as "65".
                    String valueText = String.valueOf(Math.round(minData));
                    mValuePaint.setColor(context.getResources().getColor(R.color.color_374D9D));
                    mValuePaint.setTypeface(FontUtils.getFont(context, R.font.gotham_book));
                    arrowPaint.setColor(context.getResources().getColor(R.color.color_374D9D));

                    mValuePaint.setTextSize(ScreenUtils.dp2px(context, 10));
                    //确定文本背景框的位置
                    //判断图标是否越过界限
                    float valPaintX = x-ScreenUtils.dp2px(context,16);
                    float valPaintTopY = y+ScreenUtils.dp2px(context,8);
                    float valPaintRightX = x+ScreenUtils.dp2px(context,16);
                    float valPaintBottomY = y+ScreenUtils.dp2px(context,24);
                    // The baseline sits box height minus half the text height below the top. At
                    // density 2, with a 32 px box and 18 px text, that is top + 23.
                    float textPaintY = valPaintTopY+((valPaintBottomY-valPaintTopY)-getTextHeight(context,valueText)/2);
                    float textX = x;
                    // Shifts a box that would cross the origin's x to the right. At density 2,
                    // with x 10 and origin 20, left is −22, the offset is 42 − 14 = 28, and the
                    // box starts at 6, which is 7 dp left of the origin. The arrow stays at x.
                    if(valPaintX<coordinateOriginX){
                        float offset = Math.abs(coordinateOriginX-valPaintX)-ScreenUtils.dp2px(context,7);
                        valPaintX+=(offset);
                        textX+=(offset);
                        valPaintRightX+=(offset);
                    }
                    c.drawRoundRect(valPaintX,valPaintTopY,valPaintRightX,valPaintBottomY,ScreenUtils.dp2px(context,16),ScreenUtils.dp2px(context,16),mValuePaint);
                    // The arrow base sits 2 dp inside the box's top edge and its tip points up
                    // toward the data point.
                    drawArrow(context,c,arrowPaint,x,valPaintTopY+ScreenUtils.dp2px(context,2),true);
                    drawValue(c,valueText,textX,textPaintY,-1);
                    minDrawn=true;
                }
                else if(entry.getY() == maxData&&maxDrawn==false){
                    String valueText = String.valueOf(Math.round(maxData));
                    mValuePaint.setColor(context.getResources().getColor(R.color.color_FF6554));
                    mValuePaint.setTypeface(FontUtils.getFont(context, R.font.gotham_book));
                    arrowPaint.setColor(context.getResources().getColor(R.color.color_FF6554));
                    //确定文本背景框的位置
                    float valPaintX = x - ScreenUtils.dp2px(context,16);
                    // The max label mirrors the min label: the box is 8 to 24 dp above the point
                    // and the arrow at its bottom points down.
                    float valPaintTopY = y - ScreenUtils.dp2px(context,24);
                    float valPaintRightX = x + ScreenUtils.dp2px(context,16);
                    float valPaintBottomY = y - ScreenUtils.dp2px(context,8);
                    float textPaintY = valPaintTopY+((valPaintBottomY-valPaintTopY)-getTextHeight(context,valueText)/2);
                    float textX = x;
                    if(valPaintX<coordinateOriginX){
                        float offset = Math.abs(coordinateOriginX-valPaintX)-ScreenUtils.dp2px(context,7);
                        valPaintRightX+=offset;
                        textX+=offset;
                        valPaintX+=offset;
                    }
                    c.drawRoundRect(valPaintX,valPaintTopY,valPaintRightX,valPaintBottomY,ScreenUtils.dp2px(context,16),ScreenUtils.dp2px(context,16),mValuePaint);
                    drawArrow(context,c, arrowPaint,x,valPaintBottomY-ScreenUtils.dp2px(context,2),false);
                    // The text size is set here, after the box is drawn and before drawValue draws
                    // the number.
                    mValuePaint.setTextSize(ScreenUtils.dp2px(context, 10));
                    drawValue(c,valueText,textX,textPaintY,-1);
                    maxDrawn=true;
                }


                // Icons are drawn for every visible entry that has one, whether or not it is
                // labelled.
                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                    Drawable icon = entry.getIcon();

                    Utils.drawImage(
                            c,
                            icon,
                            (int)(x + iconsOffset.x),
                            (int)(y + iconsOffset.y),
                            icon.getIntrinsicWidth(),
                            icon.getIntrinsicHeight());
                }
            }

            // Returns the pooled offset point taken by getInstance above.
            MPPointF.recycleInstance(iconsOffset);
        }
    }

    /**
     * Measures with a fresh 12 dp paint, independent of the size the labels actually use. The
     * width is the bounds' right minus left.
     */
    public int getTextWidth(Context context, String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int textSize = ScreenUtils.dp2px(context, 12);
        paint.setTextSize(textSize);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.right - rect.left;
    }

    /**
     * Also measures at 12 dp, while the labels are drawn at 10 dp. drawValues uses the result only
     * to place the baseline.
     */
    public int getTextHeight(Context context, String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int textSize = ScreenUtils.dp2px(context, 12);
        paint.setTextSize(textSize);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.bottom - rect.top;
    }

    /**
     * Holds one pre-rendered circle bitmap per circle color of a data set, reused across frames
     * until the color count changes.
     */
    private class CircleBitmapCache {
        private Bitmap[] circleBitmaps;
        private Path circlePath =new Path();

        /**
         * Returns true only when the array is newly allocated, which tells the caller to call
         * renderCircles to fill it.
         */
        protected boolean prepareBitmaps(ILineDataSet dataSet) {
            int size = dataSet.getCircleColorCount();
            boolean changed = false;

            if (circleBitmaps == null) {
                circleBitmaps = new Bitmap[size];
                changed = true;
            } else if (circleBitmaps.length != size) {
                circleBitmaps = new Bitmap[size];
                changed = true;
            }

            return changed;
        }

        protected void renderCircles(ILineDataSet dataSet, boolean drawCircleHole, boolean drawTransparentCircleHole) {
            int colorCount = dataSet.getCircleColorCount();
            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();
            for (int i = 0; i < colorCount; i++) {
                Bitmap.Config conf = Bitmap.Config.ARGB_4444;
                // The side is 2.1 × radius, truncated, so it is slightly larger than the diameter.
                // A radius of 5 gives 10 px, since 10.5 is truncated.
                Bitmap circleBitmap = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1), conf);
                Canvas canvas = new Canvas(circleBitmap);
                circleBitmaps[i] = circleBitmap;
                // Uses the outer renderer's mRenderPaint, so its color stays set to the last
                // circle color after this loop.
                mRenderPaint.setColor(dataSet.getCircleColor(i));
                if (drawTransparentCircleHole) {
                    // Begin path for circle with hole
                    circlePath.reset();

                    // The outer circle runs clockwise and the hole counter-clockwise. Under the
                    // path's default winding fill this leaves the hole unpainted and transparent.
                    circlePath.addCircle(circleRadius, circleRadius, circleRadius, Path.Direction.CW);

                    // Cut hole in path
                    circlePath.addCircle(circleRadius, circleRadius, circleHoleRadius, Path.Direction.CCW);

                    // Fill in-between
                    canvas.drawPath(circlePath, mRenderPaint);
                } else {
                    canvas.drawCircle(circleRadius, circleRadius, circleRadius, mRenderPaint);
                    if (drawCircleHole) {
                        // An opaque hole is painted over the filled circle using the hole color
                        // held by mCirclePaintInner.
                        canvas.drawCircle(circleRadius, circleRadius, circleHoleRadius, mCirclePaintInner);
                    }
                }
            }
        }

        protected Bitmap getBitmap(int index) {
            // The modulo wraps any index into the array. For example, index 1 with a single color
            // returns bitmap 0.
            return circleBitmaps[index % circleBitmaps.length];
        }

    }
}
