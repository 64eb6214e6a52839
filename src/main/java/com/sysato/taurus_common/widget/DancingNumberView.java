/*
 * Animates every number in the view's current text from zero up to its value. dance() snapshots
 * the text, pulls each decimal number into numbers and swaps it for a placeholder in template,
 * then animates the "factor" property from 0 to 1. Each frame calls setFactor, which rebuilds the
 * text with every number multiplied by factor and printed with format. dance() must run before
 * setFactor, because setFactor reads the state that dance() prepares.
 */
package com.sysato.taurus_common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysato.taurus_common.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 带动画的文字类型文本控件
 */

public class DancingNumberView extends AppCompatTextView {

    private String format = "%.0f";
    private String originalText;
    private String template;
    private ArrayList<Float> numbers;
    private float factor;
    private float[] scaledValues;
    private int duration;

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DancingNumberView);
        duration = a.getInteger(R.styleable.DancingNumberView_dnv_duration, 1500);
        if (a.hasValue(R.styleable.DancingNumberView_dnv_format)) {
            format = a.getString(R.styleable.DancingNumberView_dnv_format);
        }
        a.recycle();
    }

    public void dance() {
        originalText = getText().toString();
        numbers = new ArrayList<>();
        // Matches unsigned integers and decimals such as 12 or 3.5; a leading minus sign is not
        // matched and stays in the template as plain text.
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(originalText);
        while (matcher.find()) {
            numbers.add(Float.parseFloat(matcher.group()));
        }
        // Uses the same pattern, so the placeholders line up in order with numbers: "Ran 5.2 km"
        // becomes "Ran @@@ km".
        template = originalText.replaceAll("\\d+(\\.\\d+)?", "@@@");
        scaledValues = new float[numbers.size()];
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "factor", 0, 1);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public float getFactor() {
        return factor;
    }

    public void setFactor(float factor) {
        String dancingText = template;
        this.factor = factor;
        for (int i = 0; i < scaledValues.length; i++) {
            scaledValues[i] = numbers.get(i) * factor;
            // With factor 0.5 and format %.0f, 5.2 scales to 2.6 and prints as 3; replaceFirst
            // fills the placeholders from left to right.
            dancingText = dancingText.replaceFirst("@@@", String.format(format, scaledValues[i]));
        }
        setText(dancingText);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
