/*
 * Passes received content to DeviceSyncManager as data and returns false, unlike
 * SensorDataRevHandler.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.data.DeviceSyncManager;

public class HeartRateDataRevHandler implements SocketDataHandler {
    @Override
    public boolean onRevData(BaseRes res, String traceID) {
        DeviceSyncManager.getInstance().sendData(res.content);
        return false;
    }
}
