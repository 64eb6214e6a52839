/*
 * A Lottie view whose text layers can be replaced at runtime and whose fonts come from the shared
 * DefaultFontDelegate instance. Every constructor installs both delegates, so setText works on any
 * instance.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.TextDelegate;

public class DefaultFontLottieAnimationView extends SafeLottieAnimationView {

    public DefaultFontLottieAnimationView(Context context) {
        super(context);
        setTextDelegate();
        setFontAssetDelegate();
    }

    public DefaultFontLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextDelegate();
        setFontAssetDelegate();
    }

    public DefaultFontLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextDelegate();
        setFontAssetDelegate();
    }

    private TextDelegate textDelegate;

    /**
     * Replaces the text for the layer keyed by key, through the TextDelegate installed at
     * construction.
     */
    public void setText(String key, String content) {
        textDelegate.setText(key, content);
    }

    private void setTextDelegate() {
        textDelegate = new TextDelegate(this);
        this.setTextDelegate(textDelegate);
    }


    private void setFontAssetDelegate() {
        this.setFontAssetDelegate(DefaultFontDelegate.getInstance());
    }
}
