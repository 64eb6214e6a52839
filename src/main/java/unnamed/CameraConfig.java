/*
 * Declares a camera configuration type that adds no members to the androidx.camera interface it
 * extends.
 */
package unnamed;

import androidx.camera.core.impl.am;

public interface CameraConfig extends am {
}
