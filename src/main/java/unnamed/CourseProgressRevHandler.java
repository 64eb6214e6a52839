/*
 * Hands the content of each received socket message to CoursePlaySync as progress data, and always
 * returns true.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.data.CoursePlaySync;

public class CourseProgressRevHandler implements SocketDataHandler {
    @Override
    public boolean onRevData(BaseRes res, String traceID) {
        CoursePlaySync.getInstance().sendProgressData(res.content);
        return true;
    }
}
