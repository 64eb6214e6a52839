/*
 * Holds one Quirks set, built once from ImplListProvider.createPlugins(), and looks up entries by
 * class through get.
 */
package unnamed;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public class AppViewModels {
    private static final Quirks modelCache = new Quirks(ImplListProvider.createPlugins());

    private AppViewModels() {

    }

    public static <T extends Quirk> T get(Class<T> modelClass) {
        return modelCache.get(modelClass);
    }
}
