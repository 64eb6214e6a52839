/*
 * ScrollView that passes every scroll offset change on to one optional listener, right after the
 * framework handles it.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnObservableScrollViewListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollListener) {
            scrollListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onObservableScrollViewListener(int minX, int minY, int oldX, int oldY);
    }
}
