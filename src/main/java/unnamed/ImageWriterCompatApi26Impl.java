/*
 * Creates an ImageWriter through ImageWriter.newInstance(Surface, int, int), which the static
 * initializer looks up once by reflection; a failed lookup is only logged. newInstance invokes
 * that method on API 26 and later. On older levels, or when the call fails, it throws a
 * RuntimeException.
 */
package unnamed;

import android.media.ImageWriter;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import androidx.core.util.Preconditions;

final class ImageWriterCompatApi26Impl {

    private static Method newInstanceMethod;

    static {
        try {
            newInstanceMethod = ImageWriter.class.getMethod("newInstance", Surface.class,
                    int.class, int.class);
        } catch (NoSuchMethodException e) {
            Log.i("ImageWriterCompatApi26", "Unable to initialize via reflection.", e);
        }
    }

    static ImageWriter newInstance(Surface surface, int maxImages, int imageFormat) {
        ReflectiveOperationException failure = null;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // The method is static, so invoke gets a null receiver; the result is passed
                // through Preconditions.checkNotNull.
                return (ImageWriter) Preconditions.checkNotNull(
                        newInstanceMethod.invoke(null, surface, maxImages, imageFormat));
            } catch (IllegalAccessException | InvocationTargetException e) {
                failure = e;
            }
        }
        // Below API 26 failure stays null, so the exception has no cause.
        throw new RuntimeException(
                "Unable to invoke newInstance(Surface, int, int) via reflection.", failure);
    }

    private ImageWriterCompatApi26Impl() {
    }

}
