/*
 * Bottom-sheet dialog with instructions for resetting the device connection. initData only sets
 * the title and makes the close button dismiss the sheet with debouncing. The rest of its content
 * comes from the dialog_reset_wifi layout.
 */
package com.sysato.taurus.ui.ble;

import android.content.Context;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseBottomSheetDialog;
import com.sysato.taurus_base.utils.ScreenUtils;

import unnamed.DialogResetWifiBinding;

/**
 * 重置连接弹窗
 *
 */
public class ResetConnectionDialog extends BaseBottomSheetDialog<DialogResetWifiBinding> {

    private Context context;

    public ResetConnectionDialog(Context activity) {
        super(activity, R.style.BottomSheetDialogBg);
        this.context = activity;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_reset_wifi;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        binding.titleView.getMCloseBtn().setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                dismissCurrentDialog();
            }
        });
        binding.titleView.getMTitleView().setText(R.string.reset_connection);

    }

    @Override
    public int getHeight() {
        // The height leaves 260dp free, so this sheet is shorter than the 60dp-margin sheets. For
        // example, a 2400px screen at density 3 gives 2400 - 780 = 1620px.
        return ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(context, 260);
    }


}
