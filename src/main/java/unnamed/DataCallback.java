/*
 * Answer to one request sent to the mirror (socket or MQTT): onSucc gets the device's reply,
 * onError an error code and message when sending fails or no reply comes.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;

public interface DataCallback {

    void onSucc(BaseRes res);

    void onError(String code, String msg);
}
