/*
 * Horizontal ruler picker whose ticks sit scaleSpacing px apart, each standing for step/10 units,
 * with a long tick and an integer label on every tenth tick. A fixed line marks the view's
 * horizontal centre. offset is kept between minOffset and 0 and measures how far tick 0 has moved
 * left of that centre; currentValue is derived from it. Drags from onTouchEvent and flings stepped
 * through computeScroll both move offset in changeMoveAndValue, and countMoveEnd snaps to the
 * nearest tick when a drag or fling ends. Every change is reported to valueChangeListener.
 */
package com.sysato.taurus_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_common.R;

public class DecimalScaleRulerView extends View {
    private int viewWidth;
    private int viewHeight;

    /**
     * 当前选中的刻度值
     */
    private float currentValue = 50;
    /**
     * 最大可选择值
     */
    private float maxValue = 100;
    /**
     * 最小可选择值
     */
    private float minValue = 0;

    /**
     * 步进
     */
    private int step = 1;

    /**
     * 刻度间距，长刻度与短刻度同样间距
     * dp
     */
    private int scaleSpacing;

    /**
     * 长刻度的高度
     * dp
     */
    private int longTickLength;
    /**
     * 短刻度高度
     * dp
     */
    private int shortTickLength;
    /**
     * 刻度总数
     */
    private int tickCount;

    /**
     * 长刻度中间的刻度线间距
     * dp
     */
    private int tickMargin;
    /**
     * 长刻度与刻度文字间隔
     * dp
     */
    private int labelMargin;
    /**
     * 整数（text）刻度与底部间隔
     * dp
     */
    private int textOffset;

    /**
     * 中轴线（选中）的颜色
     */
    private int selectedColor;


    /**
     * 刻度文字的画笔
     */
    private Paint textPaint;
    /**
     * 刻度文字的高度
     */
    private float textHeight;
    /**
     * 刻度线的画笔
     */
    private Paint linePaint;

    /**
     * 选中刻度线的画笔
     */
    private Paint middleLinePaint = new Paint();

    /**
     * 用于滑动控制，手抬起后快速滑动或回弹
     */
    private Scroller scroller;
    /**
     * 最快速滑动的最小滑动速度
     */
    private int minFlingVelocity;
    private VelocityTracker velocityTracker;


    private OnValueChangeListener valueChangeListener;

    /**
     * Starts at 0, which puts the minValue tick under the centre line; more negative values bring
     * higher values to the centre.
     */
    private float offset;//中轴线距离绘制中心的偏移量，即整个刻度尺需要移动的偏移量
    /**
     * Example: 1001 ticks at 7 px gives -7000, which brings the last tick under the centre line.
     */
    private int minOffset;//中轴线距离绘制中心的最小偏移量,-(tickCount - 1) * scaleSpacing
    private float startX = 0;

    /**
     * Holds the previous touch x, or the previous scroller x during a fling; deltaX is the
     * leftward move since then, and it is subtracted from offset.
     */
    private int lastX = 0;
    private int deltaX = 0;

    private Context context;

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    protected void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

        // These are pixel defaults; setParam stores its arguments as given, with no dp conversion.
        scaleSpacing = ScreenUtils.dp2px(context, 7);
        textOffset = ScreenUtils.dp2px(context, 20);
        longTickLength = ScreenUtils.dp2px(context, 10);
        shortTickLength = ScreenUtils.dp2px(context, 5);
        tickMargin = ScreenUtils.dp2px(context, 3);
        labelMargin = ScreenUtils.dp2px(context, 6);


        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(ScreenUtils.dp2px(context, 12));
        textPaint.setColor(getContext().getResources().getColor(R.color.color_9B9B9B));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = fontMetrics.descent - fontMetrics.ascent;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(getContext().getResources().getColor(R.color.color_646464));

        selectedColor = getContext().getResources().getColor(R.color.color_FF3228);

        // Only the centre-line colour can come from XML; the sizes keep the defaults above.
        if (attrs != null) {
            TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.DecimalScaleRulerView);
            selectedColor = tArray.getColor(R.styleable.DecimalScaleRulerView_selectColor, selectedColor);
            tArray.recycle();
        }
    }

    /**
     * 设置参数
     *
     * @param scaleSpacing  刻度线间距:dp
     * @param longTickLen   长刻度高:dp
     * @param shortTickLen  短刻度高:dp
     * @param tickMargin    长刻度中间的小刻度间隔:dp
     * @param labelMargin   长刻度与刻度文字间隔:dp
     * @param labelSize     长刻度文字字号：px
     */
    public void setParam(int scaleSpacing, int longTickLen, int shortTickLen, int tickMargin, int labelMargin, int labelSize) {
        // Stores the sizes without redrawing. minOffset and offset depend on scaleSpacing, so call
        // this before initViewParam.
        this.scaleSpacing = scaleSpacing;
        this.longTickLength = longTickLen;
        this.shortTickLength = shortTickLen;
        this.tickMargin = tickMargin;
        this.labelMargin = labelMargin;
        this.textPaint.setTextSize(labelSize);
    }

    /**
     * 设置参数
     */
    public void initViewParam(float currentValue, float minValue, float maxValue, int step) {
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.step = step;
        // Each tick is a tenth of step: min 0, max 100 and step 1 give (1000 - 0) / 1 + 1 = 1001
        // ticks. The int cast applies to the difference before the integer division.
        this.tickCount = (int) (maxValue * 10 - minValue * 10) / step + 1;
        minOffset = -(tickCount - 1) * scaleSpacing;
        // Puts currentValue under the centre: min 0, current 50, step 1 and spacing 7 give (0 -
        // 50) / 1 * 7 * 10 = -3500 px.
        offset = ((minValue - currentValue) / (step)) * scaleSpacing * 10;

        invalidate();
        setVisibility(VISIBLE);
    }

    public void setValueChangeListener(OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int polor8 = ScreenUtils.dp2px(context, 3);
        int vertDivide = 0;
        int horiDivide = viewWidth / 2;
        float lineY = 0;

        float newX = 0;
        for (int i = 0; i < tickCount; i++) {//绘制刻度尺刻度，0-tickCount
            // With offset -3500 and spacing 7, tick 500 lands exactly on horiDivide, the centre.
            newX = horiDivide + offset + (scaleSpacing * i);

            if (i == 0) {
                startX = newX;
            }
            // Off-screen ticks are skipped, but newX still ends as the last tick's x, and startX
            // is set before this check, so the baseline spans the whole ruler.
            if (newX < 0 || newX > viewWidth) continue;

            int j = i % 10;//取个位，只有个位是0的才绘制Text
            lineY = (j == 0) ? longTickLength : shortTickLength;
            canvas.drawLine(newX, vertDivide, newX, vertDivide + lineY, linePaint);

            if (j == 0) {//个位是0
                // Uses integer arithmetic: min 0, step 1 and i 30 give 0 + 30 / 10 = 3. A
                // fractional minValue is cut off by the int cast.
                int textI = (int) (minValue + (step * i / 10));
                String valueText = String.valueOf(textI);
                float textViewX = newX - textPaint.measureText(valueText) / 2;
                canvas.drawText(valueText, textViewX, vertDivide + textOffset + textOffset, textPaint);

            }
        }

        //绘制刻度尺横线
        canvas.drawLine(startX, vertDivide, newX, vertDivide, linePaint);


        //绘制中轴线
        drawMiddleLine(canvas, polor8);
    }

    private void drawMiddleLine(Canvas canvas, int polor8) {
        //绘制中轴线
        canvas.save();
        middleLinePaint.setStrokeWidth(4);
        middleLinePaint.setColor(selectedColor);
        canvas.drawLine(viewWidth / 2, 0, viewWidth / 2, textOffset, middleLinePaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        int evtX = (int) event.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = evtX;
                deltaX = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                deltaX = lastX - evtX;
                countMoveEnd();
                //记录速度
                countVelocityTracker();
                // Returning here skips the lastX update below and leaves the 0 set by
                // countMoveEnd. That 0 matches the fling's start x, which is where computeScroll
                // measures from.
                return false;
            }
            case MotionEvent.ACTION_MOVE:
                deltaX = lastX - evtX;
                changeMoveAndValue();
                break;
            default:
                break;
        }
        lastX = evtX;
        return true;
    }

    /**
     * 记录速度
     */
    private void countVelocityTracker() {
        velocityTracker.computeCurrentVelocity(1000);//初始化速率的单位 px/s
        float xVelocity = velocityTracker.getXVelocity();//当前的速率

        if (Math.abs(xVelocity) > minFlingVelocity) {
            // The fling starts at x 0 with an unbounded range, and computeScroll turns its
            // progress into deltaX steps. A release slower than minFlingVelocity keeps the snapped
            // position.
            scroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    /**
     * 处理放手时，刻度尺的滚动
     */
    private void countMoveEnd() {
        offset -= deltaX;
        //越界回弹
        if (offset <= minOffset) {
            offset = minOffset;
        } else if (offset >= 0) {
            offset = 0;
        }

        lastX = 0;
        deltaX = 0;
        // Snaps to the nearest tick: offset -3503 with spacing 7 gives round(500.43) = 500 ticks,
        // so the value is 0 + 500 * 1 / 10 = 50.0. The next line then sets offset back to exactly
        // -3500.
        currentValue = minValue + (Math.round(Math.abs(offset) * 1.0f / scaleSpacing) * step) / 10.0f;
        offset = (minValue - currentValue) * 10 / step * scaleSpacing;

        notifyValueChange();
        postInvalidate();
    }

    private void changeMoveAndValue() {
        offset -= deltaX;
        // Hitting either end stops any fling and drops the delta, so the ruler stays pinned at
        // that end.
        if (offset <= minOffset) {
            offset = minOffset;
            deltaX = 0;
            scroller.forceFinished(true);
        } else if (offset >= 0) {
            offset = 0;
            deltaX = 0;
            scroller.forceFinished(true);
        }
        // Uses the same rounding as countMoveEnd, but offset stays unsnapped, so the ruler follows
        // the finger smoothly while the value moves in whole ticks.
        currentValue = minValue + (Math.round(Math.abs(offset) * 1.0f / scaleSpacing) * step) / 10.0f;
        notifyValueChange();
        postInvalidate();
    }

    private void notifyValueChange() {
        if (valueChangeListener != null) valueChangeListener.onValueChange(currentValue);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            // At the fling's final x the ruler applies the remaining delta, then snaps and reports
            // once more.
            if (scroller.getCurrX() == scroller.getFinalX()) { // over
                deltaX = lastX - scroller.getCurrX();
                countMoveEnd();
            } else {
                int x = scroller.getCurrX();
                deltaX = (lastX - x);
                // changeMoveAndValue posts an invalidate, and the next draw calls computeScroll
                // again, which keeps the fling advancing frame by frame.
                changeMoveAndValue();

                lastX = x;
            }
        }
    }

    /**
     * 当前刻度改变的回调
     */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
