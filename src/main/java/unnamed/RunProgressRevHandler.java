/*
 * Passes each received socket message's content to AudioDeviceSync as progress data and always
 * returns true.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.data.AudioDeviceSync;

public class RunProgressRevHandler implements SocketDataHandler {
    @Override
    public boolean onRevData(BaseRes res, String traceID) {
        AudioDeviceSync.getInstance().sendProgressData(res.content);
        return true;
    }
}
