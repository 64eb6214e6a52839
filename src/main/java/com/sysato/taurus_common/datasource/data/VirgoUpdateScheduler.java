/*
 * Fans out firmware update progress to registered listeners, computes the 2:00–4:00 local-time
 * window used for scheduling updates, and stores a per-device time before which the update dialog
 * stays hidden. sendProgresData parses a device response into VirgoUpdateInfo and posts the
 * listener calls to the UI thread. The snooze times live in MMKV under "VirgoUpdateTime_" plus the
 * device name and are read by VirgoUpdateChecker.
 */
package com.sysato.taurus_common.datasource.data;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.ListUtils;

/**
 * 固件升级的管理类
 */
public class VirgoUpdateScheduler {
    private static VirgoUpdateScheduler sInstance =  new VirgoUpdateScheduler();

    private VirgoUpdateScheduler(){}

    public static VirgoUpdateScheduler getInstance(){
        return sInstance;
    }

    /**
     * Replaces all current listeners with this one; a null listener leaves the list unchanged.
     */
    public void setSyncProgress(SyncProgressListener listener){
        if (listener != null){
            syncProgressListeners.clear();
            syncProgressListeners.add(listener);
        }
    }

    public void addSyncProgress(SyncProgressListener listener){
        if (listener != null){
            syncProgressListeners.add(listener);
        }
    }

    public synchronized void clear() {
        syncProgressListeners.clear();
    }

    public void removeProgress(SyncProgressListener listener){
        if (listener != null){
            syncProgressListeners.remove(listener);
        }
    }

    /**
     * Parsing runs on the caller's thread. The listeners are called later on the UI thread with
     * the parsed object, and any parse error is caught before anything is posted.
     */
    public synchronized void sendProgresData(BaseRes res){
        try{
            String data = res.content;
            Gson gson = new Gson();
            VirgoUpdateInfo info = gson.fromJson(data, VirgoUpdateInfo.class);
            if(res.extraInfo != null){
                String deviceName = res.extraInfo.get("dn");
                info.deviceName = deviceName;
                String version = res.extraInfo.get("vn");
                // The version is parsed only when it is longer than two characters; otherwise
                // vrigoVc keeps its parsed value.
                if(!StringUtils.isEmpty(version) && version.length() > 2){
                    long vc = Long.parseLong(version.substring(2),16);
                    info.vrigoVc = vc;
                }
                LogUtils.i("sendProgresData virgo vc = " + info.vrigoVc + ", vn="+version);
            }

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The listener list is read when the runnable runs, so listeners added or
                    // removed after the post but before it runs are taken into account.
                    if (!ListUtils.isEmpty(syncProgressListeners) && info != null) {
                        for (SyncProgressListener listener : syncProgressListeners) {
                            listener.syncProgress(info);
                        }
                    }
                }
            };
            ThreadUtils.postToUiThread(runnable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holds the registered listeners; setSyncProgress, addSyncProgress, removeProgress and clear
     * all change this list.
     */
    private ArrayList<SyncProgressListener> syncProgressListeners = new ArrayList<>();

    public interface SyncProgressListener {
        void syncProgress(VirgoUpdateInfo response);
    }

    /**
     * 获取升级开始时间
     * @return 处于凌晨2点-4点时为一小时后，否则为凌晨2点的时间戳
     */
    public long getUpdateStartTime() {
        long startTimestamp;
        // Inside the window, the start is one hour from now. Outside it, the start is 2:00:00
        // today if the hour is before 2, or 2:00:00 tomorrow if the hour is 4 or later.
        if(isBeforeDawn2()){
            startTimestamp =  System.currentTimeMillis() + 60 * 60 * 1000;
        }else {
            Calendar c = Calendar.getInstance();
            int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hours < 2){
                c.set(Calendar.HOUR_OF_DAY, 2);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
            } else if (hours >= 4){
                c.setTime(new Date());
                // Calendar is lenient by default, so a day past the end of the month rolls over;
                // for example, the 31st plus one becomes the 1st of the next month.
                c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1);
                c.set(Calendar.HOUR_OF_DAY, 2);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
            }
            startTimestamp = c.getTimeInMillis();
        }

        return startTimestamp;
    }

    /**
     * 获取升级结束时间
     * @return 处于凌晨2点-4点时为两小时后，否则为凌晨4点的时间戳
     */
    public long getUpdateEndTime() {
        long endTimestamp;
        // Mirrors getUpdateStartTime with 4:00:00 as the target and two hours from now inside the
        // window. Milliseconds are not reset, so the result keeps the current millisecond.
        if(isBeforeDawn2()){
            endTimestamp =  System.currentTimeMillis() + 2 * 60 * 60 * 1000;
        }else {
            Calendar c = Calendar.getInstance();
            int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hours < 2){
                c.set(Calendar.HOUR_OF_DAY, 4);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
            } else if (hours >= 4){
                c.setTime(new Date());
                c.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + 1);
                c.set(Calendar.HOUR_OF_DAY, 4);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
            }
            endTimestamp = c.getTimeInMillis();
        }

        return endTimestamp;
    }

    /**
     * 校验当前时间是否处于凌晨2点-4点
     * @return 是凌晨2点-4点返回true 否则false
     */
    public boolean isBeforeDawn2() {
        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);
        // True from 2:00 to 3:59 and during the single minute 4:00; for example, 4:00:30 counts
        // but 4:01 does not.
        return ((hours >= 2) && (hours <= 3)) || ((hours == 4) && (minutes == 0));
    }

    /**
     * 获取固件升级弹框的再次显示时间，过了该时间后再次弹出升级的弹框
     * @return 时间戳，未设置时返回 -1
     */
    public long getVirgoUpdateTime(String deviceName) {
        String key = "VirgoUpdateTime_"+deviceName;
        // Returns -1 when nothing has been stored for this device name.
        return MMKV.defaultMMKV().decodeLong(key, -1);
    }

    /**
     * 重置弹框时间
     */
    public void resetVirgoUpdateTime(String deviceName) {
        // Storing -1 makes the snooze check in VirgoUpdateChecker pass at once, so the dialog can
        // appear on the next check.
        setVirgoUpdateTime(deviceName, -1);
    }

    public void setVirgoUpdateTime(String deviceName, long updateTime) {
        String key = "VirgoUpdateTime_"+deviceName;
        MMKV.defaultMMKV().encode(key, updateTime);
    }
}
