/*
 * ScrollView whose measured height is capped at 200 dp. onMeasure always replaces the parent's
 * height spec with an AT_MOST spec of maxHeight, so short content wraps and taller content scrolls
 * within 200 dp. The parent's own height limit is discarded, even when it is smaller.
 */
package com.sysato.taurus_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.sysato.taurus_base.utils.ScreenUtils;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxHeight = ScreenUtils.dp2px(context, 200);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeight);
    }

}
