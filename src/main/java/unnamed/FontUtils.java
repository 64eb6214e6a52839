/*
 * Loads font resources as Typefaces, once per resource id; a font that cannot be loaded gives the
 * default typeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.annotation.FontRes;
import androidx.core.content.res.ResourcesCompat;

public class FontUtils {

    private static final SparseArray<Typeface> cache = new SparseArray<>();

    public static synchronized Typeface getFont(Context context, @FontRes int id) {
        Typeface typeface = cache.get(id);
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(context, id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (typeface == null) {
                return Typeface.DEFAULT;
            }
            cache.put(id, typeface);
        }
        return typeface;
    }
}
