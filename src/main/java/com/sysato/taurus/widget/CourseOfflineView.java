/*
 * Shows an inflated offline-course screen inside a FrameLayout. Its back control finishes the
 * hosting Activity when the context is one. The close control is left as the layout defines it
 * until showRightAndClick makes it visible and attaches the caller's handler.
 */
package com.sysato.taurus.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sysato.taurus.R;

public class CourseOfflineView extends FrameLayout {
    private Context context;
    private View closeView;

    public CourseOfflineView(Context context) {
        super(context);
        init();
    }

    public CourseOfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public CourseOfflineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public CourseOfflineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        context = getContext();
        // Inflated without attaching so the root can be added explicitly below as this view's only
        // child.
        View view = LayoutInflater.from(context).inflate(R.layout.v_course_offline, this, false);
        View left = view.findViewById(R.id.ll_back);
        closeView = view.findViewById(R.id.img_cloesd);
        left.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        addView(view);
    }

    /**
     * Does nothing if the layout has no close view.
     */
    public void showRightAndClick(DebouncedClickListener clickAction) {
        if (closeView != null) {
            closeView.setVisibility(VISIBLE);
            closeView.setOnClickListener(clickAction);
        }
    }
}
