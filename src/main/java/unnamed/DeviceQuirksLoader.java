/*
 * Builds a new list of device quirks, adding each one only when its shouldLoad check
 * passes, Camera2CompatImpl before CameraXCompatImpl; the list may be empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DeviceQuirksLoader {
  private DeviceQuirksLoader() {

  }

  static List<androidx.camera.core.impl.am> loadQuirks() {
    List<androidx.camera.core.impl.am> quirks = new ArrayList<>();
    if (Camera2CompatImpl.shouldLoad()) {
      quirks.add(new Camera2CompatImpl());
    }
    if (CameraXCompatImpl.shouldLoad()) {
      quirks.add(new CameraXCompatImpl());
    }
    return quirks;
  }

}
