/*
 * Runs the device connection over MQTT, adapting MqttServerManager's callbacks to the shared
 * handshake in DeviceConnector. startConnect reports connecting and starts the MQTT session. The
 * callback stores the client and sends the connect message. The handshake in the base class then
 * runs through onConnectSucc. Both success events, and the error path, are dropped once the
 * manager's timeout flag is set. The failure, disconnect and close paths undo the same shared
 * state in the manager, DeviceConnectHelper and the heartbeat tasks.
 */
package unnamed;

import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.mqtt.CallBack;
import com.sysato.taurus_common.mqtt.MqttServerManager;
import com.sysato.taurus_common.mqtt.client.ISysatoMqttClient;
import com.sysato.taurus_common.mqtt.entity.IotConfig;
import com.sysato.taurus_common.socket.HeartbeatManager;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.connect.ConnectConfig;

public class MqttConnector extends DeviceConnector<ISysatoMqttClient> {

    @Override
    public void startConnect(final ConnectConfig connectConfig) {
        super.startConnect(connectConfig);
        // The connecting state must be set before the MQTT session starts, because the callbacks
        // below may change it.
        onConnectStart();
        PageTracker.INSTANCE.log("MqttClient start " + ("sn=" + connectConfig.sn));
        // The session is keyed by the device serial, ct and subscription from the config, with the
        // fixed mode string "SLIM".
        MqttServerManager.Companion.getInstance().startConnect(connectConfig.sn, connectConfig.ct
                , connectConfig.subscription, "SLIM", new CallBack() {
                    @Override
                    public void onConnectStart() {
                        PageTracker.INSTANCE.log("MqttClient onConnectStart");
                        // Each new attempt clears the timeout flag, so results from this attempt
                        // are accepted until the manager marks it timed out.
                        MqttServerManager.Companion.getInstance().setConnectIsTimeOut(false);
                    }

                    @Override
                    public void onConnectSucc(ISysatoMqttClient client) {
                        PageTracker.INSTANCE.log("MqttClient onConnectSucc");
                        // A success that arrives after the timeout flag is set is only logged, so
                        // no handshake starts for an attempt already given up.
                        if (MqttServerManager.Companion.getInstance().isConnectTimeOut()){
                            PageTracker.INSTANCE.log( "mqtt onConnectSucc  timeout");
                            return;
                        }
                        MqttConnector.this.onConnectSucc(client);
                    }

                    @Override
                    public void onConnectMqttSuccess(ISysatoMqttClient sysatoMqttClient, IotConfig iotConfig) {
                        PageTracker.INSTANCE.log("MqttClient onConnectSucc virgo sid=" + sysatoMqttClient.getClientId() +
                                ", Mysid=" + iotConfig.getSessionId());
                        if (MqttServerManager.Companion.getInstance().isConnectTimeOut()){
                            PageTracker.INSTANCE.log( "mqtt onConnectMqttSuccess  timeout");
                            return;
                        }
                        // The client is stored before the connect message is sent, so the manager
                        // has a client to send on.
                        MqttServerManager.Companion.getInstance().setMqttClient(sysatoMqttClient);
                        MqttServerManager.Companion.getInstance().sendConnectMsg();
                    }

                    @Override
                    public void onConnectError(String errorMsg) {
                        PageTracker.INSTANCE.log("MqttClient onConnectError： " + errorMsg);
                        // The session is closed whatever the flag says; only the error report is
                        // skipped on timeout, because the caller was already answered.
                        MqttServerManager.Companion.getInstance().close("onConnectError");
                        if (MqttServerManager.Companion.getInstance().isConnectTimeOut()){
                            PageTracker.INSTANCE.log( "mqtt onConnectError  timeout");
                            return;
                        }
                        // MQTT errors carry no code, so null is passed; the override below
                        // forwards it to the caller as the error code too.
                        MqttConnector.this.onConnectError(null, errorMsg);

                    }

                    @Override
                    public void onRevData(String topic, String data) {
                        SocketManager.onRevData(data);
                    }

                    @Override
                    public void onClosed(ISysatoMqttClient client) {
                        PageTracker.INSTANCE.log("MqttClient onClosed ");
                        MqttConnector.this.onClosed(client);
                    }


                });


    }

    /**
     * 1、手动断开
     */
    @Override
    public void disconnect() {
        PageTracker.INSTANCE.log("MqttClient disconnect mqtt start");
        // The base disconnect has no body; the teardown is all here.
        super.disconnect();
        if (MqttServerManager.Companion.getInstance().hasConnect()) {
            PageTracker.INSTANCE.log("MqttClient has connected and disconnect mqtt start");
            // The finish message is sent only while the link is still up, and before close, which
            // is what lets it be sent.
            MqttServerManager.Companion.getInstance().sendFinishMsg();
        }
        // Resets the request-success flag first, then closes the session, drops the client, marks
        // the device disconnected, and stops both the heartbeat and the heart message task.
        MqttServerManager.Companion.getInstance().setRequestConnectSucc(false);
        MqttServerManager.Companion.getInstance().close("SocketClient-disconnect");
        MqttServerManager.Companion.getInstance().setMqttClient(null);
        DeviceConnectHelper.getInstance().setConnected(false);
        HeartbeatManager.getInstance().stop();
        MqttServerManager.Companion.getInstance().stopHeartMsgTask("disconnect");
        PageTracker.INSTANCE.log("MqttClient disconnect mqtt end");

    }

    @Override
    public void onConnectSucc(ISysatoMqttClient client) {
        // The base handshake runs first; the log after it reads the trigger from the config it
        // used.
        super.onConnectSucc(client);
        PageTracker.INSTANCE.log("startConnect MqttClient onConnectSucc" + " clientId:" + client.getClientId()+ ", trigger=" + connectConfig.trigger);

    }

    @Override
    public void onConnectError(String errorCode, String errorMsg) {
        super.onConnectError(errorCode, errorMsg);
        PageTracker.INSTANCE.log("startConnect MqttClient onConnectError" + " errorMsg = " + errorMsg +  ", trigger = " + connectConfig.trigger);
        DeviceConnectHelper.getInstance().setConnected(false);
        // Unlike the base, which clears forced control before a handshake, a failed MQTT connect
        // sets it.
        SocketManager.setForceControl();
        if (connectConfig.requestCallBack != null) {
            // The caller gets the message with a null code and is cleared so no later path answers
            // again.
            connectConfig.requestCallBack.onError(errorMsg, null);
            connectConfig.requestCallBack = null;
        }
    }

    /**
     * 在mqtt login确定成功后回调
     */
    @Override
    public void onRequestConnectSucc(ConnectConfig connectConfig) {
        super.onRequestConnectSucc(connectConfig);
        PageTracker.INSTANCE.log("MqttClient onRequestConnectSucc" );
        // Runs after the base has cached and recorded the device, and marks the request success in
        // the manager.
        MqttServerManager.Companion.getInstance().setRequestConnectSucc(true);

    }

    /**
     * 在mqtt login确定失败后被回调
     */
    @Override
    public void onRequestConnectFail() {
        super.onRequestConnectFail();
        PageTracker.INSTANCE.log("MqttClient onRequestConnectFail");
        MqttServerManager.Companion.getInstance().setRequestConnectSucc(false);
        // Pending requests are dropped before the session closes, so none is left waiting on a
        // link that is going away.
        SocketManager.clearAllRequestTask();
        MqttServerManager.Companion.getInstance().close("onRequestConnectFail");

        // This check runs after close, so the finish message goes out only if the manager still
        // reports a connection at this point.
        if (MqttServerManager.Companion.getInstance().hasConnect()) {
            PageTracker.INSTANCE.log("MqttClient has connected and disconnect mqtt start");
            MqttServerManager.Companion.getInstance().sendFinishMsg();
        }
        MqttServerManager.Companion.getInstance().setMqttClient(null);
        DeviceConnectHelper.getInstance().setConnected(false);
        MqttServerManager.Companion.getInstance().stopHeartMsgTask("onRequestConnectFail");
        PageTracker.INSTANCE.log("MqttClient onRequestConnectFail end");

    }



    /**
     * Static teardown shared by the close path; unlike disconnect, it sends no finish message and
     * does not stop the heartbeat tasks itself, and it also calls SocketManager.disconnect.
     */
    private static void resetMqtt() {
        PageTracker.INSTANCE.log("Mqtt resetMqtt start");
        DeviceConnectHelper.getInstance().setConnected(false);
        MqttServerManager.Companion.getInstance().setRequestConnectSucc(false);
        SocketManager.clearAllRequestTask();
        SocketManager.disconnect();
        MqttServerManager.Companion.getInstance().setMqttClient(null);
        PageTracker.INSTANCE.log("Mqtt resetMqtt end");

    }

    /**
     * 被动断开，由服务端或者网络原因等因素导致
     */
    @Override
    public void onClosed(ISysatoMqttClient client) {

        PageTracker.INSTANCE.log("MqttClient onClosed start");

        // A null client is ignored. A close for a client other than the one in use is only logged,
        // so an old session closing cannot reset a newer one. With no client in use, the state is
        // reset anyway.
        if(null!= client){
            ISysatoMqttClient mqttClientInUse = MqttServerManager.Companion.getInstance().getMqttClient();
            PageTracker.INSTANCE.log("onClosed client MqttClient=" + client.getClientId());
            if (null != mqttClientInUse) {
                PageTracker.INSTANCE.log("onClosed new MqttClient =" + mqttClientInUse.getClientId());
                if (mqttClientInUse == client) {
                    resetMqtt();
                } else {
                    PageTracker.INSTANCE.log("onClosed MqttClient not equals error!");
                }

            } else {
                resetMqtt();
            }
        }


    }


    @Override
    public boolean hasConnect() {
        return MqttServerManager.Companion.getInstance().hasConnect();
    }


    @Override
    public void sendData(String action, DataCallback callback) {
        // Without a timeout, the send uses a timeout of 1.
        sendData(action, Integer.valueOf(1), callback);
    }


    @Override
    public void sendData(String action, Integer timeOut, DataCallback callback) {
        MqttServerManager.Companion.getInstance().sendData(action, timeOut, callback);

    }

    @Override
    public void sendData(String action, String content, DataCallback callback) {
        // The content form takes no timeout; the manager's own handling applies.
        MqttServerManager.Companion.getInstance().sendData(action, content, callback);

    }

    @Override
    public void onRevData(String data) {
        // Incoming data goes to SocketManager, the same path the MQTT callback uses for received
        // messages.
        SocketManager.onRevData(data);
    }
}
