/*
 * Shows one row of a setup checklist: a description from a string or a string resource, plus a
 * status indicator chosen by an integer state. State 2 shows a spinner. State 1 shows the wrong
 * icon with color_FF6554 text. Any other value shows the pass icon with color_777777 text.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

/**
 * 配网各种状态
 * <p>
 */
public class SetupItemView extends RelativeLayout {

    private Context context;
    private View tagView;
    private ProgressBar loadingView;
    private TextView desView;
    private int state;
    private String text;
    private int resId;

    public SetupItemView(Context context, String string, int state) {
        super(context);
        this.context = context;
        this.state = state;
        this.text = string;
        // -1 tells init to use the text rather than a resource, since init checks resId <= 0.
        resId = -1;
        init();
    }

    public SetupItemView(Context context, int desId, int state) {
        super(context);
        this.context = context;
        this.state = state;
        this.resId = desId;
        init();
    }

    private void init() {
        if (context == null) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_ble_setup, this, true);

        desView = findViewById(R.id.tv_des);
        loadingView = findViewById(R.id.progress_loading);
        tagView = findViewById(R.id.img_tag);

        if (resId <= 0) {
            update(text, state);
        } else {
            update(resId, state);
        }
    }

    public void update(String des, int state) {
        this.state = state;
        desView.setText(des);
        updateProgress();
    }

    /**
     * During loading the tag is INVISIBLE rather than GONE, so it still takes up its space in the
     * row while the spinner shows.
     */
    private void updateProgress() {
        loadingView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        tagView.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
        if (state != 2) {
            tagView.setBackgroundResource(state == 1 ? R.mipmap.ic_setup_wrong : R.mipmap.ic_setup_pass);
        }

        if (state == 1) {
            desView.setTextColor(context.getResources().getColor(R.color.color_FF6554));
        } else {
            desView.setTextColor(context.getResources().getColor(R.color.color_777777));
        }
    }

    public void update(int desId,  int state) {
        this.state = state;
        desView.setText(desId);
        updateProgress();
    }
}
