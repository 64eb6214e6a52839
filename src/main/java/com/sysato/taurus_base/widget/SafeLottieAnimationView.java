/*
 * LottieAnimationView that switches to software rendering on Android 7.0 and earlier.
 * setLottieFileName is a thin wrapper around setAnimation for loading an animation by file name.
 */
package com.sysato.taurus_base.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

/**
 * 低版本系统下使用软件绘制的 LottieAnimationView
 */

public class SafeLottieAnimationView extends LottieAnimationView {

    public SafeLottieAnimationView(Context context) {
        super(context);
        init();
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SafeLottieAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setLottieFileName(String fileName) {
        // setAnimation loads the name from the app's assets folder.
        this.setAnimation(fileName);
    }

    private void init() {
        // VERSION_CODES.N is API 24, so every device on API 24 or lower renders in software.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            //android 7.0 及以下版本强制使用软件绘制
            setRenderMode(RenderMode.SOFTWARE);
        }
    }
}
