/*
 * Lottie font delegate, kept as one lazily created shared instance, that answers every font family
 * with the system default typeface.
 */
package com.sysato.taurus_base.widget;

import android.graphics.Typeface;

import com.airbnb.lottie.FontAssetDelegate;

public class DefaultFontProvider extends FontAssetDelegate {

    private static final class InstanceHolder {
        /**
         * The holder class loads on the first getInstance call. The JVM makes that creation happen
         * once, even across threads.
         */
        private static DefaultFontProvider INSTANCE = new DefaultFontProvider();
    }

    public static DefaultFontProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Typeface fetchFont(String fontFamily) {
        // The fontFamily argument is ignored.
        return Typeface.DEFAULT;
    }
}
