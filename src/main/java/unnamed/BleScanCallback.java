/*
 * Receives scanned BLE devices one at a time and also as a completed list.
 */
package unnamed;

import com.sysato.taurus.entity.BleScanDevice;

import java.util.List;

public interface BleScanCallback {
    void onCompleted(List<BleScanDevice> list);

    void onDeviceFound(BleScanDevice device);
}
