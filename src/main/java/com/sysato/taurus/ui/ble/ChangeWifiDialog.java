/*
 * Bottom-sheet dialog that asks the user to switch the phone's Wi-Fi. It is built on
 * BaseBottomSheetDialog, which supplies the inflated binding. initData sets the title and a tip in
 * which two fixed character ranges are styled. initViewObservable wires a button that logs a
 * tracking event, opens the system Wi-Fi settings and closes the sheet, plus a debounced close
 * button.
 */
package com.sysato.taurus.ui.ble;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseBottomSheetDialog;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ScreenUtils;

import unnamed.DialogChangeWifiBinding;

/**
 * 更换WiFi弹窗
 *
 */
public class ChangeWifiDialog extends BaseBottomSheetDialog<DialogChangeWifiBinding> {

    /**
     * Kept from the constructor for string and colour lookup, for starting the settings activity
     * and for screen metrics in getHeight.
     */
    private Context context;

    public ChangeWifiDialog(Context activity) {
        super(activity, R.style.BottomSheetDialogBg);
        this.context = activity;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_change_wifi;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        binding.commonTitleView.getMTitleView().setText(R.string.change_mobile_wifi);

        SpannableStringBuilder mSpanStr = new SpannableStringBuilder();
        mSpanStr.append(context.getString(R.string.change_wifi_tip));
        // Offsets are character indexes into the localized tip, so the string must be at least 23
        // characters long or setSpan throws. With exclusive-exclusive bounds, characters 6 to 13
        // (eight characters) become bold and dark.
        mSpanStr.setSpan(new StyleSpan(Typeface.BOLD), 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpanStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_222222)), 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second highlighted range covers characters 18 to 22. It is styled the same way as
        // the first.
        mSpanStr.setSpan(new StyleSpan(Typeface.BOLD), 18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpanStr.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_222222)), 18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvChangeWifiTip.setText(mSpanStr);
    }

    @Override
    public void initViewObservable() {
        binding.btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is tracked before leaving the app, and the sheet is dismissed after
                // starting the settings activity so it is gone when the user returns.
                PageTracker.INSTANCE.track("click_go_to_settings", null);
                context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                dismiss();
            }
        });
        binding.commonTitleView.getMCloseBtn().setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                dismissCurrentDialog();
            }
        });
    }

    @Override
    public int getHeight() {
        // The sheet fills the screen except a 60dp strip, e.g. a 2400px screen at density 3 gives
        // 2400 - 180 = 2220px.
        return ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(context, 60);
    }

}
