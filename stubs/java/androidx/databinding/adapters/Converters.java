/* Stand-in for androidx.databinding:databinding-adapters (not served by the registry): only the members the
 * app's binding classes call. */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    /** A color int bound where a Drawable is expected. */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
