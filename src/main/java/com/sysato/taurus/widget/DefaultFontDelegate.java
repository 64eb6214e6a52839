/*
 * Gives Lottie the platform default typeface for every requested font family, through one shared
 * instance.
 */
package com.sysato.taurus.widget;

import android.graphics.Typeface;

public class DefaultFontDelegate extends com.airbnb.lottie.FontAssetDelegate {

    public static DefaultFontDelegate getInstance(){
        return InstanceHolder.instance;
    }

    @Override
    public Typeface fetchFont(String fontFamily) {
        return Typeface.DEFAULT;
    }

    /**
     * Created when getInstance first loads this holder class.
     */
    private static final class InstanceHolder{
        private static DefaultFontDelegate instance = new DefaultFontDelegate();
    }
}
