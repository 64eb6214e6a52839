/* Stand-in for Android-PickerView (not served by the registry): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Shows up to three option lists side by side as wheels (NumberPickers) below the builder's
 * layout, inside the decor view. Moving a wheel reports the three positions to
 * the change listener; setSelectOptions moves the wheels without reporting.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final LinearLayout root;
    private final LinearLayout wheelRow;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColorWheel);
        if (builder.layoutRes != 0) {
            LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, true);
            if (builder.customListener != null) {
                builder.customListener.customLayout(root.getChildAt(0));
            }
        }
        wheelRow = new LinearLayout(builder.context);
        root.addView(wheelRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Sets the option lists of the wheels (null lists get no wheel). */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheelRow.removeAllViews();
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            wheels[i] = null;
            if (lists[i] == null || lists[i].isEmpty()) {
                continue;
            }
            String[] names = new String[lists[i].size()];
            for (int j = 0; j < names.length; j++) names[j] = String.valueOf(lists[i].get(j));
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setDisplayedValues(names);
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setTextSize(builder.textSizeContent * builder.context.getResources().getDisplayMetrics().scaledDensity);
            wheel.setTextColor(builder.textColorCenter);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (builder.optionsSelectChangeListener != null) {
                    builder.optionsSelectChangeListener.onOptionsSelectChanged(position(0), position(1), position(2));
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private int position(int wheel) {
        return wheels[wheel] == null ? 0 : wheels[wheel].getValue();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(options[i]);
            }
        }
    }

    /** Kept for the callers: the plain picker handles no back key itself. */
    public void setKeyBackCancelable(boolean isCancelable) {
    }

    /** Adds the picker to the builder's decor view. */
    public void show(boolean withAnim) {
        if (root.getParent() == null) {
            builder.decorView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
