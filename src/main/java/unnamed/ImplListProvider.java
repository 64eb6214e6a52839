/*
 * Builds a new list of plugin implementations, adding each one only when its shouldLoad check
 * passes, Camera2CompatImpl before CameraXCompatImpl; the list may be empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ImplListProvider {
  private ImplListProvider() {

  }

  static List<androidx.camera.core.impl.am> createPlugins() {
    List<androidx.camera.core.impl.am> pluginList = new ArrayList<>();
    if (Camera2CompatImpl.shouldLoad()) {
      pluginList.add(new Camera2CompatImpl());
    }
    if (CameraXCompatImpl.shouldLoad()) {
      pluginList.add(new CameraXCompatImpl());
    }
    return pluginList;
  }

}
