/* Stand-in for MPAndroidChart (not served by the registry): only the members this app calls; drawing is plain. */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public abstract class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Draws the drawable with the given size centred on (x, y). */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(x - width / 2, y - height / 2, x - width / 2 + width, y - height / 2 + height);
        drawable.draw(canvas);
    }
}
