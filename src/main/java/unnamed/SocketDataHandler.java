/*
 * Handles one received socket message, given both its parsed and raw forms.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;

public interface SocketDataHandler {

    boolean onRevData(BaseRes baseRes, String revData);
}
