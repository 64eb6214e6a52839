/*
 * Creates an ImageWriter for a Surface by running API level: from Q through ImageWriterFactory,
 * from O through ImageWriterCompatApi26Impl.
 */
package unnamed;

import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

public final class ImageWriterCompat {

    private ImageWriterCompat() {
    }

    public static ImageWriter newInstance(Surface surface, int maxImages,
            int imageFormat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ImageWriterFactory.newImageWriter(surface, maxImages, imageFormat);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ImageWriterCompatApi26Impl.newInstance(surface, maxImages, imageFormat);
        } else {
            // Below API 26 there is no path, so callers must check the version or handle this
            // RuntimeException.
            throw new RuntimeException("Unable to call newInstance(Surface, int, int) on API "
                    + Build.VERSION.SDK_INT
                    + ". Version 26 or higher required.");
        }
    }
}
