/*
 * Wraps a single camera quirk collection built at class load and lets callers look a quirk up by
 * its class.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

/**
 * Holds the camera quirks created at class load and looks them up by class.
 */
public class AppViewModels2 {

    /**
     * Created once from CameraQuirkList.createQuirks() and never rebuilt.
     */
    private static final Quirks provider = new Quirks(CameraQuirkList.createQuirks());

    private AppViewModels2() {
    }

    /**
     * Returns the loaded quirk of the given class.
     */
    public static <T extends Quirk> T get(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
