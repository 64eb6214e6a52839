/*
 * Reacts to failed socket responses. If the session manager says the error code requires logout,
 * the user is logged out of the device session and a dialog is shown on the UI thread. An
 * already_connected error on any action other than request_connect is passed to the
 * connected_by_other handler. onRevData always returns false.
 */
package unnamed;

import android.app.Activity;

import com.sysato.networklib.enums.ErrorCode;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.utils.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ErrorActionHandler implements SocketDataHandler {

    @Override
    public boolean onRevData(BaseRes baseRes, String revData) {
        if (!baseRes.isSucc()){
            if (SessionManager.Companion.needUserLogout(baseRes.errorCode)){
                handleUserLogout(baseRes.errorMsg);
            }
            // Runs even when a logout was just handled, so one response can trigger both paths.
            if (isDeviceConnectedByOther(baseRes)){
                SocketActionDispatcher.getInstance().getAction("connected_by_other").onRevData(baseRes, revData);
            }
        }
        return false;
    }

    /**
     * 非主动连接指令返回"已被连接"错误码时，视为设备被其他终端占用
     * */
    public boolean isDeviceConnectedByOther(BaseRes baseRes){
        return isDeviceConnectedByOther(baseRes.ac, baseRes.errorCode);
    }

    public boolean isDeviceConnectedByOther(String action, String errCode){
        // Both comparisons ignore case. Code ALREADY_CONNECTED on any action except
        // request_connect gives true, and request_connect with that code gives false. A null
        // action counts as not request_connect.
        return !"request_connect".equalsIgnoreCase(action) && "already_connected".equalsIgnoreCase(errCode);
    }

    public void handleUserLogout(String errMsg) {
        Activity activity = AppManager.getAppManager().currentActivity();
        // Nothing happens without a current activity or with an empty message. Otherwise it clears
        // pending socket tasks, drops the connected device and disconnects if still connected.
        if (ActivityUtils.isNotNull(activity) && !StringUtils.isEmpty(errMsg)) {//处理注销
            SocketManager.clearAllTaskNoCallBack();  //清空所有设备通信任务
            DeviceConnectHelper.getInstance().setConnectedDevice(null);
            if(DeviceConnectHelper.getInstance().isConnected()) {
                SocketConnectManager.getInstance().getClient().disconnect();
            }
            LiveEventBus.get("clear_virgo_check").post(null);
            ThreadUtils.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    //用户退出提示
                    showLogoutDialog(activity, errMsg);
                }
            });
        }
    }

    private void showLogoutDialog(Activity activity, String errMsg) {
        new CommonDialog.Builder(activity)
                .setContent(ErrorCode.KICKED_OUT_SESSION.getCode().equals(errMsg) ? ErrorCode.KICKED_OUT_SESSION.getMsg() : errMsg)
                .show();
    }

}
