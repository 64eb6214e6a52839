/*
 * Builds a drop-down popup list under an anchor view, with one centred text row per string and a
 * thin divider between rows. Tapping a row reports its index through ChoiceCallback.choice and
 * then dismisses the popup. Every dismissal, including the one after a tap, calls cancel. A
 * selection therefore reaches the callback as choice followed by cancel.
 */
package com.sysato.taurus.ui.challenge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.sysato.taurus_base.utils.ScreenUtils;

public class RankRangeDialog {

    public void showRankRangeDialog(Context context, View parentView, String[] strings, ChoiceCallback callback) {
        // If any of these is null, nothing is shown and the callback is never called. An empty
        // array still shows an empty popup.
        if (context == null || parentView == null || strings == null) {
            return;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_choice, null);
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ScreenUtils.dp2px(context, 120));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable together with focusable lets a tap outside the popup close it, and
        // that dismissal also fires the cancel listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setElevation(4f);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout parent = popupWindow.getContentView().findViewById(R.id.list_data);

        int dp35 = ScreenUtils.dp2px(context, 35);
        int dp1 = ScreenUtils.dp2px(context, 1);
        // The same two LayoutParams objects are shared by every row and divider. Rows are 35 dp
        // tall, dividers 1 dp, and both fill the width.
        final LinearLayout.LayoutParams params_text = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp35);
        final LinearLayout.LayoutParams params_devider = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp1);
        final int tSize = strings.length;

        popupWindow.setOnDismissListener(() -> {
            if (callback != null) {
                callback.cancel();
            }
        });

        for (int i = 0; i < tSize; i++) {
            final String str = strings[i];
            TextView t = new TextView(context);
            t.setText(str);
            t.setTextSize(13);
            t.setTextColor(ContextCompat.getColorStateList(context, R.color.popu_text));
            t.setGravity(Gravity.CENTER);
            t.setBackgroundResource(R.drawable.bg_btn_popu);
            // The listener captures this final copy of i, so each row reports its own position,
            // with 0 for the first string.
            final int position = i;
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.choice(position);
                    }
                    popupWindow.dismiss();
                }
            });
            parent.addView(t, params_text);

            // Dividers go only between rows, so n strings give n-1 dividers.
            if (i != tSize - 1) {
                View devider = new View(context);
                devider.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
                parent.addView(devider, params_devider);
            }
        }

        // The popup is placed below the anchor, shifted 60 dp left and 10 dp down.
        popupWindow.showAsDropDown(parentView, -ScreenUtils.dp2px(context, 60), ScreenUtils.dp2px(context, 10));
    }
}
