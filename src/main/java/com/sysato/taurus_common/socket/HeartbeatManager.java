/*
 * Runs a periodic heartbeat request over SocketManager while a device connection is up. start
 * checks the peer's version and the heartbeat config, then subscribes a timer that calls
 * sendHeartTask on every tick. A tick skips sending when data was received within the last second,
 * a course page is in front, or a request is still outstanding. A reply that is not a success, or
 * more than three errors in a row, marks DeviceConnectHelper disconnected and calls stop.
 */
package com.sysato.taurus_common.socket;

import android.os.SystemClock;
import android.text.TextUtils;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_common.datasource.data.CommonConfigCache;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.socket.bean.TBaseReq;
import com.sysato.utils.LogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;

import unnamed.CourseActivityChecker;
import unnamed.DataCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
public class HeartbeatManager {
    private static int heartIntervalSeconds = 2;//默认2秒一发
    private static long timeoutMillis = 2000;//默认超时2000毫秒
    private static HeartbeatManager INSTANCE = new HeartbeatManager();
    private CompositeDisposable disposables = new CompositeDisposable();
    private volatile long lastRevTimeMillis = -1;//最后收到心跳包的时间点
    private boolean sending = false;//发送中
    private long lastSendTimeMillis = 0;//最后发送心跳包的时间点
    private int failCount = 0;
    private int skipCount = 0;

    private HeartbeatManager() {
    }

    public static HeartbeatManager getInstance() {
        return INSTANCE;
    }

    private boolean isSupport(BaseRes pushData) {
        try {
            // Drops the first two characters of "vn" and reads the rest as hex: "0x03E8" gives
            // 1000 and is supported, "0x0200" gives 512 and is not. A missing, short or non-hex
            // value throws and yields false.
            String vrigoVer = pushData.extraInfo.get("vn").substring(2);
            long vrigoVc = Long.parseLong(vrigoVer, 16);
            LogUtils.i("HeartHelper", "isSupport vrigoVc=" + vrigoVc);
            if (vrigoVc >= 1000) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public void start(BaseRes pushData) {
        if (pushData != null && pushData.extraInfo != null) {
            if (!isSupport(pushData)) {
                LogUtils.i("HeartHelper", "start not support");
                return;
            }
            try {
                //判断是否开启
                String heartEnbale = CommonConfigCache.getInstance().getCommonConfigValue("heartbeat.enable");
                // An empty setting leaves heartbeats on; any value that Boolean.parseBoolean does
                // not read as true, such as "yes", turns them off.
                if (!TextUtils.isEmpty(heartEnbale)) {
                    if (!Boolean.parseBoolean(heartEnbale)) {
                        PageTracker.INSTANCE.log("heart not enable!");
                        //没开启
                        return;
                    }
                }
                //判断配置频率
                String heartInterval = CommonConfigCache.getInstance().getCommonConfigValue("heartbeat.interval");
                if (!TextUtils.isEmpty(heartInterval)) {
                    int value = Integer.parseInt(heartInterval);
                    // A negative value returns before the old subscription is cleared, so a
                    // heartbeat that is already running keeps its previous schedule.
                    if (value < 0) {
                        PageTracker.INSTANCE.log("heart interval error");
                        return;
                    }
                    heartIntervalSeconds = value;
                }

                String heartTimeout = CommonConfigCache.getInstance().getCommonConfigValue("heartbeat.timeout");
                if (!TextUtils.isEmpty(heartTimeout)) {
                    int value = Integer.parseInt(heartTimeout);
                    if (value < 0) {
                        PageTracker.INSTANCE.log("heart timeout error");
                        return;
                    }
                    // Config gives seconds, so "5" becomes 5000 ms. A non-numeric value throws
                    // into the catch, keeping any interval already taken from config.
                    timeoutMillis = value * 1000;
                }
                // Clearing first leaves only one timer when start runs again. The counters are
                // reset so no earlier failures carry over.
                disposables.clear();
                failCount = 0;
                skipCount = 0;
                sending = false;
                PageTracker.INSTANCE.log("start heart task timeout= " + timeoutMillis + ",interval=" + heartIntervalSeconds);
                disposables.add(Observable.interval(heartIntervalSeconds, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                sendHeartTask();
                            }
                        }));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 发送心跳包
     */
    private void sendHeartTask() {
        if (!DeviceConnectHelper.getInstance().isConnected()) {
            PageTracker.INSTANCE.log("sendHeartTask now no connect");
            stop();
            return;
        }
        if (!needSendHeart()) {
            LogUtils.i("HeartHelper", "sendHeartTask needSendHeart false");
            return;
        }

        if (inPlayControlPage()) {
            LogUtils.i("HeartHelper", "sendHeartTask inPlayControlPage");
            return;
        }

        // skipCount is not cleared by replies, so once more than six ticks in total have been
        // skipped since start or stop, sending is reset and the next tick sends anyway.
        if (sending) {
            skipCount++;
            PageTracker.INSTANCE.log("sendHeartTask now is sending!");
            if(skipCount > 6){
                skipCount = 0;
                sending = false;
            }
            return;
        }

        //发送心跳协议
        LogUtils.i("HeartHelper", "SendHeartTask start last interval ： " + (SystemClock.elapsedRealtime() - lastRevTimeMillis) + "ms");
        lastSendTimeMillis = SystemClock.elapsedRealtime();
        sending = true;
        // requestNumber is captured so onError can remove the pending entry. The request is added
        // to the map before sendData, so it is registered before any reply can arrive.
        TBaseReq req = SocketManager.createReq("heartbeat", null, timeoutMillis);
        long requestNumber = req.number;
        req.callBack = new DataCallback() {
            @Override
            public void onSucc(BaseRes pushData) {
                LogUtils.i("HeartHelper", "sendHeartTask onSucc time consuming:" + (SystemClock.elapsedRealtime() - lastSendTimeMillis) + "ms");
                sending = false;
                failCount = 0;
                // Any reply counts as received. A reply that is not isSucc ends the heartbeat at
                // once, whereas errors need four in a row.
                lastRevTimeMillis = SystemClock.elapsedRealtime();
                //停止心跳
                if (!pushData.isSucc()) {
                    PageTracker.INSTANCE.log("sendHeartTask heart stop msg=" + pushData.errorMsg + ", code=" + pushData.errorCode);
                    //标记为断开
                    DeviceConnectHelper.getInstance().setConnected(false);
                    stop();
                }
            }

            @Override
            public void onError(String msgError, String msgErrorCode) {
                SocketManager.removeTask(requestNumber);
                sending = false;
                failCount++;
                PageTracker.INSTANCE.log("sendHeartTask heart stop msg=" + msgError + ", code=" + msgErrorCode + ",time=" + failCount);
                // failCount > 3 means the fourth consecutive error; a successful reply resets the
                // count to zero.
                if (failCount > 3) {
                    //标记为断开
                    DeviceConnectHelper.getInstance().setConnected(false);
                    stop();
                }
            }
        };
        SocketManager.addRequstMap(req);
        //发送
        SocketManager.sendData(req, timeoutMillis);
    }

    public synchronized void updateRevTime() {
        lastRevTimeMillis = SystemClock.elapsedRealtime();
    }

    public synchronized boolean needSendHeart() {
        long now = SystemClock.elapsedRealtime();
        // Example: a last receipt 400 ms ago gives 400, so no heartbeat is sent. After stop, the
        // value -1 makes diff roughly the uptime, so the next check returns true.
        long diff = Math.abs(now - lastRevTimeMillis);
        return diff >= 1000L;
    }

    public synchronized boolean inPlayControlPage() {
        //课程页面在前台时不发心跳
        return CourseActivityChecker.isCourseActivityInForeground();
    }

    public void stop() {
        disposables.clear();
        // Interval and timeout are static and survive stop; only the per-session state is reset
        // here.
        lastRevTimeMillis = -1;
        failCount = 0;
        sending = false;
        skipCount = 0;
    }
}
