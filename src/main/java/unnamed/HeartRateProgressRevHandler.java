/*
 * Passes received content to AudioDeviceListSync as progress data but returns false, unlike the
 * course and run handlers.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.data.AudioDeviceListSync;

public class HeartRateProgressRevHandler implements SocketDataHandler {
    @Override
    public boolean onRevData(BaseRes res, String traceID) {
        AudioDeviceListSync.getInstance().sendProgressData(res.content);
        return false;
    }
}
