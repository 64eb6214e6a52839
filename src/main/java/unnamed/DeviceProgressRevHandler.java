/*
 * Passes each received message's content to CoursePlayRecoverSync as progress data, and always
 * returns true.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.data.CoursePlayRecoverSync;

public class DeviceProgressRevHandler implements SocketDataHandler {
    @Override
    public boolean onRevData(BaseRes res, String traceID) {
        CoursePlayRecoverSync.getInstance().sendProgressData(res.content);
        return true;
    }
}
