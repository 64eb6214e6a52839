/*
 * Handles a device that another terminal has taken over. setDevicePreempted disconnects the
 * socket, marks the device disconnected and sets force control. Then, on the UI thread, it
 * notifies the preempt listeners and reacts to whichever activity is in front. Course screens get
 * a toast, and the current course controller is finished. Device and update screens get a
 * single-button dialog whose callback closes the update flow. Other screens receive only the
 * listener notification. onRevData always returns true.
 */
package unnamed;

import android.app.Activity;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogType;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.connect.PreemptListenerManager;

public class DevicePreemptedHandler implements SocketDataHandler {

    @Override
    public boolean onRevData(BaseRes baseRes, String revData) {
        setDevicePreempted();
        return true;
    }

    /**
     * 单车被另一设备接管
     */
    public static void setDevicePreempted() {
        // Socket teardown and the state change happen on the calling thread, before any UI work is
        // posted.
        SocketManager.disconnect();
        DeviceConnectHelper.getInstance().setConnected(false);
        SocketManager.setForceControl();
        /*展示弹窗*/
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                // The current activity is read when the runnable runs, not when the preemption
                // arrived, so the screen checks apply to whatever is shown at that moment.
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity != null) {
                    /*单车被抢占后通知所有监听器*/
                    PreemptListenerManager.getInstance().notityAllPreempted();
                    // Matching uses the fully qualified class name and ignores case, so an
                    // activity whose name is not in either list falls outside both branches.
                    String className = activity.getClass().getName();
                    /*如果当前活跃页面为课程页：需要toast提示用户页面关闭，关闭课程页面*/
                    if ("com.sysato.taurus.ui.course.CoursePlayActivity".equalsIgnoreCase(className)
                            || "com.sysato.taurus_login.ui.ExperienceCourseActivity".equalsIgnoreCase(className)
                            || "com.sysato.taurus.ui.course.NewCourseDetailActivity".equalsIgnoreCase(className)
                            || "com.sysato.taurus.ui.course.CourseGamePlayActivity".equalsIgnoreCase(className)) {
                        ToastUtils.showToast(R.string.common_toast_slim_occupied);
                        // The activity finished here is the one CourseActivityChecker reports,
                        // which is not necessarily the matched activity.
                        AppManager.getAppManager().finishActivity(CourseActivityChecker.currentController());
                    }
                     /*如果当前活跃页面为设备管理页或当前活跃页面为升级页:弹窗提醒 并在弹窗按钮回调分别处理*/
                    else if ("com.sysato.taurus.ui.ble.DeviceManageActivity".equalsIgnoreCase(className)
                            || "com.sysato.taurus.ui.ble.VirgoUpdateTipsActivity".equalsIgnoreCase(className)
                            || "com.sysato.taurus.ui.ble.VirgoDeviceUpdateActivity".equalsIgnoreCase(className)
                            || "com.sysato.taurus.ui.ble.DeviceInfoActivity".equalsIgnoreCase(className)
                            || "com.sysato.taurus.ui.ble.DeviceListActivity".equalsIgnoreCase(className)
                            || "com.sysato.taurus.ui.ble.BleUpateDeviceNameActivity".equalsIgnoreCase(className)
                    ) {
                        ((BaseActivity) activity).dismissDialog();
                        // Shown after the page's own dialog is dismissed. Nothing closes until the
                        // user taps the button.
                        new CommonDialog.Builder(activity)
                                .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                                .setTitle(R.string.common_toast_slim_occupied)
                                .setPositiveButton(R.string.common_guide_know, (commonDialog) -> {
                                    // For the device management, info, list and rename pages, this
                                    // callback does nothing, because handleUpdatePreempt acts only
                                    // on the two update pages.
                                    handleUpdatePreempt(className);
                                })
                                .show();
                    }
                }

            }
        });
    }

    /**
     * 处理升级被抢占的后操作
     */
    private static void handleUpdatePreempt(String className) {
        /*如果是升级页:关闭升级tip页面、关闭升级页、关闭可能在升级的同时打开了的设备信息页，还有就是..网络配置页*/
        if ("com.sysato.taurus.ui.ble.VirgoUpdateTipsActivity".equalsIgnoreCase(className) || "com.sysato.taurus.ui.ble.VirgoDeviceUpdateActivity".equalsIgnoreCase(className)) {
            // Closes both update pages, then the device info, network info and rename pages that
            // may have been opened alongside them. The first two are resolved by router path, the
            // rest by class name.
            AppManager.getAppManager().finishActivity(ClassResolver.Companion.getClassByRouterPath("/taurus/VirgoUpdateTipsActivity"));
            AppManager.getAppManager().finishActivity(ClassResolver.Companion.getClassByRouterPath("/taurus/VirgoDeviceUpdateActivity"));
            AppManager.getAppManager().finishActivity(ClassResolver.Companion.getClassByName("com.sysato.taurus.ui.ble.DeviceInfoActivity"));
            AppManager.getAppManager().finishActivity(ClassResolver.Companion.getClassByName("com.sysato.taurus.ui.ble.SlimNetworkInfoActivity"));
            AppManager.getAppManager().finishActivity(ClassResolver.Companion.getClassByName("com.sysato.taurus.ui.ble.BleUpateDeviceNameActivity"));
        }
    }
}
