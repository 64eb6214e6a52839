/*
 * Events a connection reports: connect result, each complete received frame, and the socket's
 * close and end.
 */
package unnamed;

import com.koushikdutta.async.AsyncSocket;

public interface TcpCallback {
    void onConnectError(String desc);

    void onConnectSucc(AsyncSocket socket);

    /**
     * 完整的一帧数据
     */
    void onRevData(AsyncSocket socket, String data);

    void onServerStart();

    void onServerStop();

    void onClosed(AsyncSocket socket);

    void onEnd(AsyncSocket socket);
}
