/*
 * Builds a new list of camera quirks, adding a CropRectAdjuster only when
 * CropRectAdjuster.isCropAdjustDevice() returns true; otherwise the list is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CameraQuirkList {

    private CameraQuirkList() {
    }

    static List<androidx.camera.core.impl.am> createQuirks() {
        List<androidx.camera.core.impl.am> list = new ArrayList<>();

        if (CropRectAdjuster.isCropAdjustDevice())
            list.add(new CropRectAdjuster());

        return list;
    }
}
