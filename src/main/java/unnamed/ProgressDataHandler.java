/*
 * Forwards download progress messages to VirgoUpdateScheduler and always returns true, marking the
 * message as handled.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_common.datasource.data.VirgoUpdateScheduler;

public class ProgressDataHandler implements SocketDataHandler {
    @Override
    public boolean onRevData(BaseRes baseRes, String revData) {
        VirgoUpdateScheduler.getInstance().sendProgresData(baseRes);
        return true;
    }


}
