/*
 * Draws a rounded, shadowed card behind the children of a LinearLayout so it can act as a tips
 * bubble. initPaint sets up one shared Paint, the 4-dp inset and the 2-dp shadow offset at
 * construction. drawBg then reuses that paint on every draw, changing its color, style and shadow
 * as it goes.
 */
package com.sysato.taurus.widget.popupWindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.sysato.taurus_base.utils.ScreenUtils;

public class PopupWindowTipsView extends LinearLayout {
    private Paint paint;
    private int inset;
    private int shadowDy;


    public PopupWindowTipsView(Context context) {
        super(context);
        initPaint(context);
    }

    public PopupWindowTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public PopupWindowTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }


    /**
     * The inset is also the edge margin, the corner radius and the shadow blur radius, so the
     * shadow has room inside the view's bounds.
     */
    private void initPaint(Context context) {
        inset = ScreenUtils.dp2px(context, 4);
        shadowDy = ScreenUtils.dp2px(context, 2);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(ContextCompat.getColor(context, R.color.color_F6F6F6));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dp2px(context, 1));

        // On older API levels the hardware pipeline does not draw shadow layers on shapes, so this
        // view is rendered in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * A ViewGroup skips onDraw by default, but dispatchDraw always runs, so the background is
     * painted here.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        //必须放最前面，在画笔皮肤最下层绘制
        drawBg(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawBg(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Example: with an 8-px inset on a 200×100 view, both rectangles span (8, 8) to (192, 92)
        // with 8-px corners.
        canvas.drawRoundRect(inset, inset, measuredWidth - inset, measuredHeight - inset, inset, inset, paint);

        paint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(inset, 0, shadowDy, ContextCompat.getColor(getContext(), R.color.color_24000000));
        canvas.drawRoundRect(inset, inset, measuredWidth - inset, measuredHeight - inset, inset, inset, paint);

        // A zero radius removes the shadow layer from the shared paint once the card is drawn.
        paint.setShadowLayer(0, 0, 0, ContextCompat.getColor(getContext(), R.color.color_24000000));
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_F6F6F6));
        paint.setStyle(Paint.Style.STROKE);
    }
}
