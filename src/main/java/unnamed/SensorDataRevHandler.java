/*
 * Passes each received socket message's content to DeviceDataDispatcher as data, and always
 * returns true.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.data.DeviceDataDispatcher;

public class SensorDataRevHandler implements SocketDataHandler {
    @Override
    public boolean onRevData(BaseRes res, String traceID) {
        DeviceDataDispatcher.getInstance().sendData(res.content);
        return true;
    }
}
