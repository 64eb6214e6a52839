/*
 * Reports timing and outcome events for each stage of finding, setting up and connecting to the
 * device through LogRouter.monitor, and also sends some end events as gauge and count metrics
 * through LogRouter.metric. Each stage is a start/end pair. The start method stores
 * SystemClock.elapsedRealtime() in a static field, and the matching end, success, failure or
 * cancel method subtracts it to get during or duration. So the start call must come first, and two
 * pairs of the same kind must not overlap. Almost every event carries the client type from
 * SocketConnectManager as virgoChannel. The setup flag and the connect count are kept in MMKV, so
 * they survive restarts; the other counters and timers live only in memory.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.socket.bean.ConnectInfo;
import com.sysato.taurus_common.socket.connect.ConnectConfig;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.utils.LogRouter;
import com.sysato.utils.StringUtils;
import com.sysato.utils.param.SliParams;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class VirgoConnectTracker {
    /**
     * Fires when the device search begins; no timer is started, so no paired end event measures
     * this stage.
     */
    public static void trackFindDevice(boolean isOldAccount){
        HashMap<String, String> map = new HashMap<>();
        map.put("accountType", isOldAccount ? "old" : "new");
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        LogRouter.monitor("search_virgo_start", map);
    }

    /**
     * Set by setupStart and read by setupEnd; it stays -1 until the first setupStart, so an end
     * with no start reports elapsedRealtime() + 1 as during.
     */
    private static long setupStartTime = -1;

    public static void setupStart(){
        HashMap<String, String> map = new HashMap<>();
        LogRouter.monitor("setup_virgo_start", map);
        setupStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * retryCount is passed through as given; the tracker keeps no count of its own for this stage.
     */
    public static void setupEnd(int retryCount){
        long during = SystemClock.elapsedRealtime() - setupStartTime;
        HashMap<String, String> map = new HashMap<>();
        map.put("during", String.valueOf(during));
        map.put("retryCount", String.valueOf(retryCount));
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        LogRouter.monitor("setup_virgo_network_success", map);
    }

    /**
     * Used only by connectStart and connectEnd; a second connectStart before connectEnd overwrites
     * it, so during always measures from the latest start.
     */
    private static long connectStartTime = -1;

    public static void connectStart(){
        HashMap<String, String> map = new HashMap<>();
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        LogRouter.monitor("setup_virgo_connect_start", map);
        connectStartTime = SystemClock.elapsedRealtime();
    }

    public static void connectEnd(int retryCount){
        long during = SystemClock.elapsedRealtime() - connectStartTime;
        HashMap<String, String> map = new HashMap<>();
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        map.put("during", String.valueOf(during));
        map.put("retryCount", String.valueOf(retryCount));
        LogRouter.monitor("setup_virgo_request_connect_success", map);
    }

    /**
     * Shared by requestConStart, requestConSucc and requestConError, so both outcomes measure from
     * the most recent requestConStart.
     */
    private static long requestConStartTime = -1;
    public static void requestConStart(ConnectInfo connectInfo, String trigger){
        HashMap<String, String> map = new HashMap<>();
        // connectInfo must be non-null, since its connectType is read directly to fill the type
        // field.
        map.put("type", connectInfo.connectType);
        map.put("trigger", trigger);
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        // The stamp is taken before the monitor call, so the time spent logging the start falls
        // inside the measured interval.
        requestConStartTime = SystemClock.elapsedRealtime();
        LogRouter.monitor("virgo_connect_start", map);
    }

    public static void requestConSucc(ConnectInfo connectInfo, String trigger){
        HashMap<String, String> map = new HashMap<>();
        map.put("type", connectInfo.connectType);
        map.put("trigger", trigger);
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        map.put("during", String.valueOf(SystemClock.elapsedRealtime() - requestConStartTime));
        LogRouter.monitor("virgo_connect_success", map);
    }

    /**
     * Takes no ConnectInfo, so unlike requestConSucc the failure event has no type field.
     */
    public static void requestConError(String code, String msg, String trigger){
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("trigger", trigger);
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        map.put("during", String.valueOf(SystemClock.elapsedRealtime() - requestConStartTime));
        LogRouter.monitor("virgo_connect_failed", map);
    }

    public static void actionSend(String action){
        // Heartbeat actions are skipped, compared without case, so keep-alive traffic never
        // produces action events; the two methods below apply the same rule.
        if("heartbeat".equalsIgnoreCase(action))
            return;
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        LogRouter.monitor("virgo_action_send", map);
    }

    /**
     * time must be an earlier SystemClock.elapsedRealtime() stamp from the caller, not wall-clock
     * time, because during is computed against elapsedRealtime().
     */
    public static void actionResp(String action, long time){
        if("heartbeat".equalsIgnoreCase(action))
            return;
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);
        map.put("during", String.valueOf(SystemClock.elapsedRealtime() - time));
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        LogRouter.monitor("virgo_action_resp", map);
    }

    /**
     * Uses the same duration rule as actionResp; msg and code go in without null checks, and
     * HashMap accepts null values.
     */
    public static void actionRespError(String action, long time, String msg, String code){
        if("heartbeat".equalsIgnoreCase(action))
            return;
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);
        map.put("msg", msg);
        map.put("code", code);
        map.put("during", String.valueOf(SystemClock.elapsedRealtime() - time));
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        LogRouter.monitor("virgo_action_error", map);
    }
    //v2
    private static int connectV2Times = 0;
    private static long connectV2StartTime = -1;
    /**
     * Page given to the latest connectV2Start and repeated on the success, fail and cancel events;
     * it is null before any start.
     */
    private static String connectV2Page;

    /**
     * times is reported before the increment. The first attempt reports 0 and the second reports
     * 1, and so on until connectV2Succ resets the counter. Failures and cancels leave it alone, so
     * retries keep counting up.
     */
    public static void connectV2Start(String page){
        connectV2StartTime = SystemClock.elapsedRealtime();
        connectV2Page = page;
        HashMap<String, String> map = new HashMap<>();
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        Activity act = AppManager.getAppManager().currentActivity();
        // The className field is left out when no activity is current.
        if(null != act)
            map.put("className", act.getClass().toString());
        map.put("page", connectV2Page);
        map.put("times", String.valueOf(connectV2Times));
        // timeout is always reported as 20000 ms here; it is not read from any config.
        map.put("timeout", String.valueOf(20 * 1000));
        ++connectV2Times;
        LogRouter.monitor("virgo_initial_connect_start", map);
    }

    public static void connectV2Succ(){
        HashMap<String, String> map = new HashMap<>();
        long time = SystemClock.elapsedRealtime() - connectV2StartTime;
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        Activity act = AppManager.getAppManager().currentActivity();
        if(null != act)
            map.put("className", act.getClass().toString());
        map.put("times", String.valueOf(connectV2Times));
        map.put("duration", String.valueOf(time));
        map.put("page", connectV2Page);
        map.put("timeout", String.valueOf(20 * 1000));
        // Adds the retry count that SocketConnectManager holds for the connected device, then
        // resets it, so each success reports the retries since the previous success. With no
        // connected device or an empty deviceId, retry is left out and nothing is reset.
        if(null != DeviceConnectHelper.getInstance().getConnectedDevice()){
            String deviceId = DeviceConnectHelper.getInstance().getConnectedDevice().deviceId;
            if(!StringUtils.isEmpty(deviceId)){
                map.put("retry", String.valueOf(SocketConnectManager.getInstance().getRetryTime(deviceId)));
                SocketConnectManager.getInstance().resetRetryTime(deviceId);
            }
        }
        connectV2Times = 0;
        LogRouter.monitor("virgo_initial_connect_success", map);
    }

    public static void connectV2Fail(String msg, String code, String type){
        long time = SystemClock.elapsedRealtime() - connectV2StartTime;
        HashMap<String, String> map = new HashMap<>();
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        map.put("msg", msg);
        map.put("code", code);
        // The type argument is stored as errorType, not as type.
        map.put("errorType",  type);
        map.put("page", connectV2Page);
        Activity act = AppManager.getAppManager().currentActivity();
        if(null != act)
            map.put("className", act.getClass().toString());
        map.put("times", String.valueOf(connectV2Times));
        map.put("duration", String.valueOf(time));
        map.put("timeout", String.valueOf(20 * 1000));
        LogRouter.monitor("virgo_initial_connect_failed", map);
    }

    /**
     * Reports the duration since the last connectV2Start but resets neither the start stamp nor
     * the attempt counter.
     */
    public static void connectV2Cancel(){
        long time = SystemClock.elapsedRealtime() - connectV2StartTime;
        HashMap<String, String> map = new HashMap<>();
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        Activity act = AppManager.getAppManager().currentActivity();
        if(null != act)
            map.put("className", act.getClass().toString());
        map.put("times", String.valueOf(connectV2Times));
        map.put("page", connectV2Page);
        map.put("timeout", String.valueOf(20 * 1000));
        map.put("duration", String.valueOf(time));
        LogRouter.monitor("virgo_initial_connect_cancel", map);
    }

    //v3
    private static long connectV3StartTime = -1;
    /**
     * Starts at -1, so the first connectV3Start after launch raises it to 0 and reports times 0.
     * connectV3Succ resets it to 0, so the first start after a success reports 1.
     */
    private static long connectV3Count = -1;

    public static void connectV3Start(ConnectConfig config){
        HashMap<String, String> map = new HashMap<>();
        connectV3StartTime = SystemClock.elapsedRealtime();
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        Activity act = AppManager.getAppManager().currentActivity();
        if(null != act)
            map.put("className", act.getClass().toString());
        putConnectConfigInfo(map, config);
        connectV3Count++;
        map.put("times", String.valueOf(connectV3Count));
        LogRouter.monitor("virgo_connect_start_v3", map);
    }

    /**
     * Reports the count of the attempt that succeeded and only then resets it.
     */
    public static void connectV3Succ(ConnectConfig config){
        HashMap<String, String> map = new HashMap<>();
        long time = SystemClock.elapsedRealtime() - connectV3StartTime;
        map.put("during", String.valueOf(time));
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        Activity act = AppManager.getAppManager().currentActivity();
        if(null != act)
            map.put("className", act.getClass().toString());
        map.put("times", String.valueOf(connectV3Count));
        putConnectConfigInfo(map, config);
        connectV3Count = 0;
        LogRouter.monitor("virgo_connect_success_v3", map);
    }

    /**
     * Leaves connectV3Count unchanged, so a following connectV3Start counts the retry.
     */
    public static void connectV3Fail(String msg, String code, String type, ConnectConfig config){
        HashMap<String, String> map = new HashMap<>();
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        map.put("msg", msg);
        map.put("code", code);
        map.put("errorType", type);
        long curTime = SystemClock.elapsedRealtime();
        map.put("during", String.valueOf(curTime - connectV3StartTime));
        Activity act = AppManager.getAppManager().currentActivity();
        if(null != act)
            map.put("className", act.getClass().toString());
        map.put("times", String.valueOf(connectV3Count));
        putConnectConfigInfo(map, config);
        LogRouter.monitor("virgo_connect_failed_v3", map);
    }


    /**
     * Adds type, timeout and trigger from config. Any trigger other than auto, matched without
     * case and including null, is reported as manual. A null config adds no fields at all.
     */
    private static void putConnectConfigInfo(HashMap<String, String> map, ConnectConfig config){
        if(config != null){
            if("auto".equalsIgnoreCase(config.trigger)){
                map.put("type", "auto");
            }else{
                map.put("type", "manual");
            }
            map.put("timeout", String.valueOf(config.timeOut));
            map.put("trigger", config.trigger);
        }
    }


    //设备连接埋点
    private static final String TRACK_SETUP_FLAG = "TRACK_SETUP_FLAGV2";
    /**
     * MMKV key for the stored number of finished connect attempts; only trackConnectEnd writes it.
     */
    private static final String TRACK_CONNECT_COUNT = "TRACK_CONNECT_COUNT";
    /**
     * Reads the stored flag from the default MMKV instance and defaults to true when it was never
     * written, so setup is tracked until trackSetupEnd clears it.
     */
    private static boolean needTruckSetup(){
        return MMKV.defaultMMKV().decodeBool(TRACK_SETUP_FLAG, true);
    }

    /**
     * Stores false under the setup key; the encode result is returned, but its only caller ignores
     * it.
     */
    private static boolean setTruckSetuped(){
        return MMKV.defaultMMKV().encode(TRACK_SETUP_FLAG, false);
    }

    private static long trackSetupStartTime = -1;
    private static long trackConnectStartTime = -1;

    /**
     * Once setup has been reported, this returns before the timer is set, so the setup pair only
     * runs until the first completed setup.
     */
    public static void trackSetupStart(){
        if(!needTruckSetup())
            return;
        HashMap<String, String> map = new HashMap<>();
        trackSetupStartTime = SystemClock.elapsedRealtime();
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        LogRouter.monitor("event_virgo_setup_start", map);

    }

    public static void trackSetupEnd(){
        if(!needTruckSetup())
            return;
        HashMap map = new HashMap<>();
        long during = SystemClock.elapsedRealtime() - trackSetupStartTime;
        map.put("during", String.valueOf(during));
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        LogRouter.monitor("event_virgo_setup_end", map);
        // The flag is cleared between the monitor and metric calls, and it is stored in MMKV, so
        // this end event is the last setup event even after a restart.
        setTruckSetuped();
        // Sends the same data as a metric, with during as the gauge value.
        LogRouter.metric("event_virgo_setup_end",
                new SliParams().setSliGaugeParams("event_virgo_setup_end/during", during).putDataProperties(map));
    }

    public static void trackConnectStart(ConnectConfig config){
        // Reads but never changes the stored count; only trackConnectEnd increments it.
        int count = MMKV.defaultMMKV().decodeInt(TRACK_CONNECT_COUNT, 0);
        HashMap<String, String> map = new HashMap<>();
        trackConnectStartTime = SystemClock.elapsedRealtime();
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        map.put("count", String.valueOf(count));
        if(null != config){
            map.put("trigger", config.trigger);
            map.put("timeOut", String.valueOf(config.timeOut));
            map.put("action", config.action);
        }
        // A stored count of 0 selects the first_ event name, so only the first connect after the
        // MMKV data was created is marked as first.
        LogRouter.monitor(count == 0 ? "first_event_virgo_connect_start" : "event_virgo_connect_start", map);
    }

    public static void trackConnectEnd(ConnectConfig config, boolean success, String msg){
        int count = MMKV.defaultMMKV().decodeInt(TRACK_CONNECT_COUNT, 0);
        HashMap map = new HashMap<>();
        long during = SystemClock.elapsedRealtime() - trackConnectStartTime;
        map.put("during", String.valueOf(during));
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        map.put("count", String.valueOf(count));
        if(null != config){
            map.put("trigger", config.trigger);
            map.put("timeOut", String.valueOf(config.timeOut));
            map.put("action", config.action);
        }
        map.put("succ", String.valueOf(success));
        // msg is added only on failure.
        if(!success){
            map.put("msg", msg);
        }
        // Start and end choose their names from the same stored count, so a first start pairs with
        // a first end as long as no other end runs in between.
        String log = count == 0 ? "first_event_virgo_connect_end" : "event_virgo_connect_end";
        LogRouter.monitor(log, map);
        //仅上报主动连接
        if(null != config && "direct_connect".equalsIgnoreCase(config.trigger)){
            // Metrics are sent only for the direct_connect trigger, matched without case. success
            // feeds the count series and during feeds the gauge, both under the same key.
            LogRouter.metric(log,
                    new SliParams().setSliGaugeParams(log + "/during", during)
                            .setSliCountParams(log + "/during", success)
                            .putDataProperties(map));
        }

        // The count grows after reporting. For example, the first end reports 0 and stores 1, so
        // the next start and end use the plain event_ names.
        count++;
        MMKV.defaultMMKV().encode(TRACK_CONNECT_COUNT, count);
    }

    /**
     * Kept separate from trackConnectStartTime, so an automatic and a manual connect can be timed
     * at the same time.
     */
    private static long trackAutoConnectStartTime = -1;

    public static void trackAutoConnectStart(String type, int retryCount, long timeout){
        HashMap<String, String> map = new HashMap<>();
        trackAutoConnectStartTime = SystemClock.elapsedRealtime();
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        map.put("timeOut", String.valueOf(timeout));
        map.put("retryCount", String.valueOf(retryCount));
        map.put("type", type);
        LogRouter.monitor("event_auto_virgo_connect_start", map);
    }

    /**
     * timeout is a boxed Long, so a null timeout is reported as the text null. errorMsg is added
     * only when encryptMsg is non-null. Unlike trackConnectEnd, every call sends metrics.
     */
    public static void trackAutoConnectEnd(String type, boolean success, String encryptMsg, int retryCount, Long timeout){
        HashMap map = new HashMap<>();
        long during = SystemClock.elapsedRealtime() - trackAutoConnectStartTime;
        map.put("during", String.valueOf(during));
        if(null != encryptMsg){
            map.put("errorMsg", encryptMsg);
        }
        map.put("type", type);
        map.put("virgoChannel", String.valueOf(SocketConnectManager.getInstance().getClientType()));
        map.put("timeOut", String.valueOf(timeout));
        map.put("retryCount", String.valueOf(retryCount));
        String log = "event_auto_virgo_connect_end";
        LogRouter.monitor(log, map);
        LogRouter.metric(log,
                new SliParams().setSliGaugeParams(log + "/during", during)
                        .setSliCountParams(log + "/during", success)
                        .putDataProperties(map));
    }

}
