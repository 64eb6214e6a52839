/*
 * Shows one Wi-Fi entry from the item_wifi_info layout: a network name and a 5G badge that setData
 * shows or removes.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;

public class WifiItemView extends RelativeLayout {

    private View fiveGIcon;
    private TextView nameView;

    public WifiItemView(Context context) {
        super(context);
        init(context);
    }

    public WifiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WifiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this, so the fields are set however the view is created.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_wifi_info, this, true);

        fiveGIcon = findViewById(R.id.img_ic_5g);
        nameView = findViewById(R.id.tv_now_wifi_name);
    }

    public void setData(boolean is5g, String name) {
        nameView.setText(name);
        // The badge is set GONE rather than INVISIBLE, so a non-5G entry leaves no blank space
        // where the badge would be.
        if (is5g) {
            fiveGIcon.setVisibility(VISIBLE);
        } else {
            fiveGIcon.setVisibility(GONE);
        }
    }
}
