/*
 * Bottom-anchored sheet offering up to three option rows plus a tappable tip line, configured
 * through chained setters before it is shown. initData copies the stored texts, string resources
 * and colors onto the bound views and shows one, two or three rows according to selectLine.
 * initViewObservable wires clicks that report index 0, 1 or 2 to the callback and then dismiss.
 * initWindow applies full width, bottom gravity and the dismiss flags, and onDestroy calls the
 * callback's dismiss when no option was picked or when the tip line was tapped.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import androidx.annotation.Nullable;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseDialogFragment;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.utils.StringUtils;

public class BottomSelectDialog extends BaseDialogFragment<DialogCommonBottomSelectBinding, BaseViewModel> {
    private String titleOne;
    private String titleTwo;
    private String titleThree;
    private int titleOneRes;
    private int titleTwoRes;
    private int titleThreeRes;
    private BottomSelectCallback callback;
    /**
     * Number of visible option rows, two by default; a value outside 1 to 3 leaves the layout's
     * own visibility unchanged.
     */
    private int selectLine = 2;
    private String cancelTips;
    private int cancelTipsRes;
    /**
     * Set by any option click just before dismissing, and read in onDestroy.
     */
    public boolean choiceMade;
    /**
     * Set when the tip line in the title view is tapped.
     */
    public boolean cancelled;

    private boolean canTouchDismiss = true;
    private boolean canCancel = true;
    /**
     * A color of 0 means not set and leaves the layout's color in place.
     */
    private int titleOneColor;
    private int titleTwoColor;
    private int titleThreeColor;
    private int cancelTextColor;

    public BottomSelectDialog setCancelTextColor(int color) {
        this.cancelTextColor = color;
        return this;
    }

    public BottomSelectDialog setClickCallBack(BottomSelectCallback c) {
        this.callback = c;
        return this;
    }

    public BottomSelectDialog setSelectLine(int n) {
        this.selectLine = n;
        return this;
    }

    public BottomSelectDialog setSelectOneTitle(String title) {
        this.titleOne = title;
        return this;
    }

    public BottomSelectDialog setSelectTwoTitle(String title) {
        this.titleTwo = title;
        return this;
    }

    public BottomSelectDialog setSelectOneTitleRes(int res) {
        this.titleOneRes = res;
        return this;
    }

    public BottomSelectDialog setSelectTwoTitleRes(int res) {
        this.titleTwoRes = res;
        return this;
    }

    public BottomSelectDialog setCancelTips(String tips) {
        this.cancelTips = tips;
        return this;
    }

    public BottomSelectDialog setCancelTipsRes(int res) {
        this.cancelTipsRes = res;
        return this;
    }

    public BottomSelectDialog setCanTouchDismiss(boolean canTouchDismiss) {
        this.canTouchDismiss = canTouchDismiss;
        return this;
    }

    public BottomSelectDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public BottomSelectDialog setSelectOneTitleColor(int color) {
        this.titleOneColor = color;
        return this;
    }

    public BottomSelectDialog setSelectTwoTitleColor(int color) {
        this.titleTwoColor = color;
        return this;
    }


    public BottomSelectDialog setSelectThreeTitle(String title) {
        this.titleThree = title;
        return this;
    }

    public BottomSelectDialog setSelectThreeTitleRes(int res) {
        this.titleThreeRes = res;
        return this;
    }

    public BottomSelectDialog setSelectThreeTitleColor(int color) {
        this.titleThreeColor = color;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it only when it is set
        // before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CommonBottomDialogStyle);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        // cancelTextColor colors the title view, while the colors of options one, two and three go
        // to the cancel, content and confirm views, the same views that show those options' texts.
        if (cancelTextColor != 0) {
            binding.title.setTextColor(cancelTextColor);
        }
        if (titleOneColor != 0) {
            binding.cancel.setTextColor(titleOneColor);
        }

        if (titleTwoColor != 0) {
            binding.content.setTextColor(titleTwoColor);
        }
        if (titleThreeColor != 0) {
            binding.confirm.setTextColor(titleThreeColor);
        }
        if (!StringUtils.isEmpty(titleOne)) {
            binding.cancel.setText(titleOne);
        }
        if (!StringUtils.isEmpty(titleTwo)) {
            binding.content.setText(titleTwo);
        }
        if (!StringUtils.isEmpty(titleThree)) {
            binding.confirm.setText(titleThree);
        }

        // Resource ids are applied after the plain strings, so when both are set for a row the
        // resource text is shown.
        if (titleOneRes != 0) {
            binding.cancel.setText(titleOneRes);
        }
        if (titleTwoRes != 0) {
            binding.content.setText(titleTwoRes);
        }
        if (titleThreeRes != 0) {
            binding.confirm.setText(titleThreeRes);
        }

        if (!StringUtils.isEmpty(cancelTips)) {
            binding.title.setText(cancelTips);
        }
        if (cancelTipsRes != 0) {
            binding.title.setText(cancelTipsRes);
        }


        // Case 1 hides rows two and three with their dividers, case 2 shows row two only, and case
        // 3 shows all three.
        switch (selectLine) {
            case 1:
                binding.content.setVisibility(View.GONE);
                binding.cancelDivider.setVisibility(View.GONE);
                binding.confirm.setVisibility(View.GONE);
                binding.confirmDivider.setVisibility(View.GONE);
                break;
            case 2:
                binding.content.setVisibility(View.VISIBLE);
                binding.cancelDivider.setVisibility(View.VISIBLE);
                binding.confirm.setVisibility(View.GONE);
                binding.confirmDivider.setVisibility(View.GONE);
                break;
            case 3:
                binding.content.setVisibility(View.VISIBLE);
                binding.cancelDivider.setVisibility(View.VISIBLE);
                binding.confirm.setVisibility(View.VISIBLE);
                binding.confirmDivider.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Reports dismiss when the sheet closes without an option click, for example by back press
        // or outside touch, or after the tip line was tapped; the callback's cancel method is not
        // called anywhere in this class.
        if (callback != null && (!choiceMade || cancelled)) {
            callback.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initViewObservable() {
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the first row, which is shown in the cancel view.
                if (callback != null) callback.choice(0);
                choiceMade = true;
                // dismissAllowingStateLoss avoids an exception when the click arrives after the
                // host has saved its state.
                BottomSelectDialog.this.dismissAllowingStateLoss();
            }
        });
        binding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.choice(1);
                choiceMade = true;
                BottomSelectDialog.this.dismissAllowingStateLoss();
            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.choice(2);
                choiceMade = true;
                BottomSelectDialog.this.dismissAllowingStateLoss();
            }
        });
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip line dismisses without reporting a choice index; onDestroy then reports
                // dismiss.
                cancelled = true;
                BottomSelectDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initWindow() {
        // Without a context the whole window setup, including super.initWindow, is skipped.
        if (getContext() == null) return;
        setHeight(LayoutParams.WRAP_CONTENT)
                .setWidth(LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.BOTTOM)
                .setTouchDismiss(canTouchDismiss)
                .setCancel(canCancel);
        super.initWindow();
    }

    @Override
    protected int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.dialog_common_bottom_select;
    }

    /**
     * choice receives 0, 1 or 2 for the tapped row, counted from the top.
     */
    public interface BottomSelectCallback {
        void choice(int type);

        void cancel();

        void dismiss();
    }


}
