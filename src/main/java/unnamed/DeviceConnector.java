/*
 * Implements the shared handshake for a device connection, sitting between a transport subclass
 * and the app-wide connection state. A subclass calls startConnect to store the config and, once
 * its transport is up, calls onConnectSucc. That method sends a "request_connect" request through
 * SocketManager. On success it records the device in DeviceConnectHelper and MMKV, notifies the
 * server, and runs afterCheckTimeZone. On failure it calls onRequestConnectFail so the subclass
 * can tear down. The caller's requestCallBack lives in the shared ConnectConfig and is cleared
 * after its first use, so it fires at most once per attempt.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.VirgoUpdateChecker;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.mqtt.MqttServerManager;
import com.sysato.taurus_common.socket.ConnectInfoFactory;
import com.sysato.taurus_common.socket.HeartbeatManager;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.bean.ConnectInfo;
import com.sysato.taurus_common.socket.connect.ConnectConfig;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.utils.StringUtils;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * T is the transport's client object passed to the connect and close callbacks; every method here
 * reads the config stored by startConnect, so that call must come first.
 */
public class DeviceConnector<T> implements SocketClient<T> {

    /**
     * Shared with subclasses and read by the response callbacks after startConnect returns; its
     * requestCallBack field is nulled once answered, which is how every path keeps the caller from
     * being notified twice.
     */
    protected ConnectConfig connectConfig;

    @Override
    public void startConnect(ConnectConfig connectConfig) {
        this.connectConfig = connectConfig;
    }

    @Override
    public void onConnectSucc(T client) {
        // Clears any forced-control flag before a new handshake; MqttConnector sets it again when
        // its connect fails.
        SocketManager.resetForceControl();
        ConnectInfo connectInfo = ConnectInfoFactory.getConnectInfo(false);
        // With no ConnectInfo nothing can be sent, so the attempt ends here: the device is marked
        // disconnected and any waiting caller gets code "-1".
        if (connectInfo == null) {
            DeviceConnectHelper.getInstance().setConnected(false);
            DeviceConnectHelper.getInstance().setConnectedDevice(null);
            if (connectConfig.requestCallBack != null)                {
                connectConfig.requestCallBack.onError("This account has signed out", "-1");
                connectConfig.requestCallBack = null;
            }
            PageTracker.INSTANCE.log("startConnect error, UserInfo is Null");
            return;
        }

        final String userInfoJson = JsonParser.getParser().toJson(connectInfo);
        // The payload is normally the serialized ConnectInfo, but when the caller's own action is
        // "request_connect", the caller's content is sent as is; other actions are forwarded later
        // by afterCheckTimeZone.
        String requestContent = userInfoJson;
        if ("request_connect".equals(connectConfig.action) ){
            requestContent = connectConfig.content;
        }

        final int clientType = SocketConnectManager.getInstance().getClientType();
        PageTracker.INSTANCE.log( "startConnect start send request_connect type=" + clientType);
        VirgoConnectTracker.requestConStart(connectInfo,connectConfig.trigger);

        // The handshake goes through SocketManager rather than this object's sendData, using the
        // caller's timeout; the reply arrives in onSucc even when the device rejects it, so
        // res.isSucc() separates a business failure from a transport failure.
        SocketManager.sendData("request_connect", requestContent, connectConfig.timeOut, new DataCallback() {
            @Override
            public void onSucc(BaseRes res) {
                if (!res.isSucc()) {
                    PageTracker.INSTANCE.log( "startConnect fail " + JsonParser.getParser().toJson(res));
                    // The subclass teardown runs before the caller is told, so the connection is
                    // already closed when the error callback fires.
                    onRequestConnectFail();
                    if (connectConfig.requestCallBack != null) {
                        connectConfig.requestCallBack.onError(res.errorMsg, res.errorCode);
                        connectConfig.requestCallBack = null;
                    }

                    SocketDataHandler action = SocketActionDispatcher.getInstance().getAction("ERROR_ACTION");
                    if (action instanceof ErrorActionHandler){
                        ErrorActionHandler errorActionHandler = (ErrorActionHandler) action;
                        // If the error handler reads this error code as the device being held by
                        // another connection, the preempted flag is set.
                        if (errorActionHandler.isDeviceConnectedByOther(connectConfig.action, res.errorCode)){
                            DevicePreemptedHandler.setDevicePreempted();
                        }
                    }

                    VirgoConnectTracker.connectV3Fail(res.errorMsg,res.errorCode,"business", connectConfig);

                    VirgoConnectTracker.requestConError(res.errorCode,res.errorMsg,connectConfig.trigger);
                } else {
                    PageTracker.INSTANCE.log("startConnect succ ");
                    VirgoConnectTracker.connectV3Succ( connectConfig);
                    // A device name already supplied by the caller is kept; otherwise it comes
                    // from the reply's btName, which yields null when absent.
                    if (StringUtils.isEmpty(connectConfig.deviceName)) {
                        connectConfig.deviceName = updateDeviceName(res.content);
                    }
                    // The serial is always overwritten from the reply, so getConnectDevice and
                    // notifyServerConnectSucc see the device's own value.
                    connectConfig.sn = getDeviceSn(res.content);
                    // Runs before setConnected(true), so the cache, the connected device and the
                    // server notice are in place first; the subclass override also sets its own
                    // request-success flag here.
                    onRequestConnectSucc(connectConfig);
                    VirgoConnectTracker.requestConSucc(connectInfo,connectConfig.trigger);
                    DeviceConnectHelper.getInstance().setTrainingIfNeed(res.content);
                    DeviceConnectHelper.getInstance().setConnected(true);
                    // The version comes from the reply's extraInfo "vn" entry, decoded by
                    // getCurrentVersion; clientType was read before sending, so it reflects the
                    // transport used for this attempt.
                    DeviceConnectHelper.getInstance().updateConnectedInfo(connectConfig.deviceId,
                            connectConfig.deviceName,
                            connectConfig.deviceIp,
                            connectConfig.sn,
                            getCurrentVersion(res),
                            clientType);
                    // Any heartbeat task left from earlier is cleared; afterCheckTimeZone may
                    // start a new one from this reply.
                    SocketManager.clearHeartTask();
                    // May open the time zone screen; its result is not used and afterCheckTimeZone
                    // still runs.
                    needInitTimeZone(res);
                    afterCheckTimeZone(res, connectConfig);
                }
            }

            @Override
            public void onError(final String errorMsg, final String errorCode) {
                PageTracker.INSTANCE.log("startConnect sendData onError " + errorMsg + ",errorCode=" + errorCode);
                VirgoConnectTracker.connectV3Fail(errorMsg, errorCode,"connect",connectConfig);
                onRequestConnectFail();

                // The error is posted to the UI thread, so the callback is checked again inside
                // the Runnable; another path may have answered and cleared it in between.
                if (connectConfig.requestCallBack != null) {
                    VirgoConnectTracker.trackConnectEnd(connectConfig,false,errorMsg);
                    ThreadUtils.postToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (connectConfig.requestCallBack != null) {
                                connectConfig.requestCallBack.onError(errorMsg, errorCode);
                                connectConfig.requestCallBack = null;
                            }
                        }
                    });
                }
                VirgoConnectTracker.requestConError(errorCode,errorMsg,connectConfig.trigger);
            }
        });
    }

    /**
     * Builds a snapshot from the current config for the "connecting" state and the MMKV cache; it
     * carries no device name, unlike the record built in onRequestConnectSucc.
     */
    private DeviceListInfo getConnectDevice() {
        DeviceListInfo info = new DeviceListInfo();
        info.deviceIp = connectConfig.deviceIp;
        info.deviceSn = connectConfig.sn;
        info.subscription = connectConfig.subscription;
        info.deviceId = connectConfig.deviceId;
        info.connectType = SocketConnectManager.getInstance().getClientType();
        return info;
    }


    /**
     * 开始连接回调
     */
    @Override
    public void onConnectStart() {
        VirgoConnectTracker.trackConnectStart(connectConfig);
        // Runs before the transport starts, so the helper shows the device as connecting while the
        // socket or MQTT link is set up.
        DeviceConnectHelper.getInstance().setConnecting(getConnectDevice());
    }

    public void onRequestConnectSucc(ConnectConfig connectConfig) {
        VirgoConnectTracker.trackConnectEnd(connectConfig,true,null);
        MMKV mmkv = MMKV.defaultMMKV();
        // Caches the device under "virgo_connect_cache_key" as JSON; this uses the stored field,
        // while the record below uses the parameter, which is the same object on the handshake
        // path.
        mmkv.encode("virgo_connect_cache_key", JsonParser.getParser().toJson(getConnectDevice()));

        DeviceListInfo info = new DeviceListInfo();
        info.deviceId = connectConfig.deviceId;
        info.deviceIp = connectConfig.deviceIp;
        info.deviceName = connectConfig.deviceName;
        info.deviceSn=connectConfig.sn;


        DeviceConnectHelper.getInstance().setConnectedDevice(info);

        PageTracker.INSTANCE.log("onRequestConnectSucc " + JsonParser.getParser().toJson(this.connectConfig));
        // Reports the serial and subscription to the server; the subscriber passed in handles the
        // reply.
        notifyServerConnectSucc();
    }

    public void onRequestConnectFail() {
        PageTracker.INSTANCE.log("onRequestConnectFail " + JsonParser.getParser().toJson(this.connectConfig));
    }

    private void notifyServerConnectSucc() {
        CommonRepository.INSTANCE.connectDeviceSucc(connectConfig.sn, connectConfig.subscription, new LoginAwareSubscriber<>());
    }

    @Override
    public void onConnectError(String errorCode, String errorMsg) {
        // Only tracks the failure, and only while a caller is still waiting; the subclasses
        // deliver the callback error themselves.
        if (connectConfig.requestCallBack != null) {
            VirgoConnectTracker.trackConnectEnd(connectConfig,false, errorMsg);
            VirgoConnectTracker.connectV3Fail(errorMsg, errorCode,"connect",connectConfig);
        }

    }


    /**
     * The bodies below are defaults for the SocketClient interface; subclasses override the ones
     * their transport supports, and hasConnect reports false until overridden.
     */
    @Override
    public void onClosed(T client) {


    }

    @Override
    public boolean hasConnect() {
        return false;
    }

    @Override
    public void onRevData(String data) {

    }

    @Override
    public void sendData(String action, DataCallback callback) {

    }

    @Override
    public void sendData(String action, String content, DataCallback callback) {

    }

    @Override
    public void sendData(String action, Integer timeOut, DataCallback callback) {

    }


    @Override
    public void disconnect() {

    }

    /**
     * Called after the handshake succeeds, with the reply and the caller's config; it finishes the
     * caller's request, then starts the periodic tasks.
     */
    public static void afterCheckTimeZone(BaseRes res, ConnectConfig connectConfig) {
        VirgoUpdateChecker.showVirgoUpdateTipIfNeed(res.content);
        // For any other action, the caller's original request is sent now that the link is ready,
        // and the callback is handed to SocketManager rather than answered here.
        if (!"request_connect".equals(connectConfig.action)) {
            SocketManager.sendData(connectConfig.destApp, connectConfig.action,
                    connectConfig.content, connectConfig.timeOut, connectConfig.requestCallBack);
        } else {
            // For a plain "request_connect", the handshake reply itself is the answer, delivered
            // once and then cleared.
            if (connectConfig.requestCallBack != null) {
                connectConfig.requestCallBack.onSucc(res);
                connectConfig.requestCallBack = null;
            }
        }

        // The heartbeat and the update check are skipped while the device's foreground package is
        // the one checked in inGame.
        if (!inGame(res.content)) {
            HeartbeatManager.getInstance().start(res);
            VirgoUpdateChecker.getVirgoUpdateInfo();

        }
        // The MQTT heart message task starts only when the active client type is not the socket
        // client.
        if (!SocketConnectManager.getInstance().isSocketClient()) {
            MqttServerManager.Companion.getInstance().startHeartMsgTask();
        }
    }

    /**
     * Returns true only when the reply's "fg_pkg" equals that package, ignoring case; malformed
     * JSON or a missing key throws inside the try and leaves false.
     */
    private static boolean inGame(String content) {
        boolean inGame = false;
        try {
            JSONObject jsonObj = new JSONObject(content);
            String fgPkg = jsonObj.getString("fg_pkg");
            inGame = "com.sysato.enskywalking".equalsIgnoreCase(fgPkg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inGame;
    }

    /**
     * Returns true only when it opened the time zone screen. Example: content
     * {"timeConfig":{"set":true}} returns false without navigating; a missing timeConfig or
     * "set":false leads to the screen check.
     */
    private boolean needInitTimeZone(BaseRes res) {
        boolean inited = false;
        try {
            JSONObject jsonObj = new JSONObject(res.content);
            JSONObject obj = jsonObj.optJSONObject("timeConfig");
            if (obj == null || !obj.optBoolean("set", false)) {
                Class timeZoneClass = ClassResolver.Companion.getClassByRouterPath("/taurus/DeviceTimeZoneActivity");
                Activity activity = AppManager.getAppManager().getActivity(timeZoneClass);
                // If an instance of the time zone activity already exists, nothing new is opened.
                if (ActivityUtils.isNotNull(activity)) {
                    inited = false;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("KeyExtras", false);
                    activity = AppManager.getAppManager().currentActivity();
                    // Opens the screen from the current activity with request code 2001 and the
                    // "KeyExtras" flag false.
                    ARouter.getInstance().build("/taurus/DeviceTimeZoneActivity").with(bundle).navigation(activity, 2001);
                    inited = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inited;
    }

    /**
     * 从 extraInfo 的 vn 字段解析版本号
     */
    private long getCurrentVersion(BaseRes res) {
        String vn = res.extraInfo.get("vn");
        long currentVersion = 0;
        // The first two characters are skipped and the rest is read as hexadecimal. Example:
        // "0x1A" gives "1A", which is 26; a value of length two or less, or empty, leaves 0.
        if (!StringUtils.isEmpty(vn) && vn.length() > 2) {
            currentVersion = Long.parseLong(vn.substring(2), 16);
        }
        return currentVersion;
    }

    private String updateDeviceName(String json) {
        String name = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Returns null when "btName" is missing or the content is not JSON, so the caller's
            // null-or-empty check leaves the name unset.
            name = jsonObject.optString("btName", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    private String getDeviceSn(String json) {
        String sn = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString without a fallback gives an empty string when "serial" is missing; only
            // unparsable content leaves null.
            sn = jsonObject.optString("serial");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sn;
    }
}
