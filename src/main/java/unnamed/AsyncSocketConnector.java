/*
 * Runs the device connection over a direct TCP link to the device's IP through TcpClient, reusing
 * the handshake in DeviceConnector. startConnect reports connecting and opens the link. Once
 * connected, the `AsyncSocket` instance is stored in TcpClient before the base handshake runs. The failure,
 * disconnect and close paths close that instance, clear it from TcpClient and mark the device
 * disconnected. Errors and handshake failures also ping the device IP for diagnostics.
 */
package unnamed;

import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.socket.HeartbeatManager;
import com.sysato.taurus_common.socket.PingHelper;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.connect.ConnectConfig;
import com.sysato.utils.AppContextHolder;
import com.koushikdutta.async.AsyncSocket;

public class AsyncSocketConnector extends DeviceConnector<AsyncSocket> {

    @Override
    public void startConnect(ConnectConfig connectConfig) {
        super.startConnect(connectConfig);
        // The connecting state is recorded before the TCP attempt, so the helper shows it while
        // connecting.
        onConnectStart();
        TcpClient.getInstance().startConnect(connectConfig.deviceIp, new TcpCallback() {
            @Override
            public void onServerStart() {

            }

            @Override
            public void onServerStop() {

            }

            @Override
            public void onConnectError(String errorCode) {
                // TcpClient reports only a code, so the message shown to the caller is the app's
                // generic connect-failed string.
                AsyncSocketConnector.this.onConnectError(errorCode, AppContextHolder.getContext().getString(R.string.virgo_connect_failed));
            }

            @Override
            public void onConnectSucc(AsyncSocket serverSocket) {
                AsyncSocketConnector.this.onConnectSucc(serverSocket);
            }

            @Override
            public void onRevData(AsyncSocket socket, String data) {
                SocketManager.onRevData(data);
            }

            @Override
            public void onEnd(AsyncSocket socket) {

            }

            @Override
            public void onClosed(AsyncSocket serverSocket) {
                AsyncSocketConnector.this.onClosed(serverSocket);
            }
        });
    }

    @Override
    public void disconnect() {
        PageTracker.INSTANCE.log("socket disconnect start");
        super.disconnect();
        // The instance is closed and ended only while TcpClient reports a connection; the request
        // flag, the connected state and the heartbeat are reset in every case.
        if (TcpClient.getInstance().hasConnect()) {
            PageTracker.INSTANCE.log("socket disconnect hasConnect");
            AsyncSocket asyncSocket = TcpClient.getInstance().getAsyncSocket();
           if(asyncSocket != null ) {
               PageTracker.INSTANCE.log("socket disconnect close connection.  " + asyncSocket.toString());
               asyncSocket.close();
               asyncSocket.end();
               TcpClient.getInstance().setSocket(null);
           }
        }
        TcpClient.getInstance().setRequestConnectSucc(false);
        DeviceConnectHelper.getInstance().setConnected(false);
        HeartbeatManager.getInstance().stop();
        PageTracker.INSTANCE.log("socket disconnect end");

    }

    @Override
    public void onRequestConnectSucc(ConnectConfig connectConfig) {
        super.onRequestConnectSucc(connectConfig);
        TcpClient.getInstance().setRequestConnectSucc(true);
    }

    @Override
    public void onRequestConnectFail() {
        super.onRequestConnectFail();
        // Pending requests are dropped first, then the link is closed the same way as in
        // disconnect.
        SocketManager.clearAllRequestTask();
        if (TcpClient.getInstance().hasConnect()) {
            PageTracker.INSTANCE.log("socket disconnect start");
            AsyncSocket asyncSocket = TcpClient.getInstance().getAsyncSocket();
            if(asyncSocket != null ) {
                PageTracker.INSTANCE.log("socket disconnect  close connection.  " + asyncSocket.toString());
                asyncSocket.close();
                asyncSocket.end();
                TcpClient.getInstance().setSocket(null);
            }
            PageTracker.INSTANCE.log( "socket disconnect end");
        }
        DeviceConnectHelper.getInstance().setConnected(false);
        // The instance is cleared again outside the check, so TcpClient holds none even when it
        // reported no connection.
        TcpClient.getInstance().setSocket(null);
        TcpClient.getInstance().setRequestConnectSucc(false);
        // Pings the device IP with the attempt's trigger after a handshake failure.
        PingHelper.ping(connectConfig.deviceIp, connectConfig.trigger);

    }

    @Override
    public void onConnectSucc(AsyncSocket serverSocket) {
        // The instance must be stored before super.onConnectSucc, so TcpClient already holds it
        // when the handshake request is sent.
        TcpClient.getInstance().setSocket(serverSocket);
        super.onConnectSucc(serverSocket);
    }

    @Override
    public void onConnectError(final String errorCode, final String errorMsg) {
        super.onConnectError(errorCode, errorMsg);
        PageTracker.INSTANCE.log("socket onConnectError ip=" + connectConfig.deviceIp +
                "," + ("errorMsg=" + errorMsg + " ,errorCode=" + errorCode + " ," + "trigger=" + connectConfig.trigger));
        DeviceConnectHelper.getInstance().setConnected(false);
        // A TCP connect error clears forced control, while the MQTT connector sets it on its
        // errors.
        SocketManager.resetForceControl();
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                // The error is delivered on the UI thread, so the callback is checked again there
                // and cleared; the code passed to the caller is always null.
                if (connectConfig.requestCallBack != null) {
                    connectConfig.requestCallBack.onError(errorMsg, null);
                    connectConfig.requestCallBack = null;
                }
            }
        });
        PingHelper.ping(connectConfig.deviceIp, connectConfig.trigger);

    }

    @Override
    public void onClosed(AsyncSocket serverSocket) {

        PageTracker.INSTANCE.log("AsyncSocket onClosed start");

        // As in the MQTT connector, only a close of the instance TcpClient holds, or a close with
        // none held, resets the state; a close for any other instance is only logged.
        if(null!= serverSocket){
            AsyncSocket asyncSocket = TcpClient.getInstance().getAsyncSocket();
            PageTracker.INSTANCE.log("onClosed AsyncSocket=" +serverSocket.toString());
            if (null != asyncSocket) {
                PageTracker.INSTANCE.log("onClosed AsyncSocket=" + asyncSocket.toString());
                if (asyncSocket == serverSocket) {
                    resetSocket();
                } else {
                    PageTracker.INSTANCE.log("onClosed AsyncSocket not equals error!");
                }

            } else {
                resetSocket();
            }
        }
    }

    /**
     * Shared reset for a passive close: marks the device disconnected, drops pending requests,
     * calls SocketManager.disconnect and clears the stored instance.
     */
    private static void resetSocket() {
        PageTracker.INSTANCE.log("AsyncSocket resetSocket start");
        DeviceConnectHelper.getInstance().setConnected(false);
        SocketManager.clearAllRequestTask();
        SocketManager.disconnect();
        TcpClient.getInstance().setSocket(null);
    }



    @Override
    public boolean hasConnect() {
        return TcpClient.getInstance().hasConnect();
    }


    @Override
    public void sendData(String action, DataCallback callback) {
        TcpClient.getInstance().sendData(action, callback);
    }


    @Override
    public void sendData(String action, Integer timeOut, DataCallback callback) {
        // The timeout is not passed on; this form sends exactly like the two-argument one.
        sendData(action,callback);

    }


    @Override
    public void onRevData(String data) {
        SocketManager.onRevData(data);
    }
}
