/*
 * Uses the CameraXCompatImpl device quirk to check support for camera option a_4, treating a missing
 * instance as supported; EXIF orientation also requires the JPEG image format.
 */
package unnamed;

import android.graphics.ImageFormat;

public class ExifOrientationChecker {
    public boolean isRotationOptionSupported() {
        CameraXCompatImpl cameraX =
                DeviceQuirks.get(CameraXCompatImpl.class);
        return cameraX != null ? cameraX.isSupported(androidx.camera.core.impl.s.a_4) : true;
    }

    public boolean shouldUseExifOrientation(androidx.camera.core.aa image) {
        CameraXCompatImpl cameraX =
                DeviceQuirks.get(CameraXCompatImpl.class);
        return (cameraX == null || cameraX.isSupported(androidx.camera.core.impl.s.a_4)) && image.getFormat() == ImageFormat.JPEG;
    }
}
