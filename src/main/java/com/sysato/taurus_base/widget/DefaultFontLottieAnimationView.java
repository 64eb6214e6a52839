/*
 * Lottie view that installs a TextDelegate and the shared DefaultFontProvider in every
 * constructor. Text layers can then be filled at runtime through setText, and every requested font
 * resolves to the system default typeface.
 */
package com.sysato.taurus_base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.TextDelegate;

public class DefaultFontLottieAnimationView extends SafeLottieAnimationView {
    /**
     * Set in every constructor, so setText can use it without a null check.
     */
    private TextDelegate textDelegate;

    public DefaultFontLottieAnimationView(Context context) {
        super(context);
        this.setTextDelegate();
        this.setFontAssetDelegate();
    }

    public DefaultFontLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTextDelegate();
        this.setFontAssetDelegate();
    }

    public DefaultFontLottieAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTextDelegate();
        this.setFontAssetDelegate();
    }

    /**
     * text must match key string set in LottieFile Text Layer Name
     * @param textLayerName it's a key string set in LottieFile Text Layer Name
     * @param text it's text you want to display
     */
    public void setText(String textLayerName, String text) {
        // The layer name must match the text layer name in the animation file, or the text is not
        // applied.
        textDelegate.setText(textLayerName, text);
    }

    private void setTextDelegate() {
        // Bound to this view, so a text change redraws it.
        this.textDelegate = new TextDelegate(this);
        this.setTextDelegate(textDelegate);
    }

    private void setFontAssetDelegate() {
        this.setFontAssetDelegate(DefaultFontProvider.getInstance());
    }
}
