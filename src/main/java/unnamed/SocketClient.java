/*
 * Contract for a socket connection that is started with a ConnectConfig and reports its lifecycle
 * through callbacks carrying a T. It sends actions with an optional JSON or integer payload plus a
 * callback.
 */
package unnamed;

import com.sysato.taurus_common.socket.connect.ConnectConfig;

/**
 * @param <T> T是一个泛型，可根据实际业务需求，用于传递所需的任何数据类型或自定义类型。
 **/
public interface SocketClient<T> {
    void startConnect(ConnectConfig connectConfig);

    // 断开连接
    void disconnect();

    // 判断是否已经连接服务器
    boolean hasConnect();

    void onRevData(String context);

    void onConnectStart();

    void onConnectSucc(T t);

    void onConnectError(String retryCount, String error);

    void onClosed(T t);

    void sendData(String action, String dataJson, DataCallback dataCallback);

    void sendData(String action, Integer date, DataCallback dataCallback);

    void sendData(String action, DataCallback dataCallback);
}
