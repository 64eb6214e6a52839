/*
 * Asks the connected device for firmware update information and decides whether to open the update
 * tips screen or show completion toasts. getVirgoUpdateInfo waits, retries while the BLE setup
 * screen is open, then sends "update/get_info" over SocketManager. A successful reply is passed to
 * dealVirgoUpdate, which stores the parsed VirgoUpdateInfo in DeviceConnectHelper. It then checks
 * the per-device snooze time from VirgoUpdateScheduler and the force and download-progress fields
 * before posting the navigation to the UI thread. The static sNeedCheckUpdate flag, set through
 * setAutoCheckUpdate, controls whether the check runs at all.
 */
package com.sysato.taurus_common.datasource.data;

import android.app.Activity;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;
import com.sysato.taurus_common.dialog.DialogScenarioChecker;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClassResolver;
import unnamed.CourseActivityChecker;
import unnamed.DataCallback;
import unnamed.JsonParser;
import com.alibaba.android.arouter.launcher.ARouter;
import kotlin.jvm.functions.Function0;

public class VirgoUpdateChecker {

    private static boolean sNeedCheckUpdate = true;

    public static void getVirgoUpdateInfo(){

        LogUtils.i("getVirgoUpdateInfo sNeedCheckUpdate : " + sNeedCheckUpdate);
        // Once auto-checking is turned off, every call returns immediately, including the retries
        // that this method schedules for itself.
        if(!sNeedCheckUpdate){
            return;
        }

        CoroutinesUtils.Companion.runOnUiThreadDelay(null, 3000, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {
                    LogUtils.i("getVirgoUpdateInfo check start");
                    // While the BLE setup activity is still open, the method calls itself again,
                    // which schedules another delayed check. It keeps polling this way until that
                    // screen closes or the flag is turned off.
                    Activity bleSetupActivity = AppManager.getAppManager().getActivity(ClassResolver.Companion.getClassByRouterPath("/taurus/BleSetupContentActivity"));
                    if(ActivityUtils.isNotNull(bleSetupActivity)){
                        LogUtils.i("getVirgoUpdateInfo steup page is not finish");
                        getVirgoUpdateInfo();
                        return null;
                    }

                    // When the device is not connected, nothing is sent and no retry is scheduled.
                    if(DeviceConnectHelper.getInstance().isConnected()){
                        LogUtils.i("getVirgoUpdateInfo has connect");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("check", true);
                        SocketManager.startSendData("update/get_info", jsonObject.toString(), 30000, new DataCallback() {
                            @Override
                            public void onSucc(BaseRes res) {
                                try {
                                    LogUtils.i("getVirgoUpdateInfo onSucc " + res.content);
                                    // A failed reply or one with empty content clears the
                                    // update-notify flag. A successful reply with content is
                                    // handed to dealVirgoUpdate, and any exception thrown there is
                                    // caught and only printed.
                                    if(res.isSucc() && !StringUtils.isEmpty(res.content)){
                                        dealVirgoUpdate(res);
                                    }else {
                                        DeviceConnectHelper.getInstance().setVirgoHasUpdateNotify(false);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String errorCode, String message) {
                                // Errors are only logged; the notify flag keeps its previous
                                // value.
                                LogUtils.i("getVirgoUpdateInfo onError " + errorCode);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    public static void setAutoCheckUpdate(boolean need){
        sNeedCheckUpdate = need;
    }

    public static void dealVirgoUpdate(BaseRes res){
        String data = res.content;
        // Unparseable content ends processing before any state in DeviceConnectHelper is changed.
        VirgoUpdateInfo virgoUpdateInfo = JsonParser.getParser().fromJson(data, VirgoUpdateInfo.class);
        if(virgoUpdateInfo == null){
            return;
        }
        DeviceConnectHelper.getInstance().setVirgoUpdateInfo(virgoUpdateInfo);
        DeviceConnectHelper.getInstance().setVirgoHasUpdateNotify(true);
        try{
            if(res.extraInfo != null){
                // deviceName is assigned before the version is parsed, so it is kept even if
                // parsing throws.
                String version = res.extraInfo.get("vn");
                String deviceName = res.extraInfo.get("dn");
                virgoUpdateInfo.deviceName = deviceName;
                // The first two characters of "vn" are dropped and the rest is read as
                // hexadecimal; for example, "0x1A" gives 26. A missing or short "vn" throws, and
                // the exception is caught below.
                long vc = Long.parseLong(version.substring(2),16);
                virgoUpdateInfo.vrigoVc = vc;
                LogUtils.i("dealVirgoUpdate virgo vc = " + vc + ", vn=" + version);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The key is built from deviceName, which may be null when extraInfo is absent. An unset
        // time reads as -1, which is always in the past, so the check passes.
        long updateTime = VirgoUpdateScheduler.getInstance().getVirgoUpdateTime(virgoUpdateInfo.deviceName);
        // A forced update skips the snooze time.
        if(System.currentTimeMillis() < updateTime && !virgoUpdateInfo.forceUpdate){
            // 未到再次提示时间且非强制更新，不展示弹框
            return;
        }

        // 强制更新或已下载完毕时，展示升级提示
        if(virgoUpdateInfo.forceUpdate || virgoUpdateInfo.downloadProgress >= 1){
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Activity activity = AppManager.getAppManager().currentActivity();
                    Activity tipActivity = AppManager.getAppManager().getActivity(ClassResolver.Companion.getClassByRouterPath("/taurus/VirgoUpdateTipsActivity"));
                    // The screen is opened only when a current activity exists and the tips
                    // activity is not already open, which prevents a second copy from being
                    // stacked.
                    if(!ActivityUtils.isNull(activity) && tipActivity == null){
                        try {
                            // A running course activity, or a DialogScenarioChecker veto,
                            // suppresses the screen. The update info is still stored in both
                            // cases.
                            boolean training = CourseActivityChecker.isCourseActivityInForeground(activity);
                            LogUtils.i("registerUpdateNotify dealVirgoUpdate start training = " + training);
                            DeviceConnectHelper.getInstance().setVirgoUpdateInfo(virgoUpdateInfo);
                            if(!training && DialogScenarioChecker.INSTANCE.canVirgoUpdateShow()){
                                ARouter.getInstance().build("/taurus/VirgoUpdateTipsActivity").navigation();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            };
            ThreadUtils.postToUiThread(runnable);
        }
    }

    /**
     * The toast appears only when the payload's accountId equals the logged-in account id parsed
     * as a long. A missing or non-numeric account id throws, and the exception is caught silently.
     */
    public static void showUpdateVirgoNotify(String notifyInfo) {
        try {
            if(!StringUtils.isEmpty(notifyInfo)){
                JSONObject jsonObject = new JSONObject(notifyInfo);
                long accountId = jsonObject.optLong("accountId");
                String userId = LoginManager.getInstance().getAccountId();
                long longUserId = Long.parseLong(userId);
                boolean showInfo = jsonObject.optBoolean("show_upgrade_completed_info", false);
                String btName = jsonObject.optString("btName");
                if(showInfo && longUserId == accountId && !StringUtils.isEmpty(btName)){
                    ToastUtils.showToast(btName + " Update completed");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike showUpdateVirgoNotify, this does not compare account ids. It also resets the update
     * state in DeviceConnectHelper whenever the completion flag is set.
     */
    public static void showVirgoUpdateTipIfNeed(String notifyInfo) {
        try {
            if(!StringUtils.isEmpty(notifyInfo)){
                JSONObject jsonObject = new JSONObject(notifyInfo);
                boolean showInfo = jsonObject.optBoolean("show_upgrade_completed_info", false);
                if(showInfo){
                    String btName = jsonObject.optString("btName");
                    ToastUtils.showToast(btName + " Update completed");
                    DeviceConnectHelper.getInstance().resetVirgoUpdate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
