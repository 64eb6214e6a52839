/*
 * ScrollView that forwards every change of scroll position to a single registered listener. The
 * framework calls onScrollChanged whenever the scroll offset changes, whether by touch, fling or
 * scrollTo. After the base handling runs, the new and old x and y offsets are passed on unchanged.
 * Setting a listener replaces the previous one, and null stops forwarding.
 */
package com.sysato.taurus_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView滚动监听
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnObservableScrollViewListener listener;

    /**
     * 请注意，这个方法是ScrollView自带的，当ScrollView滚动就会调用,
     * 这里需要将滚动位置回调出去
     *
     * @param l    当前的X轴滚动的位置
     * @param t    当前的Y轴滚动的位置
     * @param oldl 上一次滚动的X轴位置
     * @param oldt 上一次滚动的Y轴的位置
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //如果可以会回调就调用回调方法
        if (null != listener) {
            listener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    /**
     * 设置ScrollView滚动监听
     */
    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        this.listener = listener;
    }

    public interface OnObservableScrollViewListener {
        /**
         * The arguments are pixel scroll offsets, in this order: new x, new y, old x, old y.
         */
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}
