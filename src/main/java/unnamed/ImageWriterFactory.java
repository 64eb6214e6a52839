/*
 * Static helper, never instantiated, that passes a surface, image count and format straight to
 * ImageWriter.newInstance.
 */
package unnamed;

import android.media.ImageWriter;
import android.view.Surface;

final class ImageWriterFactory {
    private ImageWriterFactory() { }

    static ImageWriter newImageWriter(Surface surface, int maxImages, int format) {
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
