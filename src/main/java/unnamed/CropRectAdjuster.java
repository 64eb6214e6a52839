/*
 * Supplies crop-rect scale factors for camera frames: on the one listed device the width shrinks
 * to 75%, and every other case returns 1.
 */
package unnamed;

import android.os.Build;

import androidx.camera.core.impl.am;

import java.util.Arrays;
import java.util.List;

/**
 * 手动微调 CropRect
 */
public class CropRectAdjuster implements am {
    private static final List<String> cropDeviceList = Arrays.asList(
            "A3Y17LTE"
    );

    /**
     * Build.DEVICE is uppercased before the lookup, so its case does not matter.
     */
    static boolean isCropAdjustDevice() {
        return cropDeviceList.contains(Build.DEVICE.toUpperCase());
    }

    /**
     * 宽度 收缩
     */
    @Override
    public float getCropRectScaleX() {
        if ("A3Y17LTE".equals(Build.DEVICE.toUpperCase())) {
            return 0.75f;
        } else {
            return 1f;
        }
    }

    @Override
    public float getCropRectScaleY() {
        return 1f;
    }
}
