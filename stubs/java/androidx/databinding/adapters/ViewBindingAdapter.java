/* Stand-in for androidx.databinding:databinding-adapters (not served by the registry): only the members the
 * app's binding classes call. */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    /** android:background */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
