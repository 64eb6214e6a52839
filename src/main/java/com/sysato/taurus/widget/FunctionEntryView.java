/*
 * Composite list row built from layout_function_entry_view: a label icon, a function name, a tip
 * text, a tip drawable, an optional bottom tip, an arrow and a bottom divider. The constructor
 * reads styled attributes, inflates the layout, caches the child views and applies the attribute
 * values once. Public setters then change text and visibility afterwards. The static setters take
 * the view as their first argument and set text with no empty check.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.utils.StringUtils;

public class FunctionEntryView extends RelativeLayout {

    private TextView functionNameText;
    private TextView tipText;
    private ImageView labelImage;
    private ImageView tipImage;
    private TextView bottomTipText;
    private View arrowView;

    public FunctionEntryView(Context context) {
        this(context, null);
    }

    public FunctionEntryView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr, which then also reaches obtainStyledAttributes.
        this(context, attrs, -1);
    }

    public FunctionEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FunctionEntryView, defStyleAttr, 0);
        // Missing resources default to 0, which later branches treat as "leave unchanged".
        int labelResourceId = array.getResourceId(R.styleable.FunctionEntryView_fev_label_icon, 0);
        int bgResourceId = array.getResourceId(R.styleable.FunctionEntryView_fev_background, R.drawable.bg_common_item_press);
        int tipDrawableResourceId = array.getResourceId(R.styleable.FunctionEntryView_fev_tip_drawable, 0);
        String functionName = array.getString(R.styleable.FunctionEntryView_fev_function_name);
        String tipText = array.getString(R.styleable.FunctionEntryView_fev_tip_text);
        String bottomTipText = array.getString(R.styleable.FunctionEntryView_fev_bottom_tip_text);
        // Visibility attributes are raw ints compared only against View.VISIBLE, so any other
        // value collapses to GONE. For example, 4 (View.INVISIBLE) still hides the arrow
        // completely.
        int arrowVisible = array.getInt(R.styleable.FunctionEntryView_fev_arrow_visibility, View.VISIBLE);
        int bottomLineVisible = array.getInt(R.styleable.FunctionEntryView_fev_bottom_line_visibility, View.VISIBLE);
        int iconVisible = array.getInt(R.styleable.FunctionEntryView_fev_icon_visibility, View.VISIBLE);
        // Maximum line count for the tip text; it defaults to a single line.
        int lines = array.getInt(R.styleable.FunctionEntryView_fev_tip_lines, 1);
        // Every value is copied out before recycle, because the TypedArray must not be read after
        // it is returned.
        array.recycle();
        View view = inflate(context, R.layout.layout_function_entry_view, this);
        arrowView = view.findViewById(R.id.arrow);
        if (arrowVisible == View.VISIBLE) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
        if (bottomLineVisible == View.VISIBLE) {
            view.findViewById(R.id.view_bottom_line).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.view_bottom_line).setVisibility(View.GONE);
        }
        labelImage = (ImageView) view.findViewById(R.id.img_label);
        functionNameText = (TextView) view.findViewById(R.id.tv_function_name);
        this.bottomTipText = (TextView) view.findViewById(R.id.tv_bottom_tip);
        this.tipText = (TextView) view.findViewById(R.id.tv_tip);
        tipImage = (ImageView) view.findViewById(R.id.img_tip_drawable);
        if (tipDrawableResourceId != 0) {
            tipImage.setImageResource(tipDrawableResourceId);
        }

        if (labelResourceId != 0) {
            labelImage.setImageResource(labelResourceId);
        }
        if (iconVisible == View.VISIBLE) {
            labelImage.setVisibility(View.VISIBLE);
        } else {
            labelImage.setVisibility(View.GONE);
        }

        setBackgroundResource(bgResourceId);
        // Null or empty names become "" so the TextView never receives null.
        functionNameText.setText(TextUtils.isEmpty(functionName) ? "" : functionName);
        this.tipText.setText(!TextUtils.isEmpty(tipText) ? tipText : "");
        // The bottom tip is shown only when text is present; otherwise it takes no space.
        if (StringUtils.isEmpty(bottomTipText)) {
            this.bottomTipText.setVisibility(View.GONE);
        } else {
            this.bottomTipText.setVisibility(View.VISIBLE);
            this.bottomTipText.setText(bottomTipText);
        }
        this.tipText.setMaxLines(lines);
    }

    /**
     * Empty content is ignored, so this method cannot clear the tip; use setTipContent to set any
     * value, including "".
     */
    public void setTvTipContent(String content) {
        if (!TextUtils.isEmpty(content) && tipText != null) {
            tipText.setText(content);
        }
    }

    public void setShowBottomTip(boolean show) {
        if (show) {
            bottomTipText.setVisibility(View.VISIBLE);
        } else {
            bottomTipText.setVisibility(View.GONE);
        }
    }

    public void setShowTvTip(boolean show) {
        if (tipText == null) return;
        if (show) {
            tipText.setVisibility(View.VISIBLE);
        } else {
            tipText.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the view's private field directly and sets the text without any empty or null check.
     */
    public static void setTipContent(FunctionEntryView entryView, String content) {
        entryView.tipText.setText(content);
    }

    public static void setFunctionName(FunctionEntryView entryView, String name) {
        entryView.functionNameText.setText(name);
    }

    public void setShowArrow(boolean show) {
        if (arrowView == null) return;
        if (show) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

    /**
     * A resource id of 0 is ignored, so the current tip drawable stays; this method cannot clear
     * it.
     */
    public void setImgTipDrawable(int drawableResourceId){
        if (drawableResourceId != 0) {
            tipImage.setImageResource(drawableResourceId);
        }
    }

}
