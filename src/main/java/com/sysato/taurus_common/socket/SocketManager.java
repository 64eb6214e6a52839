/*
 * Routes requests to a paired device over a socket or MQTT client chosen through
 * SocketConnectManager, and matches the replies back to their callers. startSendData checks Wi‑Fi
 * and the connection state. When disconnected, it loads the cached device record and goes through
 * startSendConnect and startConnect, which pick the client type, begin connecting and arm a
 * timeout; otherwise it calls sendData directly. sendData numbers each request from the shared
 * requestNumber counter, keeps those with a callback in pendingRequests, and schedules a timeout
 * that fails any entry still there. onRevData parses each reply and passes it to a registered
 * action handler or to the pending request with the same number.
 */
package com.sysato.taurus_common.socket;

import android.os.SystemClock;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.DevMode;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.mqtt.MqttServerManager;
import com.sysato.taurus_common.socket.bean.TBaseReq;
import com.sysato.taurus_common.socket.connect.ConnectConfig;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.utils.AppContextHolder;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.CourseActivityChecker;
import unnamed.DataCallback;
import unnamed.JsonParser;
import unnamed.LogReportBridge;
import unnamed.SocketActionDispatcher;
import unnamed.SocketDataHandler;
import unnamed.VirgoConnectTracker;
import unnamed.WifiUtils;

public class SocketManager {

    /**
     * Shared sequence number for outgoing requests, starting at 1. createReq and sendData read it
     * and then increment it inside static synchronized methods, so no two requests get the same
     * number. Clearing tasks never resets it.
     */
    private static long requestNumber = 1;
    /**
     * Requests awaiting a reply, keyed by request number; only entries with a callback are stored.
     * An entry leaves the map when a reply with its number arrives, when its timeout fires,
     * through removeTask, or when all tasks are cleared.
     */
    private static final ConcurrentHashMap<Long, TBaseReq> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Only stored here; setForceControl and resetForceControl are the sole writers in this class.
     */
    private static boolean forceControl = false;

    public static synchronized void startSendData(final String action, final String content, final DataCallback callBack) {
        // Uses a default timeout of 20000 ms (20 s), with no trigger and no destApp.
        startSendData(action, content, 20000L, callBack);
    }

    /**
     * Passes a null trigger. A non-empty destApp later forces the MQTT client (type 2).
     */
    public static synchronized void startSendData(final String action, final String content, final String destApp, final DataCallback callBack) {
        startSendData(action, content, 20000L,null, destApp, callBack);
    }

    public static synchronized void startSendData(final String action, final String content, final long timeOut, final DataCallback callBack) {
        startSendData(action, content, timeOut, null, callBack);
    }

    public static synchronized void startSendConnect(String deviceId, String deviceIp, String ct, String sn, String subScription, final String action, final String content, final String trigger, final DataCallback callBack) {
        startSendConnect(deviceId, deviceIp, ct, sn, subScription, action, content, 20000L, trigger, callBack);
    }

    /**
     * In dev builds, reads a test override from MMKV: "SOCKET" selects client type 1 and "MQTT"
     * selects type 2, ignoring case. Any other value, including the "DEFAULT" fallback, returns
     * false so the normal selection runs.
     */
    private static boolean selectConnectConfigIfNeed() {
        if (DevMode.forDev()) {
            String chooseType = MMKV.defaultMMKV().decodeString("VIRGO_CONNECT_TYPE_KEY_FOR_TEST", "DEFAULT");
            if ("SOCKET".equalsIgnoreCase(chooseType)) {
                PageTracker.INSTANCE.log("setConnectClient forDev selected socket");
                SocketConnectManager.getInstance().setClient(1);
                return true;
            } else if ("MQTT".equalsIgnoreCase(chooseType)) {
                PageTracker.INSTANCE.log("setConnectClient forDev selected mqtt");
                SocketConnectManager.getInstance().setClient(2);
                return true;
            }
        }
        return false;
    }

    /**
     * Client types as used here are 1 for socket, 2 for MQTT, and -1 for none specified.
     */
    private static void setConnectClient(String deviceId, String sn, String ct, String deviceIp, int specifyClientType) {
        // 1. 开发调试时优先使用测试配置的连接类型
        if (selectConnectConfigIfNeed()) {
            return;
        }
        if (specifyClientType == -1) {
            // 2.1 未指定 client，如果没有 deviceIp 则强制使用 MQTT
            if (StringUtils.isEmpty(deviceIp)) {
                PageTracker.INSTANCE.log("setConnectClient used by mqtt");
                SocketConnectManager.getInstance().setClient(2);
            } else {
                // 2.2 未指定 client，如果有 deviceIp 则根据设备信息选择
                int choiceType = SocketConnectManager.getInstance().changeClientTypeIfNeed(deviceId, sn, ct);
                SocketConnectManager.getInstance().setClient(choiceType);
            }
        } else {
            // 3. 已指定 client 直接设置
            SocketConnectManager.getInstance().setClient(specifyClientType);
        }
        // Logged on every path except the dev override, which returns early and writes its own
        // line.
        PageTracker.INSTANCE.log("setConnectClient set clientType "
                + SocketConnectManager.getInstance().getClientType());
    }

    /**
     * Delegates with no destApp and clientType -1, so the client is chosen from deviceIp and the
     * device info.
     */
    public static synchronized void startSendConnect(String deviceId, String deviceIp, String ct, String sn, String subScription, final String action, final String content, final long timeOut, final String trigger, final DataCallback requestCallBack) {
        startSendConnect(null, deviceId, deviceIp, ct, sn, subScription, action, content, timeOut, trigger, -1, requestCallBack);
    }

    public static synchronized void startSendConnect(String destApp, String deviceId, String deviceIp,
                                                     String ct, String sn, String subscription,
                                                     final String action, final String content,
                                                     final long timeOut, final String trigger, int clientType, final DataCallback requestCallBack) {
        // A call needs a deviceId and at least one of deviceIp, subscription, sn or ct. Otherwise
        // it fails at once with "Connection error" and no client is chosen; the log line is
        // written only when a callback is present.
        if (StringUtils.isEmpty(deviceId) || (StringUtils.isEmpty(deviceIp) && StringUtils.isEmpty(subscription) && StringUtils.isEmpty(sn) && StringUtils.isEmpty(ct))) {
            if (requestCallBack != null) {
                PageTracker.INSTANCE.log("startSendConnect param is null");
                requestCallBack.onError("Connection error", null);
            }
        } else {
            // The client type must be set before startConnect, which reads getClientType() and
            // getClient() from SocketConnectManager.
            setConnectClient(deviceId, sn, ct, deviceIp, clientType);
            ConnectConfig config = new ConnectConfig();
            config.action = action;
            config.destApp = destApp;
            config.deviceId = deviceId;
            config.content = content;
            config.timeOut = timeOut;
            config.trigger = trigger;
            config.deviceIp = deviceIp;
            config.sn = sn;
            config.ct = ct;
            // businessType is always "sn" on this path.
            config.businessType = "sn";
            config.subscription = subscription;
            config.requestCallBack = requestCallBack;
            startConnect(config);
        }
    }

    public static synchronized void startSendData(final String action, final String content,
                                                  final long timeOut, final String trigger, final DataCallback callBack) {
        startSendData(action, content, timeOut, trigger, null, callBack);
    }

    public static synchronized void startSendData(final String action, final String content,
                                                  final long timeOut, final String trigger, final String destApp, final DataCallback callBack) {
        // Without Wi‑Fi the callback gets the localized Wi‑Fi tip, and nothing is sent and no
        // connection is attempted.
        if (!WifiUtils.hasConnected()) {
            if (callBack != null) {
                callBack.onError(AppContextHolder.getContext().getString(R.string.common_wifi_open_tips), null);
            }
            PageTracker.INSTANCE.log("startSendData error no network");
        } else {
            boolean isConnected = SocketConnectManager.getInstance().getClient().hasConnect();
            int clientType = SocketConnectManager.getInstance().getClientType();
            int specifyClientType = -1;
            // Example: a non-empty destApp while the last client was socket (type 1). The
            // connection is treated as absent, and the reconnect below passes specifyClientType 2,
            // so setConnectClient picks MQTT unless the dev override applies.
            if (!StringUtils.isEmpty(destApp) && clientType != 2) {
                // 当前业务指定 destApp 但 client 上次建立连接使用 socket, 强制连接 MQTT
                specifyClientType = 2;
                isConnected = false;
                DeviceConnectHelper.getInstance().setConnected(false);
            }
            // 设备连接已经完成,请求连接动作则直接回调成功
            if (isConnected && "request_connect".equals(action) && callBack != null) {
                PageTracker.INSTANCE.log("startSendData is REQUEST_CONNECT succ.");
                BaseRes res = new BaseRes("SUCC");
                callBack.onSucc(res);
                return;
            }
            // When connected, a "request_connect" action with no callback skips the early success
            // above and falls through to sendData.
            if (!isConnected) {
                PageTracker.INSTANCE.log("startSendData noConnect action=" + action + ",content=" + content);
                /**
                 * 当前没有连接，先建立连接，再发送消息
                 */
                DeviceListInfo deviceListInfo = getCacheDeviceInfo();
                // The cached device record is the only source of deviceId, IP and sn here; a
                // missing or unparsable cache entry ends the request with an error.
                if (deviceListInfo == null) {
                    if (callBack != null) {
                        PageTracker.INSTANCE.log("startSendData noConnect error deviceInfo null");
                        callBack.onError("Failed to load configuration settings, please restart SYSATO app.", null);
                    }
                } else {
                    // Reporting "Connecting..." ends this request, so startSendConnect is not
                    // started again with a callback that has already been answered.
                    if (ConnectStatusHolder.getInstance().getStatus() == ConnectStatus.CONNECTING && callBack != null) {
                        PageTracker.INSTANCE.log("startSendData noConnect error Connecting...");
                        callBack.onError("Connecting...", null);
                        return;
                    }
                    // ct is passed as null; the cached record supplies only the id, IP, sn and
                    // subscription.
                    startSendConnect(destApp, deviceListInfo.deviceId, deviceListInfo.deviceIp, null, deviceListInfo.deviceSn, deviceListInfo.subscription, action, content, timeOut, trigger, specifyClientType, callBack);
                }
            } else {
                PageTracker.INSTANCE.log("startSendData hasConnect action=" + action + ",content=" + content);
                // With a live connection, the request goes straight out, and sendData attaches the
                // given destApp to it.
                sendData(destApp, action, content, timeOut, callBack);
            }
        }
    }

    /**
     * Returns null when parsing yields nothing or throws; a parse exception is swallowed after its
     * stack trace is printed.
     */
    private static DeviceListInfo getCacheDeviceInfo() {
        String deviceDtoString = MMKV.defaultMMKV().decodeString("virgo_connect_cache_key");
        DeviceListInfo deviceListInfo = null;
        try {
            deviceListInfo = JsonParser.getParser().fromJson(deviceDtoString, DeviceListInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceListInfo;
    }

    /**
     * Fails early with code "-1" when the user info, account info, username or subscription is
     * missing. The subscription is required here even though startSendConnect accepts a call
     * without it. Nulling requestCallBack marks the callback as consumed.
     */
    private static void startConnect(final ConnectConfig config) {
        PersonalInfo userInfo = UserInfoManager.getInstance().getPersonalInfo();
        LoginResult loginInfo = LoginManager.getInstance().getAccountInfo();
        if (userInfo == null || loginInfo == null || loginInfo.userInfo == null || StringUtils.isEmpty(config.subscription) || StringUtils.isEmpty(loginInfo.userInfo.username)) {
            PageTracker.INSTANCE.log("startConnect userInfo is null");
            if (config.requestCallBack != null) {
                config.requestCallBack.onError("Failed to load account information", "-1");
                config.requestCallBack = null;
            }
            return;
        }
        // Captured once, so the timeout log reports the type used when connecting.
        final int clientType = SocketConnectManager.getInstance().getClientType();
        PageTracker.INSTANCE.log("startConnect config ip=" + config.deviceIp + ",sn=" + config.sn + ",type=" + clientType + ", id=" + config.deviceId);
        VirgoConnectTracker.connectV3Start(config);
        SocketConnectManager.getInstance().getClient().startConnect(config);
        // Timeout guard: after config.timeOut ms, if the current client still has no connection
        // and requestCallBack is still set, it reports a timeout once and nulls the callback. A
        // non-socket client is also marked as timed out and closed. The null check keeps a
        // callback that another path already cleared from being reported again.
        ThreadUtils.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (!SocketConnectManager.getInstance().getClient().hasConnect() && config.requestCallBack != null) {
                    DeviceConnectHelper.getInstance().setConnected(false);
                    config.requestCallBack.onError("Your SYSATO device timed out. Please try again.", "");
                    config.requestCallBack = null;
                    PageTracker.INSTANCE.log("startConnect timeout. type:" + clientType);
                    VirgoConnectTracker.connectV3Fail("StartConnect connection timed out", null, "timeout", config);
                    VirgoConnectTracker.trackConnectEnd(config, false, "timeout");
                    if (!SocketConnectManager.getInstance().isSocketClient()) {
                        PageTracker.INSTANCE.log("mqtt connect timeout ");
                        /*mqtt设置超时状态*/
                        MqttServerManager.Companion.getInstance().setConnectIsTimeOut(true);
                        /*close mqtt connect */
                        MqttServerManager.Companion.getInstance().close("timeout");
                    }
                }
            }
        }, config.timeOut);
    }

    /**
     * May return null or throw on malformed input; onRevData catches both cases.
     */
    private static BaseRes parseRes(String res) {
        return JsonParser.getParser().fromJson(res, BaseRes.class);
    }

    public static void onRevData(final String responseStr) {
        try {
            if (StringUtils.isEmpty(responseStr)) {
                return;
            }
            final BaseRes response = parseRes(responseStr);
            if (response != null) {
                LogReportBridge.reportResp(responseStr, response);
                //通知接收到数据
                HeartbeatManager.getInstance().updateRevTime();
                //已注册处理器的 action 交由处理器处理，不回调关联请求
                SocketDataHandler action = SocketActionDispatcher.getInstance().getAction(response.ac);
                // Handled actions bypass pendingRequests entirely, so a request whose reply
                // carries a registered action stays pending until its timeout removes it.
                if (action != null) {
                    action.onRevData(response, response.content);
                } else {
                    // Matching uses the response's number against the request numbers assigned in
                    // createReq or sendData.
                    final TBaseReq pending = pendingRequests.get(response.number);
                    // A failed response still resolves the pending callback through onSucc below,
                    // after the ERROR_ACTION handler and the error tracking run, so callers must
                    // check isSucc themselves.
                    if (!response.isSucc()) {
                        SocketDataHandler errorAction = SocketActionDispatcher.getInstance().getAction("ERROR_ACTION");
                        if (errorAction != null) {
                            errorAction.onRevData(response, response.content);
                        }
                        if(pending != null){
                            VirgoConnectTracker.actionRespError(pending.ac,pending.startTime,response.errorCode,response.errorMsg);
                        }
                    }
                    if (pending != null && pending.callBack != null) {
                        // Removed before posting, so the timeout runnable later finds no entry and
                        // does not also report an error.
                        pendingRequests.remove(response.number);
                        VirgoConnectTracker.actionResp(pending.ac, pending.startTime);
                        ThreadUtils.postToUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Re-checks callBack on the UI thread, so a callback nulled by
                                // clearAllRequestTask or clearHeartTask before this runs is not
                                // invoked.
                                if (pending != null && pending.callBack != null) {
                                    pending.callBack.onSucc(response);
                                    pending.callBack = null;
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a request and reserves its number but neither registers nor sends it. The caller sets
     * the callback and then calls addRequstMap and sendData(request, timeOut). timeOut is not used
     * here.
     */
    public static synchronized TBaseReq createReq(String action, String content, long timeOut) {
        TBaseReq request = new TBaseReq();
        request.ac = action;
        request.content = content;
        request.number = requestNumber;
        request.startTime = SystemClock.elapsedRealtime();
        long versionNumber = 0;
        DeviceListInfo device = DeviceConnectHelper.getInstance().getConnectedDevice();
        if (device != null) {
            // A non-numeric versionNumber is logged and treated as 0, so no destApp is set.
            try {
                versionNumber = Long.parseLong(device.versionNumber);
            } catch (NumberFormatException e) {
                LogUtils.e(e.getLocalizedMessage());
            }
        }
        // 设备版本 >= 1080 且使用 MQTT 时指定 destApp
        if (versionNumber >= 1080 && SocketConnectManager.getInstance().getClientType() == 2) {
            // Example: a device with versionNumber "1080" on MQTT (type 2) gets this destApp;
            // "1079", or any version on a socket client, leaves destApp unset.
            request.destApp = "com.sysato.android.fsf.intl";
        }
        requestNumber += 1;
        return request;
    }

    public static synchronized void addRequstMap(TBaseReq request) {
        // contains() on a ConcurrentHashMap checks values, so this skips a request object that is
        // already stored. Requests without a callback are never tracked.
        if (request != null && request.callBack != null && !pendingRequests.contains(request)) {
            pendingRequests.put(request.number, request);
        }
    }

    public static synchronized void sendData(final TBaseReq request, final long timeOut) {
        // The callback is handed to the client as well as being kept in pendingRequests.
        final String json = JsonParser.getParser().toJson(request);
        if (!StringUtils.isEmpty(request.destApp)) {
            SocketConnectManager.getInstance().getClient().sendData(request.destApp, json, request.callBack);
        } else {
            SocketConnectManager.getInstance().getClient().sendData(json, request.callBack);
        }
        // Heartbeat requests are left out of the send log.
        if (!"heartbeat".equalsIgnoreCase(request.ac)) {
            PageTracker.INSTANCE.log("send-" + json);
        }
        VirgoConnectTracker.actionSend(request.ac);
        // Runs on the UI thread after timeOut ms. If the entry is still pending, it reports the
        // localized timeout message once to the callback and to LogReportBridge, then removes the
        // entry. Requests without a callback were never stored, so nothing happens for them.
        ThreadUtils.postToUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Locks on the map itself, the same lock that removeTask and the clear methods
                    // use.
                    synchronized (pendingRequests) {
                        TBaseReq item = pendingRequests.get(request.number);
                        if (item != null) {
                            String strError = AppContextHolder.getContext().getString(R.string.connection_timeout_and_retry);
                            LogReportBridge.reportResp(strError + json, null);
                            if (item.callBack != null) {
                                item.callBack.onError(strError, "");
                                item.callBack = null;
                            }
                            pendingRequests.remove(request.number);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, timeOut);
    }

    /**
     * Drops a pending request without calling its callback. Entries whose callback is already null
     * are left in place until their timeout.
     */
    public static void removeTask(long number) {
        try {
            synchronized (pendingRequests) {
                TBaseReq item = pendingRequests.get(number);
                if (item != null && item.callBack != null) {
                    pendingRequests.remove(number);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void sendData(final String action, final String content, final long timeOut, final DataCallback callBack) {
        sendData(null, action, content, timeOut, callBack);
    }

    /**
     * The request is registered before it is sent, so a fast reply can find it by number.
     */
    public static synchronized void sendData(final String destApp, final String action, final String content, final long timeOut, final DataCallback callBack) {
        final TBaseReq request = new TBaseReq();
        request.ac = action;
        request.content = content;
        request.number = requestNumber;
        request.callBack = callBack;
        request.startTime = SystemClock.elapsedRealtime();
        request.destApp = destApp;
        if (callBack != null) {
            pendingRequests.put(requestNumber, request);
        }
        requestNumber += 1;
        sendData(request,timeOut);
    }

    public static synchronized void disconnect() {
        // Marks the device disconnected first, then asks the device to disconnect with a 2 s
        // timeout and closes the client from either callback. Both callbacks re-check isConnected,
        // so a reconnect made while waiting keeps its connection open.
        if (!CourseActivityChecker.isCourseActivityInForeground() && DeviceConnectHelper.getInstance().isConnected() && SocketConnectManager.getInstance().getClient().hasConnect()) {
            // 课程页不在前台且仍处于连接状态时，先通知设备断开
            DeviceConnectHelper.getInstance().setConnected(false);
            PageTracker.INSTANCE.log("SocketClient send disconnect start");
            sendData("disconnect", null, 2000L, new DataCallback() {
                @Override
                public void onSucc(BaseRes res) {
                    PageTracker.INSTANCE.log("SocketClient send disconnect onSucc");
                    if (!DeviceConnectHelper.getInstance().isConnected()) {
                        SocketConnectManager.getInstance().getClient().disconnect();
                    }
                }

                @Override
                public void onError(String error, String errorCode) {
                    PageTracker.INSTANCE.log("SocketClient send disconnect onError");
                    if (!DeviceConnectHelper.getInstance().isConnected()) {
                        SocketConnectManager.getInstance().getClient().disconnect();
                    }
                }
            });
        } else {
            // Reached when the course screen is in front, the device is already marked
            // disconnected, or the client has no connection: the client is closed at once without
            // notifying the device.
            SocketConnectManager.getInstance().getClient().disconnect();
        }
    }

    /**
     * Stops the heartbeat, then fails every pending callback on the UI thread and empties the map.
     * The posted runnables capture each request, so they still run after clear().
     */
    public static synchronized void clearAllRequestTask() {
        PageTracker.INSTANCE.log("AsyncNetworkSocket clearAllRequestTask start");
        HeartbeatManager.getInstance().stop();
        synchronized (pendingRequests) {
            for (final TBaseReq pending : pendingRequests.values()) {
                ThreadUtils.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pending != null && pending.callBack != null) {
                            pending.callBack.onError("Device connection error, please try again later", null);
                            pending.callBack = null;
                        }
                    }
                });
            }
            pendingRequests.clear();
        }
        PageTracker.INSTANCE.log("AsyncNetworkSocket clearAllRequestTask end");
    }

    /**
     * Nulls heartbeat callbacks but leaves the entries in the map. A late reply then skips them
     * because callBack is null, and their timeout removes them without reporting an error.
     */
    public static synchronized void clearHeartTask() {
        synchronized (pendingRequests) {
            for (final TBaseReq pending : pendingRequests.values()) {
                if ("heartbeat".equalsIgnoreCase(pending.ac)) {
                    pending.callBack = null;
                }
            }
        }
    }

    /**
     * Works like clearAllRequestTask but drops every pending request silently, so their callers
     * are never notified.
     */
    public static synchronized void clearAllTaskNoCallBack() {
        PageTracker.INSTANCE.log("AsyncNetworkSocket clearAllTaskNoCallBack ");
        HeartbeatManager.getInstance().stop();
        synchronized (pendingRequests) {
            pendingRequests.clear();
        }
    }

    public static boolean isForceControl() {
        return forceControl;
    }

    public static void setForceControl() {
        forceControl = true;
    }

    public static void resetForceControl() {
        SocketManager.forceControl = false;
    }
}
